package teldara.viewcontroller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

/**
 * An interface used to limit the usable functions for your view controllers and encapsulate loading your layouts
 */
interface IViewController : View.OnAttachStateChangeListener {

    var animation: ViewControllerAnimator
    var presentingViewController: IViewController?

    val activity: teldara.viewcontroller.RootViewActivity
        get() = context as teldara.viewcontroller.RootViewActivity

    /**
     * activity casts this context, so context must be a RootViewActivity or that cast throws a
     * ClassCastException.
     */
    val isCreated: Boolean
    val isStarted: Boolean

    val isResumed: Boolean
    val isPaused: Boolean
    val isStopped: Boolean

    val context: Context

    /**
     * This function is called when the [RootViewActivity] using this view controller has its [AppCompatActivity.onCreateOptionsMenu] called.
     * It is passed the [Menu] in all of its glory.
     */
    fun createMenu(menu: Menu): Boolean {
        // RootViewActivity ignores this return value; whether the menu shows is decided by the
        // activity's own onCreateOptionsMenu.
        return false
    }

    /**
     * This function is called when the [RootViewActivity] hosting this viewcontroller's [AppCompatActivity.onOptionsItemSelected] is called
     */
    fun menuItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; false lets RootViewActivity fall back to the
        // AppCompatActivity handling.
        return false
    }


    /**
     * This function is called when the [RootViewActivity] using this view controller has its [AppCompatActivity.onBackPressed] called.
     */
    fun onBackPressed(): Boolean {
        // Returning true consumes the back press; false lets RootViewActivity run the default back
        // behavior.
        return false
    }

    /**
     * This function is called when the [RootViewActivity] hosting this viewcontroller's [AppCompatActivity.onActivityResult] is called.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Runs on every onPrepareOptionsMenu, including after invalidateOptionsMenu; the return value
     * is ignored by RootViewActivity.
     */
    fun prepareMenu(menu: Menu): Boolean {
        return false
    }

    /**
     * Returns the view of this view controller, creating it on first use.
     *
     * @return The view of this view controller
     */
    @Deprecated("Will be removed in 4.0.0, instead cache your view yourself using onCreateView instead of relying on the viewController to do so")
    fun getView(container: ViewGroup? = null): View

    /**
     * This is called on the view controller after the view has been created
     */
    fun onCreate(context: Context, root: View)

    /**
     * This is called on the view controller when the view controller is restoring its state
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle? = null) {}

    /**
     * This is called on the view controller when the view controller is preserving its state
     */
    fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle? = null) {}

    /**
     * This is called on the view controller when the view controller switches to the onStart state
     */
    fun onStart()

    /**
     * This is called on the view controller when the view controller switches to the onPause state
     */
    fun onPause()

    /**
     * This is called on the view controller when the view controller switches to the onResume state
     */
    fun onResume()

    /**
     * This is called on the view controller when the view controller switches to the onStop state
     */
    fun onStop()

    /**
     * No-op by default; ViewController registers itself as this listener on its view when the view
     * is first built.
     */
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {}

}
