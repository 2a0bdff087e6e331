/*
 * Hosts the checkout item-details screen: onCreate attaches the adapter and spacing decoration to
 * the recycler view. onStart then initialises the view model with browseType, sends each emitted
 * entries list to the adapter on the main thread, and sets up the toolbar. The adapter is
 * lateinit, so onCreate must run before onStart subscribes.
 */
package com.allelin.pcx.checkout.itemdetails

import android.content.Context
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import com.allelin.checkoutui.itemdetailsui.viewmodel.CheckoutItemDetailsViewModel
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.bind
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.controllers.IViewControllerPageViewTracker

import io.reactivex.Observable

import teldara.viewcontroller.navigation.navigationViewController

class CheckoutItemDetailsViewController(
    context: Context,

    private var browseType: BrowseType
) : BaseViewController(context), IViewControllerPageViewTracker {
    override fun getLayoutResId(): Int = R.layout.view_checkout_item_details

    val recyclerView: RecyclerView by bind(R.id.recycler_view)

    /**
     * Created from the app component when the controller is built, before init is called in
     * onStart.
     */
    val viewModel: CheckoutItemDetailsViewModel = LDApp.getAppComponent().createCheckoutItemDetailsViewModel()

    lateinit var adapter: CheckoutItemDetailsAdapter

    override fun onCreate(_context: Context, view: View) {
        super.onCreate(_context, view)

        adapter = CheckoutItemDetailsAdapter(_context)

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(CheckoutItemDetailsDecoration())
    }

    override fun onStart() {
        super.onStart()

        viewModel.init(browseType)

        viewModel.entries.bindOnMainThread {
            adapter.updateItems(it)
        }.subscribe()

        // Configure toolbar
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)
        // Registering the toolbar first makes supportActionBar below refer to it.
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.let {
            // Set title
            it.title = viewModel.titleAccessor.get(context)

            // Configure back button
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(com.allelin.pcx.R.drawable.ic_mkpl_back)
        }

        // Dismiss controller on back button click
        toolbar?.setNavigationOnClickListener {
            // The back button dismisses this controller through its navigation controller, and
            // does nothing if there is none.
            navigationViewController?.dismissViewController(true, null)
        }
    }

    override fun getStatusBarColor(): Int = com.allelin.pcx.R.color.white

    /**
     * The page-view key for analytics comes straight from the view model's stream.
     */
    override fun getPageViewKeyObservable(): Observable<IAnalyticsKey> = viewModel.analyticsPageName
}
