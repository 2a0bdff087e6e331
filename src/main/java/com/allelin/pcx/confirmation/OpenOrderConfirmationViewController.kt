/*
 * Shows a submitted order's details. A RecyclerView lists the checkout items, a toolbar holds
 * close and cancel-order actions, and several dialogs give more information. The controller is
 * also the view model's IOpenOrderDataSource: it exposes the adapter's promo-code events, clicks
 * on the cancel menu item and a cancel confirmation dialog as observables. In onStart it passes
 * itself to the view model. It then subscribes to the view model's streams on the main thread to
 * present other controllers, show or hide a loading dialog, show info dialogs, dial the store or
 * pop to the root after a cancel.
 */
package com.allelin.pcx.confirmation

import android.content.Context
import android.content.DialogInterface
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.extension.DialogButton
import ca.allelin.pizazz.component.extension.showPcExpressDialog
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.widget.PcExpressLoadingDialog

import com.allelin.checkoutui.decoration.CheckoutDecoration
import com.allelin.checkoutui.submitted.adapter.OpenConfirmationAdapter
import com.allelin.checkoutui.submitted.viewmodel.IOpenOrderDataSource
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationViewModel
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.cnc.viewcontroller.StoreLocatorViewController
import com.allelin.common.util.IntentFactory
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.bind
import com.allelin.pcx.R
import com.allelin.pcx.SelectShippingAddressViewController
import com.allelin.pcx.checkout.itemdetails.CheckoutItemDetailsViewController

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class OpenOrderConfirmationViewController(context: Context) : BaseViewController(context), IOpenOrderDataSource {

    val items: RecyclerView by bind<RecyclerView>(com.allelin.cnc.R.id.active_order_confirmation_items)
    val adapter = OpenConfirmationAdapter()
    /**
     * Created when the controller is built, before onCreate or onStart run, so the view model
     * exists before init(this) is called.
     */
    val viewModel: OpenOrderConfirmationViewModel = LDApp.getAppComponent().createOpenOrderConfirmationViewModel()
    override fun getLayoutResId(): Int = com.allelin.cnc.R.layout.view_open_orders_confirmation
    /**
     * One instance is shared by the isLoading handler and its doOnComplete, so each dismiss acts
     * on the dialog that show opened.
     */
    private val loadingDialog = PcExpressLoadingDialog(context)

    override val getPromoCodeRemoved: Observable<String>
        get() = adapter.promoCodeRemoved

    override val getPromoCodeSubmitted: Observable<String>
        get() = adapter.promoCodeSubmitted

    /**
     * Only clicks on the cancel_order item inflated in createMenu get through, and each one
     * becomes a Unit.
     */
    override val getCancelOrderMenuItemClicked: Observable<Unit>
        get() = menuItemSelectedObs.filter { it.itemId == com.allelin.cnc.R.id.cancel_order }.map {}

    override val confirmCancelOrder: Observable<Unit>
        get() {
            // Each read of this property makes a new subject and a new dialog. Only the positive
            // button emits, and the subject never completes.
            val subject = PublishSubject.create<Unit>()
            // Runs on the UI thread so the dialog is built and shown there, whichever thread reads
            // the property.
            activity.runOnUiThread {
                val dialog = AlertDialog.Builder(context).setTitle(R.string.cancel_order_confirmation_title)
                    .setMessage(R.string.cancl_order_confirmation_message).setPositiveButton(R.string.live_cancel_order_yes) { _, _ ->
                        subject.onNext(Unit)
                    }.setNegativeButton(R.string.live_cancel_order_no) { _, _ ->
                        // Do Nothing
                    }.create()
                dialog.showPcExpressDialog(messageTextColor = WidgetTextColor.DARK).map { it == DialogButton.Positive }
            }
            // hide() hands out a plain Observable, so callers cannot push values into the subject.
            return subject.hide()
        }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // The RecyclerView lays out no rows until it has a layout manager.
        items.layoutManager = LinearLayoutManager(context)
        items.adapter = adapter
        items.addItemDecoration(CheckoutDecoration())
        setupToolbar(root)
    }

    private fun setupToolbar(root: View) {
        val toolbar = root.findViewById<Toolbar>(com.allelin.cnc.R.id.active_order_confirmation_toolbar)
        // The toolbar must be set as the support action bar before supportActionBar is read, or
        // the title and close icon have nothing to apply to.
        activity.setSupportActionBar(toolbar)
        val ab: ActionBar? = activity.supportActionBar
        ab?.let {
            ab.setTitle(R.string.order_details_title)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setHomeAsUpIndicator(R.drawable.ic_close)
        }
        // Tapping the close icon dismisses this controller the same way the home menu item does in
        // onStart.
        toolbar.setNavigationOnClickListener {
            navigationViewController?.dismissViewController(true, null)
        }
    }

    override fun createMenu(menu: Menu): Boolean {
        MenuInflater(context).inflate(com.allelin.cnc.R.menu.submitted_cancel_order_menu, menu)
        return super.createMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Gives the view model this controller as its data source, so it can read the promo-code
        // and cancel observables declared above.
        viewModel.init(this)
        menuItemSelectedObs.filter { it.itemId == android.R.id.home }.bindOnMainThread {
            navigationViewController?.dismissViewController(true, null)
        }.subscribe()
        // openAddShippingAddress is also subscribed further down, so each emission triggers two
        // present calls: this one and the StoreLocatorViewController one.
        viewModel.openAddShippingAddress.map { SelectShippingAddressViewController(context) }
            .bindOnMainThread {
                navigationViewController?.present(it, ViewControllerAnimation.Default, null)
            }.subscribe()
        viewModel.getCheckoutItems().bindOnMainThread {
            adapter.updateItems(it)
        }.subscribe()
        viewModel.itemDetailsClicked.bindOnMainThread {
            navigationViewController?.present(CheckoutItemDetailsViewController(context, it), ViewControllerAnimation.Default, null)
        }.subscribe()

        // true shows the loading dialog and false dismisses it. doOnComplete also dismisses it, so
        // the dialog does not stay up if the stream ends while true.
        viewModel.isLoading.bindOnMainThread {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
            .doOnComplete { loadingDialog.dismiss() }
            .subscribe()
        viewModel.openAddShippingAddress.bindOnMainThread {
            navigationViewController?.present(
                StoreLocatorViewController(
                    context
                ),
                ViewControllerAnimation.CoverVertical,
                null
            )
        }.subscribe()
        // These two subscriptions only keep the streams active; the values they emit are not used
        // here.
        viewModel.promoCodeSubmitted.bindOnMainThread { }.subscribe()
        viewModel.promoCodeRemoved.bindOnMainThread { }.subscribe()
        viewModel.promoCodeError.bindOnMainThread { adapter.showPromoCodeError() }.subscribe()
        viewModel.estimatedTotalInfoClicked.bindOnMainThread { showEstimatedTotalInfoDialog() }.subscribe()
        viewModel.paymentInfoClicked.bindOnMainThread { showPaymentInfoDialog() }.subscribe()
        viewModel.pcOptimumInfoClicked.bindOnMainThread { showPcOptimumInfoDialog() }.subscribe()
        viewModel.cancelOrderObservable.bindOnMainThread { navigationViewController?.popToRootViewController(true, null) }.subscribe()

        // bindToLifecycle ties the subscription to this controller's lifecycle. The stream runs
        // for its side effects only, with no consumer here.
        viewModel.updateNotes.compose(this.bindToLifecycle())
            .subscribe()

        // Each value is turned into a dial intent, and the activity starts it on the main thread.
        viewModel.callStore.map { IntentFactory.dial(it) }
            .bindOnMainThread {
                activity.startActivity(it)
            }.subscribe()

        viewModel.trackAnalyticsComponents.compose(this.bindToLifecycle())
            .subscribe()
    }

    /**
     * Each info dialog uses showDialog with a single "got it" button and an empty listener, so
     * tapping it just closes the dialog.
     */
    private fun showEstimatedTotalInfoDialog() {
        showDialog(
            R.string.checkout_summary_label_total,
            R.string.estimated_total_message,
            R.string.and_checkout_action_got_it, DialogInterface.OnClickListener { _, _ -> }
        )
    }

    private fun showPaymentInfoDialog() {
        showDialog(
            R.string.payment_section_cards,
            R.string.payment_method_modal_message,
            R.string.and_checkout_action_got_it, DialogInterface.OnClickListener { _, _ -> }
        )
    }

    private fun showPcOptimumInfoDialog() {
        showDialog(
            R.string.checkout_summary_label_pco,
            R.string.pco_points_disclaimer,
            R.string.and_checkout_action_got_it, DialogInterface.OnClickListener { _, _ -> }
        )
    }

    /**
     * Builds an AlertDialog from string resource ids and shows it with the app's dialog styling.
     * There is no negative button.
     */
    private fun showDialog(
        title: Int,
        message: Int,
        positiveButtonText: Int,
        positiveButtonAction: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, positiveButtonAction)
            .create().showPcExpressDialog()
    }
}
