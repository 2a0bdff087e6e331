package com.allelin.pcxcore

import com.teldara.pcxcore.R
import teldara.viewcontroller.ViewControllerAnimation

/**
 * Animations of the PCX screens beside the defaults of [ViewControllerAnimation].
 */
object PcxViewControllerAnimations {

    /**
     * Drops the presented view controller in from the top and lifts it back out on dismiss.
     */
    @JvmStatic
    val slideTop: ViewControllerAnimation = ViewControllerAnimation(R.anim.pcx_slide_in_top, R.anim.pcx_slide_out_top)
}
