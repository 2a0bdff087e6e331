/*
 * Drives a form for entering a shipping address, with the logic in AddShippingAddressViewModel and
 * this controller handling the views. The controller is the view model's
 * IAddShippingAddressSource: it exposes field edits, the primary checkbox, the province spinner
 * and save clicks as observables, and passes itself to the view model in onCreate. In onStart it
 * attaches text watchers that feed the publish subjects, then subscribes to view model outputs
 * that prefill fields, show field errors, enable saving, drive the loading dialog and close the
 * screen after a successful save. onCreate must run before onStart, because the loading dialog it
 * creates is used by onStart's subscriptions.
 */
package com.allelin.pcx

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar

import ca.allelin.pizazz.component.widget.PcExpressLoadingDialog
import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressCheckbox
import ca.allelin.pizazz.component.widget.PcExpressEditText
import ca.allelin.pizazz.component.widget.PcExpressSpinner

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.bind
import com.allelin.pcxcore.replaceAll
import com.allelin.shippingaddress.model.IShippingAddress
import com.allelin.shippingaddress.model.ShippingAddressValidationErrorField
import com.allelin.shippingaddress.viewmodel.AddShippingAddressViewModel
import com.allelin.shippingaddress.viewmodel.IAddShippingAddressSource

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import teldara.viewcontroller.navigation.navigationViewController

/**
 * editAddress is handed to the view model unchanged through editShippingAddress, and defaults to
 * an empty Maybe. dismissListener runs only after a successful save, not when the user leaves with
 * the toolbar's back arrow.
 */
class AddShippingAddressViewController(
        context: Context,
        override val setSelected: Boolean = false,
        val editAddress: Maybe<IShippingAddress> = Maybe.empty(),
        override val validationErrors: List<ShippingAddressValidationErrorField> = emptyList(),
        private val dismissListener: (() -> Unit)? = null
) : BaseViewController(context), IAddShippingAddressSource {

    /**
     * Taken from the app component at construction, so it already exists when onCreate calls init.
     */
    val viewModel: AddShippingAddressViewModel =
            LDApp.getAppComponent().createAddShippingAddressViewModel()

    /**
     * With resize mode the layout shrinks when the soft keyboard opens, so the lower fields and
     * the save button can still be reached.
     */
    override fun getSoftInputMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    override fun getLayoutResId() = R.layout.view_add_shipping_address

    override fun getStatusBarColor() = R.color.white_status_bar_color

    /**
     * Each subject gets the field's full text from a TextWatcher's afterTextChanged. A
     * PublishSubject does not replay, so text emitted before a subscriber attaches, or before
     * onStart adds the watchers, is lost.
     */
    val firstNameChangePublishSubject = PublishSubject.create<String>()
    override val firstNameChanges: Observable<String> = firstNameChangePublishSubject

    val lastNameChangePublishSubject = PublishSubject.create<String>()
    override val lastNameChanges: Observable<String> = lastNameChangePublishSubject

    val postalChangePublishSubject = PublishSubject.create<String>()
    override val postalChanges: Observable<String> = postalChangePublishSubject

    /**
     * Phone input reaches the view model two ways: this subject, fed by a watcher added after the
     * formatting watcher, and the phoneNumber observable below.
     */
    val phoneChangePublishSubject = PublishSubject.create<String>()
    override val phoneChanges: Observable<String> = phoneChangePublishSubject

    val save: PcExpressButton by bind<PcExpressButton>(R.id.add_shipping_address_save)

    val firstNameEt: PcExpressEditText by bind<PcExpressEditText>(R.id.add_shipping_address_first_name)

    val lastNameEt: PcExpressEditText by bind<PcExpressEditText>(R.id.add_shipping_address_last_name)

    val addressLine1Et: PcExpressEditText by bind<PcExpressEditText>(R.id.add_shipping_address_address_line_1)

    val addressLine2Et: PcExpressEditText by bind<PcExpressEditText>(R.id.add_shipping_address_address_line_2)

    val cityEt: PcExpressEditText by bind<PcExpressEditText>(R.id.add_shipping_address_city)

    val provinceSpinner: PcExpressSpinner by bind<PcExpressSpinner>(R.id.add_shipping_address_province)

    val postalCodeEt: PcExpressEditText by bind<PcExpressEditText>(R.id.add_shipping_address_postal_code)

    val countryEt: PcExpressEditText by bind<PcExpressEditText>(R.id.add_shipping_address_country)

    val phoneEt: PcExpressEditText by bind<PcExpressEditText>(R.id.add_shipping_address_phone)

    val primaryCb: PcExpressCheckbox by bind<PcExpressCheckbox>(R.id.add_shipping_address_primary)

    val deliveryInstructionContainer : View by bind<View>(R.id.address_instruction_container)

    val deliveryInstructionEt : PcExpressEditText by bind<PcExpressEditText>(R.id.add_shipping_address_instructions)

    val toolbar : Toolbar by bind<Toolbar>(R.id.toolbar)

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: PcExpressLoadingDialog

    /**
     * Lazy, so the bound view is looked up only on first read, not at construction.
     */
    override val firstName: Observable<String> by lazy {
        firstNameEt.textChanges
    }

    override val lastName: Observable<String> by lazy {
        lastNameEt.textChanges
    }

    override val addressLine1: Observable<String> by lazy {
        addressLine1Et.textChanges
    }

    override val addressLine2: Observable<String> by lazy {
        addressLine2Et.textChanges
    }

    override val city: Observable<String> by lazy {
        cityEt.textChanges
    }

    override val postalCode: Observable<String> by lazy {
        postalCodeEt.textChanges
    }

    override val primaryAddress: Observable<Boolean> by lazy {
        primaryCb.checkedChanges()
    }

    override val saveClicked: Observable<Unit> by lazy {
        save.clicks()
    }

    override val provinceSelected: Observable<Int> by lazy {
        provinceSpinner.onItemSelected
    }

    override val phoneNumber: Observable<String> by lazy {
        phoneEt.textChanges
    }

    override val deliveryInstructions : Observable<String> by lazy {
        deliveryInstructionEt.textChanges
    }

    /**
     * Returns the constructor's editAddress, so it is fixed for the life of this controller.
     */
    override val editShippingAddress: Maybe<IShippingAddress>
        get() = editAddress

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // Registers this controller as the view model's source before the toolbar is configured.
        viewModel.init(this)

        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Only the first title shown; the viewModel.title subscription in onStart replaces it
            // whenever it emits.
            setTitle(com.allelin.pcx.R.string.shipping_address_form_title_add)
            setHomeAsUpIndicator(com.allelin.pcx.R.drawable.ic_mkpl_back)
        }
        // The back arrow dismisses through the parent navigation controller with animation; if
        // there is no parent, the tap does nothing.
        toolbar.setNavigationOnClickListener {
            val parent = navigationViewController
            parent?.dismissViewController(true, null)
        }

        loadingDialog = PcExpressLoadingDialog(context)
    }

    override fun onStart() {
        super.onStart()

        // Watchers are added before the initial values are bound, so text filled in from the view
        // model also passes through them and into the subjects.
        addTextWatchers()

        bindInitialValues()

        // The view model reports whether saving is allowed, so the button's disabled flag is its
        // inverse.
        viewModel.saveEnabled.bindOnMainThread { save.disabled = !it }.subscribe()

        viewModel.firstNameError.bindOnMainThread {
            // The error text has its field-name key replaced with the localized field label; a
            // null message becomes an empty string, which is set as this field's error.
            firstNameEt.error = it.get(context)?.replaceAll(context.getString(com.allelin.pcx.R.string.key_fieldName) to context.getString(com.allelin.pcx.R.string.profile_field_first_name)) ?: ""
        }.subscribe()

        // Same substitution as the first-name error, using the last-name label; a null message
        // clears the error with an empty string.
        viewModel.lastNameError.bindOnMainThread {
            lastNameEt.error = it.get(context)?.replaceAll(context.getString(com.allelin.pcx.R.string.key_fieldName) to context.getString(com.allelin.pcx.R.string.profile_field_last_name)) ?: ""
        }.subscribe()


        viewModel.phoneNumberError.bindOnMainThread {
            phoneEt.error = it.get(context)?.replaceAll(context.getString(com.allelin.pcx.R.string.key_fieldName) to context.getString(com.allelin.pcx.R.string.profile_field_phone)) ?: ""
        }.subscribe()

        viewModel.addressLine1Error.bindOnMainThread {
            addressLine1Et.error = it.get(context)
        }.subscribe()

        viewModel.cityError.bindOnMainThread {
            cityEt.error = it.get(context)
        }.subscribe()

        // The postal code error's field-name key is replaced with the card form's postal label.
        viewModel.postalCodeError.bindOnMainThread {
            postalCodeEt.error = it.get(context)?.replaceAll(context.getString(com.allelin.pcx.R.string.key_fieldName) to context.getString(com.allelin.pcx.R.string.add_card_field_address_postal)) ?: ""
        }.subscribe()

        viewModel.title.bindOnMainThread {
            toolbar.setTitle(it.get(context))
        }.subscribe()

        // doOnComplete also dismisses the dialog, so it does not stay on screen if the loading
        // stream completes while it is showing.
        viewModel.isLoading().value.bindOnMainThread {
            if(it) loadingDialog.show() else loadingDialog.dismiss()
        }.doOnComplete {
            loadingDialog.dismiss()
        }.subscribe()

        // The screen is dismissed first, and then the caller's listener runs.
        viewModel.saveSuccessful.bindOnMainThread {
            navigationViewController?.dismissViewController(true, null)
            dismissListener?.invoke()
        }.subscribe()

        // Unlike the other streams, this one is tied to the lifecycle through bindToLifecycle; it
        // is subscribed only for its side effects.
        viewModel.trackAnalyticsComponents.compose(bindToLifecycle<Any>()).subscribe()
    }

    fun bindInitialValues() {
        // In courier mode the postal code is locked and the delivery-instruction container is
        // shown. Otherwise the postal code is editable and the container is gone, not just hidden.
        viewModel.isCourierMode.bindOnMainThread {
            postalCodeEt.disabled = it
            deliveryInstructionContainer.visibility = if(it) View.VISIBLE else View.GONE
        }.subscribe()
        viewModel.firstName.bindOnMainThread { firstNameEt.text = it }.subscribe()
        viewModel.lastName.bindOnMainThread { lastNameEt.text = it }.subscribe()
        viewModel.phoneNumber.bindOnMainThread { phoneEt.text = it }.subscribe()
        viewModel.addressLine1.bindOnMainThread { addressLine1Et.text = it }.subscribe()
        viewModel.addressLine2.bindOnMainThread { addressLine2Et.text = it }.subscribe()
        viewModel.city.bindOnMainThread { cityEt.text = it }.subscribe()
        // The adapter is set before the selection subscription below, so a selected index that
        // emits at once refers to items already in the spinner.
        viewModel.provincesNameList.bindOnMainThread { provinceSpinner.setAdapter(it) }.subscribe()
        viewModel.postalCode.bindOnMainThread { postalCodeEt.text = it }.subscribe()
        viewModel.isPrimary.bindOnMainThread { primaryCb.setChecked(it) }.subscribe()
        viewModel.countryName.bindOnMainThread { countryEt.text = it }.subscribe()
        // Selects the view model's region index in the province list set above.
        viewModel.selectedRegionIndex.bindOnMainThread { provinceSpinner.setSelection(it) }.subscribe()
        viewModel.deliveryInstructions.bindOnMainThread { deliveryInstructionEt.text = it }.subscribe()
    }

    //region TextWatchers

    private fun addTextWatchers() {
        // Formats the phone number as it is typed, in the device locale's format.
        phoneEt.addTextWatcher(PhoneNumberFormattingTextWatcher())
        // Forwards the whole phone text to phoneChangePublishSubject after each change, including
        // changes made by the formatter.
        phoneEt.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phoneChangePublishSubject.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Forwards the whole postal code text after each edit; the before and on-change callbacks
        // are empty because only the final text is needed.
        postalCodeEt.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                postalChangePublishSubject.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Same pattern for the first name, feeding firstNameChangePublishSubject.
        firstNameEt.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                firstNameChangePublishSubject.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Same pattern for the last name, feeding lastNameChangePublishSubject.
        lastNameEt.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                lastNameChangePublishSubject.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }


}
