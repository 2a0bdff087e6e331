/*
 * Common contract for animating a controller swap: present brings vc in over oldVc, and dismiss
 * returns from oldVc to vc.
 */
package teldara.viewcontroller

import android.view.ViewGroup

sealed class ViewControllerAnimator {
    abstract fun present(vc: IViewController, oldVc: IViewController,
                         parent: ViewGroup, callback: ViewControllerAnimatorCallback)
    abstract fun dismiss(vc: IViewController, oldVc: IViewController,
                         parent: ViewGroup, callback: ViewControllerAnimatorCallback)
}
