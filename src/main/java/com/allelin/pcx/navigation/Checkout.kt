/*
 * Event data for CheckoutFlowPresenter's confirmation-and-feedback step: the screen host, a
 * nullable order id, store id, snackbar presenter and failed-items text.
 */
package com.allelin.pcx.navigation

import android.app.Activity
import com.allelin.cnc.viewinterfaces.ISnackbarPresenter
import teldara.rx_and_view_controller.RxViewController

data class Checkout(
    val activity: Activity,
    val orderId: String?,
    val storeId: String,
    val title: Int,
    val snackBarPresenter: ISnackbarPresenter,
    val parentViewController: RxViewController,
    val failedItemsInfo: String
) : CheckoutNavigationEvent()
