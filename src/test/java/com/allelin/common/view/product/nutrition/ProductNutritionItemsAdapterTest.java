package com.allelin.common.view.product.nutrition;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.allelin.common.view.product.nutrition.item.ProductNutritionDisclaimerItem;
import com.allelin.common.view.product.nutrition.item.ProductNutritionHeaderItem;
import com.allelin.common.view.product.nutrition.item.ProductNutritionIngredientsItem;
import com.allelin.common.view.product.nutrition.item.ProductNutritionNutrientItem;
import com.allelin.common.view.product.nutrition.item.ProductNutritionServingSizeItem;
import com.allelin.pdp.viewmodels.PDPIngredients;
import com.allelin.pdp.viewmodels.PDPNutrient;
import com.allelin.pdp.viewmodels.PDPNutrition;

import eu.davidea.flexibleadapter.items.IFlexible;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProductNutritionItemsAdapterTest {

    @Test
    public void singleProductEndsWithIngredientsThenDisclaimerAndEachVariantStandsUnderItsName() {
        Context context = RuntimeEnvironment.getApplication();
        PDPNutrient[] fat = {new PDPNutrient("totalfat", "Fat", "5%", "3 g", null)};
        PDPNutrition soup = new PDPNutrition("Soup", "Values are approximate",
                new PDPIngredients("Ingredients", "water, salt"), fat, null, null);
        PDPNutrition crackers = new PDPNutrition("Crackers", null, null, fat, null, null);
        ProductNutritionItemsAdapter adapter = new ProductNutritionItemsAdapter();

        adapter.setNutrition(context, soup, "water, salt");
        assertEquals(List.of(ProductNutritionServingSizeItem.class, ProductNutritionNutrientItem.class,
                ProductNutritionIngredientsItem.class, ProductNutritionDisclaimerItem.class), types(adapter));

        adapter.setVariants(context, List.of(soup, crackers), "Shared disclaimer");
        assertEquals(List.of(
                ProductNutritionHeaderItem.class, ProductNutritionServingSizeItem.class, ProductNutritionNutrientItem.class,
                ProductNutritionDisclaimerItem.class, ProductNutritionIngredientsItem.class,
                ProductNutritionHeaderItem.class, ProductNutritionServingSizeItem.class, ProductNutritionNutrientItem.class,
                ProductNutritionDisclaimerItem.class), types(adapter));
        assertEquals("Crackers", ((ProductNutritionHeaderItem) adapter.getItem(5)).getTitle());
    }

    private static List<Class<?>> types(ProductNutritionItemsAdapter adapter) {
        List<Class<?>> types = new ArrayList<>();
        for (IFlexible item : adapter.getCurrentItems()) {
            types.add(item.getClass());
        }
        return types;
    }
}
