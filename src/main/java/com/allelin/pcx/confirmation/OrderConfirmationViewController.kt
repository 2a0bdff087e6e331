/*
 * Shows an order confirmation screen with a toolbar close icon, a padded list fed by the view
 * model, and a warning banner for dropped items. onCreate sets up the list and hands this
 * controller to the view model as its data source, which exposes failedItemsInfo. onStart
 * subscribes to the view model's streams and turns them into title and list updates, started
 * activities, a presented details screen or a visible warning. Toolbar close clicks pass through
 * orderConfirmationClose and become a CloseOrderConfirmation event sent through the coordinator.
 */
package com.allelin.pcx.confirmation

import android.content.Context
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.widget.PcExpressWarningView

import com.allelin.checkoutui.confirmation.OrderConfirmationAdapter
import com.allelin.checkoutui.confirmation.OrderConfirmationViewModel
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.LDApp
import com.allelin.common.util.IntentFactory
import com.allelin.common.viewcontroller.bind
import com.allelin.coordinator.Coordinator
import com.allelin.pcx.R
import com.allelin.pcx.navigation.CheckoutNavigationEvent
import com.allelin.pcx.navigation.CloseOrderConfirmation
import com.allelin.pcxcore.ext.setHomeAsUpIndicator

import io.reactivex.subjects.PublishSubject

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

/**
 * A [ViewController] for displaying an order confirmation.
 */

class OrderConfirmationViewController(
    context: Context,
    override val failedItemsInfo: String = "",
    private val coordinator: Coordinator<CheckoutNavigationEvent>
) : BaseViewController(context),
    OrderConfirmationViewModel.OrderConfirmationDataSource {

    /**
     * Stays as laid out until droppedItems emits a non-blank message.
     */
    private val warningScreen: PcExpressWarningView by bind(com.allelin.cnc.R.id.warning_field)

    val recyclerView: RecyclerView by bind(R.id.content)
    val toolbar: Toolbar by bind(com.allelin.cnc.R.id.toolbar)
    val adapter: OrderConfirmationAdapter = OrderConfirmationAdapter()
    val viewModel = LDApp.getAppComponent().createOrderConfirmationViewModel()
    /**
     * Keeps no value, so a close click made before onStart subscribes is lost.
     */
    val orderConfirmationClose = PublishSubject.create<Unit>()

    override fun getLayoutResId() = com.allelin.cnc.R.layout.view_order_confirmation

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        recyclerView.adapter = adapter
        // End padding fills the first two arguments and divider padding the third; getDimension
        // pixels are truncated, so 16.7 becomes 16.
        recyclerView.addItemDecoration(
            PaddingItemDecoration(
                context.resources.getDimension(com.allelin.cnc.R.dimen.order_confirmation_end_padding).toInt(),
                context.resources.getDimension(com.allelin.cnc.R.dimen.order_confirmation_end_padding).toInt(),
                context.resources.getDimension(com.allelin.cnc.R.dimen.order_confirmation_divider_padding).toInt()
            )
        )
        // Passes this controller as the data source from which the view model reads
        // failedItemsInfo.
        viewModel.initWith(this)
    }

    override fun setupToolbar() {
        val activity = activity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(context, R.drawable.ic_mkpl_close, R.color.black)
        }
        // Clicks go through the subject so that closing is routed by the coordinator in onStart.
        toolbar.setNavigationOnClickListener {
            orderConfirmationClose.onNext(Unit)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.titleAccessor.bindOnMainThread {
            toolbar.title = it.get(context)
        }.subscribe()

        viewModel.items.bindOnMainThread {
            adapter.items = it
        }.subscribe()

        viewModel.openPcInsiders.map { IntentFactory.pcInsiders() }
            .bindOnMainThread { activity.startActivity(it) }.subscribe()

        // Each emitted string becomes a dial intent, which is then started.
        viewModel.callStore.map { IntentFactory.dial(it) }
            .bindOnMainThread { activity.startActivity(it) }.subscribe()

        viewModel.openDetails.map {
            OpenOrderConfirmationViewController(context)
        }.bindOnMainThread {
            // Nothing is presented when no enclosing navigation controller is found.
            this@OrderConfirmationViewController.navigationViewController?.present(
                it,
                ViewControllerAnimation.CoverVertical,
                null
            )
        }.subscribe()

        viewModel.openVendorUrl.map {
            IntentFactory.openUrl(
                it
            )
        }
            .bindOnMainThread { activity.startActivity(it) }.subscribe()

        viewModel.droppedItems
            .bindOnMainThread {
                // Empty or whitespace-only text leaves the warning as it was.
                if (!it.isBlank()) {
                    warningScreen.visibility = View.VISIBLE
                    warningScreen.text = it
                }
            }.subscribe()

        // Each click becomes CloseOrderConfirmation, is handed to the coordinator transformer and
        // is bound to the lifecycle.
        orderConfirmationClose.map { CloseOrderConfirmation }
            .compose(coordinator)
            .compose(bindToLifecycle())
            .subscribe()
    }
}
