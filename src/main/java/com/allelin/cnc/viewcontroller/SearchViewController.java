/*
 * Drives the search screen: a toolbar search field, a list of previous searches, a list of
 * suggestions and barcode buttons, all fed from SearchViewModel. onCreate binds the views, hands
 * the controller to the view model and attaches two SearchAdapter instances. onStart subscribes to
 * the view model's visibility, list and navigation streams. Submitted toolbar queries and taps on
 * either list funnel through getSearchQuerySubmittedAsObservable, which trims them and drops blank
 * text. Navigation events open a results screen on the nearest navigation controller, while the
 * barcode buttons open a scanner on the root controller.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.LDAdapter;
import com.allelin.cnc.viewinterfaces.ISearchViewController;
import com.allelin.cnc.viewmodel.SearchViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.toolbars.LDToolbarSearch;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.LDUtilities;
import com.allelin.pcxcore.ViewControllerExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

public class SearchViewController extends ToolBarViewController<LDToolbarSearch> implements ISearchViewController {

    /**
     * Shared by both lists: each string appears in a single-row layout, and taps on a row are
     * republished through itemClicked.
     */
    public class SearchAdapter extends LDAdapter<String, SearchAdapter.ViewHolder> {

        /**
         * Hot subject: a tap reaches only observers subscribed at that moment, and the first such
         * observer is added in onStart.
         */
        private PublishSubject<String> itemClicked = PublishSubject.create();

        @Override
        protected boolean areItemsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        protected boolean areItemContentsTheSame(String oldItem, String newItem) {
            return false;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the row's layout params resolve.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_search_suggestion, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.text.setText(getItems().get(position));

            // A new listener replaces the old one on every bind, so a recycled row never reports
            // its previous item.
            holder.itemView.setOnClickListener(v -> {
                List<String> items = getItems();
                // Reads the position at tap time instead of capturing the bind position, since the
                // row may have moved. The range check drops NO_POSITION (-1) and taps that arrive
                // after the list shrank.
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < items.size()) {
                    itemClicked.onNext(items.get(pos));
                }
            });
        }

        /**
         * Holds the row's text view, which ButterKnife fills through the matching _ViewBinding
         * class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text)
            TextView text;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @BindView(R.id.suggestions)
    RecyclerView suggestions;

    @BindView(R.id.previous_searches)
    RecyclerView previousSearches;

    @BindView(R.id.barcode_button)
    LDButton barcode;

    @BindView(R.id.empty_state)
    ViewGroup previousSearchesLayout;

    @BindView(R.id.full_state)
    ViewGroup suggestionsLayout;

    @BindView(R.id.recent_searches_section)
    ViewGroup recentSearchesSection;

    /**
     * Separate instances let each tap be logged by its source; both feed the same submitted-query
     * stream.
     */
    private SearchAdapter previousSearchAdapter = new SearchAdapter();
    private SearchAdapter suggestionsAdapter = new SearchAdapter();

    /**
     * Created together with the controller, before any view exists; it receives the controller
     * only in onCreate.
     */
    SearchViewModel viewModel = LDApp.getAppComponent().createSearchViewModel();

    @Override
    public void onCreate(@NonNull Context context, @NonNull View view) {
        super.onCreate(context, view);
        // Must run before the RecyclerViews below are configured, since they are @BindView fields
        // that are null until bound.
        ButterKnife.bind(this, view);
        viewModel.init(this);

        previousSearches.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off for this list only; the suggestions list keeps the
        // default.
        previousSearches.setNestedScrollingEnabled(false);
        previousSearches.setAdapter(previousSearchAdapter);

        suggestions.setAdapter(suggestionsAdapter);
        suggestions.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the keyboard on the toolbar field each time the screen resumes.
        LDUtilities.showSoftKeyboard(getContext(), toolbar.search);
    }

    SearchViewController(@NonNull Context context) {
        super(context);
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.SEARCH_FORM;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Echoes every submitted query, including list taps, into the toolbar field.
        getSearchQuerySubmittedAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindOnMainThread(s -> toolbar.search.setText(s)))
                .subscribe();

        // Both barcode controls, the toolbar one and the on-screen button, open the same scanner.
        Observable.merge(
                toolbar.getBarcodeClickedAsObservable(),
                RxView.clicks(barcode))
                .doOnNext(unit -> showScanBarcodeView())
                .compose(bindToLifecycle())
                .subscribe();

        // Visibility is set on every emission, but distinctUntilChanged lets switchMap resubscribe
        // to getPreviousSearches only when the visibility changes. For inputs true, true, false,
        // the layout is set three times and the list stream is started twice, once for VISIBLE and
        // once for GONE, each replacing the last.
        viewModel.getShowPreviousSearches()
                .map(hasItems -> hasItems ? View.VISIBLE : View.GONE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(previousSearchesLayout::setVisibility)
                .distinctUntilChanged()
                .switchMap(i -> viewModel.getPreviousSearches())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(previousSearchAdapter::updateItems)
                .compose(bindToLifecycle())
                .subscribe();

        // Only toggles the section's visibility; no list is loaded from this stream.
        viewModel.getShowRecentSearches()
                .map(showSection -> showSection ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(recentSearchesSection::setVisibility))
                .subscribe();

        // Same pattern as the previous-searches chain, applied to the suggestions layout and
        // adapter.
        viewModel.getShowSuggestions()
                .map(hasItems -> hasItems ? View.VISIBLE : View.GONE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(suggestionsLayout::setVisibility)
                .distinctUntilChanged()
                .switchMap(i -> viewModel.getSuggestions())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(suggestionsAdapter::updateItems)
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getSearchForProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(search -> {
                    // Presents on the nearest navigation controller; if none is found, the event
                    // is dropped.
                    INavigationViewController viewController = ViewControllerUtils.getNavigationViewController(this);
                    if (viewController != null) {
                        viewController.present(new SearchPlpViewController(getContext(), search), ViewControllerAnimation.Default.INSTANCE, null);
                    }
                }).compose(bindToLifecycle())
                .subscribe();

        viewModel.getSearchForProductFacade()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(searchText -> {
                    INavigationViewController viewController = ViewControllerUtils.getNavigationViewController(this);
                    if (viewController != null) {
                        // Same lookup as above, but opens SearchResultPlpViewController with the
                        // facade search text.
                        viewController.present(new SearchResultPlpViewController(getContext(),searchText), ViewControllerAnimation.Default.INSTANCE, null);
                    }
                }).compose(bindToLifecycle())
                .subscribe();

        // Subscribed only so the view model's analytics work runs; its items are not used here.
        viewModel.getTrackAnalytics()
                .compose(bindToLifecycle())
                .subscribe();
    }

    private void showScanBarcodeView() {
        // Uses the root presentable controller rather than the nearest navigation one, and slides
        // the scanner up with CoverVertical.
        INavigationViewController navigationViewController = ViewControllerExtKt.getRootPresentableViewController(this);
        if (navigationViewController != null) {
            navigationViewController.present(new ScanBarcodeViewController(getContext()), ViewControllerAnimation.CoverVertical.INSTANCE, null);
        }
    }

    @Override
    public int getSoftInputMode() {
        // The window resizes when the soft keyboard opens instead of being covered by it.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_search;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_search_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Menu;
    }

    @Override
    public Observable<String> getSearchQueryAsObservable() {
        return toolbar.getSearchQueryAsObservable();
    }

    @Override
    public Observable<String> getSearchQuerySubmittedAsObservable() {
        // Builds a fresh merged stream on each call, and the log line shows which source fired.
        // Trimming then filtering turns "  drill " into "drill" and drops a query made only of
        // spaces.
        return Observable.merge(
                suggestionsAdapter.itemClicked.doOnNext(s -> LDLog.d("suggestions adapter click")),
                previousSearchAdapter.itemClicked.doOnNext(s -> LDLog.d("previous search click")),
                toolbar.getSearchQuerySubmittedAsObservable().doOnNext(s -> LDLog.d("toolbar query submitted")))
                .map(String::trim)
                .filter(s -> !s.isEmpty());
    }
}
