/*
 * Shows the deals tab as a vertical list of deal tiles that come from L1DealsViewModel and are
 * drawn by L1DealsAdapter. onCreate hands the controller to the view model and attaches the
 * adapter. onStart wires the loading view and requests a refresh, and onResume subscribes to the
 * view model's streams. Those streams either update the list or present another screen over the
 * navigation stack. Tile clicks from the adapter are exposed back through
 * dealTileClickedAsObservable.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressButton
import com.jakewharton.rxbinding3.view.clicks
import com.allelin.analytics.Analytics
import com.allelin.cnc.DrawerManager
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.pco.PcoEnrollViewController
import com.allelin.cnc.viewcontroller.pco.PcoOffersViewController
import com.allelin.cnc.viewinterfaces.IL1ViewController
import com.allelin.common.LDApp
import com.allelin.common.ui.utils.LDLoadingView
import com.allelin.common.viewcontroller.bind
import com.allelin.pcxcore.ext.setHomeAsUpIndicator
import com.allelin.pcxdeals.adapter.L1DealsAdapter
import com.allelin.pcxdeals.viewmodel.DealTile
import com.allelin.pcxdeals.viewmodel.IDealTileClickedObservable
import com.allelin.pcxdeals.viewmodel.L1DealsViewModel
import io.reactivex.Observable
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class DealsViewController(context: Context) : BaseViewController(context), IL1ViewController, IDealTileClickedObservable {
    override fun getLayoutResId(): Int =
        R.layout.view_controller_l1_deals

    private val items by bind<RecyclerView>(R.id.l1_deals_recycler_view)
    private val loadingView by bind<LDLoadingView>(R.id.l1_deals_loading_view)
    private val errorView by bind<ConstraintLayout>(R.id.l1_deals_error_view)
    private val reloadButton by bind<PcExpressButton>(R.id.l1_deals_error_reload_button)
    private val toolbar by bind<Toolbar>(R.id.toolbar)

    internal val adapter = L1DealsAdapter()
    /**
     * One instance, taken from the app component at construction, serves every lifecycle method
     * below.
     */
    val viewModel: L1DealsViewModel = LDApp.getAppComponent().createL1DealsViewModel()

    override fun getAnalyticsScreen() =
        Analytics.Screen.BROWSE_DEALS

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // Passes this controller, which implements IDealTileClickedObservable and so carries the
        // adapter's tile clicks. This runs before any subscription is made in bind().
        viewModel.init(this)

        items.layoutManager = LinearLayoutManager(context)
        items.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // The second argument is this controller, whose loadingEvents forwards
        // viewModel.isLoading.
        bindLoadingView(loadingView, this)
        // Runs on every start, so coming back to the tab requests fresh navigation info again.
        viewModel.refreshNavigationInfo()
    }

    override fun onResume() {
        super.onResume()
        bind()
    }

    override fun setupToolbar() {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setTitle(R.string.and_tab_deals)
            // Shows the menu icon in place of the up arrow; the listener below makes it open the
            // drawer instead of navigating back.
            setHomeAsUpIndicator(context, R.drawable.ic_menu_alt, R.color.black)
        }
        toolbar.setNavigationOnClickListener {
            DrawerManager.openDrawer()
        }
    }

    fun bind() {
        viewModel.dealsTileObservable
            .bindOnMainThread {
                adapter.updateItems(it)
            }
            .subscribe()

        // map is used only for its side effect: each tap calls refreshNavigationInfo, and the
        // empty subscribe discards the mapped value.
        reloadButton.clicks()
            .map { viewModel.refreshNavigationInfo() }
            .compose(bindToLifecycle())
            .subscribe()

        // This stream and the four after it differ only in the screen they present. Each uses
        // CoverVertical and does nothing when navigationViewController is null.
        viewModel.showPcoEnrollObservable
            .bindOnMainThread {
                navigationViewController?.present(PcoEnrollViewController(context), ViewControllerAnimation.CoverVertical, null)
            }
            .subscribe()
        viewModel.showPcoOffersObservable
            .bindOnMainThread {
                navigationViewController?.present(PcoOffersViewController(context), ViewControllerAnimation.CoverVertical, null)
            }
            .subscribe()
        viewModel.showDealsListObservable
                .bindOnMainThread {
                    navigationViewController?.present(DealsListViewController(context), ViewControllerAnimation.CoverVertical, null)
                }
                .subscribe()
        viewModel.showWeeklyFlyerListObservable
                .bindOnMainThread {
                    navigationViewController?.let {
                        it.present(WeeklyFlyerListViewController.newInstance(context), ViewControllerAnimation.CoverVertical, null)
                    }
                }
                .subscribe()
        viewModel.showWeeklyFlyerGraphicObservable
                .bindOnMainThread {
                    navigationViewController?.let {
                        it.present(WeeklyFlyerGraphicViewController.newInstance(context), ViewControllerAnimation.CoverVertical, null)
                    }
                }
                .subscribe()
    }

    override val loadingEvents: Observable<Boolean>
        get() = viewModel.isLoading

    /**
     * Satisfies IDealTileClickedObservable with the adapter's stream; the view model receives this
     * controller in onCreate.
     */
    override val dealTileClickedAsObservable: Observable<DealTile>
        get() = adapter.dealTileClickedObservable

    /**
     * The main screen is set to BROWSE_DEALS first, so the page view is tracked against that
     * screen.
     */
    override fun trackPageView() {
        analyticsManager.setMainScreen(analyticsScreen)
        analyticsManager.trackPageView()
    }

    /**
     * Inflates the cart menu and then defers to the base class. let discards inflate's Unit, so
     * the result is whatever super.createMenu returns.
     */
    override fun createMenu(menu: Menu) = MenuInflater(context).inflate(R.menu.cart, menu).let {
        super.createMenu(menu)
    }
}
