/*
 * Animates swapping one controller's view for another inside a parent ViewGroup, using view
 * Animations loaded from four resources. present adds the new view on top and animates it in,
 * while the old view plays an outgoing animation. dismiss puts the returning view back beneath the
 * leaving one and animates both. Touch on the activity window is blocked until the leading
 * animation ends; then the outgoing view is removed and the callback is told. The instances at the
 * end give no motion, horizontal slides and vertical slides, each slide with a parallax variant.
 */
package teldara.viewcontroller

import android.content.Context
import android.support.annotation.AnimRes
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * The first two resources animate the presented controller's view in and out. The last two animate
 * the view beneath it and default to R.anim.none.
 */
open class ViewControllerAnimation(
        @AnimRes private val presentedInAnimation: Int,
        @AnimRes private val presentedOutAnimation: Int,
        @AnimRes private val presentingOutAnimation: Int = R.anim.none,
        @AnimRes private val presentingInAnimation: Int = R.anim.none
) : ViewControllerAnimator() {

    override fun present(vc: IViewController, oldVc: IViewController, parent: ViewGroup, callback: ViewControllerAnimatorCallback) {
        // Records this animator on the presented controller; dismiss does not set it.
        vc.animation = this
        getPresentedInAnimation(vc.context)?.let { animation ->

            vc.activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            // Only the new view's animation carries a listener, so its end alone decides when
            // touch comes back and when the old view is removed.
            animation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(anim: Animation?) {
                    callback.onStart()
                }

                override fun onAnimationEnd(anim: Animation?) {
                    // Here onEnd runs before touch is restored and the old view is removed;
                    // dismiss calls it after both.
                    callback.onEnd()

                    vc.activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                    parent.removeView(oldVc.getView(parent))
                }

                override fun onAnimationRepeat(anim: Animation?) {

                }
            })

            // Appended last, so the new view draws above the old one until the old one is removed.
            parent.addView(vc.getView(parent))
            vc.getView(parent).startAnimation(animation)

            // An old view still waiting on its own entering animation keeps it: replacing it would
            // drop that animation's listener, and with it the old controller's onStart and onEnd.
            getPresentingInAnimation(vc.context).let { outAnim ->
                oldVc.getView(parent).let { if (it.animation?.hasEnded() != false) it.startAnimation(outAnim) }
            }
        }
    }

    override fun dismiss(vc: IViewController, oldVc: IViewController, parent: ViewGroup, callback: ViewControllerAnimatorCallback) {

        vc.activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        getPresentedOutAnimation(vc.context).let { animation ->

            animation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(anim: Animation?) {
                    callback.onStart()
                }

                override fun onAnimationEnd(anim: Animation?) {
                    vc.activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                    parent.removeView(oldVc.getView(parent))
                    callback.onEnd()
                }
                override fun onAnimationRepeat(anim: Animation?) {

                }
            })

            // The returning view is still attached if dismiss starts before the present animation
            // has ended and removed it. Otherwise it is inserted at index 0, beneath the leaving
            // view.
            if (vc.getView(parent).parent == null){
                parent.addView(vc.getView(parent), 0)
            }
            // The leaving view's animation holds the listener above, so its end triggers removal
            // and onEnd.
            oldVc.getView(parent).startAnimation(animation)
            getPresentingOutAnimation(vc.context).let { outAnim ->
                vc.getView(parent).startAnimation(outAnim)
            }
        }
    }

    /**
     * Each getter loads a fresh Animation on every call, so a listener set during one swap never
     * carries over to a later one.
     */
    fun getPresentedInAnimation(context: Context): Animation
            = AnimationUtils.loadAnimation(context, presentedInAnimation)

    fun getPresentedOutAnimation(context: Context): Animation
            = AnimationUtils.loadAnimation(context, presentedOutAnimation)

    fun getPresentingInAnimation(context: Context): Animation
            = AnimationUtils.loadAnimation(context, presentingOutAnimation)

    fun getPresentingOutAnimation(context: Context): Animation
            = AnimationUtils.loadAnimation(context, presentingInAnimation)

    /**
     * Default animations
     */

    object None: ViewControllerAnimation(R.anim.none, R.anim.none, R.anim.none, R.anim.none)

    /**
     * Slides the presented view only, with no motion on the view beneath; Parallax also moves that
     * view.
     */
    object Default : ViewControllerAnimation(R.anim.slide_in_right, R.anim.slide_out_right) {
        object Parallax: ViewControllerAnimation(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_out_right_parallax, R.anim.slide_in_right_parallax)
    }

    object CoverVertical: ViewControllerAnimation(R.anim.slide_in_bottom, R.anim.slide_out_bottom) {
        object Parallax: ViewControllerAnimation(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_out_bottom_parallax, R.anim.slide_in_bottom_parallax)
    }


}
