/*
 * Hosts one root view controller and forwards the activity's lifecycle, menu, back,
 * activity-result and saved-state callbacks to it. The controller is built on first access, which
 * is in onCreate, and its view is placed in the navigation_activity_root container of the default
 * layout. Lifecycle and restore calls run super first and then the controller, while saving runs
 * the controller first. Back presses and menu item selection fall back to the framework only when
 * the controller returns false.
 */
package teldara.viewcontroller

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.app.AppCompatActivity

/**
 * This class is used to serve as the root activity for your app
 */
abstract class RootViewActivity : AppCompatActivity() {
    /**
     * Lazy, so onCreateViewController runs once, at its first use in onCreate after super.onCreate
     * and setContentView.
     */
    private val rootViewController by lazy { onCreateViewController() }

    /**
     * This function is used to supply your root view controller
     */
    protected abstract fun onCreateViewController(): IViewController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.default_navigation_activity)
        // The !! throws if the layout has no view with this id.
        val root = findViewById<ViewGroup>(R.id.navigation_activity_root)!!
        // Passing root lets the default ViewController.onCreateView inflate with the container's
        // layout params without attaching, so addView is what places the view.
        val view: View = rootViewController.getView(root)
        root.addView(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        rootViewController.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        rootViewController.onStart()
    }

    override fun onResume() {
        super.onResume()
        rootViewController.onResume()
    }

    override fun onPause() {
        super.onPause()
        rootViewController.onPause()
    }

    override fun onStop() {
        super.onStop()
        rootViewController.onStop()
    }

    override fun onBackPressed() {
        // True means the controller handled the press; only false lets the activity's default back
        // handling run.
        if (!rootViewController.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The controller's Boolean is discarded; whether a menu is shown comes from super.
        rootViewController.createMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        rootViewController.prepareMenu(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // True from the controller ends the search here; otherwise the framework handles the item.
        return if (!rootViewController.menuItemSelected(item)) {
            super.onOptionsItemSelected(item)
        } else {
            true
        }
    }

    /**
     * Sends a focus event from the root_accessibility_focus view, if the layout has one;
     * ViewController.onResume calls this on every resume.
     */
    fun clearAccessibilityFocus() {
        val view = findViewById<View>(R.id.root_accessibility_focus)
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // The controller writes into the bundles before super saves the rest.
        rootViewController.onSaveInstanceState(outState, outPersistentState)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        rootViewController.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Super restores first, so the controller reads state after the framework's own restore.
        super.onRestoreInstanceState(savedInstanceState)
        rootViewController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        rootViewController.onRestoreInstanceState(savedInstanceState, persistentState)
    }
}
