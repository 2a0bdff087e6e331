/*
 * Builds an IProductDetails from an existing BaseProduct by copying its fields into this instance
 * through the inherited setters. All detail-only queries then return fixed placeholder values.
 * Price and was-price read as zero. The product reports itself as not shoppable, restricted and
 * estimated-priced. Arrays and the nutrition list come back empty, while ingredients, nutrition,
 * the disclaimer and the country of origin come back null. Equality is inherited, so a details
 * object equals its source product whenever their ids match.
 */
package com.allelin.common.view.product;

import androidx.annotation.Nullable;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.product.HealthIcon;
import com.allelin.common.api.models.product.IProductDetails;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.api.models.product.Ingredients;
import com.allelin.common.api.models.product.Nutrition;
import com.allelin.common.api.models.product.ProductDeal;
import com.allelin.common.api.models.product.SafetyIcon;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class BaseProductDetails extends BaseProduct implements IProductDetails {

    /**
     * Copies each value into this object's own fields rather than keeping a reference to the
     * source, so later setter calls on the source do not show up here.
     */
    public BaseProductDetails(BaseProduct product) {
        super.setArticleNumber(product.getArticleNumber());
        super.setBaseUnit(product.getBaseUnit());
        super.setBrand(product.getBrand());
        super.setBrandNotVisible(product.getBrandNotVisible());
        super.setCatalogType(product.getCatalogType());
        super.setDescription(product.getDescription());
        super.setEstimatedContentPerEach(product.getEstimatedContentPerEach());
        super.setId(product.getId());
        super.setInterval(product.getInterval());
        // The source's getWeighted turns an unset flag into false, so this copy always starts with
        // a definite value.
        super.setWeighted(product.getWeighted());
        super.setLink(product.getLink());
        super.setMaxOrderQuantity(product.getMaxOrderQuantity());
        super.setMinOrderQuantity(product.getMinOrderQuantity());
        super.setNetContent(product.getNetContent());
        super.setPrimaryImage(product.getPrimaryImage());
        super.setProductName(product.getProductName());
        super.setProductTitleSizeDetail(product.getProductTitleSizeDetail());
        super.setSellingType(product.getSellingType());
        super.setSellingUnit(product.getSellingUnit());
        super.setSubBrand(product.getSubBrand());
        super.setSubBrandNotVisible(product.getSubBrandNotVisible());
        // getUpcs and setUpcs each copy the array, so this object ends up with its own UPC array.
        super.setUpcs(product.getUpcs());
    }

    @Override
    public List<String> getProductImageUrls() {
        // Returns an immutable one-element list holding the primary image; if no image was set,
        // the list holds a single null.
        return Collections.singletonList(getPrimaryImage());
    }

    @Override
    public List<Nutrition> getProductNutritions() {
        return Collections.emptyList();
    }

    @Override
    public BigDecimal getPrice() {
        // Ignores any stored price and always returns zero, whatever setPrice received.
        return BigDecimal.ZERO;
    }

    @Override
    public Boolean getIsShoppable() {
        return false;
    }

    @Nullable
    @Override
    public BigDecimal getWasPrice() {
        // Despite @Nullable, always returns zero rather than null.
        return BigDecimal.ZERO;
    }

    @Override
    public Optional<String> getPromoType() {
        return Optional.nill();
    }

    @Override
    public Optional<Integer> getLoyaltyPoints() {
        return Optional.nill();
    }

    @Override
    public Boolean getIsRestricted() {
        // Fixed to true, as is getIsEstimatedPrice below, whatever the copied fields say.
        return true;
    }

    @Override
    public Boolean getIsEstimatedPrice() {
        return true;
    }

    @Override
    public Boolean getIsNutritionPanelVisible() {
        return false;
    }

    @Override
    public ISearchProduct.ComparisonPrice[] getComparisonPrices() {
        // Each call returns a new empty array, so callers can loop over it without a null check.
        return new ISearchProduct.ComparisonPrice[0];
    }

    @Override
    public String getCountryOfOrigin() {
        return null;
    }

    @Override
    public ProductDeal[] getDeals() {
        return new ProductDeal[0];
    }

    @Override
    public String getEyebrow() {
        // Returns an empty string rather than null, and so does getFormattedDisplayUnit.
        return "";
    }

    @Override
    public String getFormattedDisplayUnit() {
        return "";
    }

    @Override
    public HealthIcon[] getHealthIcons() {
        return new HealthIcon[0];
    }

    @Nullable
    @Override
    public Ingredients getIngredients() {
        // Returns null as the annotation allows, so callers must check for it.
        return null;
    }

    @Override
    public Nutrition getNutrition() {
        return null;
    }

    @Nullable
    @Override
    public String getProductNutritionDisclaimer() {
        return null;
    }

    @Override
    public SafetyIcon[] getSafetyIcons() {
        return new SafetyIcon[0];
    }
}
