/*
 * Lazily inflates and caches one view, tracks five lifecycle flags, and manages nested child
 * controllers. The host's lifecycle calls go first to every child, then a flag check logs an error
 * if the order is wrong, then the flags are updated; a bad order never blocks a call. Children are
 * placed into container views found by id inside this controller's view, caught up to the current
 * started and resumed state when added, and paused, detached and stopped when removed.
 */
package teldara.viewcontroller

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

/**
 * An implementation of [IViewController] that implements a few things such as a context, child view controllers, and an animation
 */
open class ViewController(override val context: Context) : IViewController {
    @Suppress("DEPRECATION")
    /**
     * Will be removed in 4.0.0, switch to using onCreateView instead
     */
    @Deprecated("Will be removed in 4.0.0, switch to using onCreateView instead")
    private val layoutResId: Int = R.layout.view_controller_default

    /**
     * Null until the first getView; only getView fills it.
     */
    protected var view: View? = null
        private set
    /**
     * Defaults to no animation; open so subclasses can supply their own.
     */
    open override var animation: ViewControllerAnimator = ViewControllerAnimation.None
    override var presentingViewController: IViewController? = null

    /**
     * Children get each lifecycle call before this controller updates its flags; entries added to
     * the list directly do not get the catch-up calls that addChildViewController makes.
     */
    val childViewControllers: MutableList<IViewController> = mutableListOf()

    /**
     * Set only by onCreate, so a subclass that overrides onCreate without calling super keeps it
     * false, and every later lifecycle call logs a warning.
     */
    var created: Boolean = false
        private set

    /**
     * onStart and onStop flip started and stopped together, as onResume and onPause do with
     * resumed and paused; all five begin false.
     */
    var started: Boolean = false
        private set

    var resumed: Boolean = false
        private set

    var paused: Boolean = false
        private set

    var stopped: Boolean = false
        private set

    override val isCreated: Boolean
        get() = created

    override val isStarted: Boolean
        get() = started

    override val isResumed: Boolean
        get() = resumed

    override val isPaused: Boolean
        get() = paused

    override val isStopped: Boolean
        get() = stopped

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    @Deprecated("Will be removed in 4.0.0, instead cache your view yourself using onCreateView instead of relying on the viewController to do so")
    override fun getView(container: ViewGroup?): View {
        if (view == null) {
            // Passing null still inflates, only without parent layout params, so this is just a
            // warning.
            if (container == null) Log.w(
                "ViewController",
                "Calling this while your view is not inflated could cause performance issues, try calling getView(ViewGroup container) when trying to get the view for the first time"
            )
            // The listener is registered before onCreate runs.
            view = onCreateView(context, container).also {
                it.addOnAttachStateChangeListener(this)
            }
            // onCreate runs once, with the view's own context, and that call sets created. The
            // view is cached first, so getView inside onCreate returns it.
            onCreate(view!!.context, view!!)
        }
        return this.view!!
    }

    /**
     * The default inflates getLayoutResId into container without attaching; callers add the
     * returned view themselves.
     */
    open fun onCreateView(context: Context, container: ViewGroup?): View {
        @Suppress("DEPRECATION")
        return LayoutInflater.from(context).inflate(getLayoutResId(), container, false)
    }

    open fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    /**
     * Overrides should call super so the lifecycle checks pass.
     */
    override fun onCreate(context: Context, root: View) {
        created = true
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onStart() {
        childViewControllers.forEach {
            it.onStart()
        }
        // Warns if not created or already resumed; for example onStart after onResume logs but
        // still sets started.
        if (!created || (resumed)) {
            showStateWarning("onStart")
        }
        started = true
        stopped = false
    }

    override fun onResume() {
        childViewControllers.forEach {
            it.onResume()
        }
        // Every resume, a child's included, clears accessibility focus and invalidates the options
        // menu so the host prepares it again; activity casts context, so another context type
        // throws here.
        activity.clearAccessibilityFocus()
        activity.invalidateOptionsMenu()
        if (!created || (!started) || (stopped) || resumed) {
            showStateWarning("onResume")
        }
        resumed = true
        paused = false
    }

    override fun onPause() {
        childViewControllers.forEach {
            it.onPause()
        }
        // A second onPause logs, because paused is now true and resumed false.
        if (!created || !started || !resumed || stopped || paused) {
            showStateWarning("onPause")
        }
        paused = true
        resumed = false
    }

    override fun onStop() {
        childViewControllers.forEach {
            it.onStop()
        }
        // Stopping straight from resumed passes this check and leaves resumed true.
        if (!created || (!started) || stopped) {
            showStateWarning("onStop")
        }
        stopped = true
        started = false
    }

    /**
     * The child is inflated against the container found by id, with !! throwing if it is missing;
     * while started or resumed it then gets onStart and onResume, so adding to a resumed parent
     * calls both. It joins the list only after these catch-up calls.
     */
    fun addChildViewController(@IdRes layoutResId: Int, childViewController: IViewController) {
        (getView(null)!!.findViewById<ViewGroup>(layoutResId)!!).run {
            addView(childViewController.getView(this))
        }
        if (started) {
            childViewController.onStart()
        }
        if (resumed) {
            childViewController.onResume()
        }
        childViewControllers.add(childViewController)
        // Only this method assigns presentingViewController.
        childViewController.presentingViewController = this
    }

    fun replaceChildViewController(@IdRes layoutResId: Int, childViewController: IViewController) {
        (getView(null)!!.findViewById<ViewGroup>(layoutResId)!!).run {
            // Remove the children currently placed in this container
            childViewControllers.filter {
                // A child whose view has no ViewGroup parent is kept; matching is by container id,
                // so any container with this id counts.
                val parent = it.getView()?.parent as? ViewGroup ?: return@filter false
                parent.id == id
            }.forEach {
                // filter has already built its own list, so removing from childViewControllers
                // here does not disturb the loop.
                removeChildViewController(it)
            }
            addView(childViewController.getView(this))
            // Same catch-up as addChildViewController, except the child joins the list between
            // onStart and onResume.
            if (started) {
                childViewController.onStart()
            }
            childViewControllers.add(childViewController)
            if (resumed) {
                childViewController.onResume()
            }
        }
    }

    fun removeChildViewController(childViewController: IViewController) {
        (childViewController.getView().parent as ViewGroup).run {
            // The order is pause, detach, stop; a child that was never resumed still gets onPause,
            // which only logs.
            childViewController.onPause()
            removeView(childViewController.getView())
            childViewController.onStop()
            childViewControllers.remove(childViewController)
        }
    }

    private fun showStateWarning(lifecycleName: String) {
        // Logs at error level with the class name and all five flags, so the state that broke the
        // order is visible.
        Log.e(
            "javaClass",
            String.format(
                "%s %s was called in an illegal state: created -%b started - %b resumed - %b paused - %b stopped - %b",
                javaClass,
                lifecycleName,
                created,
                started,
                resumed,
                paused,
                stopped
            )
        )
    }
}
