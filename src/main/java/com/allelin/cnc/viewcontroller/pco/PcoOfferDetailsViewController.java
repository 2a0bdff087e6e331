/*
 * Shows one offer's swipe card and a collapsible details panel above a list of related product
 * tiles, with a loading view and Back and Cart toolbar buttons. The constructor only passes the
 * offer id to the view model. onCreate binds the views, configures the lists and loading view, and
 * expands the panel. onStart hands this controller to the view model and subscribes to its
 * streams, which push the offer, loading state and list choice into the views on the main thread.
 * onCreate must have run first, because every subscription touches bound views. The isExpanded
 * flag is shared by setExpanded and the collapse-button handler.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressShimmer;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.AddToCartAnalyticsContextData;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cnc.ProductTileRecyclerViewManager;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.IPcoOfferDetailsViewController;
import com.allelin.cnc.viewinterfaces.IProductTileViewController;
import com.allelin.cnc.viewmodel.PcoOfferDetailsViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.utils.rx.RxSwipeOfferCard;
import com.allelin.common.ui.widget.LDGridLayoutManager;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.producttile.models.ProductTileEmptyState;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

import pco.offers.views.OfferDetailsLayout;
import pco.offers.views.SwipeOfferCard;

/**
 * The interface methods at the bottom supply the product stream, the navigation controller and
 * my-list clicks from the header card.
 */
@SuppressWarnings("unchecked")
public class PcoOfferDetailsViewController extends ToolBarViewController<LDToolbar> implements IProductTileViewController, IPcoOfferDetailsViewController {

    @BindView(R.id.header)
    protected SwipeOfferCard headerCard;
    @BindView(R.id.details)
    protected OfferDetailsLayout detailsView;
    @BindView(R.id.preview_overlay)
    protected View overlayView;
    @BindView(R.id.details_container)
    protected RelativeLayout detailsContainer;
    @BindView(R.id.collapse_button)
    protected LDImageButton collapseButton;
    @BindView(R.id.loading_view)
    protected LDLoadingView loadingView;
    @BindView(R.id.related_products)
    protected LDProductRecyclerView recyclerView;
    @BindView(R.id.productsV2)
    protected ProductTileListRecyclerView productV2RecyclerView;

    /**
     * Field initializers run before the constructor body, so viewModel already exists when the
     * constructor sets the offer id.
     */
    private PcoOfferDetailsViewModel viewModel = LDApp.getAppComponent().createPcoOfferDetailsViewModel();
    private final CrashlyticsManager crashlytics = LDApp.getAppComponent().getCrashlyticsManager();
    /**
     * This shimmer is passed to ProductTileRecyclerViewManager.bind in bind() and released in
     * onPause through unregisterAll.
     */
    private PcExpressShimmer shimmer = new PcExpressShimmer(getContext());

    /**
     * Holds the last value passed to setExpanded, and the collapse button toggles from it. It is a
     * boxed Boolean, so !isExpanded unboxes it.
     */
    private Boolean isExpanded = false;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerLayout;

    /**
     * This constructor is package-private, so only same-package code such as
     * PcoOffersViewController can create this screen for a given offer id.
     */
    PcoOfferDetailsViewController(Context context, String offerId) {
        super(context);

        viewModel.setOfferId(offerId);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);

        // This must come before any view access below, because it fills the @BindView fields
        // through PcoOfferDetailsViewController_ViewBinding.
        ButterKnife.bind(this, view);

        ProductTileAnalyticsContextData analyticsContextData = new ProductTileAnalyticsContextData();
        analyticsContextData.component = Analytics.Component.PLP;
        analyticsContextData.pageTemplate = Analytics.PageTemplate.PLP;

        recyclerView.setTileAnalyticsContextData(analyticsContextData);
        recyclerView.setAddToCartAnalyticsContextData(AddToCartAnalyticsContextData.create(Analytics.Screen.PCO_OFFER_DETAILS, Analytics.PageTemplate.PLP));

        loadingView.setTitle(R.string.pc_plus_listing_loading_title);
        loadingView.setSubtitle(R.string.pc_plus_listing_loading_subtitle);
        loadingView.setTheme(LDLoadingView.LDLoadingViewTheme.Pco);

        recyclerView.setLayoutManager(new LDGridLayoutManager(getContext(), 2), 1);
        // With nested scrolling off, both lists scroll with their enclosing page instead of on
        // their own.
        recyclerView.setNestedScrollingEnabled(false);
        productV2RecyclerView.setNestedScrollingEnabled(false);

        // Starting expanded sets isExpanded, the container height, the overlay and the button icon
        // together, so they agree from the first frame.
        setExpanded(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so init and all the subscriptions in bind() are made again
        // each time. Every subscription in bind() goes through bindToLifecycle().
        viewModel.init(this);
        bindProductsLayout(recyclerView, this);

        bind();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_pco_offer_details;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.pco_offers_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    private void bind() {
        // Both product lists, the shimmer and its layout go to the shared manager, with the view
        // model as the data source.
        ProductTileRecyclerViewManager.bind(
                viewModel,
                this,
                productV2RecyclerView,
                recyclerView,
                null,
                null,
                crashlytics,
                Analytics.Component.PLP,
                Analytics.PageTemplate.PLP,
                Analytics.Screen.DEALS,
                ProductTileEmptyState.FILTER,
                shimmer,
                shimmerLayout
        );

        // Each click first records the accordion action and then flips the panel. The main-thread
        // hop is needed because setExpanded changes layout params.
        collapseButton.getClickedAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(v -> analyticsManager.trackAction(Analytics.Action.PCO_OFFER_DETAIL_ACCORDION))
                .doOnNext(v -> setExpanded(!isExpanded))
                .compose(bindToLifecycle())
                .subscribe();

        // Only banner emissions drive this chain. withLatestFrom drops any that arrive before
        // getProductTileV2Model has emitted. When inBanner is true, pair.first picks the list:
        // true shows productV2RecyclerView and false shows recyclerView. When inBanner is false,
        // visibility is left unchanged. The collapse button is enabled exactly while inBanner is
        // true.
        viewModel.getInBanner()
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(viewModel.getProductTileV2Model(), (inBanner, pair) -> {
                    if (inBanner) {
                        if (pair.first) {
                            recyclerView.setVisibility(View.GONE);
                            productV2RecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            productV2RecyclerView.setVisibility(View.GONE);
                        }
                    }
                    return inBanner;
                })
                .doOnNext(inBanner -> collapseButton.setEnabled(inBanner))
                .compose(bindToLifecycle())
                .subscribe();

        // The swipe card and the details panel both receive every emitted offer.
        viewModel.getOffer()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(offer -> {
                    headerCard.setOffer(offer);
                    detailsView.setOffer(offer);
                })
                .compose(bindToLifecycle())
                .subscribe();

        // The boolean is mapped to a visibility constant before observeOn, so only setVisibility
        // runs on the main thread.
        viewModel.getLoading()
                .map(isLoading -> isLoading ? View.VISIBLE : View.GONE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(loadingView::setVisibility)
                .compose(bindToLifecycle())
                .subscribe();
    }

    /**
     * Expanded: the container wraps its content, the overlay is hidden and the button shows
     * ic_dropup. Collapsed: the container is cut to the pco_offer_preview_height dimension, the
     * overlay shows and the icon is ic_dropdown. requestLayout is needed because changing the
     * height field of the existing LayoutParams does not by itself re-measure the view.
     */
    private void setExpanded(final boolean expanded) {
        isExpanded = expanded;

        detailsContainer.getLayoutParams().height = expanded ? RelativeLayout.LayoutParams.WRAP_CONTENT : getContext().getResources().getDimensionPixelSize(R.dimen.pco_offer_preview_height);
        detailsContainer.requestLayout();
        overlayView.setVisibility(expanded ? View.GONE : View.VISIBLE);
        collapseButton.setImageDrawable(getContext().getDrawable(expanded ? R.drawable.ic_dropup : R.drawable.ic_dropdown));
    }

    @Override
    public Observable<List<SearchProduct>> getProductChanges() {
        return viewModel.getProducts();
    }

    @Override
    public INavigationViewController getProductListActionPresenter() {
        return ViewControllerUtils.getNavigationViewController(PcoOfferDetailsViewController.this);
    }

    @Override
    public Observable<Unit> getMyListClicks() {
        // My-list clicks for this screen come from the header card, not from the product tiles.
        return RxSwipeOfferCard.myListClicks(headerCard);
    }

    @Override
    public void trackPageView() {
        // take(1) tags only the first offer emitted, so later offer updates don't send another
        // page view. The tagging work is handed to bindOnScheduler with the computation scheduler.
        viewModel.getOffer()
                .take(1)
                .compose(bindOnScheduler(offer -> {
                    AnalyticsHelper.AvailabilityStatus availabilityStatus = AnalyticsHelper.getAvailabilityStatusForPcOptimumOffer(offer);

                    // Set the temp analytics tags
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFER_NAME, AnalyticsHelper.getAnalyticsNameForPcoOffer(offer, getContext()));
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFER_TEMPLATE, offer.getTemplateNumber());
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFER_STATUS, AnalyticsHelper.fromPcOptimumOfferAvailabilityStatus(availabilityStatus));
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFER_DETAILS, true);
                    analyticsManager.setMainScreen(Analytics.Screen.PCO_OFFER_DETAILS);

                    analyticsManager.trackPageView();
                }, Schedulers.computation()))
                .subscribe();
    }

    @Override
    public void onPause() {
        // Shimmer registrations are released before the superclass pause logic runs.
        shimmer.unregisterAll();
        super.onPause();
    }
}
