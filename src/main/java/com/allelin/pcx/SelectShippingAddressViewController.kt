package com.allelin.pcx

import android.content.Context
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.widget.PcExpressLoadingDialog

import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.bind
import com.allelin.shippingaddress.adapter.AddressAdapter
import com.allelin.shippingaddress.decoration.ShippingAddressDecoration
import com.allelin.shippingaddress.viewmodel.IShippingAddressViewModelSource
import com.allelin.shippingaddress.viewmodel.SelectShippingAddressViewModel

import io.reactivex.Maybe
import io.reactivex.Observable

import teldara.rx_and_view_controller.LifeCycleEvent
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

/**
 * Lists the customer's saved shipping addresses. Choosing one sets it on the cart and closes the
 * screen; the add row and each row's edit action open the address form, and an address that
 * fails validation is opened in the form with its failing fields.
 */
class SelectShippingAddressViewController(context: Context) : BaseViewController(context),
    IShippingAddressViewModelSource {

    val viewModel: SelectShippingAddressViewModel =
        LDApp.getAppComponent().createSelectShippingAddressViewModel()

    val recyclerView: RecyclerView by bind(R.id.recycler_view)
    val toolbar: Toolbar by bind(R.id.toolbar)
    val adapter = AddressAdapter()
    private val loadingDialog = PcExpressLoadingDialog(context)

    /**
     * Each resume asks for the saved addresses again, so an address added or edited on a
     * presented screen shows up on return.
     */
    override val reload: Observable<Unit>
        get() = observeLifecycleEvent(LifeCycleEvent.RESUME).map(SelectShippingAddressViewControllerReloadClosure)

    override fun getLayoutResId() = R.layout.view_select_shipping_address

    override fun getStatusBarColor() = R.color.white_status_bar_color

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ShippingAddressDecoration(context))

        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(com.allelin.pcx.R.string.select_shipping_address_title)
            setHomeAsUpIndicator(com.allelin.pcx.R.drawable.ic_mkpl_back)
        }
        toolbar.setNavigationOnClickListener {
            navigationViewController?.dismissViewController(true, null)
        }

        // The view model reads reload from this controller, so it is set up once the view exists.
        viewModel.init(this)
    }

    override fun onStart() {
        super.onStart()

        viewModel.shippingAddressViewModels.bindOnMainThread {
            adapter.updateItems(it)
        }.subscribe()

        // The chosen address has been set on the cart: the selection is done.
        viewModel.shippingAddressChanged.bindOnMainThread {
            navigationViewController?.dismissViewController(true, null)
        }.subscribe()

        viewModel.addShippingAddressClicked.bindOnMainThread {
            present(AddShippingAddressViewController(context))
        }.subscribe()

        viewModel.editShippingAddress.bindOnMainThread {
            present(
                AddShippingAddressViewController(
                    context,
                    editAddress = Maybe.fromCallable(SelectShippingAddressViewControllerOnStartEditAddressClosure(it))
                )
            )
        }.subscribe()

        // An address the server rejected opens in the form with the failing fields marked; once
        // saved it becomes the selected address.
        viewModel.invalidShippingAddressFound.bindOnMainThread {
            present(
                AddShippingAddressViewController(
                    context,
                    setSelected = true,
                    editAddress = Maybe.fromCallable(SelectShippingAddressViewControllerOnStartInvalidAddressClosure(it)),
                    validationErrors = it.second
                )
            )
        }.subscribe()

        viewModel.isLoading().value.bindOnMainThread {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }.doOnComplete {
            loadingDialog.dismiss()
        }.subscribe()

        viewModel.trackAnalyticsComponents.compose(bindToLifecycle<Unit>()).subscribe()
    }

    private fun present(viewController: AddShippingAddressViewController) {
        navigationViewController?.present(viewController, ViewControllerAnimation.Default, null)
    }
}
