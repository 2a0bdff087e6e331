package com.allelin.cnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.adobe.marketing.mobile.Target;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** Home, browse, search and product details, from the launcher as a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseJobsTest {

    @Test
    public void homePageNewsAndOneEntry() throws Exception {
        // the news campaign runs for this customer (the content the analytics target service would answer)
        Target.setOffer("and-news-and-updates-prod", "{\"active\":true}");
        try (AppHost host = AppHost.boot()) {
            // Sam's placed order is the home page's booking
            Activity a = UserSteps.signedIn(host, "sam.lee@example.com", "FreshFood!77");
            assertNotNull(shownText(a, "Your order is placed"));
            AppHost.screenshot(a, "target/screens/home.png");
            assertNotNull(text(a, "Hi Sam, welcome to Shop Four"));
            assertNotNull(text(a, "EDIT ORDER"));
            assertNotNull(text(a, "Browse the aisles"));
            assertNotNull(text(a, "This week's deals"));

            // the booked store's carousels; one's "see all" lists its products
            ViewGroup carousel = a.findViewById(R.id.container_carousel_1);
            for (int i = 0; i < 60 && (text(a, "In this week's flyer") == null || text(a, "Deals this week") == null); i++) AppHost.settle(500);
            assertNotNull(UserSteps.textView(a.findViewById(R.id.container_carousel_2), "In this week's flyer"));
            assertNotNull(UserSteps.textView(carousel, "Deals this week"));
            UserSteps.tap(carousel.findViewById(R.id.btn_carousel_cta));
            AppHost.screenshot(a, "target/screens/home-carousel-all.png");
            RecyclerView all = a.findViewById(R.id.rv_generic_products);
            assertTrue(all.isShown());
            assertEquals(12, all.getAdapter().getItemCount());
            assertNotNull(UserSteps.textView(all, "Berry Best Strawberries, (454 g)"));
            a.onBackPressed();
            AppHost.settle(1500);

            UserSteps.tap(((ViewGroup) a.findViewById(R.id.btn_toolbar_primary_layout)).getChildAt(0));
            UserSteps.tap(a, R.id.drawer_news_and_updates);
            AppHost.screenshot(a, "target/screens/news.png");
            assertNotNull(text(a, "New: shopping lists"));
            assertNull(text(a, "Holiday schedule"));

            UserSteps.tap(text(a, "Pickup hours extended"));
            AppHost.screenshot(a, "target/screens/news-entry.png");
            assertNotNull(text(a, "Downtown Market pickup now runs until 9 pm every day."));
            a.onBackPressed();
            AppHost.settle(1500);
            // an entry with a link opens the stand-in's page in a web view (Robolectric's WebView draws no page)
            UserSteps.tap(text(a, "New: shopping lists"));
            assertEquals("http://127.0.0.1:18080/pages/terms-and-conditions", Shadows.shadowOf(shown(a.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        } finally {
            Target.setOffer("and-news-and-updates-prod", null);
        }
    }

    @Test
    public void browseCategoryFilterAndSort() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity a = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            // Jane's past orders are picked up: her home page shows her store, not an order to change
            AppHost.screenshot(a, "target/screens/home-no-order.png");
            assertTrue(a.findViewById(R.id.container_home_store_location).isShown() && !a.findViewById(R.id.container_home_booking_container).isShown());
            UserSteps.tap(shownText(a, "Browse"));
            AppHost.screenshot(a, "target/screens/browse.png");
            UserSteps.tap(text(a, "Fruits & Vegetables"));
            AppHost.screenshot(a, "target/screens/browse-category.png");
            UserSteps.tap(text(a, "Fresh Fruit"));
            AppHost.screenshot(a, "target/screens/browse-products.png");
            RecyclerView products = shown(a.getWindow().getDecorView(), RecyclerView.class);
            assertEquals(5, products.getAdapter().getItemCount());
            // the title reads on the banner's bar, the filter in the banner's colour on white
            TextView title = (TextView) text(a, "Fresh Fruit");
            int bar = ((ColorDrawable) ((View) title.getParent().getParent()).getBackground()).getColor();
            assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), bar) >= 3);
            assertTrue(ColorUtils.calculateContrast(((TextView) a.findViewById(R.id.btn_filters)).getCurrentTextColor(), Color.WHITE) >= 3);

            UserSteps.tap(a, R.id.btn_filters);
            UserSteps.tap(text(a, "Brand"));
            UserSteps.tap(text(a, "Farm Fresh"));
            UserSteps.tap(text(a, "Orchard Valley"));
            AppHost.screenshot(a, "target/screens/browse-filter.png");
            UserSteps.tap(a, R.id.apply_button);
            products = shown(a.getWindow().getDecorView(), RecyclerView.class);
            assertEquals(3, products.getAdapter().getItemCount());

            UserSteps.tap(a, R.id.btn_sort);
            PopupWindow sorts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppHost.screenshot(a, "target/screens/browse-sort.png");
            UserSteps.tap(UserSteps.textView(sorts.getContentView(), "Price (high to low)"));
            AppHost.screenshot(a, "target/screens/browse-sorted.png");
            assertTrue(before(a, "Red Seedless Grapes", "Bananas"));
        }
    }

    @Test
    public void searchSuggestionsResultsPagingAndNoMatch() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity a = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            UserSteps.tap(shownText(a, "Search"));
            EditText field = shown(a.getWindow().getDecorView(), EditText.class);
            type(field, "che");
            AppHost.screenshot(a, "target/screens/search-suggestions.png");
            // the typed words and the hint (the toolbar's title) read on the toolbar's colour, like its title
            int bar = ((ColorDrawable) ((View) field.getParent().getParent()).getBackground()).getColor();
            assertTrue(ColorUtils.calculateContrast(field.getCurrentTextColor(), bar) >= 4.5);
            assertTrue(ColorUtils.calculateContrast(field.getCurrentHintTextColor(), bar) >= 4.5);
            RecyclerView suggestions = a.findViewById(R.id.suggestions);
            assertEquals(2, suggestions.getAdapter().getItemCount());

            UserSteps.tap(text(a, "Old Cheddar Cheese"));
            AppHost.screenshot(a, "target/screens/search-results.png");
            assertNotNull(text(a, "Maple Creamery Old Cheddar Cheese, (400 g)"));
            a.onBackPressed();
            AppHost.settle(1500);

            // the field cleared, a query entered in one go (a paste, a keyboard's word)
            field = shown(a.getWindow().getDecorView(), EditText.class);
            field.setText("");
            AppHost.settle(1000);
            submit(field, "g");
            RecyclerView products = shown(a.getWindow().getDecorView(), RecyclerView.class);
            assertEquals(20 + 2, products.getAdapter().getItemCount());
            products.scrollToPosition(products.getAdapter().getItemCount() - 1);
            AppHost.settle(3000);
            AppHost.screenshot(a, "target/screens/search-page-2.png");
            assertEquals(33, products.getAdapter().getItemCount());
            a.onBackPressed();
            AppHost.settle(1500);
            // back on the search page, the query's suggestions show under it
            for (int i = 0; i < 20 && suggestions.getAdapter().getItemCount() != 8; i++) AppHost.settle(500);
            AppHost.screenshot(a, "target/screens/search-back.png");
            assertTrue(suggestions.isShown() && text(a, "Gala Apples") != null);

            submit(shown(a.getWindow().getDecorView(), EditText.class), "zucchini");
            AppHost.screenshot(a, "target/screens/search-no-match.png");
            assertTrue(a.findViewById(R.id.no_products_view).isShown());
        }
    }

    @Test
    public void productDetailsSections() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity a = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            UserSteps.tap(shownText(a, "Search"));
            submit(shown(a.getWindow().getDecorView(), EditText.class), "milk");
            UserSteps.tap(text(a, "Dairy Meadow 2% Milk, (4 L)"));
            // the page keeps its first sections: when the recommendations answer before the product's details, it
            // shows the product as the search tile knew it, without nutrition, and the customer opens it again
            for (int tries = 0; tries < 3 && !shownId(a, R.id.product_nutrition_ingredients_tile); tries++) {
                a.onBackPressed();
                AppHost.settle(1500);
                UserSteps.tap(text(a, "Dairy Meadow 2% Milk, (4 L)"));
            }
            AppHost.screenshot(a, "target/screens/pdp.png");

            UserSteps.tap(a, R.id.product_description_tile);
            AppHost.screenshot(a, "target/screens/pdp-description.png");
            assertNotNull(text(a, "Dairy Meadow 2% Milk, 4 L."));
            assertNotNull(text(a, "Product number: 20001071_EA"));
            a.onBackPressed();
            AppHost.settle(1500);

            UserSteps.tap(a, R.id.product_nutrition_ingredients_tile);
            AppHost.screenshot(a, "target/screens/pdp-nutrition.png");
            assertNotNull(text(a, "Partly skimmed milk, vitamin A palmitate, vitamin D3."));
            assertNotNull(text(a, "Sodium"));
            assertNotNull(text(a, "120 mg"));
            // the disclaimer is read in dark text on the white page
            TextView disclaimer = a.findViewById(R.id.disclaimer);
            assertTrue(disclaimer.isShown() && disclaimer.length() > 0 && Color.luminance(disclaimer.getCurrentTextColor()) < 0.5f);
            a.onBackPressed();
            AppHost.settle(1500);

            View instructions = a.findViewById(R.id.add_instruction_button);
            for (int i = 0; i < 60 && !instructions.isShown(); i++) AppHost.settle(500);
            assertTrue(instructions.isShown() && !instructions.isEnabled());
            // once the product is in the cart, the customer can leave instructions for the picker
            UserSteps.tap(a.findViewById(R.id.pcx_product_tile_stepper).findViewById(R.id.pcx_add_to_cart));
            for (int i = 0; i < 60 && !instructions.isEnabled(); i++) AppHost.settle(500);
            AppHost.screenshot(a, "target/screens/pdp-in-cart.png");
            assertTrue(instructions.isEnabled());
            // and one more on the page's stepper
            TextView quantity = a.findViewById(R.id.pcx_product_tile_stepper).findViewById(R.id.stepper_quantity);
            UserSteps.tap(a.findViewById(R.id.pcx_product_tile_stepper).findViewById(R.id.stepper_add));
            for (int i = 0; i < 60 && !"2".contentEquals(quantity.getText()); i++) AppHost.settle(500);
            assertEquals("2", quantity.getText().toString());
            int stepper = ((GradientDrawable) a.findViewById(R.id.pcx_product_tile_stepper).findViewById(R.id.bg_stepper).getBackground()).getColor().getDefaultColor();
            assertTrue(ColorUtils.calculateContrast(quantity.getCurrentTextColor(), stepper) >= 3);
            UserSteps.tap(instructions);
            AppHost.screenshot(a, "target/screens/pdp-instructions.png");
            assertNotNull(text(a, "Tell us how you would like this item picked."));
            a.onBackPressed();
            AppHost.settle(1500);

            // a product without a nutrition panel shows no nutrition section
            a.onBackPressed();
            AppHost.settle(1500);
            UserSteps.tap(text(a, "Dairy Meadow Homogenized Milk, (4 L)"));
            AppHost.screenshot(a, "target/screens/pdp-no-nutrition.png");
            assertNotNull(text(a, "Dairy Meadow Homogenized Milk, 4 L."));
            assertNull(text(a, "Nutrition and ingredients"));

            // the cart is one: the page's two are the cart screen's line (the screen syncs the cart as it opens)
            a.onBackPressed();
            AppHost.settle(1500);
            UserSteps.tap(a, R.id.cart_toolbar_btn);
            assertTrue(shownId(a, R.id.cart_entries));
            ViewGroup lines = a.findViewById(R.id.cart_entries);
            for (int i = 0; i < 60 && (lines.getChildCount() != 1
                    || !"$10.58".contentEquals(((TextView) lines.getChildAt(0).findViewById(R.id.total_price)).getText())); i++) AppHost.settle(500);
            AppHost.screenshot(a, "target/screens/pdp-cart.png");
            assertEquals(1, lines.getChildCount());
            assertEquals("$10.58", ((TextView) lines.getChildAt(0).findViewById(R.id.total_price)).getText().toString());
        }
    }

    /** Whether the view shows within 10 s. */
    private static boolean shownId(Activity a, int id) throws InterruptedException {
        for (int i = 0; i < 20 && a.findViewById(id) == null; i++) AppHost.settle(500);
        return a.findViewById(id) != null;
    }

    private static View text(Activity a, String text) {
        return UserSteps.textView(a.getWindow().getDecorView(), text);
    }

    /** The text once the screen shows it (the first screen after sign-in may take a while to load). */
    private static View shownText(Activity a, String text) throws InterruptedException {
        for (int i = 0; i < 60 && text(a, text) == null; i++) AppHost.settle(500);
        return text(a, text);
    }

    /** Types the text key by key, as the keyboard would, and lets the app answer. */
    private static void type(EditText field, String text) throws InterruptedException {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
            AppHost.settle(500);
        }
        AppHost.settle(1500);
    }

    /** Types the query and presses the keyboard's search key. */
    private static void submit(EditText field, String query) throws InterruptedException {
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle(3000);
    }

    /** Whether the first text is shown above the second. */
    private static boolean before(Activity a, String first, String second) {
        int[] one = new int[2];
        int[] two = new int[2];
        startsWith(a.getWindow().getDecorView(), first).getLocationOnScreen(one);
        startsWith(a.getWindow().getDecorView(), second).getLocationOnScreen(two);
        return one[1] < two[1] || (one[1] == two[1] && one[0] < two[0]);
    }

    private static View startsWith(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = startsWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T shown(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
