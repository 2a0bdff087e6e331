/*
 * Builds a PACKAGED product tile. The view-model constructor inflates widget_sns_add_packaged into
 * this view, binds its child views by id into the annotated fields, gives the quantity stepper its
 * blue background and then runs the base class bind(). The getters hand those views back wrapped
 * in Optional. The cart button, total price, price per unit, cart count, badge and carousel are
 * present, and only the weight view is absent. Cart clicks come out as a shared Observable, and
 * showStepper passes the entry and action straight to the stepper.
 */
package com.allelin.cnc.view.snswidgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.InstructionsAction;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ISnsProductTile;
import com.allelin.cnc.viewmodel.SnsProductTileViewModel;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductTileStepper;

import io.reactivex.Observable;

import kotlin.Unit;

public class AddPackagedProductWidget extends BaseSnsProductWidget {

    /**
     * Declared as an LDImageView but returned as a plain View from getDealsButton.
     */
    @BindView(R.id.tag_button)
    LDImageView dealsButton;

    @BindView(R.id.product_image)
    LDImageView imageView;

    @BindView(R.id.product_name)
    LDTextView productNameView;

    @BindView(R.id.price_per_unit)
    LDTextView pricePerUnitView;

    @BindView(R.id.max_items)
    LDTextView maxItemsView;

    @BindView(R.id.product_price)
    LDTextView priceView;

    @BindView(R.id.cart_count)
    LDTextView cartCountView;

    @BindView(R.id.product_tile_cart_btn)
    LDButton tileCartButton;

    @BindView(R.id.product_tile_stepper)
    ProductTileStepper stepper;

    @BindView(R.id.pco_badge)
    PcoBadgeView pcoBadgeLayout;

    @BindView(R.id.carousel_view)
    FrameLayout pcoView;

    /**
     * Null until setAnalyticsContextData is first called; getAnalyticsContextData returns whatever
     * was last stored.
     */
    private ProductTileAnalyticsContextData tileAnalyticsContextData;

    /**
     * Passes a null view model and neither inflates a layout nor binds views, so every bound field
     * stays null on a tile made this way.
     */
    public AddPackagedProductWidget(Context context) {
        super(context, null);
    }

    public AddPackagedProductWidget(Context context,
                                    SnsProductTileViewModel vm) {
        super(context, vm);
        // Inflation must come first, because the binding looks up each view by id inside this
        // hierarchy and throws if one is absent.
        inflate(context, R.layout.widget_sns_add_packaged, this);
        ButterKnife.bind(this);
        // Reads stepper, so this call must follow ButterKnife.bind.
        setStepperBackgroundColor(R.color.ss_primary_blue);
        bind();
    }

    public final void setStepperBackgroundColor(@ColorRes int color) {
        stepper.setStepperBackgroundColor(color);
    }

    @Override
    public ISnsProductTile.Type getType() {
        return ISnsProductTile.Type.PACKAGED;
    }

    /**
     * RxView.clicks installs a single click listener on the button. share() lets every subscriber
     * to this returned Observable use that one listener, but each call to the method builds a new
     * Observable.
     */
    @Override
    public Observable<Unit> getCartClickedAsObservable() {
        return RxView.clicks(tileCartButton).share();
    }

    @Override
    public LDTextView getTitleView() {
        return productNameView;
    }

    @Override
    public Optional<LDTextView> getTotalCostView() {
        return Optional.create(priceView);
    }

    @Override
    public Optional<LDTextView> getPriceView() {
        return Optional.create(pricePerUnitView);
    }

    @Override
    public Optional<LDTextView> getWeightView() {
        return Optional.nill();
    }

    @Override
    public Optional<LDTextView> getCartCountView() {
        return Optional.create(cartCountView);
    }

    /**
     * Returns whatever the stepper's open emits for the given entry and action; each value pairs
     * an Integer with an EntriesItem.
     */
    @Override
    public Observable<Pair<Integer, EntriesItem>> showStepper(EntriesItem item, InstructionsAction action) {
        return stepper.open(item, action);
    }

    @Override
    public Optional<LDImageView> getImageView() {
        return Optional.create(imageView);
    }

    /**
     * Completes at once without emitting, so subscribers get no delete prompt from this tile.
     */
    @Override
    public Observable<Object> showDeleteToChangeWeightView() {
        return Observable.empty();
    }

    @Override
    public void setAnalyticsContextData(ProductTileAnalyticsContextData tileAnalyticsContextData) {
        this.tileAnalyticsContextData = tileAnalyticsContextData;
    }

    @Override
    public Optional<LDButton> getCartButton() {
        return Optional.create(tileCartButton);
    }

    @Override
    public Optional<PcoBadgeView> getPcoBadgeContainer() {
        return Optional.create(pcoBadgeLayout);
    }

    @Override
    public Optional<View> getDealsButton() {
        return Optional.create(dealsButton);
    }

    @Override
    public Optional<ViewGroup> getCarouselView() {
        return Optional.create(pcoView);
    }

    @Override
    public ProductTileAnalyticsContextData getAnalyticsContextData() {
        return tileAnalyticsContextData;
    }
}
