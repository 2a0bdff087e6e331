/*
 * Forwards a Transition's start and end to ViewControllerAnimatorCallback. Pause, resume and
 * cancel are not forwarded, so the callback only hears about a cancel if onTransitionEnd is also
 * delivered.
 */
package teldara.viewcontroller

import android.transition.Transition

class ViewControllerTransitionListener(val callback: ViewControllerAnimatorCallback) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition?) {
        callback.onEnd()
    }

    override fun onTransitionResume(transition: Transition?) {

    }

    override fun onTransitionPause(transition: Transition?) {

    }

    override fun onTransitionCancel(transition: Transition?) {

    }

    override fun onTransitionStart(transition: Transition?) {
        callback.onStart()
    }

}
