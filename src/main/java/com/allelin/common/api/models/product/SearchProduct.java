package com.allelin.common.api.models.product;

import com.google.gson.annotations.SerializedName;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.view.product.BaseProduct;
import com.allelin.producttile.models.TileDeal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.Getter;

@Data
public class SearchProduct extends BaseProduct implements ISearchProduct {
    @SerializedName("formattedDisplayUOM")
    private String formattedDisplayUnit;
    private Boolean isShoppable;
    @Getter
    private String eyebrow;
    private ProductDeal[] deals;
    @Getter
    private Optional<Integer> loyaltyPoints;
    /**
     * Starts as an empty Optional, so it is never null unless the response or a setter sets it so.
     */
    @Getter
    private Optional<String> promoType = Optional.nill();
    private Boolean isRestricted;
    private ComparisonPrice[] comparisonPrices;

    private Boolean isEstimatedPrice;

    /**
     * A response without deals gives an empty array, as the placeholder product does.
     */
    public ProductDeal[] getDeals() {
        return deals != null ? deals : new ProductDeal[0];
    }

    public void setLoyaltyPoints(Optional<Integer> loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    // Converts the product deals into tile deals, using an empty title when none is set
    public List<TileDeal> getTileDeals() {
        List<TileDeal> tileDeals = new ArrayList<>();

        // Deals has no default, so a response that carries no deals yields an empty list.
        if (deals == null) {
            return tileDeals;
        }
        for (ProductDeal deal : deals) {
            tileDeals.add(new TileDeal(deal.getDealTitle() != null ? deal.getDealTitle() : "",
                    new Date(deal.getDealEndTime())));
        }

        return tileDeals;
    }
}
