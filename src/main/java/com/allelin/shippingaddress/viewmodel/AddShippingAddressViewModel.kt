/*
 * Builds the reactive state for a form that adds or edits a shipping address. init connects the
 * inputs of an IAddShippingAddressSource to output streams for prefilled values, field errors, the
 * save button state, the chosen region and the save result. A region index, whether picked by the
 * user or found from the edited address's ISO code, goes through one shared lookup that feeds the
 * country name and both ISO codes. A save click passes only with a valid postal code, gathers the
 * latest form values into a ShippingAddress, adds it through the repository, then refreshes the
 * address list while toggling the loading flag. init must run before any public stream is read,
 * since each one is a lateinit property assigned there.
 */
package com.allelin.shippingaddress.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.teldara.pcxcore.utils.IsLoadingObservable
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.isPostalCode
import com.allelin.pcxcore.unwrap
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pcxcore.ext.filterWithLatestFrom
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.allelin.shippingaddress.R as ShippingAddressRes
import com.allelin.shippingaddress.analytics.ShippingAddressAnalyticUserEvent
import com.allelin.shippingaddress.analytics.ShippingAddressAnalyticsPageView
import com.allelin.shippingaddress.model.ShippingAddress
import com.allelin.shippingaddress.model.ShippingAddressValidationErrorField
import com.allelin.shippingaddress.model.ShippingRegion
import com.allelin.shippingaddress.repository.IShippingAddressRepository
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * isCourierEnabled is combined with the cart to decide courier mode and to gate the default postal
 * code.
 */
class AddShippingAddressViewModel(
    internal val shippingAddressRepository: IShippingAddressRepository,
    internal val cartRepository: IOnlineCartRepository,
    private val analyticsController: PcxAnalyticsController,
    private val isCourierEnabled: Observable<Boolean>
) {

    /**
     * Emits Unit once per completed add-and-refresh. It is shared so the analytics stream and the
     * screen run one save chain instead of adding the address twice.
     */
    lateinit var saveSuccessful: Observable<Unit>
    lateinit var firstName: Maybe<String>
    lateinit var lastName: Maybe<String>
    lateinit var addressLine1: Maybe<String>
    lateinit var addressLine2: Maybe<String>
    lateinit var city: Maybe<String>
    lateinit var provincesNameList: Observable<List<String>>
    /**
     * An Observable rather than a Maybe because it merges the courier default with the edited
     * address's code, so up to two values can arrive.
     */
    lateinit var postalCode: Observable<String>
    lateinit var phoneNumber: Maybe<String>
    lateinit var isPrimary: Maybe<Boolean>
    lateinit var title: Observable<StringResourceAccessor>
    lateinit var phoneNumberError: Observable<StringResourceAccessor>
    lateinit var firstNameError: Observable<StringResourceAccessor>
    lateinit var lastNameError: Observable<StringResourceAccessor>
    lateinit var postalCodeError: Observable<StringResourceAccessor>
    lateinit var addressLine1Error: Observable<StringResourceAccessor>
    lateinit var cityError: Observable<StringResourceAccessor>
    lateinit var saveEnabled: Observable<Boolean>
    lateinit var isCourierMode: Observable<Boolean>
    lateinit var countryName: Observable<String>
    lateinit var unit: Maybe<String>
    lateinit var selectedRegionIndex: Observable<Int>
    lateinit var deliveryInstructions: Maybe<String>
    /**
     * Analytics are sent only while this is subscribed: the page view is tracked on subscription,
     * and analyticsController.track runs on the computation scheduler.
     */
    lateinit var trackAnalyticsComponents: Observable<Unit>

    /**
     * Set true when the add call is subscribed, and false on add failure, refresh success or
     * refresh failure.
     */
    private val isLoading = IsLoadingObservable()

    fun isLoading() = isLoading

    fun init(
        source: IAddShippingAddressSource
    ) {

        // Private subjects that let the save chain push add and refresh failures into the name and
        // phone error streams.
        val firstNameValidationErrorSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
        val lastNameValidationErrorSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
        val phoneNumberValidationErrorSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

        val courierOrder = cartRepository.cart().map(AddShippingAddressViewModelInitCourierOrderClosure)

        // combineLatest needs one value from each input. defaultIfEmpty on the cart side keeps an
        // empty cart stream from blocking it, and the outer default yields false when nothing is
        // emitted at all.
        isCourierMode =
            Observables.combineLatest(
                isCourierEnabled,
                courierOrder.defaultIfEmpty(Optional.None)
            ) { isCourierEnabled, courierOrder ->
                return@combineLatest isCourierEnabled && courierOrder != Optional.None
            }
                .defaultIfEmpty(false)

        // Takes the courier order's delivery address postal code through the closure checks and
        // keeps only the first non-empty result, trimmed and upper-cased, so " k1a 0b1" becomes
        // "K1A 0B1".
        val defaultPostalCode =
            courierOrder
                .unwrap()
                .filterWithLatestFrom(isCourierEnabled)
                .map(AddShippingAddressViewModelInitDefaultPostalCodeFulfillmentClosure)
                .filter(AddShippingAddressViewModelInitDefaultPostalCodeHasCourierClosure)
                .map(AddShippingAddressViewModelInitDefaultPostalCodeCourierClosure)
                .filter(AddShippingAddressViewModelInitDefaultPostalCodeHasDeliveryAddressClosure)
                .map(AddShippingAddressViewModelInitDefaultPostalCodeDeliveryAddressClosure)
                .filter { it.postalCode != null }
                .map { it.postalCode.orEmpty() }
                .filter { it.isNotEmpty() }
                .map { it.trim() }
                .map { it.toUpperCase() }
                .firstElement()

        // Shared because the error streams and saveSuccessful each subscribe to it; without share,
        // each would subscribe to the click source separately.
        val saveClick = source.saveClicked
            .share()

        // cache lets every prefill field below subscribe without re-running the source and makes
        // them all see the same address. If it completes empty, every prefill Maybe is empty too.
        val editAddressAsMaybe = source.editShippingAddress.cache()

        firstName = editAddressAsMaybe.map { it.firstName }

        lastName = editAddressAsMaybe.map { it.lastName }

        addressLine1 = editAddressAsMaybe.map { it.streetAddress }

        // addressLine2 and unit both come from the address's unit field.
        addressLine2 = editAddressAsMaybe.map { it.unit }

        city = editAddressAsMaybe.map { it.city }

        phoneNumber = editAddressAsMaybe.map { it.phoneNumber }

        unit = editAddressAsMaybe.map { it.unit }

        // Region names stay in repository order, so an index chosen in the UI maps back to the
        // same region through getProvinceAt.
        provincesNameList = shippingAddressRepository.getShippingRegions().map { list ->
            list.map { it.name }
        }

        postalCode = Maybe.merge(
            defaultPostalCode,
            editAddressAsMaybe.map { it.postalCode })
            .toObservable()

        isPrimary = editAddressAsMaybe.map { it.default }

        val provinceWithIso = editAddressAsMaybe
            .map { it.region }
            .toObservable()

        // indexOfFirst yields -1 when no region matches the ISO code; getProvinceAt drops it.
        selectedRegionIndex = provinceWithIso
            .switchMap {
                // switchMap drops an unfinished lookup for an earlier ISO code.
                getProvinceWithIsoCode(it)
            }

        // Merges user picks with the index found for the edited address. It is shared so the three
        // derived streams below run one region lookup per index.
        val provinceAt = Observable.merge(source.provinceSelected, selectedRegionIndex)
            .switchMap {
                getProvinceAt(it)
            }
            .share()

        countryName = provinceAt.map { it.countryName }

        val countryIsoCode = provinceAt.map { it.countryIso }

        val regionIsoCode = provinceAt.map { it.isocode }

        deliveryInstructions = editAddressAsMaybe.map { it.deliveryInstructions ?: "" }

        // Phone number reduced to its digits
        val formattedPhoneNumber = source.phoneNumber.map { phoneNumber ->
            phoneNumber.filter { it.isDigit() }
        }

        // combineLatest emits nothing until all seven inputs have emitted once, so the button
        // state appears only after every field and a region are known. For example, a phone of
        // "(555) 12" counts as present because its digits "55512" are non-empty.
        saveEnabled =
            Observables.combineLatest(
                source.firstName,
                source.lastName,
                source.addressLine1,
                regionIsoCode,
                source.postalCode,
                countryName,
                formattedPhoneNumber
            ) { firstName, lastName, addressLine1, regionIsoCode, postalCode, country, phoneNumber ->

                val isoCodeExists = regionIsoCode.isNullOrEmpty().not()
                val numberExists = phoneNumber.isNotEmpty()

                // regionIsoCode may be null, hence isNullOrEmpty, while the other values are
                // checked with isNotEmpty.
                return@combineLatest firstName.isNotEmpty() && lastName.isNotEmpty() &&
                        addressLine1.isNotEmpty() &&
                        postalCode.isNotEmpty() && country.isNotEmpty() && isoCodeExists && numberExists
            }

        // Postal code validity with repeats dropped. saveSuccessful reads it with withLatestFrom,
        // so a click before it has emitted is ignored.
        val postalCodeValidSubject = source.postalCode
            .map { it.isPostalCode() }
            .distinctUntilChanged()

        //First Name Error
        firstNameError =
            Observable.merge(
                source.firstNameChanges.map { text ->
                    StringResourceAccessor(ShippingAddressRes.string.shipping_address_empty_field)
                        .takeIf { text.isEmpty() } ?: StringResourceAccessor.empty
                },
                saveClick
                    .switchMap {
                        // On each save the current text is read again with firstElement. An empty
                        // stream counts as "", so the empty-field message is shown.
                        source.firstNameChanges
                            .firstElement()
                            .toObservable()
                            .defaultIfEmpty("")
                    }
                    .map { text ->
                        StringResourceAccessor(ShippingAddressRes.string.shipping_address_empty_field)
                            .takeIf { text.isEmpty() } ?: StringResourceAccessor.empty
                    },
                firstNameValidationErrorSubject.map {
                    // Raised through the subject when the add call fails.
                    StringResourceAccessor(
                        ShippingAddressRes.string.shipping_address_invalid_first_name
                    )
                }
            )

        // Last Name Error
        lastNameError =
            Observable.merge(
                source.lastNameChanges.map { text ->
                    StringResourceAccessor(ShippingAddressRes.string.shipping_address_empty_field)
                        .takeIf { text.isEmpty() } ?: StringResourceAccessor.empty
                },
                saveClick
                    .switchMap {
                        // Same save-time check as for the first name, applied to the last name
                        // text.
                        source.lastNameChanges
                            .firstElement()
                            .toObservable()
                            .defaultIfEmpty("")
                    }
                    .map { text ->
                        StringResourceAccessor(ShippingAddressRes.string.shipping_address_empty_field)
                            .takeIf { text.isEmpty() } ?: StringResourceAccessor.empty
                    },
                lastNameValidationErrorSubject.map {
                    StringResourceAccessor(
                        ShippingAddressRes.string.shipping_address_invalid_last_name
                    )
                }
            )

        //Phone Number Error
        var phoneNumberInvalidError = source.validationErrors
            .any {
                // any yields a single Boolean, true once the validation errors contain
                // phoneNumber.
                it == ShippingAddressValidationErrorField.phoneNumber
            }

        // skip(1) avoids flagging the initial phone value before the user edits it. An invalid
        // number shows the format hint; a phone error the form opened with is shown once.
        phoneNumberError =
            Observable.merge(
                formattedPhoneNumber
                    .skip(1)
                    .distinctUntilChanged()
                    .map(AddShippingAddressViewModelInitPhoneNumberFormatErrorClosure(AtomicReference(phoneNumberInvalidError))),
                phoneNumberValidationErrorSubject
                    .hide()
                    .map {
                        // Emitted when the add step or the refresh step fails.
                        StringResourceAccessor(
                            ShippingAddressRes.string.shipping_address_invalid_phone_number
                        )
                    },
                saveClick.switchMap {
                    // Only an empty digit string at save time gives the incorrect-number message;
                    // a non-empty one emits nothing here.
                    formattedPhoneNumber.firstElement().toObservable()
                }.filter { it.isEmpty() }.map {
                    StringResourceAccessor(ShippingAddressRes.string.shipping_address_incorrect_phone_number)
                }
            )

        //Enter Postal Code Error
        postalCodeError =
            Observable.merge(
                saveClick.switchMap {
                    // At save time an invalid code sets the message, and a valid one emits the
                    // empty accessor, which clears it.
                    postalCodeValidSubject.firstElement().toObservable()
                }.map { isValid ->
                    StringResourceAccessor(ShippingAddressRes.string.shipping_address_enter_km)
                        .takeIf { !isValid } ?: StringResourceAccessor.empty
                },
                source.postalChanges.map { text ->
                    StringResourceAccessor(ShippingAddressRes.string.shipping_address_enter_km)
                        .takeIf { text.isEmpty() } ?: StringResourceAccessor.empty
                }
            )

        //Enter Address Error
        addressLine1Error =
            saveClick.switchMap {
                // Emits only when the text is empty, so this stream sets the required-field
                // message but never clears it.
                source.addressLine1
                    .firstElement()
                    .toObservable()
                    .defaultIfEmpty("")
                    .filter { it.isEmpty() }
            }
                .map { StringResourceAccessor(ShippingAddressRes.string.shipping_address_field_label_required_field) }

        //Enter City Error
        cityError =
            saveClick.switchMap {
                // Same empty-only check as addressLine1Error, applied to the city text.
                source.city
                    .firstElement()
                    .toObservable()
                    .defaultIfEmpty("")
                    .filter { it.isEmpty() }
            }
                .map { StringResourceAccessor(ShippingAddressRes.string.shipping_address_field_label_required_field) }

        // Emits the edit title only when an address is being edited; an empty Maybe leaves the
        // title stream empty.
        title = source.editShippingAddress
            .toObservable()
            .map {
                StringResourceAccessor(
                    ShippingAddressRes.string.shipping_address_form_title_edit
                )
            }

        // Clicks are dropped while the code is invalid. The list-based withLatestFrom below also
        // drops clicks until each of its eleven sources has emitted at least once.
        saveSuccessful = saveClick.withLatestFrom(postalCodeValidSubject) { _, postalCodeValid ->
            postalCodeValid
        }
            .filter { postalCodeValid ->
                postalCodeValid
            }
            .flatMapMaybe {
                // The form source offers no location, so data[0] below is not a LatLng and the
                // address is saved without latitude and longitude.
                Maybe.just(Unit)
            }
            .withLatestFrom(
                listOf(
                    source.firstName,
                    source.lastName,
                    source.addressLine1,
                    source.addressLine2,
                    source.city,
                    regionIsoCode,
                    source.postalCode,
                    countryIsoCode,
                    source.primaryAddress,
                    formattedPhoneNumber,
                    source.deliveryInstructions
                ), { data ->
                    // data[0] is the click's value, followed by the listed form values in order
                    val latLng = data[0] as? LatLng
                    // addressID and storeId are sent empty, and default falls back to false when
                    // the primary flag is not a Boolean.
                    ShippingAddress(
                        addressID = "",
                        firstName = data[1].toString(),
                        lastName = data[2].toString(),
                        streetAddress = data[3].toString(),
                        unit = data[4].toString(),
                        city = data[5].toString(),
                        regionIsoCode = data[6].toString(),
                        postalCode = data[7].toString(),
                        countryIsoCode = data[8].toString(),
                        default = data[9] as? Boolean ?: false,
                        latitude = latLng?.latitude,
                        longitude = latLng?.longitude,
                        phoneNumber = data[10].toString(),
                        deliveryInstructions = data[11].toString(),
                        storeId = ""
                    )
                }
            )
            .observeOn(Schedulers.io())
            .switchMap {
                // observeOn(Schedulers.io()) above moves this call off the caller's thread, and
                // switchMap cancels an add still in flight when a newer save arrives.
                shippingAddressRepository.addAddress(it)
                    .doOnSubscribe {
                        isLoading.onNext(true)
                    }.toObservable()
                    .onErrorResumeNext { _: Throwable ->
                        phoneNumberValidationErrorSubject.onNext(Unit)
                        // An add failure marks first name, last name and phone invalid together,
                        // without inspecting the error. Returning empty keeps the outer chain
                        // alive for the next click.
                        firstNameValidationErrorSubject.onNext(Unit)
                        lastNameValidationErrorSubject.onNext(Unit)
                        isLoading.onNext(false)
                        Observable.empty()
                    }
            }
            .switchMap {
                // toSingleDefault turns the refresh completion into one Unit, so the loading flag
                // can be cleared and success emitted.
                shippingAddressRepository.refreshAddresses().toSingleDefault(Unit)
                    .toObservable()
                    .doOnNext {
                        isLoading.onNext(false)
                    }
                    .doOnError {
                        // A refresh error is not caught inside this switchMap. It reaches
                        // onErrorReturn below, which emits a final Unit and ends saveSuccessful.
                        phoneNumberValidationErrorSubject.onNext(Unit)
                        isLoading.onNext(false)
                    }
            }
            .map { Unit }
            .onErrorReturn { Unit }
            .share()

        /**
         * Setup initial [PcxAnalyticsComponent.PageView] and save events
         *
         * Also - publish everything to the [PcxAnalyticsController]
         *
         */
        trackAnalyticsComponents = Observable.merge(getPageViewEvent(), getSaveAddressAnalyticsEvent())
            .observeOn(Schedulers.computation())
            .doOnNext { analyticsController.track(it) }
            .map { }
    }

    /**
     * Emits nothing for an index outside the list, for example -1 or 3 with three regions, so no
     * country or ISO value follows.
     */
    private fun getProvinceAt(index: Int): Observable<ShippingRegion> = shippingAddressRepository.getShippingRegions()
        .filter {
            index in it.indices
        }
        .map {
            it[index]
        }

    /**
     * Gives the position of the first region whose isocode matches, such as 1 for "QC" in a list
     * of ON then QC.
     */
    private fun getProvinceWithIsoCode(isocode: String): Observable<Int> = shippingAddressRepository.getShippingRegions()
        .map { list ->
            list.indexOfFirst { it.isocode == isocode }
        }

    /**
     * A single page-view event, emitted on subscription.
     */
    private fun getPageViewEvent(): Observable<PcxAnalyticsComponent> = Observable.just(
        PcxAnalyticsComponent.PageView(
            ShippingAddressAnalyticsPageView.AddShippingAddressScreen
        )
    )

    /**
     * Subscribes to the shared saveSuccessful, so each save emits one user event without a second
     * add call.
     */
    private fun getSaveAddressAnalyticsEvent(): Observable<PcxAnalyticsComponent> = saveSuccessful
        .map {
            PcxAnalyticsComponent.UserEvent(ShippingAddressAnalyticUserEvent.SaveShippingAddress)
        }
}
