/*
 * Runs the store-locator screen. It shows a Google map in a fragment above a draggable bottom
 * sheet. The sheet holds a navigation stack with a store list at its root and store details pushed
 * over it, and the screen also has a search bar with its own results view and a filter overlay.
 * User actions go out as observables for the view model, while view-model streams subscribed in
 * bind() drive the map camera, markers, list items, filter buttons and details. Sheet and map
 * geometry is recomputed in recalculateBottomSheetMapViewRelation, using the shared flags
 * minimized and isMapHeightCalculated. The map fragment is added in onStart and removed in onStop,
 * so streams tied to the map end at STOP.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.allelin.pizazz.component.widget.PcExpressRadioButton;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.GMapMarkerItem;
import com.allelin.cnc.GoogleMapManager;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IStoreLocatorViewController;
import com.allelin.cnc.viewmodel.StoreLocatorViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.models.Place;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.utils.LockableBottomSheetBehavior;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDFloatingActionButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDTriplet;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.viewcontroller.RxNavigationViewController;
import com.allelin.pcx.viewcontroller.PcxChangeBannerViewController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.ViewControllerTransition;
import teldara.viewcontroller.navigation.NavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

/**
 * Serves both as the view interface the view model reads user actions from and as the listener
 * that GoogleMapManager calls when the map is ready or tapped.
 */
public class StoreLocatorViewController extends ToolBarViewController<LDToolbar>
        implements IStoreLocatorViewController, GoogleMapManager.GoogleMapListener {

    /**
     * Number of leading list entries the camera frames when the user location is known. The list
     * must hold more entries than this, or the bounds list comes back empty.
     */
    private static final int MAX_LOCATIONS_NEARBY_ON_ZOOM = 3;
    @BindView(R.id.img_my_location)
    LDFloatingActionButton myLocationButton;
    @BindView(R.id.store_locator_search_et)
    LDEditText searchLocationEditText;
    @BindView(R.id.bottom_sheet_view)
    LinearLayout bottomSheetView;
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    @BindView(R.id.all_pickup_button)
    PcExpressRadioButton allPickUpLocationsButton;
    @BindView(R.id.store_pickup_button)
    PcExpressRadioButton allStorePickUpLocationsButton;
    @BindView(R.id.all_store_locations_button)
    PcExpressRadioButton allStoreLocationsButton;
    @BindView(R.id.bottom_sheet_content_divider)
    View bottomSheetDivider;
    @BindView(R.id.store_locator_container)
    LinearLayout storeLocatorContainer;
    @BindView(R.id.store_locator_close_search)
    LDImageView closeSearchViewButton;
    @BindView(R.id.store_locator_search_container)
    FrameLayout searchViewContainer;
    @BindView(R.id.store_locator_filter_layout)
    ViewGroup filterViewGroup;
    @BindView(R.id.search_container)
    LinearLayout searchContainer;
    @BindView(R.id.store_locator_btn_cancel_search)
    LDButton cancelSearchButton;
    @BindView(R.id.sheet_content)
    FrameLayout bottomView;

    /**
     * Stack shown inside the bottom sheet, with the list controller at its root and details pushed
     * over it. Its top controller decides the peek height, the drag lock, marker-click handling
     * and the analytics screen.
     */
    private RxNavigationViewController bottomNavigationViewController;
    /**
     * Decides what a back press does once the bottom stack and the search view have declined it.
     * setToolbarAction changes it as the sheet expands or collapses and as the filter closes.
     */
    private ToolbarAction toolbarAction;
    private StoreLocatorViewModel viewModel;
    private StoreLocatorListViewController storesListViewController;
    private SearchLocationViewController searchLocationViewController;
    private SupportMapFragment mMapFragment;
    private GoogleMapManager mapManager;
    /**
     * Bottom sheet that can be locked against dragging. The setupListeners code locks it whenever
     * the top list controller reports that dragging is disabled.
     */
    private LockableBottomSheetBehavior mBottomSheetBehavior;
    /**
     * Receives true from onMapReady. bind() waits for it before placing the user-location marker
     * and moving the camera there.
     */
    private Subject<Boolean> mapLoadedAsObservable;
    /**
     * Forwards each bottom-sheet state from the sheet callback to the list child (hidden at
     * construction) and to every details controller.
     */
    private PublishSubject<Integer> bottomSheetBehaviorChanges;
    /**
     * Carries location ids from marker taps; it is merged with list clicks in
     * getSelectedLocationIdAsObservable.
     */
    private PublishSubject<String> locationMarkerClicked;
    /**
     * Carries places picked from search results, or a place with an empty name when the search is
     * cleared. It feeds both the view model and the search analytics in bind().
     */
    private PublishSubject<Place> zoomingToPlaceObservable;
    /**
     * Completed once by the first location request in onResume, and exposed read-only to the list
     * child and the view model.
     */
    private PublishSubject<Unit> canLocationBeRequested;
    /**
     * Three filter labels built once in onCreate. Each radio-button click stores its label as the
     * view model's current filter name.
     */
    private String allStoresFromBannerFilter;
    private String allPickupStoresFromBannerFilter;
    private String pcxFilter;
    /**
     * When true, the minimized peek height from the top list controller is used; when false, the
     * maximized one. It starts true, turns false when markers load, on slides and on stack
     * changes, and turns true on map taps and when the sheet hides.
     */
    private boolean minimized;
    /**
     * Makes the map fragment's view get resized only once. Showing or hiding the search bar clears
     * it, so the next recalculation sizes the map to the new parent height.
     */
    private boolean isMapHeightCalculated;
    private boolean isSearchViewVisible;
    /**
     * Copied from the top list controller on each stack change. While it is false, onMarkerClick
     * ignores taps.
     */
    private boolean mapLocationChangesEnabled;
    /**
     * Limits the location request to the first onResume of this instance instead of every resume.
     */
    private boolean hasLocationBeenRequested;
    /**
     * Set after the first global layout that happens with a non-empty location list. It is never
     * cleared, so that initial sizing pass runs once per instance.
     */
    private boolean isBottomLayoutCalculated;

    /**
     * POP shows Back and lets the parent handle the press. COLLAPSE shows Close and collapses an
     * expanded sheet. FILTER shows Close and closes the filter overlay.
     */
    private enum ToolbarAction {
        POP,
        COLLAPSE,
        FILTER
    }

    /**
     * The subjects are created here, before onCreate, because onCreate hands hidden views of some
     * of them to the list child. Starting with minimized true gives the small peek height until
     * markers load.
     */
    public StoreLocatorViewController(Context context) {
        super(context);
        this.viewModel = LDApp.getAppComponent().createStoreLocatorViewModel();
        this.mapLoadedAsObservable = PublishSubject.create();
        this.bottomSheetBehaviorChanges = PublishSubject.create();
        this.locationMarkerClicked = PublishSubject.create();
        this.zoomingToPlaceObservable = PublishSubject.create();
        this.canLocationBeRequested = PublishSubject.create();
        this.mapLocationChangesEnabled = true;
        this.hasLocationBeenRequested = false;
        this.minimized = true;
    }

    /**
     * Wraps the controller in its own NavigationViewController. The details callbacks later reach
     * that wrapper through ViewControllerUtils to present or dismiss the change-banner flow and to
     * pop to root.
     */
    public static IViewController newInstance(Context context) {
        return new NavigationViewController(context, new StoreLocatorViewController(context));
    }


    @Override
    public void onCreate(Context context, @NonNull View view) {
        super.onCreate(context, view);
        // Views must be bound before anything below reads the @BindView fields.
        ButterKnife.bind(this, view);
        // The coordinates are the initial map target handed to the map manager. Passing this as
        // listener routes onMapReady, onMapClick and onMarkerClick back here.
        mapManager = new GoogleMapManager(context,this, new LatLng(43.65320, -79.38320));
        toolbarAction = ToolbarAction.POP;
        // The sheet is made hideable because an empty item list sets it to STATE_HIDDEN. The sheet
        // callback then turns that into a minimized collapsed state.
        mBottomSheetBehavior = LockableBottomSheetBehavior.from(bottomSheetView);
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // The text-change stream is shared so the search child and the clear-button subscription
        // in bind() do not each start their own upstream subscription.
        searchLocationViewController = new SearchLocationViewController(context, searchLocationEditText.getTextChangesObservable().share());
        addChildViewController(searchViewContainer.getId(), searchLocationViewController);

        // The list child receives read-only views of the sheet-state and location-permission
        // subjects, so it can react to them but cannot emit into them.
        storesListViewController = new StoreLocatorListViewController(context, bottomSheetBehaviorChanges.hide(), canLocationBeRequested.hide());
        bottomNavigationViewController = new RxNavigationViewController(context, storesListViewController);
        addChildViewController(bottomView.getId(), bottomNavigationViewController);
        String bannerName = viewModel.getCurrentBannerName();
        pcxFilter = context.getString(R.string.store_locator_filter_all_pickup_locations);
        // Each label is built by putting the current banner name into the key_banner placeholder
        // of its template string. The result is converted to a plain String.
        allStoresFromBannerFilter = StringReplacementUtils.replaceText(context, context.getString(R.string.key_banner), bannerName, context.getString(R.string.store_locator_filter_all_banner_locations)).toString();
        allPickupStoresFromBannerFilter = StringReplacementUtils.replaceText(context, context.getString(R.string.key_banner), bannerName, context.getString(R.string.store_locator_filter_banner_pickup)).toString();
        allPickUpLocationsButton.setText(allStoresFromBannerFilter);
        allStorePickUpLocationsButton.setText(allPickupStoresFromBannerFilter);
        // Starts with the banner-pickup label as the filter name, before any radio button is
        // clicked.
        viewModel.setCurrentFilterName(allPickupStoresFromBannerFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map fragment is recreated on every start because onStop removes it. It must exist
        // before bind() so the listeners attached to the map manager have a map to drive.
        initMapFragment();
        viewModel.init(this, getContext().getResources());
        bind();
        // Runs after bind() because its stack-change, layout and sheet callbacks call
        // recalculateBottomSheetMapViewRelation, which reads view-model-driven state.
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasLocationBeenRequested) {
            // Takes only the first result of the permission request and composes it with
            // canLocationBeRequested. The debug transformer only labels the stream with a tag.
            requestLocationPermissions()
                    .take(1L)
                    .compose(LDTranformers.bind(canLocationBeRequested))
                    .compose(LDTranformers.debug("KGDEBUG"))
                    .subscribe();
            // The flag is set right after subscribing, not when a result arrives, so leaving and
            // returning before an answer does not ask again.
            hasLocationBeenRequested = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        removeMapFragment();
    }

    @Override
    public boolean onBackPressed() {
        // The back press goes first to the bottom stack (details over the list), then to the open
        // search view, then to the toolbar action. Only POP, and COLLAPSE when the sheet is not
        // expanded, fall through and return false, so the parent still handles the back press.
        if (bottomNavigationViewController.onBackPressed()) {
            // A details pop hid the search bar in displayPickupLocationDetails, so it is shown
            // again here.
            changeSearchContainerVisibility(true);
            return true;
        } else if (isSearchViewVisible) {
            closeSearchView();
            return true;
        } else if (toolbarAction != null) {
            switch (toolbarAction) {
                case POP:
                    // The map fragment is removed before the parent pops the screen.
                    // removeMapFragment nulls the field, so the later call from onStop does
                    // nothing.
                    removeMapFragment();
                    analyticsManager.trackAction(Analytics.Action.MAP_CLOSE);
                    break;
                case FILTER:
                    closeFilter();
                    return true;
                case COLLAPSE:
                    if (mBottomSheetBehavior != null && mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return null;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.select_store_title;
    }

    @Override
    public void onMapReady() {
        myLocationButton.setVisibility(View.VISIBLE);
        // Tells bind() the map can now take the current-location marker and camera moves.
        mapLoadedAsObservable.onNext(true);
        // Markers are built on the computation scheduler, but cluster updates and layout changes
        // switch back to the main thread. distinctUntilChanged skips rebuilding markers for an
        // identical list. The subscription ends at STOP because the fragment it draws into is
        // removed then.
        viewModel
                .getLocations()
                .distinctUntilChanged()
                .observeOn(Schedulers.computation())
                .flatMap(storeLocations -> mapManager.setStoreLocationsMarkers(storeLocations))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(markerItems -> {
                    mapManager.addMarkerItemsToCluster(markerItems);
                    // Loaded markers switch the sheet to its maximized peek, animated through the
                    // recalculation below.
                    minimized = false;
                    recalculateBottomSheetMapViewRelation(true);
                })
                .compose(bindUntilEvent(LifeCycleEvent.STOP))
                .subscribe();
    }

    @Override
    public void onMapClick(LatLng target) {
        // A map tap shrinks the sheet to the minimized peek, so the map gets more room.
        minimized = true;
        recalculateBottomSheetMapViewRelation(true);
    }

    @Override
    public void onMarkerClick(String locationId) {
        // Marker taps are ignored while the top list controller does not allow map location
        // changes.
        if (!mapLocationChangesEnabled) return;
        // Pops any open details before emitting the id, so a new selection does not stack over the
        // previous details.
        bottomNavigationViewController.onBackPressed();
        locationMarkerClicked.onNext(locationId);
    }

    /**
     * Finds the marker tagged with the location id. It enlarges that marker and centres the camera
     * on it at zoom 15. If no marker has that tag, nothing changes.
     */
    private void enlargeSelectedPickupLocation(final PickupLocation pickupLocation) {
        Optional<GMapMarkerItem> marker = mapManager.getMarkerItemByTag(pickupLocation.getLocationId());
        if (marker.isPresent()) {
            mapManager.changeMarkerSize(marker.get(), true);
            mapManager.moveMapCameraToLocation(marker.get().getPosition(), 15f);
        }
    }

    /**
     * The order matters. Details are pushed first so the recalculation measures against the
     * details controller. The search bar is hidden and the map-height flag cleared so the map
     * grows by the bar's height. The sheet then collapses before the marker is enlarged.
     */
    private void displayPickupLocationDetails(PickupLocation pickupLocation) {
        openLocationDetails(pickupLocation);
        changeSearchContainerVisibility(false);
        isMapHeightCalculated = false;
        recalculateBottomSheetMapViewRelation(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        enlargeSelectedPickupLocation(pickupLocation);
        toolbar.setTitle(R.string.store_locator_details_title);
    }

    private void changeSearchContainerVisibility(boolean isVisible) {
        searchContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Observable<Unit> getMyLocationClickedAsObservable() {
        // share() lets several subscribers use one click listener; RxView supports only one
        // listener per view.
        return RxView.clicks(myLocationButton).share();
    }

    @Override
    public Observable<Boolean> getMapLoadedAsObservable() {
        return mapLoadedAsObservable;
    }

    @Override
    public Observable<String> getSelectedLocationIdAsObservable() {
        // Ids come from either source: a list click mapped to its location id, or a marker tap.
        return Observable.merge(storesListViewController.getLocationClicks().map(PickupLocation::getLocationId), locationMarkerClicked);
    }

    @Override
    public Observable<Unit> getAllLocationsFilterAsObservable() {
        // Each filter click records that filter's label as the current filter name before the
        // click reaches the view model.
        return RxView.clicks(allStoreLocationsButton).doOnNext(___ -> viewModel.setCurrentFilterName(pcxFilter));
    }

    @Override
    public Observable<Unit> getAllPickUpLocationsFilterAsObservable() {
        return RxView.clicks(allPickUpLocationsButton).doOnNext(___ -> viewModel.setCurrentFilterName(allStoresFromBannerFilter));
    }

    @Override
    public Observable<Unit> getAllStorePickUpLocationsFilterAsObservable() {
        return RxView.clicks(allStorePickUpLocationsButton).doOnNext(___ -> viewModel.setCurrentFilterName(allPickupStoresFromBannerFilter));
    }


    @Override
    public Observable<Place> getZoomingToLocationAsObservable() {
        // share() makes the zoom-place subject multicast for both the view model and the analytics
        // pipeline in bind().
        return zoomingToPlaceObservable.share();
    }

    @Override
    public Observable<Float> getMapZoomLevelAsObservable() {
        return mapManager.getMapZoomChangeAsObservable();
    }

    @Override
    public Observable<LatLng> getMapLocationTargetAsObservable() {
        return mapManager.getCurrentMapTargetAsObservable();
    }

    @Override
    public Observable<String> getSearchQuerySubmittedAsObservable() {
        // Search actions on an empty field are dropped. Other editor actions pass even with empty
        // text. The keyboard is hidden before the field text is read and emitted.
        return RxTextView.editorActionEvents(searchLocationEditText)
                .filter(event -> !TextUtils.isEmpty(searchLocationEditText.getText()) || event.getActionId() != EditorInfo.IME_ACTION_SEARCH)
                .doOnNext(event -> LDUtilities.hideKeyboardFromWindow(getView(), getContext()))
                .map(event -> searchLocationEditText.getText().toString());
    }

    @Override
    public Observable<Unit> getLocationCanBeRequestedAsObservable() {
        return canLocationBeRequested.hide();
    }

    /**
     * Wires view-model outputs to views and children, and view events back to the model.
     * Subscriptions that touch views either observe on the main thread or use bindOnMainThread,
     * and each one ends with the lifecycle binding.
     */
    private void bind() {
        viewModel
                .getOpenLocationDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pickupLocation -> displayPickupLocationDetails(pickupLocation))
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getShowSecretCodeSuccessMessage()
                .map(resAccessor -> resAccessor.get(getContext()))
                .compose(bindOnMainThread(text -> {
                    Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
                    dismissSearchView();
                }))
                .subscribe();

        // A 500 ms debounce means only the last filter change in a burst is tracked and closes the
        // overlay.
        viewModel.getPcxFilterChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(filter -> {
                    switch (filter) {
                        case PCX:
                            analyticsManager.trackAction(Analytics.Action.STORE_LOCATOR_FILTER_ON);
                            break;
                        case BANNER:
                            analyticsManager.trackAction(Analytics.Action.STORE_LOCATOR_FILTER_OFF);
                            break;
                    }
                    closeFilter();
                })
                .compose(bindToLifecycle())
                .subscribe();

        viewModel
                .getLocationItems()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(items -> {
                    // An empty result hides the sheet. The sheet callback then sets minimized,
                    // recalculates and collapses the sheet again, so the sheet ends up showing its
                    // minimized peek.
                    if (!items.isEmpty()) {
                        storesListViewController.viewModel.setItems(items);
                    } else {
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                })
                .compose(bindToLifecycle())
                .subscribe();

        // withLatestFrom passes a searched place only once a non-empty location list has been
        // seen. That guarantees index 0 exists for the distance below.
        Observable.zip(getZoomingToLocationAsObservable(), getZoomingToLocationAsObservable(), (first, second) -> new Pair<>(first, second))
                .filter(pair -> pair.first.equals(pair.second))
                .map(pair -> pair.first)
                .withLatestFrom(viewModel.getLocations().filter(pickupLocations -> !LDList.isEmpty(pickupLocations)), Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(pair -> {
                    analyticsManager.setMainScreen(Analytics.Screen.STORE_LOCATOR_SEARCH_RESULTS);
                    // A null place name is sent as an empty search term.
                    analyticsManager.setTempTag(Analytics.TempKey.STORE_LOCATOR_SEARCH_TERM, pair.first.getName() == null ? "" : pair.first.getName());
                    analyticsManager.setTempTag(Analytics.TempKey.STORE_LOCATOR_SEARCH_SUCCESS, true);
                    analyticsManager.setTempTag(Analytics.TempKey.STORE_LOCATOR_SEARCH_FAILURE, false);

                    String searchIdentifier = AnalyticsHelper.getSearchTypeFromPlace(pair.first);
                    analyticsManager.setTempTag(Analytics.TempKey.STORE_LOCATOR_SEARCH_TYPE, searchIdentifier);

                    // Wraps the place coordinates in an android Location, which the distance
                    // helper takes along with the first location's geo point.
                    Location place = new Location("");
                    place.setLatitude(pair.first.getLatitude());
                    place.setLongitude(pair.first.getLongitude());

                    // Distance from the searched place to the first listed pickup location
                    String searchDistance = " \u2219 " + LDUtilities.getFormattedDistanceToLocation(LDUtilities.getDistanceToPickupLocation(pair.second.get(0).getGeoPoint(),
                            place), true);
                    analyticsManager.setTempTag(Analytics.TempKey.STORE_LOCATOR_SEARCH_DISTANCE, searchDistance);
                    analyticsManager.trackPageView();
                }).compose(bindToLifecycle()).subscribe();


        // This camera update waits until the user location, cart pickup location and location list
        // have each emitted at least once. It then runs on every change of any of them while the
        // user location is present.
        Observable.combineLatest(viewModel.getUserLocation(), viewModel.getCartPickupLocation(), viewModel.getLocations(), LDTriplet::new)
                .filter(triplet -> triplet.getFirst().isPresent())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> setDefaultMapZoomLevel(result.getFirst(), result.getSecond(), result.getThird()))
                .compose(bindToLifecycle()).subscribe();

        // Applies the same camera logic when the view model's current zoom location changes.
        Observable.combineLatest(viewModel.getCurrentZoomingLocation(), viewModel.getCartPickupLocation(), viewModel.getLocations(), LDTriplet::new)
                .filter(triplet -> triplet.getFirst().isPresent())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> setDefaultMapZoomLevel(result.getFirst(), result.getSecond(), result.getThird()))
                .compose(bindToLifecycle()).subscribe();

        // Each user location after the map loads moves the current-location marker and centres the
        // camera on it at zoom 13. unwrap drops empty optionals.
        Observable.combineLatest(
                mapLoadedAsObservable.filter(mapLoaded -> mapLoaded),
                viewModel.getUserLocation(),
                (success, location) -> location
        ).compose(RxOptional.unwrap())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(userLocation -> {
                    mapManager.setCurrentLocationMarker(userLocation);
                    LatLng userLatLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
                    mapManager.moveMapCameraToLocation(userLatLng, 13f);
                }).compose(bindToLifecycle()).subscribe();

        searchLocationEditText.getFocusChangedAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(hasFocus -> {
                    // Focusing the field tracks the search-form page and swaps the sheet for the
                    // search view. Losing focus only hides the cursor; dismissSearchView closes
                    // the view.
                    if (hasFocus) {
                        analyticsManager.setMainScreen(Analytics.Screen.STORE_LOCATOR_SEARCH_FORM);
                        analyticsManager.trackPageView();
                        switchSearchView(true);
                    }
                    searchLocationEditText.setCursorVisible(hasFocus);
                })
                .compose(bindToLifecycle()).subscribe();

        searchLocationEditText
                .getTextChangesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(text -> closeSearchViewButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE))
                .compose(bindToLifecycle()).subscribe();


        viewModel
                .getZoomingToLocationName()
                .doOnNext(locationName -> searchLocationEditText.setText(locationName))
                .compose(bindToLifecycle())
                .subscribe();

        searchLocationViewController.getSearchItemResultAsObservable()
                .doOnNext(selectedPlace -> {
                    // The picked place is sent on the zoom subject first, then the search view
                    // closes and the keyboard hides.
                    zoomingToPlaceObservable.onNext(selectedPlace);
                    dismissSearchView();
                })
                .compose(bindToLifecycle()).subscribe();

        searchLocationViewController.getPickupItemSelectedAsObservable()
                .doOnNext(pickUpLocation -> {
                    // Picking a pickup location from search opens its details directly, skipping
                    // the map zoom path.
                    displayPickupLocationDetails(pickUpLocation);
                    dismissSearchView();
                })
                .compose(bindToLifecycle()).subscribe();

        viewModel
                .getUserLocation()
                .doOnNext(location -> searchLocationViewController.setCurrentLocation(location))
                .compose(bindToLifecycle()).subscribe();

        storesListViewController.getHeaderClicks()
                .doOnNext(headerType -> mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)).compose(bindToLifecycle()).subscribe();

        viewModel
                .getOpenFilter()
                .compose(bindOnMainThread(___ -> openFilter()))
                .subscribe();

        // When the view model signals one of the filters, this and the next two subscriptions
        // uncheck the matching radio button.
        viewModel.getAllLocationsFilter()
                .compose(bindOnMainThread(___ -> allStoreLocationsButton.setChecked(false)))
                .subscribe();

        viewModel.getAllPickUpLocationsFilter()
                .compose(bindOnMainThread(___ -> allPickUpLocationsButton.setChecked(false)))
                .subscribe();
        viewModel.getAllStorePickUpLocationsFilter()
                .compose(bindOnMainThread(___ -> allStorePickUpLocationsButton.setChecked(false)))
                .subscribe();
    }

    private void initMapFragment() {
        mMapFragment = SupportMapFragment.newInstance();
        // Replacing the map container's content means a leftover fragment is not stacked under the
        // new one. getMapAsync calls the map manager, which reports back through onMapReady.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mMapFragment).commit();
        mMapFragment.getMapAsync(mapManager);
    }

    private void removeMapFragment() {
        if (mMapFragment != null) {
            // commitAllowingStateLoss lets the removal run from onStop after the activity state is
            // saved. Nulling the field makes repeated calls do nothing.
            getActivity().getSupportFragmentManager().beginTransaction().remove(mMapFragment).commitAllowingStateLoss();
            mMapFragment = null;
        }
    }

    /**
     * parentHeight is the container height minus the search bar when the bar is visible. The peek
     * height is the top list controller's minimized or maximized dimension, or 0 when details are
     * on top. Example: container 1800, bar 200, minimized dimension 300 gives parentHeight 1600,
     * measuredPeekHeight 1300 and peek 300.
     */
    private void recalculateBottomSheetMapViewRelation(boolean animate) {
        int parentHeight = storeLocatorContainer.getMeasuredHeight();
        if(searchContainer.getVisibility() != View.GONE) {
            parentHeight -= searchContainer.getMeasuredHeight();
        }
        int measuredPeekHeight = parentHeight;
        if (bottomNavigationViewController.getTopViewController() instanceof IStoreLocatorListViewController) {
            IStoreLocatorListViewController storeLocatorListViewController = (IStoreLocatorListViewController) bottomNavigationViewController.getTopViewController();
            measuredPeekHeight -= (int) getContext().getResources().getDimension(minimized ? storeLocatorListViewController.getMinimizedPeekHeight() : storeLocatorListViewController.getMaximizedPeekHeight());
        }
        // The map view's height is set to parentHeight only when the flag is cleared, so ordinary
        // peek changes do not resize the map.
        if (!isMapHeightCalculated && mMapFragment != null && mMapFragment.getView() != null) {
            ViewGroup.LayoutParams layoutParams = mMapFragment.getView().getLayoutParams();
            layoutParams.height = parentHeight;
            mMapFragment.getView().setLayoutParams(layoutParams);
            isMapHeightCalculated = true;
        }
        mBottomSheetBehavior.setPeekHeight(parentHeight - measuredPeekHeight);
        animateBottomSheetPeekHeightChange(parentHeight, measuredPeekHeight, animate);
    }

    /**
     * Passing animate begins a delayed transition on the root view, so the layout changes below
     * animate instead of jumping. The sheet takes the full parent height. The map's bottom padding
     * and the location button's margin both follow the peek height, so neither ends up under the
     * sheet.
     */
    private void animateBottomSheetPeekHeightChange(final int parentHeight, int measuredPeekHeight, boolean animate) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) myLocationButton.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();

        if (animate) {
            TransitionManager.beginDelayedTransition((ViewGroup) getView(null));
        }

        layoutParams.height = parentHeight;
        int defaultMargin = (int) getActivity().getResources().getDimension(R.dimen.store_locator_margin_default);
        mapManager.setMapPadding(0,0, 0, parentHeight - measuredPeekHeight);
        // Example: a peek of 300 with a default margin of 16 puts the button 316 px above the
        // bottom.
        lp.bottomMargin = parentHeight - measuredPeekHeight + defaultMargin;
        myLocationButton.setLayoutParams(lp);
    }

    private void openLocationDetails(PickupLocation pickupLocation) {
        // The first callback presents the change-banner flow on the outer navigation. When that
        // flow finishes with a controller, the whole navigation is dismissed; otherwise only the
        // banner controller is dismissed. The second callback pops the outer navigation to its
        // root.
        StoreDetailsViewController storeDetailsViewController = new StoreDetailsViewController(getContext(), pickupLocation, bottomSheetBehaviorChanges, this, (selectedPickupLocation) -> {
            IViewController changeBannerController = new PcxChangeBannerViewController(getContext(), selectedPickupLocation, controllerOptional -> {
                if (controllerOptional.isPresent())
                    ViewControllerUtils.getNavigationViewController(this).dismiss(true, null);
                else
                    ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null);
            });
            ViewControllerUtils.getNavigationViewController(this).present(changeBannerController, ViewControllerAnimation.None.INSTANCE, null);
        }, (___) -> {
            ViewControllerUtils.getNavigationViewController(this).popToRootViewController(true, null);
        });
        // Details slide in from the bottom and leave toward the bottom.
        ViewControllerTransition transition = new ViewControllerTransition((view, otherView) -> new Slide(Gravity.BOTTOM),
                (view, otherView) -> new Slide(Gravity.BOTTOM));
        bottomNavigationViewController.present(storeDetailsViewController, transition, null);
        // When details are dismissed, the search bar returns and the map is resized, because the
        // bar takes height back from the map.
        storeDetailsViewController.getDismissAsObservable().doOnNext(___ -> {
            changeSearchContainerVisibility(true);
            isMapHeightCalculated = false;
            recalculateBottomSheetMapViewRelation(false);
        }).compose(bindToLifecycle()).subscribe();
    }

    private void setupListeners() {
        // Each push or pop on the bottom stack resets the title, switches to the maximized peek
        // and collapses the sheet. It then takes the drag lock and marker-click permission from
        // the new top list controller; a details controller on top leaves the previous values in
        // place.
        bottomNavigationViewController
                .getStackChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(stackChange -> {
                    minimized = false;
                    toolbar.setTitle(getToolbarTitleResId());
                    recalculateBottomSheetMapViewRelation(false);
                    if (stackChange == RxNavigationViewController.StackChange.DISMISS) {
                        // Only a dismiss shrinks the marker that details enlarged.
                        mapManager.restoreLastSelectedMarkerSize();
                    }
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    if (bottomNavigationViewController.getTopViewController() instanceof IStoreLocatorListViewController) {
                        IStoreLocatorListViewController listViewController = (IStoreLocatorListViewController) bottomNavigationViewController.getTopViewController();
                        mBottomSheetBehavior.setLocked(!listViewController.isDragEnabled());
                        mapLocationChangesEnabled = listViewController.isMapLocationChangeEnabled();
                    }
                })
                .compose(bindUntilEvent(LifeCycleEvent.STOP))
                .subscribe();
        // The overlay consumes every touch (the handler returns true) and stops its parent from
        // intercepting. Any touch on the overlay closes the filter.
        RxView.touches(filterViewGroup, motionEvent -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(motionEvent -> {
                    filterViewGroup.getParent()
                            .requestDisallowInterceptTouchEvent(true);
                    closeFilter();
                }).compose(bindToLifecycle()).subscribe();

        // The first global layout after a non-empty location list arrives sizes the sheet and map.
        // Earlier layouts have no measured heights to work with.
        RxView.globalLayouts(storeLocatorContainer)
                .withLatestFrom(viewModel.getLocations(), (___, locations) -> locations)
                .filter(locations -> !locations.isEmpty())
                .doOnNext(locations -> {
                    if (!isBottomLayoutCalculated) {
                        recalculateBottomSheetMapViewRelation(true);
                        isBottomLayoutCalculated = true;
                    }
                }).compose(bindToLifecycle()).subscribe();

        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                boolean shouldTrackView = false;
                // Every state goes to the children first, before this controller reacts to it.
                bottomSheetBehaviorChanges.onNext(newState);
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetDivider.setVisibility(View.VISIBLE);
                    shouldTrackView = true;
                    // An expanded sheet makes back and the toolbar Close button collapse it
                    // instead of leaving the screen.
                    setToolbarAction(ToolbarAction.COLLAPSE);
                } else {
                    bottomSheetDivider.setVisibility(View.GONE);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setToolbarAction(ToolbarAction.POP);
                    // A collapsed sheet is tracked only at the maximized peek; a minimized
                    // collapse is not tracked.
                    shouldTrackView = !minimized;
                }
                // Hiding is transient. The sheet is set back to collapsed at the minimized peek,
                // so the user never keeps a fully hidden sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    minimized = true;
                    shouldTrackView = true;
                    recalculateBottomSheetMapViewRelation(true);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (shouldTrackView) {
                    analyticsManager.setMainScreen(getAnalyticsScreen());
                    // Page views are sent only while the list is on top; details screens do not
                    // send them from here.
                    if (bottomNavigationViewController.getTopViewController() instanceof StoreLocatorListViewController) {
                        analyticsManager.trackPageView();
                    }
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Dragging up from the minimized peek switches to the maximized peek and snaps
                // back to collapsed, instead of following the drag.
                if (slideOffset > 0 && minimized) {
                    minimized = false;
                    recalculateBottomSheetMapViewRelation(true);
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * Takes the first locationNo entries in list order. A list with locationNo or fewer entries
     * returns an empty list; for example, exactly 3 entries with a limit of 3 gives no
     * coordinates.
     */
    private List<LatLng> getNearestLocationsCoordinates(List<PickupLocation> pickupLocations, int locationNo) {
        List<LatLng> latLngs = new ArrayList<>();
        if (pickupLocations.size() > locationNo) {
            for (int i = 0; i < locationNo; i++) {
                PickupLocation loc = pickupLocations.get(i);
                double longitude = loc.getGeoPoint().getLongitude();
                double latitude = loc.getGeoPoint().getLatitude();
                latLngs.add(new LatLng(latitude, longitude));
            }
        }
        return latLngs;
    }

    /**
     * The search view and cancel button are shown only when the bottom sheet is hidden, and the
     * other way round.
     */
    private void switchSearchView(boolean shouldBeVisible) {
        isSearchViewVisible = shouldBeVisible;
        int searchContainerVisibility = isSearchViewVisible ? View.VISIBLE : View.GONE;
        int storeLocatorVisibility = isSearchViewVisible ? View.GONE : View.VISIBLE;
        searchViewContainer.setVisibility(searchContainerVisibility);
        bottomSheetView.setVisibility(storeLocatorVisibility);
        cancelSearchButton.setVisibility(searchContainerVisibility);
    }

    private void dismissSearchView() {
        switchSearchView(false);
        LDUtilities.hideKeyboardFromWindow(getView(), getContext());
        // Moving focus to the container takes it off the search field, so its focus stream hides
        // the cursor.
        storeLocatorContainer.requestFocus();
    }

    @OnClick(R.id.store_locator_close_search)
    public void clearSearch() {
        // Clearing sends a place with an empty name, so the view model drops the previous search
        // target. The keyboard reopens only if the search view is still showing.
        searchLocationEditText.setText("");
        Place place = new Place();
        place.setName("");
        zoomingToPlaceObservable.onNext(place);
        if (searchViewContainer.getVisibility() == View.VISIBLE)
            LDUtilities.showSoftKeyboard(getContext(), searchLocationEditText);
    }

    @OnClick(R.id.store_locator_btn_cancel_search)
    public void closeSearchView() {
        // clearSearch may reopen the keyboard, so dismissSearchView has to run after it to close
        // the keyboard and the view.
        clearSearch();
        dismissSearchView();
    }

    /**
     * With a user location, the camera frames the first MAX_LOCATIONS_NEARBY_ON_ZOOM list entries
     * at zoom 13. Without one, it centres on the cart pickup location at zoom 15 and enlarges that
     * location's marker if one exists.
     */
    private void setDefaultMapZoomLevel(Optional<Location> location, PickupLocation pickupLocation, List<PickupLocation> pickupLocations) {
        if (location.isPresent()) {
            mapManager.moveMapCameraToBoundedLocation(getNearestLocationsCoordinates(pickupLocations, MAX_LOCATIONS_NEARBY_ON_ZOOM), 13f);
        } else {
            LatLng pickupLatLng = new LatLng(pickupLocation.getGeoPoint().getLatitude(), pickupLocation.getGeoPoint().getLongitude());
            mapManager.moveMapCameraToLocation(pickupLatLng, 15f);
            Optional<GMapMarkerItem> marker = mapManager.getMarkerItemByTag(pickupLocation.getLocationId());
            if (marker.isPresent()) {
                mapManager.changeMarkerSize(marker.get(), true);
            }
        }
    }

    private void openFilter() {
        filterViewGroup.setVisibility(View.VISIBLE);
    }

    private void closeFilter() {
        // Closing the filter returns the toolbar to Back and restores the screen title.
        setToolbarAction(ToolbarAction.POP);
        toolbar.setTitle(getToolbarTitleResId());
        filterViewGroup.setVisibility(View.GONE);
    }

    /**
     * Stores the action for onBackPressed and swaps the primary toolbar button. Its click listener
     * is rebuilt for the new button type. If the toolbar is not yet available, only the field
     * changes.
     */
    private void setToolbarAction(ToolbarAction action) {
        this.toolbarAction = action;

        ToolbarButton button;

        switch (action) {
            case FILTER:
            case COLLAPSE:
                button = ToolbarButton.Close;
                break;
            default:
                button = ToolbarButton.Back;
                break;
        }

        if (toolbar != null) {
            toolbar.setPrimaryButtonType(button)
                    .ifPresentDo(button1 -> button1.setOnClickListener(getActionForButton(button1, getPrimaryButton())));
            toolbar.invalidateStyle();
        }
    }

    /**
     * While the list is on top, the screen name follows the sheet state: expanded gives the list
     * screen, collapsed gives the split screen, hidden gives the map screen. Any other state, or
     * details on top, gives STORE_DETAILS.
     */
    @Override
    public Analytics.Screen getAnalyticsScreen() {
        if (bottomNavigationViewController.getTopViewController() instanceof StoreLocatorListViewController) {
            switch (mBottomSheetBehavior.getState()) {
                case BottomSheetBehavior.STATE_EXPANDED:
                    return Analytics.Screen.STORE_LOCATOR_LIST;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    return Analytics.Screen.STORE_LOCATOR_SPLIT;
                case BottomSheetBehavior.STATE_HIDDEN:
                    return Analytics.Screen.STORE_LOCATOR_MAP;
            }
        }
        return Analytics.Screen.STORE_DETAILS;
    }

    @Override
    public boolean isActivityIndicatorEnabled() {
        // The child on top of the bottom stack decides the activity indicator when it is a
        // BaseViewController; otherwise the inherited setting is used.
        if (bottomNavigationViewController.getTopViewController() instanceof BaseViewController) {
            return ((BaseViewController) bottomNavigationViewController.getTopViewController()).isActivityIndicatorEnabled();
        } else {
            return super.isActivityIndicatorEnabled();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_store_locator;
    }
}
