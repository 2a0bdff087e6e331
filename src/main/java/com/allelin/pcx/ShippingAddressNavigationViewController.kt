/*
 * Chooses the root screen of the interim shipping address flow from the view model. onCreate gets
 * the view model from the app component and registers this controller as its source, whose reload
 * stream fires on each resume. onStart then follows hasShippingAddresses on the main thread, with
 * the subscription bound to the lifecycle.
 */
package com.allelin.pcx

import android.content.Context
import android.view.View

import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.RxNavigationViewController
import com.allelin.shippingaddress.viewmodel.IShippingAddressViewModelSource
import com.allelin.shippingaddress.viewmodel.InterimShippingAddressViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import teldara.rx_and_view_controller.LifeCycleEvent

class ShippingAddressNavigationViewController constructor(
    context: Context,
    private val dismissListener: (() -> Unit)? = null,
) : RxNavigationViewController(context, object : BaseViewController(context) {
    override fun getLayoutResId() = R.layout.view_interim_shipping_address
}),
    IShippingAddressViewModelSource {
    override val reload: Observable<Unit>
        get() = observeLifecycleEvent(LifeCycleEvent.RESUME).map { Unit }

    // Set in onCreate and read in onStart, so onCreate must run first or the lateinit access
    // throws.
    lateinit var viewModel: InterimShippingAddressViewModel

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        viewModel = LDApp.getAppComponent().createInterimShippingAddressViewModel()
        viewModel.init(this)
    }

    override fun onStart() {
        super.onStart()
        viewModel.hasShippingAddresses
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Each emission replaces the root. For example, true followed by false swaps the
                // select screen for the add screen, and only the add screen gets dismissListener.
                rootViewController =
                    if (it) {
                        SelectShippingAddressViewController(context)
                    } else {
                        AddShippingAddressViewController(context,
                            dismissListener = dismissListener)
                    }
            }
            .compose(bindToLifecycle())
            .subscribe()
    }
}
