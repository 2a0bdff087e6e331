/*
 * Builds, in init, the Rx streams a location search screen binds to. Search text drives debounced
 * autocomplete suggestions and two opposite visibility flags. A clicked item is resolved to a
 * Place and saved under the same preference key that the previous-searches stream reads. Previous
 * searches merge stored Places with stored pickup locations into one sectioned list. Getters
 * return null until init runs, and the parsers need the Resources stored by init.
 */
package com.allelin.cnc.viewmodel;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.allelin.cnc.IGooglePlacesService;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.storeLocator.StoreLocatorItem;
import com.allelin.cnc.viewinterfaces.ISearchLocationViewController;
import com.allelin.common.api.models.Place;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.util.LDRxPreferences;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SearchLocationViewModel {
    private final LDRxPreferences sharedPrefs;
    private final IBannerManager bannerManager;
    private final IGooglePlacesService placesService;

    private Observable<List<StoreLocatorItem>> previousSearches;
    private Observable<Place> placeRequestResult;
    private Observable<IUiConfig> uiConfigProvider;
    private Observable<List<StoreLocatorItem>> suggestions;
    private Observable<Boolean> showSuggestions;
    private Observable<Boolean> showPreviousSearches;

    /**
     * Set only by init and read by both parsers to build section titles and empty-state text.
     */
    private Resources resources;

    @Inject
    public SearchLocationViewModel(LDRxPreferences sharedPrefs, IBannerManager bannerManager,
                                   IGooglePlacesService placesService) {
        this.sharedPrefs = sharedPrefs;
        this.bannerManager = bannerManager;
        this.placesService = placesService;
    }

    //region Getters

    /**
     * The previously searched locations on this device as well as the stores visited previously
     */
    public Observable<List<StoreLocatorItem>> getPreviousSearches() { return previousSearches; }

    /**
     * Suggestions for the autocomplete
     */
    public Observable<List<StoreLocatorItem>> getSuggestions() { return suggestions; }

    /**
     * Configures the text on the UI for screen
     */
    public Observable<IUiConfig> getUiConfigProvider() { return uiConfigProvider; }

    /**
     * Whether the area with the suggestions should be shown to the user
     */
    public Observable<Boolean> getShowSuggestions() { return showSuggestions; }

    /**
     * Whether the area containing the previous searches/visits should be shown to the user
     */
    public Observable<Boolean> getShowPreviousSearches() { return showPreviousSearches; }

    /**
     * Location selected
     */
    public Observable<Place> getPlaceRequestResult() {
        return placeRequestResult;
    }

    //endregion Getters

    //region Initializers

    //---------------------------------------------------------------------
    // Initializers
    //---------------------------------------------------------------------

    public void init(ISearchLocationViewController viewController, Resources resources) {
        this.resources = resources;

        // Each text change as a String; the suggestion stream and both visibility streams
        // subscribe to it separately.
        final Observable<String> userSearches = viewController.getUserSearchChanges().map(CharSequence::toString);

        // Looks up the clicked item's place id, converts the result with Place.from and writes it
        // with putObjectToList under "previous_location_searches", passing 3 as the last argument.
        this.placeRequestResult = viewController.getSearchItemClickedAsObservable()
                .flatMap(storeLocatorItem -> placesService.requestPlaceById(storeLocatorItem.getPlaceId()))
                .map(place -> Place.from(place))
                .doOnNext(place -> sharedPrefs.putObjectToList("previous_location_searches", place,
                        new TypeToken<List<Place>>(){}, 3));

        // combineLatest emits only after both preference keys have produced a list, then again
        // whenever either changes. share lets subscribers use one upstream pair.
        this.previousSearches = Observable.combineLatest(
                sharedPrefs.getObjectsList("previous_location_searches", new TypeToken<List<Place>>(){}),
                sharedPrefs.getObjectsList("recent_location_searches", new TypeToken<List<PickupLocation>>(){}),
                this::parsePreviousSearchesPreviousLocations
        ).share();

        // Typing "tor" within 300 ms produces one query. switchMap discards an older query's
        // result once newer text arrives.
        this.suggestions = userSearches.debounce(300, TimeUnit.MILLISECONDS)
                .switchMap(placesService::queryAutocompletePlaces)
                .map(this::parsePredictions);

        // Starts false and turns true for any non-empty text.
        this.showSuggestions = userSearches
                .map(search -> !search.isEmpty())
                .startWith(false);

        // The opposite of showSuggestions: true before any typing and whenever the text is empty.
        // For example, "a" gives false and clearing the text gives true.
        this.showPreviousSearches = userSearches
                .map(TextUtils::isEmpty)
                .startWith(true);

        this.uiConfigProvider = bannerManager.getUiConfig();
    }

    //endregion

    //region Parsers

    //---------------------------------------------------------------------
    // Parsers
    //---------------------------------------------------------------------

    private List<StoreLocatorItem> parsePredictions(List<Place> predictions) {
        // Converts the places with the suggestions section title and the text to use when there
        // are no suggestions.
        return StoreLocatorItem.fromPlaces(
                predictions,
                resources.getString(R.string.store_locator_search_suggestions),
                resources.getString(R.string.and_store_locator_search_no_suggestions)
        );
    }

    private List<StoreLocatorItem> parsePreviousSearchesPreviousLocations(
            List<Place> previousSearches, List<PickupLocation> previousLocations) {

        // Places come first, then pickup locations, each converted with its own title and
        // empty-state text.
        List<StoreLocatorItem> items = new ArrayList<>();

        items.addAll(
                StoreLocatorItem.fromPlaces(
                        previousSearches,
                        resources.getString(R.string.store_locator_search_past_searches),
                        resources.getString(R.string.and_store_locator_search_no_past_searches)
                ));

        items.addAll(
                StoreLocatorItem.fromPickupLocations(
                        previousLocations,
                        resources.getString(R.string.store_locator_search_recent),
                        resources.getString(R.string.and_store_locator_search_no_recent_locations)
                )
        );

        return items;
    }

    //endregion Parsers
}
