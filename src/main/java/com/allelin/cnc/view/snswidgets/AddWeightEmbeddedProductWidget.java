/*
 * Builds a WEIGHT_EMBEDDED product tile from widget_sns_add_weight_embedded, showing an image, a
 * name, a weight, a price per unit and a deals button. The view-model constructor inflates the
 * layout, binds those five views and then calls the base class bind(). Getters expose the weight
 * and price-per-unit views but no total cost, cart count, cart button, badge or carousel. The
 * cart-click, stepper and delete streams complete at once with no items.
 */
package com.allelin.cnc.view.snswidgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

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

import io.reactivex.Observable;

import kotlin.Unit;

public class AddWeightEmbeddedProductWidget extends BaseSnsProductWidget {

    @BindView(R.id.product_image)
    LDImageView imageView;

    @BindView(R.id.product_name)
    LDTextView productNameView;

    /**
     * Among the tiles here, only this one supplies a weight view; the other three return
     * Optional.nill() from getWeightView.
     */
    @BindView(R.id.product_weight)
    LDTextView weightView;

    @BindView(R.id.price_per_unit)
    LDTextView pricePerUnitView;

    @BindView(R.id.tag_button)
    LDImageView dealsButton;

    /**
     * Null until setAnalyticsContextData is called.
     */
    private ProductTileAnalyticsContextData tileAnalyticsContextData;

    /**
     * Takes no view model and does no inflation or binding, so the view fields remain null.
     */
    public AddWeightEmbeddedProductWidget(Context context) {
        super(context, null);
    }

    public AddWeightEmbeddedProductWidget(Context context,
                                          SnsProductTileViewModel vm) {
        super(context, vm);
        // Must run before ButterKnife.bind, because the five views are looked up by id among the
        // children this adds.
        inflate(context, R.layout.widget_sns_add_weight_embedded, this);
        ButterKnife.bind(this);
        bind();
    }

    @Override
    public ISnsProductTile.Type getType() {
        return ISnsProductTile.Type.WEIGHT_EMBEDDED;
    }

    @Override
    public Observable<Unit> getCartClickedAsObservable() {
        return Observable.empty();
    }

    @Override
    public LDTextView getTitleView() {
        return productNameView;
    }

    /**
     * The packaged and weighted tiles wrap product_price here, but this layout has no total cost
     * view.
     */
    @Override
    public Optional<LDTextView> getTotalCostView() {
        return Optional.nill();
    }

    @Override
    public Optional<LDTextView> getWeightView() {
        return Optional.create(weightView);
    }

    @Override
    public Optional<LDTextView> getPriceView() {
        return Optional.create(pricePerUnitView);
    }

    @Override
    public Optional<LDTextView> getCartCountView() {
        return Optional.nill();
    }

    @Override
    public Observable<Pair<Integer, EntriesItem>> showStepper(EntriesItem item, InstructionsAction action) {
        return Observable.empty();
    }

    @Override
    public Optional<LDImageView> getImageView() {
        return Optional.create(imageView);
    }

    /**
     * Completes immediately, so this tile never emits a delete-to-change-weight event even though
     * it shows a weight.
     */
    @Override
    public Observable<Object> showDeleteToChangeWeightView() {
        return Observable.empty();
    }

    @Override
    public ProductTileAnalyticsContextData getAnalyticsContextData() {
        return tileAnalyticsContextData;
    }

    @Override
    public void setAnalyticsContextData(ProductTileAnalyticsContextData tileAnalyticsContextData) {
        this.tileAnalyticsContextData = tileAnalyticsContextData;
    }

    @Override
    public Optional<LDButton> getCartButton() {
        return Optional.nill();
    }

    @Override
    public Optional<PcoBadgeView> getPcoBadgeContainer() {
        return Optional.nill();
    }

    @Override
    public Optional<View> getDealsButton() {
        return Optional.create(dealsButton);
    }

    @Override
    public Optional<ViewGroup> getCarouselView() {
        return Optional.nill();
    }
}
