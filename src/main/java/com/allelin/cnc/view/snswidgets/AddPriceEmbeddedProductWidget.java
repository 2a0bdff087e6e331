/*
 * Builds a PRICE_EMBEDDED product tile that shows only an image, a name, one price and a deals
 * button from widget_sns_add_price_embedded. The view-model constructor inflates that layout,
 * binds the four views and then runs the base class bind(). Getters return Optional.nill() for
 * every part this layout lacks. The cart-click, stepper and delete streams complete at once with
 * no items.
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

public class AddPriceEmbeddedProductWidget extends BaseSnsProductWidget {

    @BindView(R.id.product_image)
    LDImageView imageView;

    @BindView(R.id.product_name)
    LDTextView productNameView;

    /**
     * This is the only price on the tile, so it is exposed as the total cost view and getPriceView
     * has nothing to return.
     */
    @BindView(R.id.product_price)
    LDTextView priceView;

    @BindView(R.id.tag_button)
    LDImageView dealsButton;

    /**
     * Null until setAnalyticsContextData is called.
     */
    private ProductTileAnalyticsContextData tileAnalyticsContextData;

    /**
     * Passes a null view model and skips inflation and binding, which leaves the four view fields
     * null.
     */
    public AddPriceEmbeddedProductWidget(Context context) {
        super(context, null);
    }

    public AddPriceEmbeddedProductWidget(Context context,
                                         SnsProductTileViewModel vm) {
        super(context, vm);
        // Must precede ButterKnife.bind, which finds the four views by id in this inflated
        // hierarchy.
        inflate(context, R.layout.widget_sns_add_price_embedded, this);
        ButterKnife.bind(this);
        // Runs only once the four fields are bound.
        bind();
    }

    @Override
    public ISnsProductTile.Type getType() {
        return ISnsProductTile.Type.PRICE_EMBEDDED;
    }

    /**
     * There is no cart button here, so the stream completes immediately without a click.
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
        return Optional.nill();
    }

    @Override
    public Optional<LDTextView> getCartCountView() {
        return Optional.nill();
    }

    /**
     * There is no stepper on this tile, so the returned Observable completes without emitting,
     * whatever item and action are passed.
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
