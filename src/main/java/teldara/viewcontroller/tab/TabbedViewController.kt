/*
 * Hosts a list of child view controllers as tabs and shows only the selected one inside
 * contentView. Replacing the list pauses, stops and detaches the old children, then asks each new
 * child for its view, starts it if this controller is started, and becomes its presenting
 * controller. Start and stop reach every child, while resume, pause, back presses and saved state
 * reach only the selected tab. Selecting a tab pauses the previous one, swaps the displayed view
 * and resumes the new tab if this controller is resumed.
 */
package teldara.viewcontroller.tab

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.view.ViewGroup
import teldara.viewcontroller.IViewController
import teldara.viewcontroller.ViewController
import teldara.viewcontroller.navigation.NavigationViewController

abstract class TabbedViewController(context: Context) : ViewController(context) {
    abstract val contentView: ViewGroup

    private var viewControllers: List<IViewController> = listOf()

    /**
     * defaultIndex must be -1 or a valid index, since the setter indexes the list directly; an
     * empty list with the default 0 throws.
     */
    fun setViewControllers(viewControllers: List<IViewController>, defaultIndex: Int = 0) {
        setViewControllers(viewControllers)
        selectedIndex = defaultIndex
    }

    private fun setViewControllers(value: List<IViewController>) {
        // Clearing the selection first pauses the current tab against the old list and empties
        // contentView before the list is swapped.
        selectedIndex = -1
        for (viewController in this.viewControllers) {
            if (!viewController.isPaused) {
                viewController.onPause()
            }
            if (!viewController.isStopped) {
                viewController.onStop()
            }
            viewController.presentingViewController = null
        }
        this.viewControllers = value
        for (viewController in value) {
            // Every child is asked for its view here, though only the selected one is added to
            // contentView later.
            viewController.getView(contentView)
            if (isStarted) {
                viewController.onStart()
            }
            viewController.presentingViewController = this
        }
    }

    // -1 means no tab is selected
    var selectedIndex: Int = -1
        set(value) {
            // The previous tab is only paused, not stopped, so it stays started; reselecting the
            // same index pauses and then resumes it.
            field.also { previousIndex ->
                if (previousIndex != -1) {
                    viewControllers[previousIndex].onPause()
                }
            }
            field = value
            // contentView holds at most one tab view at a time.
            contentView.removeAllViews()
            if (field != -1) {
                contentView.addView(viewControllers[field].getView(contentView))
                // The isResumed check keeps a tab from being resumed twice.
                if (resumed && !viewControllers[field].isResumed) {
                    viewControllers[field].onResume()
                }
            }
        }

    /**
     * Only navigation tabs react; other tab types ignore the call, and an invalid index throws.
     */
    fun popTabToRootViewController(index: Int, animate: Boolean, listener: ((Unit) -> Unit)? = null) {
        val tabViewController = viewControllers[index]
        if (tabViewController is NavigationViewController) {
            tabViewController.popToRootViewController(animate, listener)
        }
    }

    override fun onStart() {
        super.onStart()
        for (viewController in viewControllers) {
            viewController.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        for (viewController in viewControllers) {
            viewController.onStop()
        }
    }

    override fun onResume() {
        super.onResume()
        if (selectedIndex != -1) {
            viewControllers[selectedIndex].onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (selectedIndex != -1) {
            viewControllers[selectedIndex].onPause()
        }
    }

    override fun onBackPressed(): Boolean {
        // The selected tab handles back first; this controller's own handling runs only if the tab
        // declines.
        if (selectedIndex != -1 && viewControllers[selectedIndex].onBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
        if (selectedIndex != -1) {
            viewControllers[selectedIndex].onRestoreInstanceState(savedInstanceState, persistentState)
        }
    }

    /**
     * The selected tab writes into the same bundles before this controller's own state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        if (selectedIndex != -1) {
            viewControllers[selectedIndex].onSaveInstanceState(outState, outPersistentState)
        }
        super.onSaveInstanceState(outState, outPersistentState)
    }
}
