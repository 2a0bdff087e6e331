/*
 * Describes a product tile view. The title view is always present, and other parts such as image,
 * badge, price, weight, cart controls, deals and carousel may be left out by a given layout. The
 * tile also carries analytics context and exposes cart clicks, plus two view swaps (a quantity
 * stepper and a delete-to-change-weight view) whose interactions come back as Observables. The
 * nested Type enum classifies a cart entry, and isWeighted and isOffline let callers branch on
 * that class.
 */
package com.allelin.cnc.viewinterfaces;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.IBarcode;
import com.allelin.cart.IProduct;
import com.allelin.cart.InstructionsAction;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.ObjectUtils;
import com.allelin.pcxcore.IContextProvider;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public interface ISnsProductTile extends IContextProvider {
    LDTextView getTitleView();

    /**
     * Optional-wrapped getters let one contract cover tile layouts that omit these views, so
     * callers check presence before use.
     */
    Optional<LDImageView> getImageView();

    Optional<PcoBadgeView> getPcoBadgeContainer();

    Optional<LDTextView> getPriceView();

    Optional<LDTextView> getWeightView();

    Optional<LDTextView> getTotalCostView();

    Optional<LDButton> getCartButton();

    Optional<LDTextView> getCartCountView();

    Optional<View> getDealsButton();

    Optional<ViewGroup> getCarouselView();
    /**
     * An enum defining product types
     */
    enum Type {
        PACKAGED, WEIGHTED, PACKAGED_OFFLINE, WEIGHTED_OFFLINE, PRICE_EMBEDDED, WEIGHT_EMBEDDED;

        /**
         * Barcode flags are checked first, then the product's selling type, then, when the selling
         * type is absent, whether the first UPC is in localWeightedUpcs; anything unresolved ends
         * as PACKAGED_OFFLINE.
         */
        public static Type from(final EntriesItem entriesItem, final List<String> localWeightedUpcs) {
            final IBarcode barcode = entriesItem.getBarcode();
            final IProduct product = entriesItem.getProduct();

            if (barcode != null) {
                // orDefault with Boolean.FALSE gives each flag a value before the if tests below
                // unbox it.
                final Boolean isPriceEmbedded = ObjectUtils.orDefault(barcode.isPriceEmbeddedValue(), Boolean.FALSE);
                final Boolean isWeightEmbedded = ObjectUtils.orDefault(barcode.isWeightEmbeddedValue(), Boolean.FALSE);
                final Boolean isLocallyWeighted = ObjectUtils.orDefault(barcode.getLocallyWeightedValue(), Boolean.FALSE);

                // This order sets precedence: a barcode flagged both price- and weight-embedded
                // yields PRICE_EMBEDDED, and with no flag set classification falls through to the
                // product.
                if (isPriceEmbedded) {
                    return PRICE_EMBEDDED;
                } else if (isWeightEmbedded) {
                    return WEIGHT_EMBEDDED;
                } else if (isLocallyWeighted) {
                    return WEIGHTED;
                }
            }
            if (product != null) {
                final IProduct.SellingType sellingType = product.getSellingType();
                if (sellingType != null) {
                    return getTypeFromSellingType(sellingType);
                } else {
                    //we are offline and don't have a selling type
                    final String[] upcs = product.getUpcs();
                    // Null or empty UPC arrays skip this branch and end at the PACKAGED_OFFLINE
                    // return below.
                    if (upcs != null && upcs.length > 0) {
                        final String firstUpc = upcs[0];
                        // Only the first UPC is compared, so for UPCs [A, B] with B alone in the
                        // local list the result is PACKAGED_OFFLINE.
                        if (localWeightedUpcs.contains(firstUpc)) {
                            return WEIGHTED_OFFLINE;
                        } else {
                            return PACKAGED_OFFLINE;
                        }
                    }
                }
            }
            // Reached when no barcode flag matched and the product is either null or has neither a
            // selling type nor UPCs.
            return PACKAGED_OFFLINE;
        }

        /**
         * Both weight-based selling types map to WEIGHTED; SOLD_BY_EACH and any other value map to
         * PACKAGED.
         */
        private static Type getTypeFromSellingType(final IProduct.SellingType sellingType) {
            switch (sellingType) {
                case SOLD_BY_WEIGHT:
                    return WEIGHTED;
                case SOLD_BY_EACH_PRICED_BY_WEIGHT:
                    return WEIGHTED;
                case SOLD_BY_EACH:
                    return PACKAGED;
                default:
                    return PACKAGED;
            }
        }

        /**
         * True for WEIGHTED and WEIGHTED_OFFLINE alone; PRICE_EMBEDDED and WEIGHT_EMBEDDED return
         * false.
         */
        public boolean isWeighted() {
            return this == WEIGHTED_OFFLINE || this == Type.WEIGHTED;
        }

        public boolean isOffline() {
            return this == WEIGHTED_OFFLINE || this == PACKAGED_OFFLINE;
        }
    }

    ProductTileAnalyticsContextData getAnalyticsContextData();

    void setAnalyticsContextData(ProductTileAnalyticsContextData contextData);

    Type getType();

    Observable<Unit> getCartClickedAsObservable();

    /**
     * Shows a stepper view in place of the CartButton
     *
     * @param entry to show
     * @return an Observable that will emit the stepper values
     */
    Observable<Pair<Integer, EntriesItem>> showStepper(final EntriesItem entry, final InstructionsAction instructionsAction);

    /**
     * Shows the appropriate view when you've pressed delete on a weighted product
     *
     * @return an Observable that will emit when the various views are clicked
     */
    Observable<Object> showDeleteToChangeWeightView();
}
