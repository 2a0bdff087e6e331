/*
 * Hosts three child view controllers (a product list, an aisles list and an empty state) in one
 * tabbed screen and shows exactly one at a time. On creation it makes itself each child's
 * presenting controller, puts each child's view into its own container from the bound layout, and
 * starts on the product list. Start, resume, pause and stop calls run the parent's own handling
 * first, then reach every child. setState changes which container is visible.
 */
package com.allelin.pcx.navigation

import android.content.Context
import android.view.View
import com.allelin.cnc.databinding.ViewControllerQuickShopRootBinding
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.cnc.viewcontroller.QuickShopAislesListViewController
import com.allelin.cnc.viewcontroller.QuickShopEmptyStateViewController
import com.allelin.cnc.viewcontroller.QuickshopPlpViewController
import com.allelin.cnc.viewinterfaces.ITabbedViewController
import com.allelin.coordinator.Coordinator
import com.allelin.pcxcore.exhaustive
import teldara.rx_and_view_controller.RxViewController

class QuickshopRootViewController(
    context: Context,
    coordinator: Coordinator<QuickshopNavigationEvent>
) : BaseViewController(context), ITabbedViewController {
    private val plpViewController = QuickshopPlpViewController(context, coordinator)
    private val aislesViewController = QuickShopAislesListViewController(context, coordinator)
    private val emptyStateViewController = QuickShopEmptyStateViewController(context, coordinator)

    /**
     * This order is the order in which the children receive lifecycle calls. All three keep
     * receiving them whether or not their container is visible.
     */
    private val viewControllers: List<RxViewController> = listOf(
        plpViewController,
        aislesViewController,
        emptyStateViewController
    )
    /**
     * Built on first use, which is in onCreate after super.onCreate, so getView() must already
     * return the inflated root by then.
     */
    private val binding: ViewControllerQuickShopRootBinding by lazy { ViewControllerQuickShopRootBinding.bind(getView()) }

    enum class State {
        PLP, AISLES, ERROR
    }

    override fun getTabTitle(): String =
        context.getString(com.allelin.pcx.R.string.quickshop_title_regulars)

    override fun getLayoutResId(): Int {
        return com.allelin.cnc.R.layout.view_controller_quick_shop_root
    }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)

        viewControllers.forEach {
            it.presentingViewController = this
        }
        with(binding) {
            plp.addView(plpViewController.getView(plp))
            aisles.addView(aislesViewController.getView(aisles))
            error.addView(emptyStateViewController.getView(error))

            // The screen always opens on the product list. Later switches go through setState.
            setState(State.PLP)
        }
    }

    override fun onStart() {
        super.onStart()
        viewControllers.forEach {
            it.onStart()
        }
    }

    override fun onResume() {
        super.onResume()
        viewControllers.forEach {
            it.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        viewControllers.forEach {
            it.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        viewControllers.forEach {
            it.onStop()
        }
    }

    /**
     * Hides all three containers before showing the chosen one, so exactly one is visible after
     * any call. For example, setState(AISLES) leaves plp and error GONE.
     */
    fun setState(state: State) {
        with(binding) {
            plp.visibility = View.GONE
            error.visibility = View.GONE
            aisles.visibility = View.GONE

            // Ending in .exhaustive makes this when an expression, so every State needs a branch.
            when (state) {
                State.PLP -> {
                    plp.visibility = View.VISIBLE
                }
                State.AISLES -> {
                    aisles.visibility = View.VISIBLE
                }
                State.ERROR -> {
                    error.visibility = View.VISIBLE
                }
            }.exhaustive
        }
    }
}
