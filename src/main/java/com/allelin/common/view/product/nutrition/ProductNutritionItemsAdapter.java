package com.allelin.common.view.product.nutrition;

import android.content.Context;

import com.allelin.common.view.product.nutrition.item.ProductNutritionDisclaimerItem;
import com.allelin.common.view.product.nutrition.item.ProductNutritionHeaderItem;
import com.allelin.common.view.product.nutrition.item.ProductNutritionIngredientsItem;
import com.allelin.common.view.product.nutrition.item.ProductNutritionNutrientItem;
import com.allelin.common.view.product.nutrition.item.ProductNutritionServingSizeItem;
import com.allelin.common.view.product.nutrition.viewmodel.NutrientViewModel;
import com.allelin.common.view.product.nutrition.viewmodel.VariantViewModel;
import com.allelin.pdp.viewmodels.PDPNutrition;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the nutrition screen. A multi-pack shows one expandable section per variant, headed by
 * the variant's product name; a single product shows its rows without a header.
 */
public class ProductNutritionItemsAdapter extends FlexibleAdapter<IFlexible> {

    public ProductNutritionItemsAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Multi-pack: each variant's card (serving size, nutrients, the shared disclaimer closing the
     * card) followed by its ingredients card, all under the variant's header.
     */
    public void setVariants(Context context, List<PDPNutrition> variants, String disclaimer) {
        List<IFlexible> items = new ArrayList<>();
        for (PDPNutrition nutrition : variants) {
            String ingredients = nutrition.getIngredients() != null ? nutrition.getIngredients().getValue() : null;
            VariantViewModel variant = new VariantViewModel(context.getResources(), nutrition, disclaimer, ingredients, true);
            ProductNutritionHeaderItem header = new ProductNutritionHeaderItem(nutrition.getProductName());
            for (AbstractSectionableItem item : buildVariantItems(header, variant, true)) {
                header.addSubItem(item);
            }
            items.add(header);
        }
        updateDataSet(items);
    }

    /**
     * Single product: serving size, nutrients, ingredients, then the product's disclaimer last.
     */
    public void setNutrition(Context context, PDPNutrition nutrition, String ingredients) {
        VariantViewModel variant = new VariantViewModel(context.getResources(), nutrition, nutrition.getDisclaimer(), ingredients, false);
        updateDataSet(new ArrayList<>(buildVariantItems(null, variant, false)));
    }

    private static List<AbstractSectionableItem> buildVariantItems(ProductNutritionHeaderItem header, VariantViewModel variant, boolean multiPack) {
        List<AbstractSectionableItem> items = new ArrayList<>();
        if (variant.getServingSizeViewModel() != null) {
            items.add(new ProductNutritionServingSizeItem(header, variant.getServingSizeViewModel()));
        }
        addNutrients(items, header, variant.getNutrientPerServingViewModels());
        addNutrients(items, header, variant.getMicroNutrientViewModels());

        // In a multi-pack the disclaimer rounds off the bottom of the variant's card and the
        // ingredients stand in a card of their own; otherwise the disclaimer closes the screen.
        ProductNutritionDisclaimerItem disclaimer = variant.getDisclaimerViewModel() != null
                ? new ProductNutritionDisclaimerItem(header, variant.getDisclaimerViewModel())
                : null;
        if (multiPack && disclaimer != null) {
            items.add(disclaimer);
        }
        if (variant.getIngredientsViewModel() != null) {
            items.add(new ProductNutritionIngredientsItem(header, variant.getIngredientsViewModel()));
        }
        if (!multiPack && disclaimer != null) {
            items.add(disclaimer);
        }
        return items;
    }

    private static void addNutrients(List<AbstractSectionableItem> items, ProductNutritionHeaderItem header, List<NutrientViewModel> nutrients) {
        if (nutrients == null) {
            return;
        }
        for (NutrientViewModel nutrient : nutrients) {
            items.add(new ProductNutritionNutrientItem(header, nutrient));
        }
    }
}
