/*
 * Shows a screen listing items restricted from pickup, backed by a view model from the app
 * component. In onCreate the RecyclerView gets a PickupRestrictionsAdapter, and the toolbar
 * becomes the action bar with a close icon that dismisses the screen. In onStart the view model is
 * given this controller, then its item stream feeds the adapter while its remove and dismiss
 * streams both close the screen. The adapter's cancel and continue button streams are exposed
 * through the interface properties.
 */
package com.allelin.pcx.checkout

import android.content.Context
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.adapter.PickupRestrictionsAdapter
import com.allelin.checkoutui.viewmodel.IPickupRestrictionsViewController
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.bind

import io.reactivex.Observable

import teldara.viewcontroller.navigation.navigationViewController

/**
 * A view controller for prompting the user about restricted items from checkout.
 *
 */
class PickupRestrictionsViewController(context: Context) : BaseViewController(context),
        IPickupRestrictionsViewController {

    val recyclerView by bind<RecyclerView>(com.allelin.cnc.R.id.unavailable_items)
    val adapter = PickupRestrictionsAdapter()

    /**
     * Created once, when the controller is constructed, so every onStart reuses the same view
     * model.
     */
    val viewModel = (LDApp.getAppComponent()).createPickupRestrictionsViewModel()

    override fun getLayoutResId() = com.allelin.cnc.R.layout.view_pickup_restrictions_prompt

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        recyclerView.adapter = adapter
        setupToolbar(root)
    }

    override fun onStart() {
        super.onStart()

        // Hands this controller to the view model before any of its streams are subscribed below.
        viewModel.init(this)

        // Each emitted list goes to the adapter on the main thread.
        viewModel.restrictedViewItems.bindOnMainThread {
                    adapter.updateItems(it)
                }
                .subscribe()

        viewModel.removeItemsObservable.bindOnMainThread {
                    navigationViewController?.dismissViewController(true, null)
                }
                .subscribe()

        viewModel.dismissViewObservable.bindOnMainThread {
                    navigationViewController?.dismissViewController(true, null)
                }
                .subscribe()
    }

    private fun setupToolbar(root: View) {
        val toolbar = root.findViewById<View>(com.allelin.cnc.R.id.toolbar) as Toolbar
        // Installs the toolbar as the activity's action bar so that the title and close indicator
        // below apply to it.
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.run {
            setTitle(com.allelin.pcx.R.string.pickup_restriction_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.allelin.pcx.R.drawable.ic_mkpl_close)
        }
        // The close icon dismisses the screen the same way as the view model's remove and dismiss
        // streams.
        toolbar.setNavigationOnClickListener {
            navigationViewController?.dismissViewController(true, null)
        }
    }

    /**
     * Computed on each access; returns the adapter's cancel stream unchanged, and the continue
     * property below does the same with its stream.
     */
    override val getCancelClicked: Observable<Unit> get() =
            adapter.cancelButtonClicked

    override val getContinueClicked: Observable<Unit> get() =
            adapter.continueButtonClicked
}
