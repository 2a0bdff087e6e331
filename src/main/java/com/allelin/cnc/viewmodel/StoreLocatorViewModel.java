/*
 * Drives a store locator map and list: init wires the view controller's events, preferences, the
 * cart and the pickup location repository into observables that the view subscribes to. The sort
 * point is an autocomplete place, the device location or a just-opened location. The map center is
 * used only while the user has given no location. Three filter buttons feed pcxFilterChanged,
 * which combines with the banner and three preference flags to choose the predicates every
 * location must pass. The sorted locations, cart, header name, zoom level and filter name are then
 * turned into list rows. All outputs are null until init runs, and init must supply resources
 * before rows are built.
 */
package com.allelin.cnc.viewmodel;

import android.content.res.Resources;
import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.storeLocator.StickyListHeaderItem;
import com.allelin.cnc.adapters.storeLocator.StoreLocatorItem;
import com.allelin.cnc.viewinterfaces.IStoreLocatorViewController;
import com.allelin.common.Banner;
import com.allelin.common.api.models.Place;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.util.LDCollections;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.Predicate;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;
import com.allelin.repositories.PickupLocationRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class StoreLocatorViewModel {
    private final PickupLocationRepository pickupLocationRepository;
    private final LDDatabase database;
    private final IBannerManager bannerManager;
    private final LDRxPreferences preferences;

    private Observable<ArrayList<PickupLocation>> locations;
    private Observable<List<StoreLocatorItem>> locationItems;
    private Observable<PickupLocation> cartPickupLocation;
    private Observable<Optional<Location>> currentZoomingLocation;
    private Observable<PickupLocation> openLocationDetails;
    private Observable<String> zoomingToLocationName;
    private Observable<Optional<Location>> userLocation;
    private Observable<Unit> openFilter;
    private Observable<FilterType> pcxFilterChanged;
    // Reactive Subjects
    private PublishSubject<Unit> allLocationsFilter = PublishSubject.create();
    private PublishSubject<Unit> allPickUpLocationsFilter = PublishSubject.create();
    private PublishSubject<Unit> allStorePickUpLocationsFilter = PublishSubject.create();
    /**
     * Starts as an empty string so locationItems can emit before setCurrentFilterName is ever
     * called, because combineLatest waits for every source.
     */
    private BehaviorSubject<String> currentFilterName = BehaviorSubject.createDefault("");

    /**
     * These flags record which filter buttons are selected; store locations starts as true,
     * matching the BANNER_PICKUP value that filters starts with.
     */
    private BehaviorSubject<Boolean> allLocationsFilterSelected = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> allPickUpLocationsFilterSelected = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> allStoreLocationsFilterSelected = BehaviorSubject.createDefault(true);

    private Observable<Cart> cart;
    private Observable<List<Predicate<PickupLocation>>> filters;
    private Observable<Boolean> userHasProvidedLocation;
    private Observable<StringResourceAccessor> showSecretCodeSuccessMessage;

    /**
     * Set by init and read by createPickupLocationItems for the header and the no-results text.
     */
    private Resources resources;

    private PcxAnalyticsController pcxAnalyticsController;

    @Inject
    public StoreLocatorViewModel(
            final PickupLocationRepository pickupLocationRepository,
            final LDDatabase database,
            final IBannerManager bannerManager,
            final LDRxPreferences preferences,
            final PcxAnalyticsController pcxAnalyticsController) {
        this.pickupLocationRepository = pickupLocationRepository;
        this.database = database;
        this.bannerManager = bannerManager;
        this.preferences = preferences;
        this.pcxAnalyticsController = pcxAnalyticsController;
    }

    public Observable<FilterType> getPcxFilterChanged() {
        return pcxFilterChanged;
    }

    public Observable<ArrayList<PickupLocation>> getLocations() {
        return locations;
    }

    public Observable<List<StoreLocatorItem>> getLocationItems() {
        return locationItems;
    }

    public Observable<PickupLocation> getCartPickupLocation() {
        return cartPickupLocation;
    }

    public Observable<Optional<Location>> getCurrentZoomingLocation() {
        return currentZoomingLocation;
    }

    public Observable<PickupLocation> getOpenLocationDetails() {
        return openLocationDetails;
    }

    public Observable<String> getZoomingToLocationName() {
        return zoomingToLocationName;
    }

    public Observable<Optional<Location>> getUserLocation() {
        return userLocation;
    }

    public Observable<StringResourceAccessor> getShowSecretCodeSuccessMessage() { return showSecretCodeSuccessMessage; }

    public Observable<Unit> getOpenFilter() {
        return openFilter;
    }

    public PublishSubject<Unit> getAllLocationsFilter() {
        return allLocationsFilter;
    }

    public PublishSubject<Unit> getAllPickUpLocationsFilter() {
        return allPickUpLocationsFilter;
    }

    public PublishSubject<Unit> getAllStorePickUpLocationsFilter() {
        return allStorePickUpLocationsFilter;
    }

    public void init(IStoreLocatorViewController viewController, Resources resources) {
        this.resources = resources;
        // The empty Place lets currentZoomingLocation's combineLatest emit before any autocomplete
        // choice. share keeps a single subscription to the view stream for both consumers.
        final Observable<Place> sharedAutocompletePlace = viewController.getZoomingToLocationAsObservable().startWith(new Place()).share();

        // Only the exact, case-sensitive query CLICKANDCOLLECT passes. It sets
        // cnc_secret_code_entered, which filters passes to getPredicates as hmAlsoDelivers, and
        // emits the confirmation string resource. The preference is written only while this output
        // has a subscriber.
        showSecretCodeSuccessMessage = viewController.getSearchQuerySubmittedAsObservable()
                .filter(query -> query.equals("CLICKANDCOLLECT"))
                .doOnNext(query -> {
                    preferences.setBoolean("cnc_secret_code_entered", true);
                }).map(query -> new StringResourceAccessor(R.string.spoke_confirmation_message));

        // Places without a name are skipped; the leading empty string gives searchHeaderName a
        // value before any search.
        zoomingToLocationName = sharedAutocompletePlace.filter(place -> place.getName() != null)
                .map(Place::getName)
                .startWith("")
                .share();

        // skip(1) ignores the first value the preference stream delivers. Each later value,
        // whether true or false, is tracked as a filter-open analytics event and passed on as
        // Unit.
        openFilter = preferences.getBoolean("store_locator_filter_show")
                .skip(1)
                .map(i -> new PcxAnalyticsComponent.UserEvent(Analytics.Action.STORE_LOCATOR_FILTER, null, null))
                .doOnNext(pcxAnalyticsController::track)
                .map(track -> Unit.INSTANCE);

        // A my-location tap or a map-loaded event carrying true asks for the device location; a
        // false load event is ignored.
        final Observable<Object> userLocationRequests = Observable.merge(
                viewController.getMyLocationClickedAsObservable(),
                viewController.getMapLoadedAsObservable().filter(loaded -> loaded)
        );
        // combineLatest waits for the permission stream's first value. It then re-emits on every
        // trigger and every permission change, and the permission value itself is ignored. Each
        // emission starts a getCurrentLocation request; flatMap merges the results, and the stream
        // starts out absent.
        userLocation = Observable.combineLatest(
                viewController.getLocationCanBeRequestedAsObservable(),
                userLocationRequests,
                (hasPermission, trigger) -> trigger)
                .flatMap(dummy -> viewController.getCurrentLocation())
                .startWith(Optional.nill())
                .share();


        // A place with a non-empty place id wins over the device location: its latitude and
        // longitude go into a providerless Location. Otherwise the latest device location passes
        // through, even when absent.
        currentZoomingLocation = Observable.combineLatest(
                userLocation,
                sharedAutocompletePlace,
                Pair::new)
                .map(latestLocations -> {
                    final Place autocompletePlace = latestLocations.second;
                    if (!TextUtils.isEmpty(autocompletePlace.getPlaceId())) {
                        Location userLocation = new Location("");
                        userLocation.setLatitude(autocompletePlace.getLatitude());
                        userLocation.setLongitude(autocompletePlace.getLongitude());
                        return new Optional<>(userLocation);
                    } else {
                        return latestLocations.first;
                    }
                })
                .startWith(new Optional<>())
                .share();

        // True once either the device location or the zooming location is present. startWith after
        // share gives each subscriber an immediate false; without it mapCenter's withLatestFrom
        // would drop every map target until the first combined value.
        userHasProvidedLocation = Observable.combineLatest(
                userLocation,
                currentZoomingLocation,
                Pair::new)
                .map(locations -> locations.first.isPresent() || locations.second.isPresent())
                .share()
                .startWith(false);

        // Map camera targets count only while no user location is known, and are dropped
        // afterwards. The starting absent value lets locations combine before any target arrives.
        final Observable<Optional<Location>> mapCenter = viewController.getMapLocationTargetAsObservable()
                    .withLatestFrom(userHasProvidedLocation, Pair::new)
                    .filter(result -> !result.second)
                    .map(result -> {
                        LatLng latLng = result.first;
                        Location location = new Location("");
                        location.setLatitude(latLng.latitude);
                        location.setLongitude(latLng.longitude);
                        return new Optional<>(location);
                    }).startWith(new Optional<>());

        // Each selected id is looked up on the io scheduler. After the location has gone
        // downstream, it is stored in the recent_location_searches preference list. share lets
        // resultantCenter and searchHeaderName use one lookup, so each selection is stored once.
        openLocationDetails = viewController.getSelectedLocationIdAsObservable()
                .observeOn(Schedulers.io())
                .flatMap(locationId -> pickupLocationRepository.getPickupLocation(locationId, true))
                .doAfterNext(pickupLocation -> preferences.putObjectToList(
                        "recent_location_searches",
                        pickupLocation,
                        new TypeToken<List<PickupLocation>>() {}, 3))
                .share();

        // Empty cart lists are skipped and the first cart is used. Because locationItems combines
        // with this stream, no list rows appear until a cart exists.
        cart = database
                .getCartManager()
                .getCartAsObservable()
                .filter(carts -> !carts.isEmpty())
                .map(carts -> carts.get(0))
                .toObservable()
                .share();

        cartPickupLocation = cart.map(Cart::getBooking)
                .map(Booking::getPickupLocation)
                .compose(RxOptional.unwrap());

        // Each button first marks its own flag, reads the other two flags, and calls
        // checkFilterSelection. The PCX and BANNER branches emit only when it returns true; the
        // store pickup branch always emits. Example with the defaults (store true, others false):
        // pressing all locations calls checkFilterSelection(PCX, true, false, true). That returns
        // true, clears the pickup and store flags, and emits PCX.
        pcxFilterChanged = Observable.merge(
                viewController.getAllLocationsFilterAsObservable()
                        .doOnNext(event -> allLocationsFilterSelected.onNext(true))
                        .withLatestFrom(allPickUpLocationsFilterSelected, allStoreLocationsFilterSelected, (event, pickUpSelected, storeSelected) -> checkFilterSelection(FilterType.PCX, true, pickUpSelected, storeSelected))
                        .filter(selected -> selected)
                        .map(selected -> FilterType.PCX),
                viewController.getAllPickUpLocationsFilterAsObservable()
                        .doOnNext(event -> allPickUpLocationsFilterSelected.onNext(true))
                        .withLatestFrom(allLocationsFilterSelected, allStoreLocationsFilterSelected, (event, allSelected, storeSelected) -> checkFilterSelection(FilterType.BANNER, allSelected, true, storeSelected))
                        .filter(selected -> selected)
                        .map(selected -> FilterType.BANNER),
                viewController.getAllStorePickUpLocationsFilterAsObservable()
                        .doOnNext(event -> allStoreLocationsFilterSelected.onNext(true))
                        .withLatestFrom(allLocationsFilterSelected, allPickUpLocationsFilterSelected, (event, allSelected, pickUpSelected) -> checkFilterSelection(FilterType.BANNER_PICKUP, allSelected, pickUpSelected, true))
                        .map(selected -> FilterType.BANNER_PICKUP)
        ).share();

        // Rebuilds the predicates whenever the filter type, banner or any of the three flags
        // changes; the starting BANNER_PICKUP lets it emit before any button press. The flags
        // reach getPredicates in this order, and nothing is emitted until the banner stream has a
        // value.
        filters = Observable.combineLatest(
                pcxFilterChanged.startWith(FilterType.BANNER_PICKUP),
                bannerManager.getBannerAsObservable(),
                preferences.getBoolean("cnc_secret_code_entered", false),
                preferences.getBoolean("cnc_shop_scan_only_spokes", false),
                preferences.getBoolean("only_show_sns_stores", false),
                FilterType::getPredicates
        );

        // Whichever emitted last sets the sort point: a new zooming location or the geo point of a
        // location just opened from the list.
        final Observable<Optional<Location>> resultantCenter = Observable.merge(
                currentZoomingLocation,
                openLocationDetails.map(ld -> {
                    Location location = new Location("");
                    location.setLatitude(ld.getGeoPoint().getLatitude());
                    location.setLongitude(ld.getGeoPoint().getLongitude());
                    return Optional.create(location);
                })
        );

        // A location is kept only if every predicate passes; all predicates are evaluated without
        // short-circuiting, and an empty predicate list keeps everything. Rows are sorted nearest
        // first from the sort point when it is present, otherwise from the map center. When
        // neither is present the list is not sorted.
        locations = Observable.combineLatest(
                pickupLocationRepository.getPickupLocations(),
                filters,
                resultantCenter,
                mapCenter,
                (locations, filters, updateSource, currentCenter) -> {
                    Collection<PickupLocation> result = LDCollections.filter(locations, location -> {
                        boolean pass = true;
                        for (Predicate<PickupLocation> filter : filters) {
                            pass &= filter.apply(location);
                        }
                        return pass;
                    });

                    final ArrayList<PickupLocation> list = new ArrayList<>(result);

                    Optional<Location> coordinatesForSort = updateSource.isPresent() ? updateSource : currentCenter;

                    if (coordinatesForSort.isPresent()) {
                        Collections.sort(list, (locationA, locationB) -> Float.compare(LDUtilities.getDistanceToPickupLocation(locationA.getGeoPoint(), coordinatesForSort.get()), LDUtilities.getDistanceToPickupLocation(locationB.getGeoPoint(), coordinatesForSort.get())));
                    }

                    return list;
                }
        ).share();

        // The header shows the latest searched place name or the name of the location just opened,
        // whichever came last.
        final Observable<String> searchHeaderName =
                Observable.merge(
                        zoomingToLocationName,
                        openLocationDetails.map(PickupLocation::getName)
                );
        // Nothing is emitted until every source, including a non-empty cart and a zoom level, has
        // produced a value.
        locationItems = Observable.combineLatest(
                locations,
                cart,
                searchHeaderName,
                viewController.getMapZoomLevelAsObservable().share(),
                userHasProvidedLocation,
                currentFilterName,
                this::createPickupLocationItems
        ).share();
    }

    /**
     * Builds the list rows. Below zoom level 5 with no user location it returns an empty list.
     * Otherwise every location becomes a row under one shared nearby header, and the cart's booked
     * location is flagged to show the detail image. An empty location list yields a single
     * placeholder row carrying the no-results text.
     */
    private List<StoreLocatorItem> createPickupLocationItems(final List<PickupLocation> locations,
                                                             final Cart cart,
                                                             final String name,
                                                             final float zoomLevel,
                                                             final boolean hasUserEnteredLocation,
                                                             final String currentFilterName) {
        final List<StoreLocatorItem> items = new ArrayList<>();

        if (zoomLevel >= 5f || hasUserEnteredLocation) {
            // A non-empty name is wrapped in double quotes, so Park becomes "Park"; an empty or
            // null name passes through unchanged.
            String headerText = !TextUtils.isEmpty(name) ? "\""+name+"\"" : name;

            final StickyListHeaderItem nearbyListHeaderItem = new StickyListHeaderItem(
                    resources.getString(R.string.store_locator_list_nearby),
                    2,
                    headerText,
                    currentFilterName,
                    preferences
            );
            if (!locations.isEmpty()) {
                for(PickupLocation location : locations) {
                    final StoreLocatorItem item =  new StoreLocatorItem(
                            nearbyListHeaderItem,
                            location,
                            location.getLocationId(),
                            StoreLocatorItem.StoreLocatorItemType.PickupLocationItem);

                    // Matching is by location id, so a row is flagged even when the cart holds a
                    // different PickupLocation object for the same store.
                    if (cart.getBooking().getPickupLocation().isPresent() &&
                            cart.getBooking().getPickupLocation().get().getLocationId().equals(location.getLocationId())) {
                        item.setShowDetailImageView(true);
                    }
                    items.add(item);
                }
            } else {
                // The placeholder row has a null location and a fixed id; its support text is its
                // only content.
                final StoreLocatorItem item =  new StoreLocatorItem(
                        nearbyListHeaderItem,
                        null,
                        "1",
                        StoreLocatorItem.StoreLocatorItemType.PickupLocationItem);
                item.setSupportText(resources.getString(R.string.and_no_location_results_found));

                items.add(item);
            }
        }
        return items;
    }

    /**
     * Decides whether a press switches the filter selection. BANNER and BANNER_PICKUP switch only
     * when one of the other two flags is set. The PCX case tests the all-locations flag, which its
     * caller always passes as true, so a PCX press always switches. On a switch it emits Unit on
     * the other two filters' subjects and clears their flags, leaving the pressed flag set.
     */
    private Boolean checkFilterSelection(FilterType filter,
                                         Boolean allLocationsFilterSelected,
                                         Boolean allPickUpLocationsFilterSelected,
                                         Boolean allStorePickUpLocationsFilterSelected) {
        Boolean allFiltersSelected = false;
        switch (filter) {
            case PCX:
                if (allLocationsFilterSelected || allPickUpLocationsFilterSelected) {
                    allFiltersSelected = true;
                    allStorePickUpLocationsFilter.onNext(Unit.INSTANCE);
                    allPickUpLocationsFilter.onNext(Unit.INSTANCE);
                    this.allStoreLocationsFilterSelected.onNext(false);
                    this.allPickUpLocationsFilterSelected.onNext(false);
                }
                break;
            case BANNER_PICKUP:
                if (allLocationsFilterSelected || allPickUpLocationsFilterSelected) {
                    allFiltersSelected = true;
                    allLocationsFilter.onNext(Unit.INSTANCE);
                    allPickUpLocationsFilter.onNext(Unit.INSTANCE);
                    this.allLocationsFilterSelected.onNext(false);
                    this.allPickUpLocationsFilterSelected.onNext(false);
                }
                break;
            case BANNER:
                if (allStorePickUpLocationsFilterSelected || allLocationsFilterSelected) {
                    allFiltersSelected = true;
                    allStorePickUpLocationsFilter.onNext(Unit.INSTANCE);
                    allLocationsFilter.onNext(Unit.INSTANCE);
                    this.allStoreLocationsFilterSelected.onNext(false);
                    this.allLocationsFilterSelected.onNext(false);
                }
                break;
            default:
                break;
        }
        return allFiltersSelected;
    }

    /**
     * Feeds the header label; each call re-emits the item list once the other sources have values.
     */
    public void setCurrentFilterName(final String filterName) {
        currentFilterName.onNext(filterName);
    }

    /**
     * Reads the current banner synchronously, unlike the banner stream used by filters.
     */
    public String getCurrentBannerName() {
        return bannerManager.getBanner().getShortName();
    }

    public enum FilterType {
        BANNER,
        PCX,
        BANNER_PICKUP;

        /**
         * The parameters follow filters' combineLatest order. PCX requires shoppable locations;
         * BANNER_PICKUP also requires the store banner id to equal the banner's identifier; BANNER
         * checks only the banner id. Each type then adds the same visibility predicate.
         */
        public List<Predicate<PickupLocation>> getPredicates(Banner banner,
                                                             boolean hmAlsoDelivers,
                                                             boolean showBothSpokeAndSnsStoresInList,
                                                             boolean showSnsStoresInList) {
            List<Predicate<PickupLocation>> predicates = new ArrayList<>();
            switch (this) {
                case PCX:
                    predicates.add(PickupLocation::isShoppable);
                    // With showSnsStoresInList set, only scan-and-go locations pass, whatever
                    // their visibility. Otherwise a location passes if it is visible or
                    // hmAlsoDelivers is set. It also passes if it is hidden, scan-and-go and of
                    // Spoke type (compared case-insensitively) while
                    // showBothSpokeAndSnsStoresInList is on.
                    predicates.add(pickupLocation -> {
                        if (showSnsStoresInList) {
                            return pickupLocation.getFeatures().getScanAndGo();
                        }

                        boolean allowSwift = showBothSpokeAndSnsStoresInList
                                && !pickupLocation.getVisible()
                                && pickupLocation.getFeatures().getScanAndGo()
                                && pickupLocation.getLocationType().equalsIgnoreCase(PickupLocation.PickupLocationType.Spoke.toString());

                        return pickupLocation.getVisible() || hmAlsoDelivers || allowSwift;
                    });
                   break;
                case BANNER_PICKUP:
                    // A null store banner id fails before equals is reached.
                    predicates.add(location -> location.getStoreBannerId() != null
                            && location.getStoreBannerId().equals(banner.getIdentifier())
                            && location.isShoppable()
                    );
                    predicates.add(pickupLocation -> {
                        if (showSnsStoresInList) {
                            return pickupLocation.getFeatures().getScanAndGo();
                        }

                        boolean allowSwift = showBothSpokeAndSnsStoresInList
                                && !pickupLocation.getVisible()
                                && pickupLocation.getFeatures().getScanAndGo()
                                && pickupLocation.getLocationType().equalsIgnoreCase(PickupLocation.PickupLocationType.Spoke.toString());

                        return pickupLocation.getVisible() || hmAlsoDelivers || allowSwift;
                    });
                    break;
                case BANNER:
                default:
                    predicates.add(pickupLocation -> pickupLocation.getStoreBannerId() != null
                            && pickupLocation.getStoreBannerId().equals(banner.getIdentifier())
                    );
                    predicates.add(pickupLocation -> {
                        if (showSnsStoresInList) {
                            return pickupLocation.getFeatures().getScanAndGo();
                        }

                        boolean allowSwift = showBothSpokeAndSnsStoresInList
                                && !pickupLocation.getVisible()
                                && pickupLocation.getFeatures().getScanAndGo()
                                && pickupLocation.getLocationType().equalsIgnoreCase(PickupLocation.PickupLocationType.Spoke.toString());

                        return pickupLocation.getVisible() || hmAlsoDelivers || allowSwift;
                    });
                    break;
            }
            return predicates;
        }
    }
}
