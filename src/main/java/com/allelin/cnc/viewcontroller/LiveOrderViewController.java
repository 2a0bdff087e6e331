/*
 * Shows the details of an existing order. Bound widgets are set up in onCreate, where the view
 * model is also initialised with the order number and edit flag. In onStart, each view model
 * stream is subscribed, moved to the main thread and written into one widget, tied to the
 * lifecycle. A map fragment is added when the view model asks for one, and marker placement waits
 * on isMapReady. onMapReady sets isMapReady true; onStop removes the fragment and resets it to
 * false. The cancel and favourites clicks are exposed through the interface passed to
 * viewModel.init, and click analytics fire only when isConfirmation is set. Tapping Done or
 * receiving a cancellation removes the map fragment and dismisses the controller.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cnc.GoogleMapManager;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ILiveOrderViewController;
import com.allelin.cnc.viewmodel.LiveOrderViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.view.HeaderCardLayout;
import com.allelin.common.view.PromoCodeView;
import com.allelin.pcxcore.ViewControllerExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

/**
 * Of the three map listener callbacks, only onMapReady does any work; it releases the coordinates
 * waiting in the marker pipeline.
 */
public class LiveOrderViewController extends ToolBarViewController<LDToolbar> implements    GoogleMapManager.GoogleMapListener, ILiveOrderViewController {

    /**
     * The defaults on these fields are always replaced by the constructor; associatedOrderNum is
     * handed to viewModel.init.
     */
    private String associatedOrderNum = "notApplicable";
    /**
     * The edit flag picks Close or Back, offers the overflow cancel action, makes the cart list
     * editable, keeps Done visible and selects the cut-off text.
     */
    private boolean isEditing = true;
    /**
     * The confirmation flag picks the toolbar title and analytics screen, and it gates every click
     * analytics call.
     */
    private boolean isConfirmation = true;
    /**
     * When set, Close pops to the root controller instead of the base toolbar behaviour, provided
     * a root presentable controller exists.
     */
    private boolean popToRootOnClose;

    /**
     * These fields are assigned by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.checkout_add_to_favourites)
    LDButton addItemToFavourites;
    @BindView(R.id.checkout_order_details_section) HeaderCardLayout orderDetailsView;
    @BindView(R.id.checkout_details_order_number) LDTextView orderNumber;
    @BindView(R.id.checkout_products) CartEntryRecyclerView recyclerView;
    @BindView(R.id.checkout_header_title) LDTextView headerTitle;
    @BindView(R.id.checkout_live_location) LDTextView liveLocation;
    @BindView(R.id.checkout_live_time) LDTextView liveTime;
    @BindView(R.id.checkout_phone) LDTextView checkoutPhone;
    @BindView(R.id.checkout_view_pickup_instructions) LDButton viewInstructions;
    @BindView(R.id.order_confirmation_layout)HeaderCardLayout orderConfirmationLayout;
    @BindView(R.id.checkout_done) LDButton checkoutDone;
    @BindView(R.id.promo_code_view) PromoCodeView promoCodeView;
    @BindView(R.id.checkout_pickup_instructions) LDEditText pickupInstructions;
    @BindView(R.id.order_details_instructions) LDTextView orderDetailsInstructions;
    @BindView(R.id.checkout_payment)LDTextView paymentText;
    @BindView(R.id.checkout_payment_change)LDButton paymentChangeButton;
    @BindView(R.id.mlx_payment_info)LDTextView mlxInfoView;
    @BindView(R.id.subtotal_price)LDTextView subtotalPrice;
    @BindView(R.id.pickup_fee_price)LDTextView pickupFeePrice;
    @BindView(R.id.pickup_fee)LDTextView pickupFeeTitle;
    @BindView(R.id.tax_price)LDTextView taxPrice;
    @BindView(R.id.estimated_total_price)LDTextView estimatedTotalPrice;
    @BindView(R.id.today_savings_price)LDTextView todaySavingsPrice;
    @BindView(R.id.pc_earned_points)LDTextView loyaltyPointsEarned;
    @BindView(R.id.subtotal_item_count)LDTextView subtotalItemCount;
    @BindView(R.id.map_container_view) FrameLayout mapView;

    /**
     * This is a PublishSubject, so it emits only after the user confirms the dialog, and
     * subscribers that arrive later miss earlier clicks.
     */
    private PublishSubject<Unit> cancelOrderCLicked = PublishSubject.create();
    /**
     * The view model is created from the app component once per controller instance and is shared
     * by every lifecycle callback.
     */
    private LiveOrderViewModel viewModel = LDApp.getAppComponent().createLiveOrderViewModel();
    /**
     * Because the subject replays its latest value, a coordinate that arrives after the map is
     * ready passes at once. It holds no value until onMapReady or onStop.
     */
    private BehaviorSubject<Boolean> isMapReady = BehaviorSubject.create();
    /**
     * This is null whenever no map fragment is attached, and removeMapFragment relies on that
     * check.
     */
    SupportMapFragment mapFragment;

    /**
     * The Boolean parameters are unboxed into primitive fields, so passing null throws
     * NullPointerException.
     */
    public LiveOrderViewController(Context context, Boolean isConfirmation, Boolean isEditing, String associatedOrderNum, boolean popToRootOnClose) {
        super(context);
        this.isConfirmation = isConfirmation;
        this.isEditing = isEditing;
        this.associatedOrderNum = associatedOrderNum;
        this.popToRootOnClose = popToRootOnClose;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_live_order;
    }

    @Override
    public int getToolbarTitleResId() {
        return isConfirmation ? R.string.and_checkout_confirmation_title : R.string.order_details_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return isEditing ? ToolbarButton.Close : ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        // The overflow, which holds the cancel action, exists only while editing; otherwise null
        // is returned.
        return isEditing ? ToolbarButton.Overflow : null;
    }

    @Override
    protected List<OverflowAction> getOverflowActions() {
        // There is a single overflow entry. It opens a confirmation dialog, only the yes action
        // emits a cancel click, and the no action has a null listener.
        return Collections.singletonList(
            new OverflowAction(
                    getContext().getString(R.string.cancel_order_button),
                    view -> {
                        LDGenericDialog.builder(getContext())
                                .title(getContext().getString(R.string.cancel_order_confirmation_title))
                                .body(getContext().getString(R.string.cancl_order_confirmation_message))
                                .action(new ButtonAction(getContext().getString(R.string.cancel_order_confirmation_yes), v -> {
                                    // Only the analytics call is gated by isConfirmation; the
                                    // cancel emission happens in both modes.
                                    if(isConfirmation){
                                        analyticsManager.trackAction(Analytics.Action.CANCEL_ORDER);
                                    }
                                    cancelOrderCLicked.onNext(Unit.INSTANCE);
                                }))
                                .action(new ButtonAction(getContext().getString(R.string.cancel_order_confirmation_no), null))
                                .build().show();
                    }
            )
        );
    }

    @Override
    public void onCreate(Context context, View v) {
        super.onCreate(context, v);
        // Binding must come before setupView and the recycler setup, because both use the bound
        // fields.
        ButterKnife.bind(this, v);
        setupView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This tags product tiles in the list with the cart flyout component and the CLP page
        // template.
        ProductTileAnalyticsContextData productTileAnalyticsContextData = new ProductTileAnalyticsContextData();
        productTileAnalyticsContextData.component = Analytics.Component.CART_FLYOUT;
        productTileAnalyticsContextData.pageTemplate = Analytics.PageTemplate.CLP;
        recyclerView.setAnalyticsContextData(productTileAnalyticsContextData);

        recyclerView.getCartAdapter().setIsEditable(isEditing);
        // The view model gets this controller, the order number and the edit flag once, before any
        // onStart subscription exists.
        viewModel.init(this, associatedOrderNum, isEditing);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The fragment is removed here, so the next onStart creates a fresh one through
        // getShowMap. Pushing false makes the marker pipeline wait for the new map.
        removeMapFragment();
        isMapReady.onNext(false);
    }

    @Override
    public View.OnClickListener getActionForButton(View v, ToolbarButton button) {
        INavigationViewController rootPresentableViewController = ViewControllerExtKt.getRootPresentableViewController(this);
        // All three conditions must hold; any other button, or no root controller, falls back to
        // the base action.
        if (button == ToolbarButton.Close && popToRootOnClose && rootPresentableViewController != null) {
            return x -> rootPresentableViewController.popToRootViewController(true, null);
        }
        return super.getActionForButton(v, button);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new manager is built on every start with a fixed initial coordinate. It serves as the
        // getMapAsync callback and also places the marker.
        GoogleMapManager mapManager = new GoogleMapManager(getContext(), this, new com.google.android.gms.maps.model.LatLng(43.6532, -79.3832));
        // This stream is subscribed only for its side effects, since nothing is done with its
        // values.
        viewModel.getReloadOrder().compose(bindToLifecycle()).subscribe();
        viewModel.getPhoneNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(checkoutPhone::setText)
                .compose(bindToLifecycle())
                .subscribe();
        viewModel.getOrderNumber()
                .map(num -> new StringReplacementUtils.StringReplacement(getContext().getString(R.string.key_order_number), num, null))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(orderNumber::setStringReplacements)
                .compose(bindToLifecycle())
                .subscribe();
        viewModel.getTimeSlot()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(liveTime::setText)
                .compose(bindToLifecycle())
                .subscribe();
        viewModel.getStoreLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(liveLocation::setText)
                .compose(bindToLifecycle())
                .subscribe();
        viewModel.getOrderDate()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(headerTitle::setText)
                .compose(bindToLifecycle())
                .subscribe();
        // Each emission shows the container, replaces any map fragment in it with a new one and
        // requests the map asynchronously.
        viewModel.getShowMap().compose(bindOnMainThread(show ->{
            mapView.setVisibility(View.VISIBLE);
            initMapFragment();
            mapFragment.getMapAsync(mapManager);
        })).subscribe();

        // For each coordinate, switchMap waits for a true on isMapReady, and a newer coordinate
        // cancels the wait for an older one. For example, a coordinate at t0 with the map ready at
        // t1 puts the marker down at t1. Each later true re-emits the same coordinate, so the
        // marker and camera are applied again after the map is recreated.
        viewModel.getAddressLatLng().switchMap(
                (latlng) ->
                        isMapReady.filter((ready) -> ready).map((ready) -> latlng))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(latlng -> mapManager.addMarkerToMap(latlng.latitude, latlng.longitude))
                .doOnNext(latlng -> mapManager.moveMapCameraToLocation(latlng, 15))
                .compose(bindToLifecycle())
                .subscribe();

        // This is subscribed only for its side effects.
        viewModel.getAddToFavourites()
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getShowPickupInstructions()
                .observeOn(AndroidSchedulers.mainThread())
                .map(instructions -> instructions ? 0 : 8)
                .doOnNext(viewInstructions::setVisibility)
                .compose(bindToLifecycle())
                .subscribe();

        RxView.clicks(checkoutDone)
                .doOnNext(n -> {
                    // The map fragment is removed before dismissing so it does not stay in the
                    // activity's fragment manager.
                    removeMapFragment();
                    ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null);
                })
                .compose(bindToLifecycle())
                .subscribe();

        RxView.clicks(liveLocation)
                .filter(n -> isConfirmation)
                .doOnNext(n -> analyticsManager.trackAction(Analytics.Action.LIVE_ORDER_GET_DIRECTIONS))
                .compose(bindToLifecycle())
                .subscribe();

        RxView.clicks(checkoutPhone)
                .filter(n -> isConfirmation)
                .withLatestFrom(viewModel.getPhoneNumber(), (n, phone) -> phone)
                .doOnNext(phone -> analyticsManager.trackAction(Analytics.Action.LIVE_ORDER_CALL, phone))
                .compose(bindToLifecycle())
                .subscribe();

        getAddToFavouritesClickedAsObservable()
                .filter(n -> isConfirmation)
                .observeOn(Schedulers.newThread())
                .withLatestFrom(viewModel.getEntries(), (n, products) -> products)
                .doOnNext(products -> {
                    analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, AnalyticsHelper.getProductsTrackingString(products));
                    analyticsManager.trackAction(Analytics.Action.LIVE_ORDER_ADD_FAVORITE);
                })
                .compose(bindToLifecycle())
                .subscribe();

        RxView.clicks(viewInstructions)
                .withLatestFrom(viewModel.getPickupLocationInstructions(), (n, instructions) -> new Pair<>(n, instructions))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pair -> {
                    showInfoDialog(getContext().getString(R.string.order_details_pickup_instructions), pair.second);
                })
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getOrderIsCancelled()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(n -> {

                    // A cancellation gets the same teardown as the Done button.
                    removeMapFragment();
                    ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null);
                })
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getOrderEditCutOffDate()
                .observeOn(AndroidSchedulers.mainThread())
                .map(instructions -> {
                    // While editing, the view model's cut-off text is shown; otherwise a fixed
                    // not-live string replaces it and the emitted value is ignored.
                    if (isEditing) return instructions;
                    else return getContext().getString(R.string.order_details_order_instructions_3_not_live);
                })
                .doOnNext(orderDetailsInstructions::setText)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getOrderIsEmpty()
                .map(isEmpty -> isEmpty ? 8 : 0)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(orderDetailsView::setVisibility)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getStoreType()
                .compose(bindOnMainThread(orderConfirmationLayout::setTitle)).subscribe();

        promoCodeView.bind(this);

        viewModel.getShowMlxInfo()
                .map(show -> show?View.VISIBLE: View.GONE)
                .compose(bindOnMainThread(mlxInfoView::setVisibility)).subscribe();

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

        viewModel.getPickupFeeTitle()
                .compose(bindOnMainThread(pickupFeeTitle::setText))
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
                .doOnNext(totalItems -> subtotalItemCount.setText(
                        getContext().getResources().getQuantityString(R.plurals.and_checkout_number_items, totalItems, totalItems)))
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

        viewModel.getComments()
                .compose(bindOnMainThread(s -> pickupInstructions.setText(s)))
                .subscribe();

        // Both the info icon and the total label open the same estimated-total dialog.
        Observable.merge(RxView.clicks(getView(null).findViewById(R.id.total_info)), RxView.clicks(getView(null).findViewById(R.id.estimated_total)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(n -> showInfoDialog(getContext().getString(R.string.checkout_summary_label_total), getContext().getString(R.string.estimated_total_message)))
                .compose(bindToLifecycle())
                .subscribe();

        // The points info icon and the earned label share the points disclaimer dialog.
        Observable.merge(RxView.clicks(getView(null).findViewById(R.id.pc_info)), RxView.clicks(getView(null).findViewById(R.id.pc_earned)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(n -> showInfoDialog(getContext().getString(R.string.checkout_summary_label_pco), getContext().getString(R.string.pco_points_disclaimer)))
                .compose(bindToLifecycle())
                .subscribe();
    }

    private void initMapFragment() {
        // Using replace keeps at most one map fragment in the container. The commit is
        // asynchronous, so getMapAsync is called on a fragment that may not be attached yet.
        mapFragment = SupportMapFragment.newInstance();
        getActivity().getSupportFragmentManager()
                .beginTransaction().replace(R.id.map_container_view, mapFragment).commit();
    }

    private void removeMapFragment() {
        if (mapFragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction().remove(mapFragment).commitAllowingStateLoss();
            mapFragment = null;
        }
    }

    protected void showInfoDialog(String title, String disclaimer) {
        // The dialog has a single dismiss action with no listener.
        LDGenericDialog.builder(getContext())
                .title(title)
                .body(disclaimer)
                .action(new ButtonAction(getContext().getString(R.string.booking_blocked_button), null))
                .build().show();
    }

    @Override
    public void onMapReady() {
        // This releases coordinates waiting in the switchMap pipeline set up in onStart.
        isMapReady.onNext(true);
    }

    @Override
    public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
    }

    @Override
    public void onMarkerClick(String hubUniqueName) {
    }

    /**
     * Makes the screen read-only by disabling promo, instructions, payment and card change, and
     * hiding payment change. It runs in onCreate right after binding.
     */
    private void setupView() {
        promoCodeView.setEnabledPromoCodeView(false);
        pickupInstructions.setEnabled(false);
        addItemToFavourites.setVisibility(View.VISIBLE);
        orderDetailsInstructions.setVisibility(View.VISIBLE);
        paymentText.setEnabled(false);
        paymentChangeButton.setVisibility(View.GONE);
        getView(null).findViewById(R.id.checkout_card_change).setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done is hidden only when not editing and is never shown again in this class.
        if (!isEditing) checkoutDone.setVisibility(View.GONE);

        // The subscription is bound until pause, so each resume creates a fresh one instead of
        // stacking another. delay runs on RxJava's computation scheduler before the hop back to
        // the main thread.
        viewModel.getEntries()
                // entries are shown in the list after a one second delay
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(recyclerView::setEntries)
                .compose(bindUntilEvent(LifeCycleEvent.PAUSE))
                .subscribe();
    }

    @Override
    public Observable<Unit> getCancelOrderClickedAsObservable() {
        return cancelOrderCLicked;
    }


    @Override
    public Observable<Unit> getAddToFavouritesClickedAsObservable() {
        // This same click stream also feeds the favourites analytics in onStart.
        return addItemToFavourites.getClickedAsObservable();
    }

    @Override
    public void trackPageView() {
        // The screen is set before tracking so the page view counts as either the confirmation
        // screen or the current-order screen.
        analyticsManager.setMainScreen(getAnalyticsScreen());
        analyticsManager.trackPageView();

    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return isConfirmation ? Analytics.Screen.ORDER_CONFIRMATION : Analytics.Screen.CURRENT_ORDER;
    }
}
