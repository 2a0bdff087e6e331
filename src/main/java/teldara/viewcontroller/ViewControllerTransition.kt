/*
 * Animates controller swaps with framework Transitions, which need API 21. Each swap builds a
 * Transition from a factory and tags both views with transition names. It then begins a delayed
 * transition on the parent before adding the new view and removing the old one, so the framework
 * animates the difference. Start and end reach the callback through
 * ViewControllerTransitionListener.
 */
package teldara.viewcontroller

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.support.annotation.TransitionRes
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/**
 * Transitions animation
 */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
open class ViewControllerTransition : ViewControllerAnimator {

    private val inTransition: (View, View) -> Transition
    private val outTransition: (View, View) -> Transition

    /**
     * Every call of either lambda inflates a new Transition from the resource and ignores both
     * views; outTransition defaults to the same resource as inTransition.
     */
    constructor(context: Context, @TransitionRes inTransition: Int, @TransitionRes outTransition: Int = inTransition): super(){
        val inflater = TransitionInflater.from(context)
        this.inTransition = { x: View, y: View -> inflater.inflateTransition(inTransition) }
        this.outTransition = { x: View, y: View -> inflater.inflateTransition(outTransition) }
    }

    /**
     * The factories receive vc's view first and oldVc's view second, so a Transition can be built
     * around the specific views.
     */
    constructor(inTransition: (View, View) -> Transition, outTransition: (View, View) -> Transition = inTransition): super(){
        this.inTransition = inTransition
        this.outTransition = outTransition
    }

    override fun present(vc: IViewController, oldVc: IViewController, parent: ViewGroup, callback: ViewControllerAnimatorCallback) {
        vc.animation = this

        val view = vc.getView(parent)
        // Across present and dismiss, each controller's view keeps the same name: the presented
        // one always gets the in name and the one beneath gets the out name.
        view.transitionName = vc.context.getString(R.string.kontrolla_in_transition_in_name)

        val oldView = oldVc.getView(parent)
        oldView.transitionName = vc.context.getString(R.string.kontrolla_out_transition_name)

        val inTransition = inTransition(view, oldView)
        inTransition.addListener(ViewControllerTransitionListener(callback))

        // Must come before addView and removeView, since it records the current layout and
        // animates only changes made after it.
        TransitionManager.beginDelayedTransition(parent, inTransition)

        parent.addView(view)
        parent.removeView(oldView)
    }

    override fun dismiss(vc: IViewController, oldVc: IViewController, parent: ViewGroup, callback: ViewControllerAnimatorCallback) {
        val view = vc.getView(parent)
        view.transitionName = vc.context.getString(R.string.kontrolla_out_transition_name)

        val oldView = oldVc.getView(parent)
        oldView.transitionName = vc.context.getString(R.string.kontrolla_in_transition_in_name)

        val outTransition = outTransition(view, oldView)
        outTransition.addListener(ViewControllerTransitionListener(callback))

        TransitionManager.beginDelayedTransition(parent, outTransition)

        // Index 0 places the returning view beneath the leaving one while the transition runs.
        parent.addView(view, 0)
        parent.removeView(oldView)
    }

}
