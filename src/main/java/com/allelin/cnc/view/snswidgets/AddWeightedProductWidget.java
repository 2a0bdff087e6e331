/*
 * Builds a WEIGHTED product tile inflated from widget_sns_add_weighted, with an image, a name, a
 * price per unit, a total price and a deals button. The view-model constructor inflates the
 * layout, binds the five views by id and then calls the base class bind(). The getters wrap the
 * two price views and the deals button, and return Optional.nill() for weight, cart count, cart
 * button, badge and carousel. Cart clicks, the stepper and the delete-to-change-weight prompt are
 * all empty Observables here.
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

public class AddWeightedProductWidget extends BaseSnsProductWidget {

    @BindView(R.id.tag_button)
    LDImageView dealsButton;

    @BindView(R.id.product_image)
    LDImageView imageView;

    @BindView(R.id.product_name)
    LDTextView productNameView;

    @BindView(R.id.price_per_unit)
    LDTextView pricePerUnitView;

    /**
     * Exposed as the total cost view, while pricePerUnitView is exposed as the price view.
     */
    @BindView(R.id.product_price)
    LDTextView priceView;

    /**
     * Null until setAnalyticsContextData is called.
     */
    private ProductTileAnalyticsContextData tileAnalyticsContextData;

    /**
     * Creates the tile with a null view model and no layout, so no view field is bound.
     */
    public AddWeightedProductWidget(Context context) {
        super(context, null);
    }

    public AddWeightedProductWidget(Context context,
                                    SnsProductTileViewModel vm) {
        super(context, vm);
        // Comes before ButterKnife.bind because the lookups search the children this adds.
        inflate(context, R.layout.widget_sns_add_weighted, this);
        ButterKnife.bind(this);
        // Runs only after the five view fields are assigned.
        bind();
    }

    @Override
    public ISnsProductTile.Type getType() {
        return ISnsProductTile.Type.WEIGHTED;
    }

    /**
     * There is no cart button, so subscribers receive completion immediately and no click.
     */
    @Override
    public Observable<Unit> getCartClickedAsObservable() {
        return Observable.empty();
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
    public Optional<LDTextView> getWeightView() {
        return Optional.nill();
    }

    @Override
    public Optional<LDTextView> getPriceView() {
        return Optional.create(pricePerUnitView);
    }

    @Override
    public Optional<LDTextView> getCartCountView() {
        return Optional.nill();
    }

    /**
     * Ignores item and action and completes without a value.
     */
    @Override
    public Observable<Pair<Integer, EntriesItem>> showStepper(EntriesItem item, InstructionsAction action) {
        return Observable.empty();
    }

    @Override
    public Optional<LDImageView> getImageView() {
        return Optional.create(imageView);
    }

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
