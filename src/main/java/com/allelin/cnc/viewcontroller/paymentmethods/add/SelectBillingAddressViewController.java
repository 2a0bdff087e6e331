/*
 * Billing address step for adding a card: the user either picks a saved address from a spinner, or
 * chooses the add-new entry and fills a form with country, region, street, city and postal code.
 * The controller acts as a passive view for SelectBillingAddressViewModel. onCreate builds the
 * spinner adapters and hands this controller to viewModel.init, and the view model reads user
 * input through the ISelectBillingAddressViewController getters. onStart subscribes to the view
 * model's streams to fill lists, defaults, hints, errors, submit state and loading, and to present
 * GlobalPaymentViewController or EigenViewController once an address is ready.
 */
package com.allelin.cnc.viewcontroller.paymentmethods.add;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.EigenViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.GlobalPaymentViewController;
import com.allelin.cnc.viewinterfaces.paymentmethods.add.ISelectBillingAddressViewController;
import com.allelin.cnc.viewmodel.SelectBillingAddressViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.models.customer.BillingAddress;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDSpinner;
import com.allelin.common.ui.widget.interfaces.IErrorable;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDList;
import com.allelin.paymentservice.interfaces.CardType;
import com.allelin.paymentservice.interfaces.PaymentPlatform;
import com.allelin.paymentservice.interfaces.WalletType;
import com.allelin.pcxcore.LocaleUtils.Countries;
import com.allelin.pcxcore.LocaleUtils.Regions;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class SelectBillingAddressViewController extends ToolBarViewController<LDToolbar> implements ISelectBillingAddressViewController {
    @BindView(R.id.address_form) ViewGroup addressForm;
    @BindView(R.id.country) LDSpinner country;
    @BindView(R.id.region) LDSpinner region;
    @BindView(R.id.address_line_1) LDInputView addressLine1;
    @BindView(R.id.address_line_2) LDInputView addressLine2;
    @BindView(R.id.city) LDInputView city;
    @BindView(R.id.postal_code) LDInputView postalCode;
    @BindView(R.id.submit_form) LDButton submitForm;
    @BindView(R.id.address_spinner) LDSpinner address;

    /**
     * The three adapters are null until onCreate creates them, and the selection getters below
     * dereference them.
     */
    private LDSpinner.DefaultSpinnerAdapter<BillingAddress, AddressMenuItem> addressAdapter;
    private LDSpinner.DefaultSpinnerAdapter<Regions, RegionsMenuItem> regionAdapter;
    private LDSpinner.DefaultSpinnerAdapter<Countries, CountryMenuItem> countryAdapter;
    /**
     * Sentinel entry appended after the saved addresses. It is built from a BillingAddress whose
     * only non-null argument is the localized add label, shows the add icon, and is recognised by
     * equals in the two address-selection getters.
     */
    private final AddressMenuItem addNewAddressMenuItem = new AddressMenuItem(new BillingAddress(null,null,null,null,null,null, getContext().getString(R.string.add_card_dropdown_add)), R.drawable.ic_add);
    private boolean isFromCart;
    /**
     * Obtained from the app component when the controller is constructed; it is not initialised
     * until onCreate calls init.
     */
    SelectBillingAddressViewModel viewModel = LDApp.getAppComponent().createSelectBillingAddressViewModel();
    private PaymentPlatform platformType;

    private SelectBillingAddressViewController(Context context, boolean isFromCart, PaymentPlatform paymentTypeOfPreviousScreen) {
        super(context);
        this.isFromCart = isFromCart;
        platformType = paymentTypeOfPreviousScreen;

    }

    public static IViewController newInstance(Context context, boolean isFromCart, PaymentPlatform paymentTypeOfPreviousScreen) {
        return new SelectBillingAddressViewController(context, isFromCart, paymentTypeOfPreviousScreen);


    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);

        //Init default adapters
        regionAdapter = new LDSpinner.DefaultSpinnerAdapter<>(region);
        region.setAdapter(regionAdapter);

        countryAdapter = new LDSpinner.DefaultSpinnerAdapter<>(country);
        country.setAdapter(countryAdapter);

        addressAdapter = new LDSpinner.DefaultSpinnerAdapter<>(address);
        address.setAdapter(addressAdapter);

        // init runs last, after the views and adapters exist, because the getters this controller
        // exposes to the view model dereference both.
        viewModel.init(this, platformType);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both helpers only subscribe. The list and hint streams are wired before the defaults,
        // which select items from those lists.
        bindAddressFormSubscriptions(viewModel);
        bindDefaultValues(viewModel);

        // Subscribed with no consumer, so only the stream's own side effects matter here.
        viewModel.getBillingAddress().subscribe();

        //Listen to enable events
        viewModel.getEnableSubmitForm().compose(bindOnMainThread(b -> submitForm.setFormEnabled(b))).subscribe();

        //Set loading
        viewModel.getLoading().compose(bindOnMainThread(b -> super.onNetworkIsActive(b))).subscribe();

        //Show the payment view for the chosen address
        viewModel.getShowGlobalPaymentView().map(address -> new GlobalPaymentViewController(getContext(), address, isFromCart)).compose(
                bindOnMainThread(controller -> ViewControllerUtils.getNavigationViewController(this).present(controller, ViewControllerAnimation.Default.INSTANCE, null))
        ).subscribe();

        // As with the global path above, each emitted address becomes a new controller presented
        // on the nearest navigation controller; which of the two streams emits is up to the view
        // model.
        viewModel.getShowEigenPaymentView().map(address -> new EigenViewController(getContext(), address, isFromCart)).compose(
                bindOnMainThread(controller -> ViewControllerUtils.getNavigationViewController(this).present(controller, ViewControllerAnimation.Default.INSTANCE, null))
        ).subscribe();
    }

    @Override
    public boolean onBackPressed() {
        // The payment context is built from the booleans false, false, true, with no wallet and an
        // unknown card type. Each entry is stored as a temporary analytics tag before PAYMENT_SAVE
        // is tracked, and then the normal back handling decides the return value.
        Map<Analytics.TempKey, Object> paymentTags = AnalyticsHelper.getPaymentContext(false, false, true, WalletType.none, CardType.unknown);
        for (Map.Entry<Analytics.TempKey, Object> tag : paymentTags.entrySet()) {
            analyticsManager.setTempTag(tag.getKey(), tag.getValue());
        }
        analyticsManager.trackAction(Analytics.Action.PAYMENT_SAVE);
        return super.onBackPressed();
    }

    private void bindDefaultValues(SelectBillingAddressViewModel viewModel) {
        //And set defaults
        viewModel.getCountry().compose(bindOnMainThread(c -> countryAdapter.setSelectedItem(c))).subscribe();
        viewModel.getAddressLine1().compose(bindOnMainThread(c -> addressLine1.setText(c))).subscribe();
        viewModel.getAddressLine2().compose(bindOnMainThread(c -> addressLine2.setText(c))).subscribe();
        viewModel.getCity().compose(bindOnMainThread(c -> city.setText(c))).subscribe();
        viewModel.getRegion().compose(bindOnMainThread(c -> regionAdapter.setSelectedItem(c))).subscribe();
        viewModel.getPostalCode().compose(bindOnMainThread(c -> postalCode.setText(c))).subscribe();
    }

    private void bindAddressFormSubscriptions(SelectBillingAddressViewModel viewModel) {
        // Each emitted list of saved addresses becomes menu items with no icon (-1), gets the
        // add-new sentinel appended last, and replaces the spinner items on the main thread. The
        // flag passed to setItems is true only when the sentinel is the sole entry. For example,
        // two saved addresses give three items and false. After each list, the view model's
        // default address is selected if its Maybe yields one; an empty Maybe leaves the selection
        // as it was.
        viewModel.getAddresses()
                .map(list -> LDList.mutate(list, (ba, index) -> new AddressMenuItem(ba, -1)))
                .doOnNext(addresses -> addresses.add(addNewAddressMenuItem))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(a -> addressAdapter.setItems(a, a.size() == 1))
                .flatMapMaybe(a -> viewModel.getDefaultBillingAddress())
                .compose(bindOnMainThread(a -> addressAdapter.setSelectedItem(a))).subscribe();

        // true maps to 0 (View.VISIBLE) and false to 8 (View.GONE), so a hidden form takes up no
        // space.
        viewModel.getShowAddressForm()
                .map(formVisible -> formVisible ? 0 : 8)
                .compose(bindOnMainThread(visibility -> {
                    // Starting a delayed transition on the root before the visibility change
                    // animates the form appearing or collapsing.
                    TransitionManager.beginDelayedTransition((ViewGroup) getView());
                    addressForm.setVisibility(visibility);
                })).subscribe();

        // Region and postal code hints arrive as resource accessors and are resolved with the
        // current context when they arrive.
        viewModel.getRegionType().compose(bindOnMainThread(e -> region.setHint(e.get(getContext())))).subscribe();

        viewModel.getRegionNumberType().compose(bindOnMainThread(e -> postalCode.setHint(e.get(getContext())))).subscribe();
        // Country and region lists become icon-less menu items and replace their spinner's items
        // on each emission.
        viewModel.getCountries()
                .map(countries -> LDList.mutate(countries, (Countries country) -> new CountryMenuItem(country, -1)))
                .compose(bindOnMainThread(c -> countryAdapter.setItems(c))).subscribe();
        viewModel.getRegions()
                .map(regions -> LDList.mutate(regions, (Regions region) -> new RegionsMenuItem(region, -1)))
                .compose(bindOnMainThread(c -> regionAdapter.setItems(c))).subscribe();

        //Listen for errors
        viewModel.getShowAddressPickerError().compose(showGenericError(address)).subscribe();
        viewModel.getShowCountryError().compose(showGenericError(country)).subscribe();
        viewModel.getShowAddressLine1Error().compose(showGenericError(addressLine1)).subscribe();
        viewModel.getShowPostalCodeError().compose(showGenericError(postalCode)).subscribe();
        viewModel.getShowRegionError().compose(showGenericError(region)).subscribe();
        viewModel.getShowCityError().compose(showGenericError(city)).subscribe();
    }

    /**
     * Returns a transformer that moves each error onto the main thread, resolves it to text with
     * the current context and sets it on the given widget. bindToLifecycle ties the subscription
     * to this controller's lifecycle. Nothing happens until the result is subscribed, which
     * onStart does.
     */
    public ObservableTransformer<StringResourceAccessor, StringResourceAccessor> showGenericError(IErrorable<String> error) {
        return observable -> observable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> error.setError(s.get(getContext())))
                .compose(bindToLifecycle());
    }

    @Override
    public Observable<Optional<Countries>> getSelectedCountryAsObservable() {
        // An empty selection stays empty; otherwise the selected menu item is unwrapped to its
        // Countries value.
        return countryAdapter.getSelectedItem().map(optional -> optional.tryGet(LDSpinner.DefaultSpinnerAdapter.MenuItem::getValue));
    }

    @Override
    public Observable<String> getAddressLine1AsObservable() {
        return addressLine1.getTextChangedAsObservable();
    }

    @Override
    public Observable<String> getAddressLine2AsObservable() {
        return addressLine2.getTextChangedAsObservable();
    }

    @Override
    public Observable<String> getCityAsObservable() {
        return city.getTextChangedAsObservable();
    }

    @Override
    public Observable<Optional<Regions>> getSelectedRegionAsObservable() {
        // Same unwrapping as the country getter, applied to Regions.
        return regionAdapter.getSelectedItem().map(optional -> optional.tryGet(LDSpinner.DefaultSpinnerAdapter.MenuItem::getValue));
    }

    @Override
    public Observable<String> getPostalCodeAsObservable() {
        return postalCode.getTextChangedAsObservable();
    }

    @Override
    public Observable<Boolean> getIsAddNewAddressSelected() {
        // Emits true only while the sentinel is selected, and an empty selection counts as false.
        // startWith(false) gives subscribers a value before any selection is made.
        return addressAdapter
                .getSelectedItem()
                .map(billingAddress -> addNewAddressMenuItem.equals(billingAddress.orNull()))
                .startWith(false);

    }

    @Override
    public Observable<Optional<BillingAddress>> getSelectedAddressAsObservable() {
        // The sentinel is mapped to null instead of to its placeholder BillingAddress, so only
        // saved addresses come through as real values.
        return addressAdapter.getSelectedItem().map(optional -> optional.tryGet(menuItem -> {
            if (menuItem.equals(addNewAddressMenuItem)) {
                return null;
            }
            return menuItem.getValue();
        }));
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public String getToolbarTitle() {
        return super.getToolbarTitle();
    }

    @Override
    public Observable<Unit> getSubmitClickedAsObservable() {
        // Click stream of the submit button; whether the button is enabled comes from the view
        // model's stream in onStart.
        return submitForm.getClickedAsObservable();
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.PAYMENT_ADD_CARD_FORM;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_select_billing_address;
    }
    @Override
    public int getSoftInputMode() {
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower form
        // fields and the submit button can still be reached.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }
    @Override
    public int getToolbarTitleResId() {
        return R.string.add_card_title;
    }

    /**
     * Spinner entry for a saved address, shown by its formatted address; the add-new sentinel is
     * also an instance of this class.
     */
    private class AddressMenuItem extends LDSpinner.DefaultSpinnerAdapter.MenuItem<BillingAddress> {
        public AddressMenuItem(BillingAddress item, int iconResId) {
            super(item, iconResId);
        }

        @Override
        public String displayValue() {
            return value.getFormattedAddress();
        }
    }

    /**
     * Countries entry labelled with its pretty-printed name.
     */
    private class CountryMenuItem extends LDSpinner.DefaultSpinnerAdapter.MenuItem<Countries> {
        public CountryMenuItem(Countries item, int iconResId) {
            super(item, iconResId);
        }

        @Override
        public String displayValue() {
            return value.getPrettyPrint();
        }
    }

    /**
     * Regions entry labelled with its pretty-printed name.
     */
    private class RegionsMenuItem extends LDSpinner.DefaultSpinnerAdapter.MenuItem<Regions> {

        public RegionsMenuItem(Regions item, int iconResId) {
            super(item, iconResId);
        }

        @Override
        public String displayValue() {
            return value.getPrettyPrint();
        }
    }
}
