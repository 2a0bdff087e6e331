/*
 * Adds detail-page data (icons, nutrition, ingredients, images, origin) on top of a search product
 * and exposes it through the two implemented interfaces. Most interface getters forward to
 * inherited getters, replacing missing text with an empty string. Nutrition data is turned into
 * PDP view models by static converters: a nutrition block maps to PDPNutrition, each nutrient
 * array maps element by element to PDPNutrient, and sub-nutrients are converted recursively by the
 * same path.
 */
package com.allelin.common.api.models.product;

import com.allelin.pdp.interfaces.IRecommendedProductsDetails;
import com.allelin.pdp.viewmodels.PDPIngredients;
import com.allelin.pdp.viewmodels.PDPNutrient;
import com.allelin.pdp.viewmodels.PDPNutrition;
import com.allelin.producttile.models.TileDeal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ProductDetails extends SearchProduct implements IProductDetails, IRecommendedProductsDetails {
    private HealthIcon[] healthIcons;
    private SafetyIcon[] safetyIcons;
    private Nutrition nutrition;
    private Ingredients ingredients;
    private List<Nutrition> productNutritions;
    private PDPImages images;
    private String productNutritionDisclaimer;
    private Boolean isNutritionPanelVisible;
    private String countryOfOrigin;

    @Override
    public List<String> getProductImageUrls(){
        // Arrays.asList over the String[] yields one list entry per large URL of the primary
        // image, so images and its primary entry must be set before this is called.
        return Arrays.asList(images.primary.largeUrl);
    }

    public PDPIngredients getPcxIngredients(){
        return getProductIngredients(ingredients);
    }

    public PDPNutrition getPcxNutrition(){
        return getProductNutrition(getProductName(), nutrition);
    }

    public List<PDPNutrition> getPcxNutritionList(){
        // The nutrition list must be non-null, because the converter iterates it directly.
        return getListNutrition(getProductName(), productNutritions);
    }

    @Override
    public String getProductId() {
        return getId();
    }

    @Override
    public String getTitle() {
        // A missing product name is reported as an empty string so tiles never receive null text.
        return getProductName() != null ? getProductName() : "";
    }

    @Override
    public String getImageUrl() {
        return getPrimaryImage() != null ? getPrimaryImage() : "";
    }

    @Override
    public boolean isPreviouslyPurchase() {
        return "PreviouslyPurchased".equals(this.getEyebrow());
    }

    @Override
    public int getPcoPoints() {
        // Absent loyalty points count as 0.
        return this.getLoyaltyPoints().isPresent() ? this.getLoyaltyPoints().get() : 0;
    }

    @Override
    public boolean getShoppable() {
        return getIsShoppable();
    }

    @Override
    public String getPromoTypeValue() {
        // Unlike the title and details getters, an absent promo type is returned as null, not as
        // an empty string.
        return this.getPromoType().orNull();
    }

    @Override
    public String getDetailsValue() {
        return this.getProductTitleSizeDetail() != null ? this.getProductTitleSizeDetail() : "";
    }

    @Override
    public List<TileDeal> getTileDeals() {
        List<TileDeal> tileDeals = new ArrayList<>();
        // Each deal becomes one tile deal in the same order. A null title becomes "", and the end
        // time is passed to Date(long) as epoch milliseconds. The deals list must be non-null.
        for (ProductDeal productDeal: this.getDeals()) {
            tileDeals.add(new TileDeal(
                    productDeal.getDealTitle() != null ? productDeal.getDealTitle():"",
                    new Date(productDeal.getDealEndTime())));
        }
        return tileDeals;
    }

    @Override
    public BigDecimal getWasPriceValue() {
        return this.getWasPrice();
    }


    @Override
    public BigDecimal getMaxQuantity() {
        return this.getMaxOrderQuantity();
    }

    @Override
    public BigDecimal getMinQuantity() {
        return this.getMinOrderQuantity();
    }

    @Override
    public boolean isEstimated() {
        return this.getIsEstimatedPrice();
    }

    @Override
    public String getFormattedDisplayUom() {
        return super.getFormattedDisplayUnit();
    }

    @Data
    private class PDPImages{
        private PDPImageResponse primary;
        private PDPImageResponse thumbnail;
    }

    @Data
    private class PDPImageResponse{
        private String[] largeUrl;
        private String[] mediumUrl;
        private String[] retinaLUrl;
        private String[] retinaMUrl;
        private String[] retinaUrl;
        private String[] smallUrl;
    }

    /**
     * Recursion ends at nutrients whose sub-nutrient array is null or empty, since getListNutrient
     * then returns a zero-length array.
     */
    private static PDPNutrient getNutrient(Nutrient nutrient){
        return new PDPNutrient(
                nutrient.getCode(),
                nutrient.getName(),
                nutrient.getPercent(),
                nutrient.getInGram(),
                getListNutrient(nutrient.getSubNutrients()));
    }

    /**
     * Returns null only for a null nutrition. The three nutrient arrays inside the result are
     * never null, because getListNutrient maps null to an empty array.
     */
    public static PDPNutrition getProductNutrition(String productName, Nutrition nutrition){
        if(nutrition != null) {
            return new PDPNutrition(
                    productName,
                    nutrition.getDisclaimer(),
                    getProductIngredients(nutrition.getIngredients()),
                    getListNutrient(nutrition.getNutrientsPerServing()),
                    getListNutrient(nutrition.getMicroNutrients()),
                    getListNutrient(nutrition.getTopNutrients())
            );
        }
        return null;
    }

    /**
     * Null ingredients give null, so nutrition without ingredients carries a null ingredients
     * model.
     */
    public static PDPIngredients getProductIngredients(Ingredients ingredients){
        if(ingredients != null) {
            return new PDPIngredients(
                    ingredients.getName(),
                    ingredients.getValue());
        }
        return null;
    }

    public static List<PDPNutrition> getListNutrition(String productName, List<Nutrition> nutritions){
        ArrayList<PDPNutrition> pdpNutritions = new ArrayList<>();
        for (Nutrition nutrition : nutritions ) {
            // Null entries in the list are kept as null elements, so the output has the same size
            // and order as the input.
            pdpNutritions.add(getProductNutrition(productName, nutrition));
        }
        return pdpNutritions;
    }

    private static PDPNutrient[] getListNutrient(Nutrient[] nutrients){
        // Starting with an empty array means a null input returns a length-0 array rather than
        // null. For example, three nutrients give a three-element array in the same order.
        PDPNutrient[] pdpNutrients = new PDPNutrient[0];

        if(nutrients != null){
            pdpNutrients = new PDPNutrient[nutrients.length];
            for(int index = 0; index < nutrients.length; index++)
            {
                pdpNutrients[index] = getNutrient(nutrients[index]);
            }
        }
        return pdpNutrients;
    }

}
