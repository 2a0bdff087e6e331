/*
 * Runs a checkout screen by binding its layout views and handing itself to a CheckoutViewModel,
 * first through init and then through bind. It then subscribes to the view model's streams to fill
 * in the location, time, payment, price totals, barcode, order number and phone-contact parts of
 * the screen. User input goes back to the view model through the ICheckoutViewController
 * observables: place-order clicks, barcode size, up and back presses, phone number saves and the
 * text-update checkbox. onCreate makes every content section transparent, and on the first START
 * the view model's list of visible sections drives a staggered reveal. onStart wires the display
 * and navigation streams, and onResume reloads cart entries until pause. Two atomic flags keep
 * error and info dialogs from stacking.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.instabug.library.util.KeyboardUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.paymentmethods.ViewPaymentMethodsViewController;
import com.allelin.cnc.viewinterfaces.ICheckoutViewController;
import com.allelin.cnc.viewmodel.CheckoutViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.accessibility.AccessibleLinearLayout;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.LDErrorUtils;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDTriplet;
import com.allelin.common.util.Object;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextAttributeSet;
import com.allelin.common.view.PromoCodeView;
import com.allelin.hybriscart.IHybrisOnlineCartKt;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsPurchaseKey;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.NavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

/**
 * Acts as the view side of the checkout flow; the view model reads user actions through the
 * interface methods and pushes results back through the streams subscribed in onStart.
 */
public class CheckoutViewController extends ToolBarViewController<LDToolbar> implements ICheckoutViewController {

    /**
     * Filled in by ButterKnife.bind in onCreate, so none of these views may be touched before
     * onCreate has run.
     */
    @BindView(R.id.checkout_products) CartEntryRecyclerView recyclerView;
    @BindView(R.id.checkout_location) LDTextView locationText;
    @BindView(R.id.checkout_payment) LDTextView paymentText;
    @BindView(R.id.checkout_time) LDTextView timeText;
    @BindView(R.id.checkout_barcode) LDImageView barcode;
    @BindView(R.id.checkout_barcode_order_number) LDTextView barcodeOrderNumber;
    @BindView(R.id.checkout_place_order) LDButton placeOrderButton;
    @BindView(R.id.mlx_payment_info) LDTextView mlxInfoView;
    @BindView(R.id.checkout_pickup_instructions) LDEditText pickupInstructions;
    @BindView(R.id.promo_code_view) PromoCodeView promoCodeView;
    @BindView(R.id.checkout_contact_section) ViewGroup contactInfoSectionLayout;
    @BindView(R.id.checkout_contact_static) AccessibleLinearLayout contactInfoStaticLayout;
    @BindView(R.id.checkout_contact_editable) AccessibleLinearLayout contactInfoEditableLayout;
    @BindView(R.id.checkout_contact_updates) AccessibleLinearLayout contactUpdatesSelectableLayout;
    @BindView(R.id.checkout_phone_number_input) LDInputView phoneNumberInputView;
    @BindView(R.id.checkout_phone_number_text_view) LDTextView phoneNumberTextView;
    @BindView(R.id.checkout_phone_number_save) LDButton savePhoneNumberButton;
    @BindView(R.id.checkout_phone_number_change) LDButton changePhoneNumberButton;
    @BindView(R.id.checkout_phone_number_info) LDImageView checkoutContactInfoImageView;
    @BindView(R.id.checkout_contact_updates_checkbox) LDCheckBox contactUpdatesCheckbox;

    @BindView(R.id.pickup_fee_price) LDTextView pickupFeePrice;

    @BindView(R.id.tax_price) LDTextView taxPrice;

    @BindView(R.id.subtotal_price) LDTextView subtotalPrice;
    @BindView(R.id.subtotal_item_count) LDTextView subtotalItemCount;

    @BindView(R.id.estimated_total_price) LDTextView estimatedTotalPrice;

    @BindView(R.id.today_savings_price) LDTextView todaySavingsPrice;
    @BindView(R.id.pc_earned_points) LDTextView loyaltyPointsEarned;

    @BindView(R.id.checkout_content) LinearLayout contentView;

    /**
     * Applied as the top padding of each visible section card in performAnimation.
     */
    @BindDimen(R.dimen.checkout_card_top_padding) int cardTopPadding;
    @BindDimen(R.dimen.checkout_barcode_height) int barcodeHeight;

    /**
     * prepareForAnimation subtracts this from each section's scale, so a section at 1.0 starts at
     * 0.98, and performAnimation adds it back to reach 1.0 again.
     */
    private static final float INITIAL_SCALE = 0.02f;
    /**
     * Starting downward translation in pixels, which performAnimation animates back to 0.
     */
    private static final int INITIAL_Y_OFFSET = 25;

    /**
     * Passed to viewModel.init along with associatedOrderNum; this class never reassigns either
     * value.
     */
    private boolean isEditing = true;

    private String associatedOrderNum = "notApplicable";

    /**
     * Created when the controller is constructed, set up with init in onCreate and attached again
     * with bind on every onStart.
     */
    private @NonNull CheckoutViewModel viewModel = LDApp.getAppComponent().createCheckoutViewModel();

    /**
     * Fed by the toolbar Back/Close listener and read by the view model through
     * getUpClickedAsObservable; as a PublishSubject it delivers only the presses that happen after
     * a subscriber attaches.
     */
    private PublishSubject<java.lang.Object> upClicked = PublishSubject.create();
    /**
     * Fed only by onBackPressed and exposed through getBackClickedAsObservable.
     */
    private PublishSubject<java.lang.Object> backClicked = PublishSubject.create();
    /**
     * Set while a promo-code error dialog is open and cleared by that dialog's dismiss listener;
     * isDialogShowing checks it together with infoDialogShowing.
     */
    private AtomicBoolean errorDialogShowing = new AtomicBoolean(false);
    /**
     * Set by showInfoDialog and cleared when that dialog is dismissed.
     */
    private AtomicBoolean infoDialogShowing = new AtomicBoolean(false);

    /**
     * The save button's original background, captured in onCreate so setPhoneNumberInputError can
     * restore it once an error clears.
     */
    private ILDWidget.WidgetColor savePhoneNumberButtonBackground;

    /**
     * Returns the CheckoutNavigationController wrapper rather than the checkout controller itself.
     * The casts to CheckoutNavigationController in onStart rely on this, because
     * getNavigationViewController(this) then finds the wrapper.
     */
    public static IViewController newInstance(@NonNull Context context) {
        CheckoutViewController checkoutViewController = new CheckoutViewController(context);
        CheckoutNavigationController checkoutNavigationController =
                new CheckoutNavigationController(context, checkoutViewController);
        return checkoutNavigationController;
    }

    /**
     * One handler serves all three "change" buttons; the clicked view's id selects the editor to
     * present.
     */
    @OnClick({R.id.checkout_card_change, R.id.checkout_location_change, R.id.checkout_time_change})
    public void changeClicked(View view) {
        presentEditableViewController(view.getId());
    }

    /**
     * Maps a change-button id to the editor that fixes that part of the order: payment methods,
     * store locator or time slots. An id outside the three cases leaves viewController null, and
     * nothing is presented; nothing is presented either when no navigation controller is found.
     * The validation stream in onStart reuses this method to send the user to whatever is missing.
     */
    private void presentEditableViewController(Integer viewId) {
        IViewController viewController = null;
        switch (viewId) {
            case R.id.checkout_card_change:
                viewController = ViewPaymentMethodsViewController.newInstance(getContext(), true);
                break;
            case R.id.checkout_location_change:
                viewController = new NavigationViewController(getContext(), new StoreLocatorViewController(getContext()));
                break;
            case R.id.checkout_time_change:
                viewController = new TimeSlotNavigationViewController(getContext(), true);
                break;
        }

        INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
        if (navigationViewController != null && viewController != null) {
            navigationViewController.present(viewController, ViewControllerAnimation.Default.INSTANCE, null);
        }
    }

    public CheckoutViewController(@NonNull Context context) {
        super(context);
    }

    /**
     * The steps run in order: views are bound first because prepareForAnimation reads contentView,
     * and the view model is initialised before the START subscription asks it for visible
     * sections.
     */
    @Override
    public void onCreate(@NonNull Context context, View view) {
        super.onCreate(context, view);

        ButterKnife.bind(this, view);
        prepareForAnimation();

        // Read before any phone error can change the background, so the value saved here is the
        // unchanged default.
        savePhoneNumberButtonBackground = savePhoneNumberButton.getButtonBackground();
        // Formats the phone number while the user types into the input.
        phoneNumberInputView.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tags the product tiles in the cart list with a component and page template for
        // analytics.
        ProductTileAnalyticsContextData analyticsContextData = new ProductTileAnalyticsContextData();

        analyticsContextData.component = Analytics.Component.CART_FLYOUT;
        analyticsContextData.pageTemplate = Analytics.PageTemplate.CLP;
        recyclerView.setAnalyticsContextData(analyticsContextData);

        viewModel.init(this, associatedOrderNum, isEditing);

        // On START this switches to the view model's visible sections, and take(1) keeps only the
        // first list, so the reveal animation runs once even if the controller is started again.
        observeLifecycleEvent(LifeCycleEvent.START)
                .flatMap(event -> viewModel.getVisibleSections())
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::performAnimation)
                .subscribe();
    }

    /**
     * The toolbar shows a Back button as its primary action.
     */
    @NonNull @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    /**
     * Back and Close share one listener. It reads the shop-and-scan flag once, and only when that
     * flag is true it tracks SNS_CHECKOUT_BACK on the computation scheduler. The result then goes
     * through LDTranformers.bind with upClicked, the subject the view model reads. Every other
     * button falls through to the superclass.
     */
    @Override @NonNull
    public View.OnClickListener getActionForButton(@NonNull View view, @NonNull ToolbarButton button) {
        switch (button) {
            // intentional fall through
            case Back:
            case Close:
                return v -> appModeManager.isShopAndScan()
                        .take(1)
                        .compose(bindOnScheduler(shopAndGo -> {
                            if(shopAndGo) {
                                analyticsManager.trackAction(Analytics.Action.SNS_CHECKOUT_BACK);
                            }
                        }, Schedulers.computation()))
                        .compose(LDTranformers.bind(upClicked))
                        .subscribe();
        }

        return super.getActionForButton(view, button);
    }

    /**
     * Null means no secondary toolbar button is shown.
     */
    @Override @Nullable
    public ToolbarButton getSecondaryButton() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The promo code view and the view model are bound again on each start, before the streams
        // below are subscribed.
        promoCodeView.bind(this);

        viewModel.bind(this);
        viewModel.getOrderNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(orderNumber -> {

                    // Builds one replacement that pairs the locale-upper-cased order-number key
                    // with "#" plus the number, shown bold in primary blue; for example order 1234
                    // is displayed as "#1234".
                    StringReplacementUtils.StringReplacement[] stringReplacements = new StringReplacementUtils.StringReplacement[1];
                    stringReplacements[0] = new StringReplacementUtils.StringReplacement(
                            // key
                            getContext().getString(R.string.key_order_number).toUpperCase(LocaleUtils.getLocale()),
                            // value
                            "#" + orderNumber,
                            // attribute set
                            new TextAttributeSet.Builder(getContext(), bannerManager.getBanner().getUiConfig())
                                    .setTextStyle(ILDTextWidget.TextStyle.Bold)
                                    .setTextClassColor(ILDWidget.WidgetColor.SSPrimaryBlue)
                                    .build()
                    );

                    // The subtitle text is set before its string replacements are attached.
                    barcodeOrderNumber.setText(getContext().getString(R.string.and_order_details_order_number_subtitle));
                    barcodeOrderNumber.setStringReplacements(stringReplacements);
                })
                .compose(bindToLifecycle())
                .subscribe();


        // The title comes as a resource accessor and is resolved against the current context
        // before it is set on the toolbar.
        viewModel.getTitle()
                .map(stringResourceAccessor -> stringResourceAccessor.get(getContext()))
                .compose(bindOnMainThread(title -> toolbar.setTitle(title)))
                .subscribe();

        viewModel.getStoreLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(locationText::setText)
                .compose(bindToLifecycle())
                .subscribe();

        // True maps to VISIBLE and false to GONE, so a hidden MLX note takes up no layout space.
        viewModel.getShowMlxInfo()
                .map(show -> show ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(mlxInfoView::setVisibility))
                .subscribe();

        viewModel.getTimeSlot()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(timeText::setText)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getPaymentInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(paymentText::setText)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getTaxTotal()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(taxPrice::setText)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getPickupFee()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pickupFeePrice::setText)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getTotalPrice()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(estimatedTotalPrice::setText)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getSubtotal()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(subtotalPrice::setText)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getTotalItems()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(itemCount -> {
                    // getQuantityString picks the plural form for the count and formats the count
                    // into it, so 1 uses the singular form and 3 uses the plural form showing 3.
                    subtotalItemCount.setText(getContext().getResources().getQuantityString(R.plurals.and_checkout_number_items, (int) itemCount, itemCount));
                })
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getSavings()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(todaySavingsPrice::setText)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getLoyaltyPoints()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(loyaltyPointsEarned::setText)
                .compose(bindToLifecycle())
                .subscribe();

        // Promo-code errors are dropped while any dialog is open. Otherwise the error flag is set
        // before the dialog is shown and cleared by its dismiss listener, so a burst of errors
        // produces a single dialog.
        promoCodeView.error
                .observeOn(AndroidSchedulers.mainThread())
                .filter(s -> !isDialogShowing())
                .doOnNext(errorMessage -> {
                    errorDialogShowing.compareAndSet(false, true);
                    LDGenericDialog.builder(getContext())
                            .title(getContext().getString(R.string.error_alert_title))
                            .body(errorMessage)
                            .action(new ButtonAction(getContext().getString(R.string.alert_ok),  null))
                            .onDismissListener(dialog -> errorDialogShowing.compareAndSet(true, false))
                            .build()
                            .show();
                })
                .compose(bindToLifecycle())
                .subscribe();

        // The phone info icon opens an explanation dialog; it is not gated by the dialog flags.
        RxView.clicks(checkoutContactInfoImageView)
                .compose(bindOnMainThread(unit ->
                        LDGenericDialog.builder(getContext())
                                .title(getContext().getResources().getString(R.string.checkout_phone_number_description_dialog_title))
                                .body(getContext().getResources().getString(R.string.checkout_phone_number_description_dialog_body))
                                .action(new ButtonAction(getContext().getResources().getString(R.string.checkout_action_okay),  null))
                                .build()
                                .show()
                ))
                .subscribe();

        // Tapping anywhere on the row flips the checkbox, and that change reaches the view model
        // through getReceiveTextUpdatesChangesAsObservable.
        RxView.clicks(contactUpdatesSelectableLayout)
                .doOnNext(unit -> contactUpdatesCheckbox.setChecked(!contactUpdatesCheckbox.isChecked()))
                .compose(bindToLifecycle())
                .subscribe();

        // Both the info icon and the total label open the same estimated-total explanation.
        Observable.merge(
                RxView.clicks(getView(null).findViewById(R.id.total_info)),
                RxView.clicks(getView(null).findViewById(R.id.estimated_total))
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(unit -> showInfoDialog(
                        getContext().getString(R.string.checkout_summary_label_total),
                        getContext().getString(R.string.estimated_total_message)
                ))
                .compose(bindToLifecycle())
                .subscribe();

        // Both the info icon and the earned-points row open the same points disclaimer.
        Observable.merge(
                RxView.clicks(getView(null).findViewById(R.id.pc_info)),
                RxView.clicks(getView(null).findViewById(R.id.pc_earned))
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(unit -> showInfoDialog(
                        getContext().getString(R.string.checkout_summary_label_pco),
                        getContext().getString(R.string.pco_points_disclaimer)
                ))
                .compose(bindToLifecycle())
                .subscribe();

        // The flag check runs before the switch to the main thread, on whatever thread emits the
        // error; AtomicBoolean makes that cross-thread read well defined. Messages that arrive
        // while any dialog is open are dropped.
        viewModel.getError()
                .filter(s -> !isDialogShowing())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(errorMessage -> showInfoDialog(
                        getContext().getString(R.string.and_checkout_error_title),
                        errorMessage
                ))
                .compose(bindToLifecycle())
                .subscribe();

        // When validation reports a missing card, location or time, the matching editor opens; any
        // other status is ignored here.
        viewModel.getValidate()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(errorStatus -> {
                    switch (errorStatus) {
                        case NO_CARD:
                            presentEditableViewController(R.id.checkout_card_change);
                            break;
                        case NO_LOCATION:
                            presentEditableViewController(R.id.checkout_location_change);
                            break;
                        case NO_TIME:
                            presentEditableViewController(R.id.checkout_time_change);
                            break;
                    }
                })
                .compose(bindToLifecycle())
                .subscribe();

        // After a successful checkout the wrapping navigation controller moves to REVIEW, passing
        // the store id, order number and status. The store id is null when the booking has no
        // pickup location, because of tryGet and orNull.
        viewModel.getCheckoutSuccessful()
                .compose(bindOnMainThread(model -> ((CheckoutNavigationController)ViewControllerUtils.getNavigationViewController(this))
                        .pushState(
                                CheckoutNavigationController.State.REVIEW,
                                model.cart().getBooking().getPickupLocation().tryGet(PickupLocation::getStoreId).orNull(),
                                model.cart().getOrderNumber(),
                                model.cart().getStatus())))
                .subscribe();

        // Subscribed only so the view model's analytics tracking runs; the emitted values are not
        // used here.
        viewModel.getTrackAnalyticsEventAsObservable()
                .observeOn(Schedulers.computation())
                .compose(bindToLifecycle())
                .subscribe();

        // Pre-fills the pickup instructions field with text entered earlier.
        viewModel.getPreviouslyEnteredInstructions()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pickupInstructions::setText)
                .compose(bindToLifecycle())
                .subscribe();

        // Puts the shoppable or non-shoppable pin as the left drawable of the location text; the
        // other three sides are null.
        viewModel.getIsLocationShoppable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isShoppable -> {
                    int drawableId = isShoppable ? R.drawable.ic_shoppable_pin : R.drawable.ic_non_shoppable_pin;
                    locationText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(drawableId), null, null, null);
                })
                .compose(bindToLifecycle())
                .subscribe();

        // The bitmap size can follow the dimensions this controller reports through
        // getBarcodeWidthAsObservable and getBarcodeHeightAsObservable.
        viewModel.getBarcode()
                .compose(bindOnMainThread(barcode::setImageBitmap))
                .subscribe();

        // Subscribed only for its side effect; the emitted values are ignored.
        viewModel.getUpdateDefaultCard()
                .compose(bindToLifecycle())
                .subscribe();

        // Dismisses the navigation controller that contains this screen, not just this screen.
        viewModel.getDismiss()
                .compose(bindOnMainThread(o -> ViewControllerUtils.getNavigationViewController(CheckoutViewController.this).dismissViewController(true, null)))
                .subscribe();

        // Exit closes the whole host activity.
        viewModel.getExit()
                .compose(bindOnMainThread(o -> CheckoutViewController.this.getActivity().finish()))
                .subscribe();

        // Shows the capacity-exceeded dialog with the message carried by the emitted error.
        viewModel.getShowMaximumCartLimitExceededError()
                .compose(bindOnMainThread(e -> LDGenericDialog.builder(getContext())
                        .title(getContext().getString(R.string.alert_title_locker_capacity_exceeded))
                        .body(e.getMessage())
                        .action(new ButtonAction(getContext().getString(R.string.and_modal_error_cta),  null))
                        .build()
                        .show()))
                .subscribe();

        // The error type becomes a message; a null message clears the input error and restores the
        // save button.
        viewModel.getPhoneInputErrorType()
                .compose(bindOnMainThread(errorType -> setPhoneNumberInputError(getErrorMessageForPhoneInputErrorType(errorType))))
                .subscribe();

        viewModel.getShowPhoneNumberMissingError()
                .compose(bindOnMainThread(o -> LDGenericDialog.builder(getContext())
                        .title(getContext().getString(R.string.and_checkout_error_title))
                        .body(getContext().getString(R.string.and_checkout_missing_phone_number_error_body))
                        .action(new ButtonAction(getContext().getString(R.string.and_checkout_action_got_it),  null))
                        .build()
                        .show()))
                .subscribe();

        // "Change" switches the contact section back to the editable input.
        changePhoneNumberButton.getClickedAsObservable()
                .compose(bindOnMainThread(unit -> setPhoneNumberEditable(true)))
                .subscribe();

        // The input gets the raw number, while the static text shows it formatted for the country
        // of the app locale.
        viewModel.getPhoneNumber()
                .compose(bindOnMainThread(phone -> {
                    phoneNumberInputView.setText(phone);
                    phoneNumberTextView.setText(PhoneNumberUtils.formatNumber(phone, LocaleUtils.getLocale().getCountry()));
                }))
                .subscribe();

        // With a saved phone number the static display and the SMS checkbox row are shown; without
        // one the editor is shown and the checkbox row is hidden.
        viewModel.getHasContactPhoneNumber()
                .compose(bindOnMainThread(hasPhone -> {
                    setPhoneNumberEditable(!hasPhone);
                    setSMSCheckboxVisible(hasPhone);
                }))
                .subscribe();

        // Once the profile is updated, the keyboard opened for the phone input is closed.
        viewModel.getProfileUpdated()
                .compose(bindOnMainThread(o -> KeyboardUtils.hide(getActivity())))
                .subscribe();

        // Each place-order click is combined with the latest total, order number and cart.
        // withLatestFrom drops clicks until all three have emitted at least once.
        getPlaceOrderClickedAsObservable().withLatestFrom(
                viewModel.getTotalPrice(),
                viewModel.getOrderNumber(),
                viewModel.getTrueOrder(),
                (unit, price, orderNumber, trueOrder) -> new LDTriplet<>(price, orderNumber, trueOrder))
                .doOnNext(triple -> {
                    // Builds the purchase extras: the total, the order number as content id, the
                    // number of cart entries and fixed type, payment and currency values. The
                    // cart's own total is sent as the event value.
                    HashMap extras = new HashMap<>();
                    Cart cart = triple.getThird();
                    extras.put(PcxAnalyticsPurchaseKey.Total, triple.getFirst());
                    extras.put(PcxAnalyticsPurchaseKey.ContentId, triple.getSecond());
                    extras.put(PcxAnalyticsPurchaseKey.ContentType, "cart");
                    extras.put(PcxAnalyticsPurchaseKey.NumberOfItems, cart.getEntries().size());
                    extras.put(PcxAnalyticsPurchaseKey.PaymentInfoAvailable, 1);
                    extras.put(PcxAnalyticsPurchaseKey.CurrencyISOFormat, "CAD");
                    analyticsManager.trackInitiateCheckoutEvent(cart.getTotalPrice().doubleValue(), extras);
                })
                .compose(bindToLifecycle())
                .subscribe();

        // The shop-and-scan flag is read once and passed through LDTranformers.filterIfFalse. It
        // then switches to the view model's saved text-update preference, which sets the checkbox.
        appModeManager
                .isShopAndScan()
                .take(1)
                .compose(LDTranformers.filterIfFalse())
                .switchMap(shopAndScan -> viewModel.getReceiveTextUpdates())
                .compose(bindOnMainThread(contactUpdatesCheckbox::setChecked))
                .subscribe();

        // The three filters let a response through only when it has an order number, a booking and
        // a store id. This means the get() calls inside the push run only on values that are
        // present.
        viewModel.getShowSnsFeedbackPage()
                .filter(orderCreateResponse -> orderCreateResponse.getOrderNumber() != null)
                .filter(orderCreateResponse -> orderCreateResponse.getBooking().isPresent())
                .filter(orderCreateResponse -> orderCreateResponse.getBooking().get().getStoreId().isPresent())
                .compose(bindOnMainThread(orderCreateResponse -> ((CheckoutNavigationController)ViewControllerUtils.getNavigationViewController(this))
                    .pushState(
                        CheckoutNavigationController.State.REVIEW,
                        orderCreateResponse.getBooking().get().getStoreId().get(),
                        orderCreateResponse.getOrderNumber(),
                        orderCreateResponse.getStatus()
                    )
                ))
                .subscribe();

        // Subscribed only for its side effect; the emitted values are ignored.
        viewModel.getAllBannersRequestFailedAsObservable()
                .compose(bindToLifecycle())
                .subscribe();
    }

    /**
     * beginDelayedTransition must come before the visibility change so that the next layout of the
     * contact section animates.
     */
    private void setSMSCheckboxVisible(boolean visible) {
        TransitionManager.beginDelayedTransition(contactInfoSectionLayout);
        contactUpdatesSelectableLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * INVALID and EMPTY each map to their own message. Any other type returns null, which
     * setPhoneNumberInputError treats as "no error".
     */
    private String getErrorMessageForPhoneInputErrorType(CheckoutViewModel.InputErrorType errorType) {
        switch (errorType) {
            case INVALID: return getContext().getString(R.string.checkout_invalid_phone_number_error);
            case EMPTY: return getContext().getString(R.string.and_checkout_invalid_phone_number_error);
            default: return null;
        }
    }

    /**
     * Exactly one of the editable and static layouts is visible after this call, and the switch is
     * animated by the delayed transition.
     */
    private void setPhoneNumberEditable(boolean editable) {
        TransitionManager.beginDelayedTransition(contactInfoSectionLayout);
        contactInfoEditableLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
        contactInfoStaticLayout.setVisibility(editable ? View.GONE : View.VISIBLE);
    }

    /**
     * A null message restores the background saved in onCreate, and any message switches the
     * button to Secondary. invalidateStyle reapplies the style so the new background shows.
     */
    private void setPhoneNumberInputError(String errorMessage) {
        phoneNumberInputView.setError(errorMessage);
        savePhoneNumberButton.setButtonBackground((errorMessage == null) ? savePhoneNumberButtonBackground : ILDWidget.WidgetColor.Secondary);
        savePhoneNumberButton.invalidateStyle();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_checkout;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.checkout_title;
    }

    /**
     * Returns an empty string when the field's text is null or has no characters, so callers never
     * receive null.
     */
    @Override
    public String getPickupInstructions() {
        Editable editable;
        if ((editable = pickupInstructions.getText()) != null && editable.length() != 0) {
            return editable.toString();
        }
        return "";
    }

    /**
     * Clicks are mapped to Unit.INSTANCE so the stream matches the interface's Object type.
     */
    @NonNull @Override
    public Observable<java.lang.Object> getPlaceOrderClickedAsObservable() {
        return placeOrderButton.getClickedAsObservable()
                .map(unit -> Unit.INSTANCE);
    }

    /**
     * Reports the barcode width after each layout. Zero widths from unmeasured passes are filtered
     * out, and repeats are dropped, so layouts measuring 0, 600, 600 and 720 emit only 600 and
     * 720.
     */
    @NonNull @Override
    public Observable<Integer> getBarcodeWidthAsObservable() {
        return RxView.layoutChanges(barcode)
                .map(unit -> barcode.getWidth())
                .filter(integer -> integer > 0)
                .distinctUntilChanged();
    }

    /**
     * Follows the same rules as the width stream, applied to the barcode's height.
     */
    @NonNull @Override
    public Observable<Integer> getBarcodeHeightAsObservable() {
        return RxView.layoutChanges(barcode)
                .map(unit -> barcode.getHeight())
                .filter(integer -> integer > 0)
                .distinctUntilChanged();
    }

    @NonNull @Override
    public Observable<java.lang.Object> getUpClickedAsObservable() {
        return upClicked;
    }

    @NonNull @Override
    public Observable<java.lang.Object> getBackClickedAsObservable() {
        return backClicked;
    }

    /**
     * Shows the try-again dialog and returns a subject that emits once each time "Try Again" is
     * tapped; "Okay" emits nothing. The caller must subscribe before the user taps, because the
     * subject does not replay. In shop-and-scan mode the analytics listener records the localized
     * message and error code, setting them before each of the ERROR and USER_ERROR actions.
     */
    @Override @NonNull
    public Observable<java.lang.Object> showTryAgainErrorModal(LDError e) {
        final PublishSubject<java.lang.Object> onGoToCartClicked = PublishSubject.create();
        LDGenericDialog dialog = LDGenericDialog.builder(getContext())
                .analyticsEventListener(manager -> {
                    appModeManager
                            .isShopAndScan()
                            .take(1)
                            .compose(LDTranformers.filterIfTrue())
                            .compose(bindOnScheduler(shopAndScan -> {
                                String localizedErrorMessage = LDErrorUtils.getLocalizedErrorMessage(getContext(), e);
                                String localizedErrorCode = e.getError();
                                analyticsManager.setTempTag(Analytics.TempKey.ERROR_MESSAGE, localizedErrorMessage);
                                analyticsManager.setTempTag(Analytics.TempKey.ERROR_CODE, localizedErrorCode);
                                analyticsManager.trackAction(Analytics.Action.ERROR);
                                analyticsManager.setTempTag(Analytics.TempKey.ERROR_MESSAGE, localizedErrorMessage);
                                analyticsManager.setTempTag(Analytics.TempKey.ERROR_CODE, localizedErrorCode);
                                analyticsManager.trackAction(Analytics.Action.USER_ERROR);

                            }, Schedulers.computation()))
                            .subscribe();
                })
                .title(R.string.alert_try_again)
                .body(R.string.instore_checkout_reopen_cart_error_message)
                .actions(Arrays.asList(new ButtonAction("Try Again", v -> onGoToCartClicked.onNext(Object.NULL)),
                        new ButtonAction("Okay", v -> {})))
                .build();
        dialog.show();

        return onGoToCartClicked;
    }

    /**
     * Works like showTryAgainErrorModal: the returned subject emits only when "Exit App" is
     * tapped.
     */
    @Override @NonNull
    public Observable<java.lang.Object> showExitAppErrorModal() {
        final PublishSubject<java.lang.Object> onFinishAppClicked = PublishSubject.create();
        LDGenericDialog dialog = LDGenericDialog.builder(getContext())
                .title(R.string.alert_try_again)
                .body(R.string.instore_checkout_reopen_cart_error_message)
                .actions(Arrays.asList(new ButtonAction("Exit App", v -> onFinishAppClicked.onNext(Object.NULL)),
                        new ButtonAction("Okay", v -> {})))
                .build();
        dialog.show();

        return onFinishAppClicked;
    }

    /**
     * Reads the static text view, so the values are the formatted number; RxTextView.textChanges
     * also emits the current text when subscribed.
     */
    @Override
    @NonNull
    public Observable<String> getPhoneNumberAsObservable() {
        return RxTextView.textChanges(phoneNumberTextView).map(CharSequence::toString);
    }

    /**
     * Each save click carries the latest text from the phone input; a click is dropped until that
     * text stream has emitted at least once.
     */
    @Override
    @NonNull
    public Observable<String> getPhoneNumberSaveClickedAsObservable() {
        return savePhoneNumberButton.getClickedAsObservable()
                .withLatestFrom(phoneNumberInputView.getTextChangedAsObservable(), (unit, phoneNumber) -> phoneNumber);
    }

    @NonNull
    @Override
    public Observable<Boolean> getReceiveTextUpdatesChangesAsObservable() {
        return contactUpdatesCheckbox.getCheckChangedAsObservable();
    }

    /**
     * Sets the info flag without checking it first. The view-model error stream filters on
     * isDialogShowing before calling this, and the flag clears when the dialog is dismissed.
     */
    protected void showInfoDialog(String title, String body) {
        infoDialogShowing.compareAndSet(false, true);

        LDGenericDialog.builder(getContext())
            .title(title)
            .body(body)
            .action(new ButtonAction(getContext().getString(R.string.booking_blocked_button),  null))
            .onDismissListener(dialog -> infoDialogShowing.compareAndSet(true, false))
            .build()
            .show();
    }

    /**
     * On each resume the cart entries are copied into a new list and shown after a one-second
     * delay; the subscription ends at PAUSE, so the next resume starts it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.getTrueOrder()
                .map(IHybrisOnlineCartKt::requireEntryItems)
                .map(ArrayList::new)
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(recyclerView::setEntries)
                .compose(bindUntilEvent(LifeCycleEvent.PAUSE))
                .subscribe();
    }

    /**
     * True while either an info dialog or a promo-code error dialog is open.
     */
    private boolean isDialogShowing() {
        return infoDialogShowing.get() || errorDialogShowing.get();
    }

    /**
     * A zero duration applies the start state at once: each section becomes transparent, is moved
     * down INITIAL_Y_OFFSET pixels and is shrunk by INITIAL_SCALE, ready for performAnimation.
     */
    private void prepareForAnimation() {
        int childrenCount = contentView.getChildCount();

        for(int i = 0; i < childrenCount; i++) {
            View sectionView = contentView.getChildAt(i);
            sectionView.animate()
                    .setDuration(0)
                    .alpha(0)
                    .translationY(INITIAL_Y_OFFSET)
                    .scaleXBy(-INITIAL_SCALE)
                    .scaleYBy(-INITIAL_SCALE)
                    .start();
        }
    }

    /**
     * A section is visible when its view id matches the layout id of an entry in visibleSections.
     * Hidden sections collapse to 0x0 with no padding and stay transparent. Visible sections get
     * full width, wrapped height and top padding, then fade and scale back over 400 ms.
     */
    private void performAnimation(List<CheckoutSection> visibleSections) {
        int childrenCount = contentView.getChildCount();

        for(int i = 0; i < childrenCount; i++) {
            View sectionView = contentView.getChildAt(i);
            // The delay uses the child's index, so hidden children still count; the third child (i
            // = 2) starts after 300 ms even if the second one is hidden.
            int startDelay = 150 * i;

            final List<CheckoutSection> section = LDList.filterAll(visibleSections, visibleSection -> visibleSection.getLayoutId() == sectionView.getId());
            if(section.isEmpty()) {
                sectionView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                sectionView.setPadding(0, 0, 0, 0);
            } else {
                sectionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                sectionView.setPadding(0, cardTopPadding, 0, 0);
                sectionView.setVisibility(View.VISIBLE);

                sectionView.animate()
                        .setDuration(400)
                        .setStartDelay(startDelay)
                        .alpha(1)
                        .translationY(0)
                        .scaleXBy(INITIAL_SCALE)
                        .scaleYBy(INITIAL_SCALE)
                        .start();
            }
        }
    }

    /**
     * Returning true consumes the press; this screen only emits backClicked and leaves the
     * response to whoever subscribes.
     */
    @Override
    public boolean onBackPressed() {
        backClicked.onNext(Object.NULL);
        return true;
    }
}
