/*
 * A product tile for offline use that inflates a layout holding only a title, a quantity stepper
 * and a cart button. The constructor binds those views into fields and then calls the base
 * widget's bind(). Every other optional view accessor returns an empty Optional, so callers going
 * through the tile interface must handle missing price, image, weight, badge, carousel and deals
 * views. Analytics data is only held between its setter and getter.
 */
package com.allelin.cnc.view.snswidgets.offline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.InstructionsAction;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.view.snswidgets.BaseSnsProductWidget;
import com.allelin.cnc.viewinterfaces.ISnsProductTile;
import com.allelin.cnc.viewmodel.SnsProductTileViewModel;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductTileStepper;

import io.reactivex.Observable;

import kotlin.Unit;

public class AddProductOfflineWidget extends BaseSnsProductWidget {
    @BindView(pco.offers.R.id.title)
    LDTextView title;
    @BindView(com.allelin.cnc.R.id.product_tile_stepper)
    ProductTileStepper stepper;
    @BindView(com.allelin.cnc.R.id.product_tile_cart_btn)
    LDButton cartButton;

    /**
     * Stays null until setAnalyticsContextData is called, and getAnalyticsContextData returns it
     * unchanged.
     */
    private ProductTileAnalyticsContextData tileAnalyticsContextData;

    public AddProductOfflineWidget(Context context) {
        super(context, null);
    }

    public AddProductOfflineWidget(Context context, final SnsProductTileViewModel viewModel) {
        super(context, viewModel);
        // Inflation has to come before ButterKnife.bind, which looks up the title, stepper and
        // cart button among the inflated children. bind() runs last, so the views are already set
        // when it runs.
        inflate(context, com.allelin.cnc.R.layout.widget_sns_product_offline, this);
        ButterKnife.bind(this);
        bind();
    }

    @Override
    public ISnsProductTile.Type getType() {
        return ISnsProductTile.Type.PACKAGED_OFFLINE;
    }

    @Override
    public Observable<Unit> getCartClickedAsObservable() {
        // Each call wraps a new click stream. share() lets several subscribers of that returned
        // stream use one click listener rather than one each.
        return RxView.clicks(cartButton).share();
    }

    @Override
    public Optional<ViewGroup> getCarouselView() {
        return Optional.nill();
    }

    @Override
    public LDTextView getTitleView() {
        return title;
    }

    @Override
    public Optional<LDButton> getCartButton() {
        return Optional.create(cartButton);
    }

    @Override
    public Optional<LDTextView> getTotalCostView() {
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

    @Override
    public Optional<LDTextView> getWeightView() {
        return Optional.nill();
    }

    @Override
    public Observable<Pair<Integer, EntriesItem>> showStepper(final EntriesItem entriesItem, final InstructionsAction action) {
        // The action argument is not passed on: the stepper always opens with
        // InstructionsAction.None, and its stream of count and entry pairs is returned as it is.
        return stepper.open(entriesItem, InstructionsAction.None);
    }

    @Override
    public Optional<LDImageView> getImageView() {
        return Optional.nill();
    }

    @Override
    public Optional<PcoBadgeView> getPcoBadgeContainer() {
        return Optional.nill();
    }

    @Override
    public Optional<View> getDealsButton() {
        return Optional.nill();
    }

    @Override
    public Observable<Object> showDeleteToChangeWeightView() {
        // An empty stream completes at once, so subscribers never receive a
        // delete-to-change-weight request from this tile.
        return Observable.empty();
    }

    @Override
    public ProductTileAnalyticsContextData getAnalyticsContextData() {
        return tileAnalyticsContextData;
    }

    @Override
    public void setAnalyticsContextData(ProductTileAnalyticsContextData analyticsContextData) {
        this.tileAnalyticsContextData = analyticsContextData;
    }
}
