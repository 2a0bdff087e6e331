/*
 * Runs a location search screen with two lists, live suggestions and previous searches, each
 * backed by its own StoreLocatorItemsAdapter. In onCreate the view model is initialized with this
 * controller and both lists are set up. In onStart the view model's item lists, visibility flags
 * and UI config are pushed into the views, and taps on list items are turned into Place or
 * PickupLocation events on three subjects that the getters expose. The adapters only exist after
 * onCreate, so onStart and setCurrentLocation need onCreate to have run first.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.storeLocator.StoreLocatorItem;
import com.allelin.cnc.adapters.storeLocator.StoreLocatorItemsAdapter;
import com.allelin.cnc.viewinterfaces.ISearchLocationViewController;
import com.allelin.cnc.viewmodel.SearchLocationViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.models.Place;
import com.allelin.common.db.entity.PickupLocation;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class SearchLocationViewController extends BaseViewController implements ISearchLocationViewController {
    @BindView (R.id.store_locator_search_recycler_view) RecyclerView suggestionsRecyclerView;
    @BindView (R.id.store_locator_search_past_recent_recycler_view) RecyclerView previousSearchesRecyclerView;

    /**
     * Places tapped in either list are emitted here; a PublishSubject gives each event only to
     * subscribers present at that moment, so earlier taps are not replayed.
     */
    private Subject<Place> placeSearchClicked = PublishSubject.create();
    /**
     * Re-emits the view model's place request results so they can be read through
     * getSearchItemResultAsObservable.
     */
    private Subject<Place> placeResult = PublishSubject.create();
    /**
     * Only previous-search items whose detail is a PickupLocation reach this subject.
     */
    private Subject<PickupLocation> pickupLocationSelected = PublishSubject.create();

    private SearchLocationViewModel viewModel = LDApp.getAppComponent().createSearchLocationViewModel();

    /**
     * Null until onCreate; onStart and setCurrentLocation use both adapters without a null check.
     */
    @Nullable
    private StoreLocatorItemsAdapter mSuggestionsAdapter;
    @Nullable
    private StoreLocatorItemsAdapter mPreviousSearchesAdapter;
    private Observable<CharSequence> userInputChanges;

    /**
     * The input stream is stored as given and handed to the view model through
     * getUserSearchChanges.
     */
    SearchLocationViewController(Context context, Observable<CharSequence> userInputChanges) {
        super(context);
        this.userInputChanges = userInputChanges;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);
        viewModel.init(this, context.getResources());

        mSuggestionsAdapter = new StoreLocatorItemsAdapter();
        mPreviousSearchesAdapter = new StoreLocatorItemsAdapter();

        createStickyHeaderRecyclerView(suggestionsRecyclerView, mSuggestionsAdapter);
        createStickyHeaderRecyclerView(previousSearchesRecyclerView, mPreviousSearchesAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // List updates touch the RecyclerViews, so they are moved to the main thread before being
        // applied.
        viewModel.getSuggestions().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::updateAdapterWithPredictions).compose(bindToLifecycle()).subscribe();

        viewModel.getPreviousSearches().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::updatePreviousSearchesAdapter).compose(bindToLifecycle()).subscribe();

        // true maps to VISIBLE and false to GONE, so a hidden list takes up no layout space.
        viewModel.getShowPreviousSearches().map(show -> show? View.VISIBLE: View.GONE)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(previousSearchesRecyclerView::setVisibility)
                .compose(bindToLifecycle()).subscribe();

        viewModel.getShowSuggestions().map(show -> show? View.VISIBLE: View.GONE)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(suggestionsRecyclerView::setVisibility)
                .compose(bindToLifecycle()).subscribe();

        // The same config is applied to both adapters; unlike the other streams, this one is
        // observed on the computation scheduler.
        viewModel.getUiConfigProvider().observeOn(Schedulers.computation()).doOnNext(config -> {
            mSuggestionsAdapter.setUiConfig(config);
            mPreviousSearchesAdapter.setUiConfig(config);
        }).compose(bindToLifecycle()).subscribe();

        viewModel.getPlaceRequestResult().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(place -> placeResult.onNext(place)).compose(bindToLifecycle()).subscribe();

        // Suggestions with no detail information are dropped; any other detail is cast to Place,
        // so suggestion details must be Place objects.
        mSuggestionsAdapter.getItemClicked().filter(item -> item.getDetailInformation() != null)
                .doOnNext(item -> placeSearchClicked.onNext((Place)item.getDetailInformation()))
                .compose(bindToLifecycle()).subscribe();

        // Previous-search items can hold either a pickup location or a place, so the choice is
        // made in previousSearchOrPickupLocationSelected.
        mPreviousSearchesAdapter.getItemClicked()
                .doOnNext(this::previousSearchOrPickupLocationSelected).compose(bindToLifecycle()).subscribe();
    }

    /**
     * Both adapters receive the same Optional, which lets the caller pass an absent location; this
     * must not be called before onCreate.
     */
    public void setCurrentLocation(Optional<Location> location) {
        mSuggestionsAdapter.updateItemsWithLocation(location);
        mPreviousSearchesAdapter.updateItemsWithLocation(location);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_search_location;
    }

    @Override
    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    /**
     * The event is chosen by the runtime type of the detail; a null detail or any other type
     * matches neither instanceof test, so nothing is emitted.
     */
    private void previousSearchOrPickupLocationSelected(StoreLocatorItem item) {
        Object detailInformation = item.getDetailInformation();

        if (detailInformation instanceof PickupLocation) {
            pickupLocationSelected.onNext((PickupLocation)detailInformation);
        } else if (detailInformation instanceof Place) {
            placeSearchClicked.onNext((Place)detailInformation);
        }
    }

    /**
     * Both lists share this setup: sticky headers shown from the start, drag and swipe turned off,
     * a linear smooth-scroll layout manager, the default item animator and a flexible item
     * decoration.
     */
    private void createStickyHeaderRecyclerView(RecyclerView recyclerView, StoreLocatorItemsAdapter adapter) {
        adapter.setNotifyMoveOfFilteredItems(true)
                .setAnimationOnForwardScrolling(true);
        recyclerView.setAdapter(adapter);

        adapter.setLongPressDragEnabled(false)
                .setHandleDragEnabled(false)
                .setSwipeEnabled(false)
                .setUnlinkAllItemsOnRemoveHeaders(false)
                .setDisplayHeadersAtStartUp(true)
                .setStickyHeaders(true);

        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new FlexibleItemDecoration(getContext()));
    }

    private void updateAdapterWithPredictions(final List<StoreLocatorItem> predictions) {
        // Existing child views are cleared before the adapter's data set is replaced with the new
        // predictions.
        suggestionsRecyclerView.removeAllViews();
        mSuggestionsAdapter.updateDataSet(predictions);
    }

    private void updatePreviousSearchesAdapter(@NonNull final List<StoreLocatorItem> previousSearches) {
        previousSearchesRecyclerView.removeAllViews();
        mPreviousSearchesAdapter.updateDataSet(previousSearches);
    }

    @Override
    public Observable<CharSequence> getUserSearchChanges() {
        // Subscribers to the returned observable share one upstream subscription, but each call
        // builds a new shared observable.
        return userInputChanges.share();
    }

    @Override
    public Observable<Place> getSearchItemClickedAsObservable() {
        return placeSearchClicked;
    }

    @Override
    public Observable<Place> getSearchItemResultAsObservable() {
        return placeResult;
    }

    @Override
    public Observable<PickupLocation> getPickupItemSelectedAsObservable() {
        // Repeated selections of an equal PickupLocation are collapsed, so tapping the same
        // location twice in a row emits it once per subscriber.
        return pickupLocationSelected.distinctUntilChanged();
    }
}
