/*
 * Backs the search entry screen: init turns the controller's typing and submit streams into
 * type-ahead suggestions, stored recent searches, visibility flags and one of two search routes.
 * Each submitted query is saved as a search term, tracked as an analytics search event and sent to
 * either the product search or the facade search, depending on a preference flag. All stream
 * fields stay null until init runs, and no term is saved and no event tracked until the streams
 * are subscribed.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.viewinterfaces.ISearchViewController;
import com.allelin.common.api.ProductServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.SearchTerm;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.pcxcore.analytics.components.IAnalyticsKey;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsSearchContentKey;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class SearchViewModel {

    private final PcxAnalyticsController analyticsController;
    private final LDDatabase database;
    private final LDRxPreferences preferences;
    private final ProductServiceApi.getTypeAhead typeAhead;

    /**
     * Stored search terms as plain strings, updating whenever the database stream emits.
     */
    private Observable<List<String>> previousSearches;

    public Observable<List<String>> getPreviousSearches() {
        return previousSearches;
    }

    private Observable<List<String>> suggestions;
    public Observable<List<String>> getSuggestions() {
        return suggestions;
    }

    /**
     * Debounce time, in milliseconds, for type-ahead requests.
     */
    private static final int DELAY = 300;

    private Observable<Boolean> showSuggestions;

    public Observable<Boolean> getShowSuggestions() {
        return showSuggestions;
    }

    private Observable<Boolean> showPreviousSearches;

    public Observable<Boolean> getShowPreviousSearches() {
        return showPreviousSearches;
    }

    private Observable<Boolean> showRecentSearches;

    public Observable<Boolean> getShowRecentSearches() {
        return showRecentSearches;
    }

    private Observable<Unit> trackAnalytics;

    public Observable<Unit> getTrackAnalytics() {
        return trackAnalytics;
    }

    private Observable<String> searchForProduct;

    public Observable<String> getSearchForProduct() {
        return searchForProduct;
    }

    private Observable<String> searchForProductFacade;

    public Observable<String> getSearchForProductFacade() {
        return searchForProductFacade;
    }

    @Inject
    public SearchViewModel(ProductServiceApi.getTypeAhead typeAhead,
                           LDDatabase database,
                           PcxAnalyticsController controller,
                           LDRxPreferences preferences) {
        this.typeAhead = typeAhead;
        this.database = database;
        this.analyticsController = controller;
        this.preferences = preferences;
    }

    public void init(@NotNull ISearchViewController controller) {
        // The database stream is subscribed on the io scheduler and mapped to term text, keeping
        // the stored order.
        previousSearches = database.getSearchTermManager()
                .getSearchTermsAsObservable()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .map(searchTerms -> {
                    List<String> searchTermText = new ArrayList<>();
                    for (SearchTerm searchTerm : searchTerms) {
                        searchTermText.add(searchTerm.getTerm());
                    }
                    return searchTermText;
                });

        // observeOn(io) moves the database insert below off the calling thread; share lets
        // concurrent subscribers use one upstream subscription.
        Observable<String> searchQuerySubmitted = controller.getSearchQuerySubmittedAsObservable()
                .observeOn(Schedulers.io())
                .share();

        // Replays the current query, so the suggestions stream, subscribed again when they show,
        // starts from the query that showed them.
        Observable<String> searchQuery = controller.getSearchQueryAsObservable()
                .replay(1).refCount();

        // switchMap drops the response for an older query once a newer one is sent, so stale
        // suggestions never replace current ones; failed responses emit nothing.
        suggestions = searchQuery.debounce(DELAY, TimeUnit.MILLISECONDS)
                .map(text -> URLEncoder.encode(text, StandardCharsets.UTF_8.name()))
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(query -> {
                    // An empty query, including one cleared after typing, gives an empty list
                    // without a network call, and encoding keeps an empty string empty. Because of
                    // the debounce, typing "a" and then "ab" within 300 ms sends only "ab".
                    if (query.length() == 0) {
                        return Observable.just(Collections.<String>emptyList());
                    } else {
                        return typeAhead.asObservable(query).filter(Response::isSuccessful)
                                .map(response -> response.getResult().getSuggestions());
                    }
                });

        // Stores each submitted query as a search term
        Observable<String> savedSearchQuerySubmitted = searchQuerySubmitted
                .doOnNext(text -> database.getSearchTermManager().insert(new SearchTerm(text)))
                .share();

        // Each query goes to searchForProduct when the PRODUCT_FACADE_SEARCH experience is off and
        // to searchForProductFacade when it is on, with the flag read as the query passes. Both
        // routes read the shared saved stream, so while both are subscribed a query is stored
        // once.
        searchForProduct = savedSearchQuerySubmitted
                .filter(query -> !preferences.getExperienceEnabled(AdobeTargetFlag.PRODUCT_FACADE_SEARCH));

        searchForProductFacade = savedSearchQuerySubmitted
                .filter(query -> preferences.getExperienceEnabled(AdobeTargetFlag.PRODUCT_FACADE_SEARCH));

        // showSuggestions and showPreviousSearches are opposites: false and true before any text,
        // then set by whether the query is non-empty.
        showSuggestions = searchQuery.map(search -> !search.isEmpty())
                .startWith(false);

        showPreviousSearches = searchQuery.map(String::isEmpty)
                .startWith(true);

        // True only once the stored list holds at least one term.
        showRecentSearches = previousSearches.map(searchResults -> !searchResults.isEmpty())
                .startWith(false);

        // Tracking runs on the computation scheduler and sends one SearchEvent per submitted
        // query, with the term as its only parameter.
        trackAnalytics = savedSearchQuerySubmitted
                .observeOn(Schedulers.computation())
                .map((text) -> {
                    HashMap<IAnalyticsKey, Object> params = new HashMap<>();
                    params.put(PcxAnalyticsSearchContentKey.SearchTerm, text);
                    return new PcxAnalyticsComponent.SearchEvent(Analytics.Action.UNSET, params);
                })
                .doOnNext(analyticsController::track)
                .map(__ -> Unit.INSTANCE);
    }
}
