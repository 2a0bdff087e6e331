/*
 * Shows product tiles in a RecyclerView and turns taps on those tiles into Rx event streams that
 * callers subscribe to. Callers push lists through updateProducts into a BehaviorSubject. When the
 * view attaches to a window, the view model is handed this view, and the ProductModel lists it
 * emits go to the inner adapter on the main thread until the view detaches. The adapter adds a
 * see-all tile for a home carousel, or two loading tiles when the pagination source can load more,
 * and binding the last loading tile emits a load-more event. Layout flags and analytics data are
 * read when holders are created, so set them before tiles are built.
 */
package com.allelin.common.ui.widget.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.product.AddToCartAnalyticsContextData;
import com.allelin.analytics.product.BrowseProductsAnalyticsContextData;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.IProduct;
import com.allelin.cnc.adapters.LDAdapter;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.CrashlyticsManager;
import com.allelin.common.analytics.adobe.context.IAddToCartAnalyticsContext;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.ui.widget.navigation.ILDProductRecyclerViewPaginationSource;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.view.product.IQuantityChangeListener;
import com.allelin.common.view.product.ISearchProductTile;
import com.allelin.common.view.product.ProductTile;
import com.allelin.common.view.product.ProductTileLoading;
import com.allelin.common.view.product.ProductTileSeeAll;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Unit;

public class LDProductRecyclerView extends RecyclerView implements ILDProductListView, IAddToCartAnalyticsContext {
    /**
     * Assigned in all three constructors. updateProducts and the adapter's bind methods log
     * through it.
     */
    private final CrashlyticsManager crashlytics;
    protected ILDProductRecyclerViewPaginationSource paginationSource;
    protected ObservableSource<?> takeUntilSource;
    protected View noResultsView;
    protected View hideableLayout;
    /**
     * Set only by the two-argument setLayoutManager overload and passed to every tile's
     * setParentLayoutMode when a holder is built. It stays 0 if the plain setLayoutManager is
     * used.
     */
    protected int orientation;
    protected BrowseProductsAnalyticsContextData browseAnalyticsData;
    protected ProductTileAnalyticsContextData tileAnalyticsContextData;
    // used for the add to cart analytics
    protected AddToCartAnalyticsContextData addToCartAnalyticsContextData;
    protected LDAdapter adapter;
    /**
     * Emits when the last loading placeholder is bound. Outside code sees it only through
     * getLoadMore's hide(), so it cannot push into it.
     */
    private PublishSubject<Unit> loadMore = PublishSubject.create();
    private IQuantityChangeListener listener;
    private PublishSubject<ICartEntry> quantityChanged = PublishSubject.create();
    /**
     * Created from the app component during field initialisation, so it exists before any
     * constructor body or init runs.
     */
    private ProductRecyclerViewViewModel viewModel = LDApp.getAppComponent().createProductRecyclerViewModel();
    private PublishSubject<ICartEntry> incrementClicked = PublishSubject.create();
    private PublishSubject<ICartEntry> decrementClicked = PublishSubject.create();
    /**
     * Emits the backing entry's product when a product tile is tapped, and only if that product is
     * non-null.
     */
    public PublishSubject<IProduct> itemClicked = PublishSubject.create();
    private PublishSubject<String> instructionsClicked = PublishSubject.create();
    private PublishSubject<Object> seeAllClicked = PublishSubject.create();
    private PublishSubject<String> addItemToFavouritesClicked = PublishSubject.create();
    private PublishSubject<String> removeItemFromFavouritesClicked = PublishSubject.create();
    private PublishSubject<ICartEntry> getCartClicked = PublishSubject.create();
    /**
     * Passed to the ProductTile constructor with shouldBindCart, so changing either flag affects
     * only holders created afterwards.
     */
    protected boolean areItemsHorizontal = false;
    protected boolean shouldBindCart = true;
    /**
     * Read in the ProductViewHolder constructor, so it has the same creation-time rule as the
     * flags above.
     */
    protected boolean showActionBar = true;
    /**
     * One-way switch. Once it is set, updateItems appends a see-all tile and never adds loading
     * tiles, even when a pagination source is present.
     */
    private boolean isHomeCarousel = false;
    /**
     * A BehaviorSubject, so a late subscriber to getProductsAsObservable still receives the most
     * recent list.
     */
    private BehaviorSubject<List<? extends ISearchProduct>> products = BehaviorSubject.create();

    public LDProductRecyclerView(Context context) {
        super(context);
        crashlytics = LDApp.getAppComponent().getCrashlyticsManager();
        init();
    }

    public LDProductRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        crashlytics = LDApp.getAppComponent().getCrashlyticsManager();
        init();
    }

    public LDProductRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        crashlytics = LDApp.getAppComponent().getCrashlyticsManager();
        init();
    }

    public PublishSubject<IProduct> getItemClicked() {
        return itemClicked;
    }

    public PublishSubject<String> getInstructionsClicked() {
        return instructionsClicked;
    }

    public PublishSubject<Object> getSeeAllClicked() {
        return seeAllClicked;
    }

    public void setShowActionBar(boolean showActionBar) {
        this.showActionBar = showActionBar;
    }

    public boolean isShowActionBar() {
        return showActionBar;
    }

    public void setToHomeCarousel() {
        isHomeCarousel = true;
    }

    public void setTakeUntilSource(ObservableSource<?> takeUntilSource) {
        this.takeUntilSource = takeUntilSource;
    }

    public void setAreItemsHorizontal(boolean areItemsHorizontal) {
        this.areItemsHorizontal = areItemsHorizontal;
    }

    public void setShouldBindCart(boolean shouldBindCart) {
        this.shouldBindCart = shouldBindCart;
    }

    /**
     * Use this overload instead of the inherited one when the tiles must know the list
     * orientation.
     */
    public void setLayoutManager(LayoutManager layout, int orientation) {
        super.setLayoutManager(layout);
        this.orientation = orientation;
    }

    public void setPaginationSource(ILDProductRecyclerViewPaginationSource paginationSource) {
        this.paginationSource = paginationSource;
    }

    /**
     * Hides the no-results view until the first updateProducts call decides visibility.
     * hideableLayout is stored but left as it is here.
     */
    public void setupWithErrorViews(View noResults, View hideableLayout) {
        noResultsView = noResults;
        this.hideableLayout = hideableLayout;
        if (noResultsView != null) {
            noResultsView.setVisibility(GONE);
        }
    }

    /**
     * Also forwarded to the view model. Tiles already created keep the data they were given at
     * creation.
     */
    public void setTileAnalyticsContextData(ProductTileAnalyticsContextData analyticsContextData) {
        tileAnalyticsContextData = analyticsContextData;
        viewModel.setAnalyticsContextData(analyticsContextData);
    }

    @Override
    public void setAddToCartAnalyticsContextData(AddToCartAnalyticsContextData addToCartAnalyticsContextData) {
        this.addToCartAnalyticsContextData = addToCartAnalyticsContextData;
    }

    @Override
    public AddToCartAnalyticsContextData getAddToCartAnalyticsContextData() {
        return this.addToCartAnalyticsContextData;
    }

    public void setBrowseAnalyticsData(BrowseProductsAnalyticsContextData browseAnalyticsData) {
        this.browseAnalyticsData = browseAnalyticsData;
    }

    public BrowseProductsAnalyticsContextData getBrowseAnalyticsData() {
        return browseAnalyticsData;
    }

    /**
     * productsList must not be null, because size() is called first. The list is published before
     * the visibility is switched. For example, an empty list shows noResultsView and hides
     * hideableLayout, while a list of 5 hides noResultsView and shows hideableLayout.
     */
    public void updateProducts(List<? extends ISearchProduct> productsList) {
        crashlytics.log(String.format("Updating products in LDProductRecyclerView with products size %s", productsList.size()));
        products.onNext(productsList);
        if (noResultsView != null) {
            noResultsView.setVisibility(productsList.isEmpty() ? VISIBLE : GONE);
        }
        if (hideableLayout != null) {
            hideableLayout.setVisibility(productsList.isEmpty() ? GONE : VISIBLE);
        }
    }

    /**
     * Runs from every constructor. buildAdapter is called during construction, so a subclass
     * override runs before that subclass's own field initialisers.
     */
    private void init() {
        setMinimumHeight(getResources().getDimensionPixelSize(com.allelin.cnc.R.dimen.product_tile_min_height));
        setAdapter(adapter = buildAdapter());
        setHasFixedSize(true);
    }

    protected ProductAdapter buildAdapter() {
        return new ProductAdapter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewModel.init(this);
        viewModel.getProductModels()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(item -> adapter.updateItems(item))
                .takeUntil(RxView.detaches(this))
                .subscribe();
    }

    public Observable<Unit> getLoadMore() {
        return loadMore.hide();
    }

    @Override
    public Observable<List<? extends ISearchProduct>> getProductsAsObservable() {
        return products;
    }

    @Override
    public void setQuantityListener(IQuantityChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public Observable<String> getAddToFavouritesClickedAsObservable() {
        return addItemToFavouritesClicked;
    }

    @Override
    public Observable<String> getRemoveFromFavouritesClickedASObservable() {
        return removeItemFromFavouritesClicked;
    }

    @Override
    public Observable<String> getInstructionsClickedAsObservable() {
        return instructionsClicked;
    }

    @Override
    public Observable<ICartEntry> getCartClickedAsObservable() {
        return getCartClicked.hide();
    }

    @Override
    public Observable<ICartEntry> getIncrementClickedAsObservable() {
        return incrementClicked;
    }

    @Override
    public Observable<ICartEntry> getDecrementClickedAsObservable() {
        return decrementClicked;
    }

    @Override
    public Observable<ICartEntry> getQuantityChangedAsObservable() {
        return quantityChanged;
    }

    @Override
    public ObservableSource<?> takeUntilSource() {
        return RxView.detaches(this);
    }

    @Override
    public Observable<IProduct> getTileClickedAsObservable() {
        return null;
    }

    /**
     * An inner class, so it reads the outer view's flags, listener and analytics data at the
     * moment each holder is created.
     */
    public class ProductAdapter extends LDAdapter<ProductModel, ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // The model type's int value is used as the view type, and onCreateViewHolder maps it
            // back through fromIntValue.
            return getItems().get(position).getType().getIntValue();
        }

        @Override
        protected boolean areItemsTheSame(ProductModel oldItem, ProductModel item) {
            return oldItem.getId().equals(item.getId());
        }

        @Override
        protected boolean areItemContentsTheSame(ProductModel oldItem, ProductModel item) {
            return oldItem.equals(item);
        }

        @Override
        public void updateItems(List<ProductModel> values) {
            if (isHomeCarousel) {
                values.add(ProductModel.getSeeAllProduct());
            } else if (paginationSource != null &&
                    paginationSource.canLoadMoreProducts() &&
                    !values.isEmpty()) {
                values.add(ProductModel.getLoadingProduct("Loading1"));
                values.add(ProductModel.getLoadingProduct("Loading2"));
            }
            super.updateItems(values);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type that is neither PRODUCT nor LOADING falls through to a see-all holder.
            switch (ProductModel.ProductModelType.fromIntValue(viewType)) {
                case PRODUCT:
                    ProductTile tile = new ProductTile(getContext(), areItemsHorizontal, shouldBindCart);
                    tile.setAnalyticsContextData(tileAnalyticsContextData);
                    tile.setAddToCartAnalyticsContextData(addToCartAnalyticsContextData);
                    // The listeners capture the holder rather than a position and look up the item
                    // when the click happens, because positions shift as the list is updated.
                    final ProductViewHolder holder = new ProductViewHolder(tile);
                    holder.productTile.setAddToFavouritesClickedListener(v -> {
                        final ProductModel item = itemForHolder(holder);
                        if (item != null) {
                            addItemToFavouritesClicked.onNext(item.getId());
                        }
                    });
                    holder.productTile.setRemoveFromFavouritesClickedListener(v -> {
                        final ProductModel item = itemForHolder(holder);
                        if (item != null) {
                            removeItemFromFavouritesClicked.onNext(item.getId());
                        }
                    });
                    holder.productTile.setInstructionsClickedListener(v -> {
                        final ProductModel item = itemForHolder(holder);
                        if (item != null) {
                            instructionsClicked.onNext(item.getId());
                        }
                    });
                    holder.productTile.setCartClickedListener(v -> {
                        final ProductModel item = itemForHolder(holder);
                        if (item != null) {
                            getCartClicked.onNext(item.getBackingEntry());
                        }
                    });
                    holder.productTile.setIncrementClicked(v -> {
                        final ProductModel item = itemForHolder(holder);
                        if (item != null) {
                            incrementClicked.onNext(item.getBackingEntry());
                        }
                    });
                    holder.productTile.setDecrementClicked(v -> {
                        final ProductModel item = itemForHolder(holder);
                        if (item != null) {
                            decrementClicked.onNext(item.getBackingEntry());
                        }
                    });
                    holder.productTile.setTileClickedListener(v -> {
                        // The position is range-checked because a click can arrive while the
                        // holder is detached or the list has shrunk; the other listeners above
                        // get the same check through itemForHolder.
                        final int position = getPositionForViewHolder(holder);
                        if (position >= 0 && position < getItems().size()) {
                            final IProduct product = getItems().get(position).getBackingEntry().getProduct();
                            if (product != null) {
                                itemClicked.onNext(product);
                            }
                        }
                    });
                    // The listener is captured at creation, so calling setQuantityListener later
                    // does not reach tiles that already exist.
                    holder.productTile.setQuantityChangeListener(listener);
                    return holder;
                case LOADING:
                    return new LoadingViewHolder(new ProductTileLoading(getContext()));
                case SEE_ALL:
                default:
                    return new SeeAllViewHolder(new ProductTileSeeAll(getContext()));

            }
        }

        /**
         * getAdapterPosition returns -1 while the holder has no valid position, which is why every
         * caller range-checks the result.
         */
        public int getPositionForViewHolder(RecyclerView.ViewHolder viewHolder) {
            return viewHolder.getAdapterPosition();
        }

        private ProductModel itemForHolder(RecyclerView.ViewHolder viewHolder) {
            final int position = getPositionForViewHolder(viewHolder);
            return position >= 0 && position < getItems().size() ? getItems().get(position) : null;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // A holder bound at -1 is only logged, and nothing is bound in that case.
            if (position == -1) {
                if (payloads == null) {
                    crashlytics.log(String.format("Tried to access position -1 in onBindViewHolder for type %s with null payload", holder.getClass().getSimpleName()));
                } else {
                    crashlytics.log(String.format("Tried to access position -1 in onBindViewHolder for type %s with payloads size %s", holder.getClass().getSimpleName(), payloads.size()));
                }
            } else if (payloads == null ||
                    payloads.isEmpty() ||
                    holder.getItemViewType() == ProductModel.ProductModelType.LOADING.getIntValue() ||
                    holder.getItemViewType() == ProductModel.ProductModelType.SEE_ALL.getIntValue()) {
                // This branch takes a full bind when there are no payloads, or when the holder is
                // a loading or see-all placeholder.
                super.onBindViewHolder(holder, position, payloads);
            } else {
                // Payloads on a product tile still re-bind the whole current item; the payload
                // contents themselves are not read.
                crashlytics.log(String.format("Detected %s at position %s, should be ProductViewHolder", holder.getClass().getSimpleName(), position));
                ((ProductViewHolder) holder).productTile.bind(getItems().get(position));
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            // Returning true lets RecyclerView recycle a holder despite its transient state.
            // Product tiles with a visible stepper are kept out of the pool, and other holder
            // types also return false.
            if (holder instanceof ProductViewHolder) {
                // only product tiles whose stepper is not showing may be recycled
                return !((ProductViewHolder) holder).productTile.isStepperShowing();
            }

            return false;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Same -1 guard as the payload overload, but it returns early here.
            if (position == -1) {
                crashlytics.log(String.format("Tried to access position -1 in onBindViewHolder for type %s", holder.getClass().getSimpleName()));
                return;
            }

            switch (ProductModel.ProductModelType.fromIntValue(holder.getItemViewType())) {
                case LOADING:
                    // Only the final position triggers paging. With 12 items ending in two loading
                    // tiles, binding position 11 emits, and binding position 10 does not.
                    if (position == getItemCount() - 1) {
                        crashlytics.log("Calling loadMore.onNext");
                        loadMore.onNext(Unit.INSTANCE);
                    }
                    break;
                case SEE_ALL:
                    // The subscription ends at the first click seen while the holder's adapter
                    // position differs from the position it was bound at.
                    crashlytics.log(String.format("Detected SeeAllViewHolder at position %s", position));
                    ((SeeAllViewHolder) holder).getSeeAllClicked()
                            .compose(LDTranformers.bind(seeAllClicked))
                            .takeUntil(unit -> holder.getAdapterPosition() != position)
                            .subscribe();
                    break;
                default:
                    // Every type other than LOADING and SEE_ALL is expected to be a product holder
                    // at this cast.
                    crashlytics.log(String.format("Detected %s at position %s, should be ProductViewHolder", holder.getClass().getSimpleName(), position));
                    ((ProductViewHolder) holder).productTile.bind(getItems().get(position));
                    break;
            }
        }

        /**
         * Applies showActionBar and orientation once, at construction.
         */
        public class ProductViewHolder extends RecyclerView.ViewHolder {
            public ISearchProductTile productTile;

            ProductViewHolder(ProductTile view) {
                super(view);
                productTile = view;
                view.setActionBarVisibility(showActionBar);
                view.setParentLayoutMode(orientation);
            }
        }

        public class SeeAllViewHolder extends RecyclerView.ViewHolder {
            /**
             * Shadows the outer seeAllClicked subject. This field holds the tile's own click
             * stream, and onBindViewHolder feeds it into the outer subject.
             */
            private Observable<Unit> seeAllClicked;

            SeeAllViewHolder(ProductTileSeeAll view) {
                super(view);
                view.setParentLayoutMode(orientation);
                seeAllClicked = view.getSeeAllClicked();
            }

            public Observable<Unit> getSeeAllClicked() {
                return seeAllClicked;
            }
        }

        /**
         * Only sets the layout mode. Paging is triggered when the holder is bound, not when it is
         * created.
         */
        public class LoadingViewHolder extends RecyclerView.ViewHolder {
            LoadingViewHolder(ProductTileLoading view) {
                super(view);
                view.setParentLayoutMode(orientation);
            }
        }
    }
}
