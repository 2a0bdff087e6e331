/*
 * Displays a home page carousel: a title label, a call-to-action button and a horizontal product
 * list, inflated from one layout and filled from the HomeCarousel passed to the constructor. init
 * runs in every constructor, binds the child views and exposes their click streams through
 * getters. bind then ties the product list to the controller's lifecycle and loads the carousel's
 * products.
 */
package com.allelin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.AddToCartAnalyticsContextData;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.IProduct;
import com.allelin.cnc.R;
import com.allelin.common.api.models.home.HomeCarousel;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDLinearLayoutManager;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.common.util.StringUtils;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;
import teldara.rx_and_view_controller.LifeCycleEvent;

import kotlin.Unit;

public class HomeProductCarouselView extends LinearLayout {

    private Observable<Object> seeAllClicked;
    private Observable<IProduct> itemClicked;
    private Observable<Unit> ctaClicked;
    private Observable<String> instructionsClicked;

    /**
     * Set before init only in the carousel constructor. The attribute-set constructors leave it
     * null, so init hides the title and skips the button text and the add-to-cart analytics.
     */
    HomeCarousel carousel;

    public Observable<IProduct> getItemClicked() {
        return itemClicked;
    }

    public Observable<Object> getSeeAllClicked() {
        return seeAllClicked;
    }

    public Observable<Unit> getCtaClicked() {
        return ctaClicked;
    }

    public Observable<String> getInstructionsClicked() {
        return instructionsClicked;
    }

    public HomeProductCarouselView(final Context context, HomeCarousel carousel) {
        super(context);
        // Assigned before init because init reads it.
        this.carousel = carousel;
        init();
    }

    public HomeProductCarouselView(final Context context,
                                   final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeProductCarouselView(final Context context, final AttributeSet attrs,
                                   final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.tv_carousel_label)
    LDTextView title;

    @BindView(R.id.btn_carousel_cta)
    LDButton cta;

    @BindView(R.id.rv_carousel_products)
    public LDProductRecyclerView recyclerView;

    private void init() {
        inflate(getContext(), R.layout.widget_home_carousel, this);
        setOrientation(VERTICAL);
        // Must follow inflate so the bound views already exist in the hierarchy.
        ButterKnife.bind(this);
        // A missing carousel or a blank title hides the label so that it takes no space.
        if (carousel == null || StringUtils.isNullOrEmpty(carousel.getTitle())) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(carousel.getTitle());
        }
        if (carousel != null) {
            cta.setText(carousel.getCta());
        }

        // Tiles in every carousel report as the product-carousel component on a PLP template,
        // whether or not a carousel was supplied.
        ProductTileAnalyticsContextData data = new ProductTileAnalyticsContextData();
        data.component = Analytics.Component.PRODUCT_CAROUSEL;
        data.pageTemplate = Analytics.PageTemplate.PLP;
        recyclerView.setTileAnalyticsContextData(data);
        if (carousel != null) {
            recyclerView.setAddToCartAnalyticsContextData(AddToCartAnalyticsContextData.create(Analytics.Screen.HOME,
                    Analytics.PageTemplate.PLP,carousel.getType()));
        }
        recyclerView.setLayoutManager(new LDLinearLayoutManager(getContext(), HORIZONTAL, false), 0);
        recyclerView.setToHomeCarousel();

        // Event Observables
        itemClicked = recyclerView.getItemClicked();
        seeAllClicked = recyclerView.getSeeAllClicked();
        instructionsClicked = recyclerView.getInstructionsClicked();
        // share() lets several subscribers use one click listener on the button instead of each
        // registering its own.
        ctaClicked = RxView.clicks(cta).share();
    }

    /**
     * This is what cleans up our RXBinding observables: the product list stops on the
     * controller's STOP event.
     */
    public void bind(final IRxViewController rxViewController, final LDDatabase database) {
        recyclerView.setTakeUntilSource(rxViewController.observeLifecycleEvent(LifeCycleEvent.STOP));
        // Reads the carousel's raw products, so bind expects a view built with the carousel
        // constructor.
        recyclerView.updateProducts(carousel.getRawProducts());
    }
}
