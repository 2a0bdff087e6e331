package com.allelin.common.api.models.product;

import java.util.List;

/**
 * Extends the search product with detail-page data: nutrition panels, safety and health icons,
 * ingredients, image URLs and country of origin.
 */
public interface IProductDetails extends ISearchProduct {
    @Override
    String getDescription();

    Nutrition getNutrition();

    SafetyIcon[] getSafetyIcons();

    HealthIcon[] getHealthIcons();

    Ingredients getIngredients();

    Boolean getIsNutritionPanelVisible();

    String getProductNutritionDisclaimer();

    List<Nutrition> getProductNutritions();

    List<String> getProductImageUrls();

    String getCountryOfOrigin();

    @Override
    String[] getUpcs();
}
