/*
 * Hosts a root view controller plus a stack of pushed view controllers inside one container of its
 * inflated layout, and forwards lifecycle, menu, back, activity-result and saved-state calls to
 * whichever controller is on top. Presenting pushes onto the stack and hands old and new
 * controllers to a ViewControllerAnimator, whose callbacks pause the old one and start and resume
 * the new one. Dismissing pops the stack and runs animateOut, either at once or through the
 * outgoing controller's animation. The root is installed in onCreate, so rootViewController,
 * topViewController and contentView must not be used before the view exists.
 */
package teldara.viewcontroller.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import java.util.Stack

import teldara.viewcontroller.IViewController
import teldara.viewcontroller.R
import teldara.viewcontroller.ViewController
import teldara.viewcontroller.ViewControllerAnimator
import teldara.viewcontroller.ViewControllerAnimatorCallback

/**
 * rootVC is only read in onCreate, where it becomes the first root.
 */
open class NavigationViewController(context: Context, private val rootVC: IViewController) :
    ViewController(context), INavigationViewController {

    /**
     * Stays null until onCreate runs, and the rootViewController getter throws
     * NullPointerException while it is null.
     */
    private var _rootViewController: IViewController? = null

    /**
     * Holds only controllers pushed above the root, never the root itself; peek() is the visible
     * one whenever the stack is not empty.
     */
    private val stack = Stack<IViewController>()

    /**
     * A subclass whose onCreateView inflates a different layout must override this with the id of
     * its own container.
     */
    open val contentViewId: Int = R.id.default_navigation_content

    /**
     * @return sets and unloads the old root view controller if set, which resets the navigation
     * stack and presents the new root view controller
     */
    override var rootViewController: IViewController
        get() = _rootViewController ?: throw NullPointerException()
        set(root) {
            // Only the visible controller is paused, but every controller is stopped, so the old
            // root and every stacked entry end stopped before the reset.
            if (stack.isEmpty()) {
                _rootViewController?.onPause()
                _rootViewController?.onStop()
            } else {
                topViewController.onPause()
                stack.forEach { it.onStop() }
                _rootViewController?.onStop()
            }
            _rootViewController = root
            _rootViewController?.presentingViewController = this
            stack.clear()
            contentView.removeAllViews()

            // The new root reaches the same stage as this controller: it is started only if this
            // one is started and resumed only if this one is resumed.
            val view = _rootViewController?.getView(contentView)
            if (started) _rootViewController?.onStart()
            contentView.addView(view)
            if (resumed) _rootViewController?.onResume()
        }

    /**
     * @return the top view controller in the navigation stack or if the stack is empty
     * returns the root view controller of the navigation view controller
     */
    override val topViewController: IViewController get() {
        // Recurses into a nested navigation controller: with a stack of [A, N] where N's own stack
        // is [B], this returns B.
        var vc = if (stack.isEmpty()) rootViewController else stack.peek()
        if (vc is INavigationViewController) {
            vc = vc.topViewController
        }
        return vc
    }

    override fun onCreateView(context: Context, container: ViewGroup?): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.navigation_view_controller_default, container, false)
    }

    /**
     * Looked up on each access; the !! throws if the inflated layout has no view with
     * contentViewId.
     */
    private val contentView get() = getView().findViewById<ViewGroup>(contentViewId)!!

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        topViewController.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        rootViewController = rootVC
    }

    override fun onStart() {
        super.onStart()
        // The setter may already have started the root, and this check stops it being started
        // twice; stacked entries are started with no such check.
        if (_rootViewController?.isStarted != true) {
            _rootViewController?.onStart()
        }

        stack.forEach {
            it.onStart()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the top is resumed or paused; controllers lower in the stack stay started but are
        // never resumed here.
        topViewController.onResume()
    }

    override fun onPause() {
        super.onPause()
        topViewController.onPause()
    }

    override fun onStop() {
        super.onStop()
        _rootViewController?.onStop()
        stack.forEach {
            it.onStop()
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        topViewController.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        topViewController.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    override fun dismissViewController(animate: Boolean, listener: ((Unit) -> Unit)?) {
        if (stack.isEmpty()) {
            dismiss(animate, listener)
            return
        }
        // With a stack of [A, B], B is popped and A is shown; with [A], A is popped and the root
        // is shown.
        val oldVc = stack.pop()
        val newVc = if (stack.isEmpty()) rootViewController else stack.peek()

        oldVc.presentingViewController = null
        animateOut(oldVc, newVc, animate, listener)
    }

    override fun popToRootViewController(animate: Boolean, listener: ((Unit) -> Unit)?) {
        if (stack.isEmpty()) {
            listener?.invoke(Unit)
            return
        }

        val oldVc = stack.pop()
        oldVc.presentingViewController = null

        // The remaining entries are detached and stopped with no animation, so only the popped top
        // is animated out.
        stack.forEach {
            it.presentingViewController = null
            it.onStop()
        }

        stack.clear()
        // The callback clears the stack again, so anything pushed while the animation ran is
        // dropped too.
        animateOut(oldVc, rootViewController, animate) {
            stack.clear()
            listener?.invoke(Unit)
        }
    }

    override fun onBackPressed(): Boolean {
        // Asks the direct stack top, not a nested top, and only pops when that controller
        // declines; false tells the caller that nothing here handled back.
        val rootHandled = (if (stack.isEmpty()) rootViewController else stack.peek())?.onBackPressed()
        if (rootHandled == true) {
            return true
        }
        if (stack.isNotEmpty()) {
            dismissViewController(true)
            return true
        }

        return false
    }

    override fun createMenu(menu: Menu): Boolean {
        return topViewController.createMenu(menu)
    }


    override fun prepareMenu(menu: Menu): Boolean {
        return topViewController.prepareMenu(menu)
    }

    override fun menuItemSelected(item: MenuItem): Boolean {
        return topViewController.menuItemSelected(item)
    }

    override fun present(vc: IViewController, animation: ViewControllerAnimator,
                listener: ((Unit) -> Unit)?, backStack: List<IViewController>) {
        internalPresent(vc, animation, listener, backStack)
    }

    override fun present(vc: IViewController, animation: ViewControllerAnimator,
                         listener: ((Unit) -> Unit)?) {
        internalPresent(vc, animation, listener, listOf())
    }

    override fun dismiss(animate: Boolean, callback: ((Unit) -> Unit)?) {
        // Hands dismissal to the enclosing navigation controller, which pops this controller off
        // its own stack.
        if (presentingViewController is INavigationViewController) {
            (presentingViewController as INavigationViewController)
                .dismissViewController(animate, callback)
        } else {
            activity.finish()
        }
    }

    private fun internalPresent(vc: IViewController, animation: ViewControllerAnimator,
                listener: ((Unit) -> Unit)?, backStack: List<IViewController>) {
        val oldVc = if (stack.isEmpty()) rootViewController else stack.peek()
        // Walks backStack from its last entry to its first: with [X, Y] it pushes Y, then X, then
        // vc. Each entry gets the animation, builds its view and is started but not resumed, and
        // none is added to the container.
        var index = backStack.size
        while(--index >= 0) {
            prepareEnterTransition(backStack[index])
            backStack[index].animation = animation
            backStack[index].getView()
            backStack[index].onStart()
        }

        prepareEnterTransition(vc)
        animateIn(oldVc, vc, animation, listener)
    }

    private fun prepareEnterTransition(viewController: IViewController) {
        viewController.presentingViewController = this
        stack.push(viewController)
    }

    private fun animateIn(oldVc: IViewController, vc: IViewController,
                  animation: ViewControllerAnimator, callback: ((Unit) -> Unit)?) {
        // The old controller is only paused, not stopped, because it stays in the stack below the
        // new one.
        animation.present(vc, oldVc, contentView,
                object : ViewControllerAnimatorCallback {
            override fun onStart() {
                oldVc.onPause()
                vc.onStart()
            }

            override fun onEnd() {
                vc.onResume()
                callback?.invoke(Unit)
            }
        })
    }

    private fun animateOut(oldVc: IViewController, newVc: IViewController,
        animate: Boolean, callback: ((Unit) -> Unit)?) {
        // Swaps the views straight in the container: it pauses and removes the old view, then adds
        // and resumes the new one, stops the old one and calls the callback.
        if (!animate) {
            oldVc.onPause()
            contentView.removeView(oldVc.getView(contentView))
            contentView.addView(newVc.getView(contentView))
            newVc.onResume()
            oldVc.onStop()
            callback?.invoke(Unit)
            return
        }

        // Uses the animation stored on the outgoing controller rather than one passed by the
        // caller.
        oldVc.animation.dismiss(newVc, oldVc, contentView,
           object : ViewControllerAnimatorCallback {
            override fun onStart() {
                oldVc.onPause()
            }

            override fun onEnd() {
                newVc.onResume()
                oldVc.onStop()
                callback?.invoke(Unit)
            }
        })
    }

}
