package com.allelin.cnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.marketing.mobile.Target;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The deals tab with its weekly flyers (the list, and a flyer's pages drawn by the flyer view from the flyer
 * service's tiles), and the for-you tab's quick shop (past purchases, by aisle). Saves each screen under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DealsJobsTest {

    private static final int DEALS_TAB = 3;
    private static final int FOR_YOU_TAB = 4;

    @Test
    public void theWeeklyFlyerOpensFromTheDealsTabAsAListAndAsPages() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            View screen = activity.getWindow().getDecorView();
            tab(activity, DEALS_TAB);
            assertNotNull(UserSteps.textView(screen, "All deals"));
            AppHost.screenshot(activity, "target/screens/deals.png");

            UserSteps.tap(UserSteps.textView(screen, "Weekly flyer"));
            assertEquals(days(-2, 4), text(activity, R.id.weekly_flyer_date_view));
            assertTrue(texts(activity.findViewById(R.id.flyer_list_view)).contains("Gala Apples"));
            AppHost.screenshot(activity, "target/screens/flyer-list.png");

            // the newest flyer first: next week's, marked new; the first frame asks for its tiles
            UserSteps.tap(activity, R.id.view_flyer_button);
            AppHost.settle(5000);
            assertEquals(days(5, 11), text(activity, R.id.selected_flyer_date));
            assertTrue(activity.findViewById(R.id.item_new_deal_iv).isShown());
            AppHost.screenshot(activity, "target/screens/flyer-pages.png");

            UserSteps.tap(activity, R.id.date_dropdown_container);
            PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            UserSteps.tap(UserSteps.textView(dates.getContentView(), days(-2, 4)));
            AppHost.settle(3000);
            assertEquals(days(-2, 4), text(activity, R.id.selected_flyer_date));
            assertFalse(activity.findViewById(R.id.item_new_deal_iv).isShown());
            AppHost.screenshot(activity, "target/screens/flyer-this-week.png");

            // the soup on the page has no product online
            tapFlyer(activity, 760, 1272);
            assertNotNull(UserSteps.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not available online"));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void forYouShowsPastPurchasesAndTheirAisles() throws Exception {
        // the product tile experience that the personalisation service serves for quick shop
        Target.setOffer("product-tile-v2-experience-prod", "{\"quickshop\":{\"active\":true}}");
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            View screen = activity.getWindow().getDecorView();
            tab(activity, FOR_YOU_TAB);
            RecyclerView bought = activity.findViewById(R.id.quick_shop_product_v2_recycler_view);
            // the header, the three products bought in both past orders, then the four bought once
            assertEquals(8, bought.getAdapter().getItemCount());
            assertTrue(texts(bought).contains("2% Milk"));
            AppHost.screenshot(activity, "target/screens/for-you.png");
            // the toolbar's cart count sits on its button, inside the screen
            View count = shown(screen, R.id.cart_quantity);
            for (int i = 0; i < 60 && count == null; i++, count = shown(screen, R.id.cart_quantity)) AppHost.settle(500);
            int[] at = new int[2];
            count.getLocationOnScreen(at);
            assertTrue(at[0] + count.getWidth() < screen.getWidth() && count.getRight() <= ((View) count.getParent()).findViewById(R.id.cart_toolbar_btn).getRight());
            bought.scrollToPosition(7);
            AppHost.settle(1000);
            assertTrue(texts(bought).contains("Medium Roast Ground Coffee"));
            bought.scrollToPosition(0);
            AppHost.settle(1000);

            UserSteps.tap(UserSteps.textView(screen, "View aisles"));
            String aisles = texts(activity.findViewById(R.id.quickshop_aisles_recycler_view));
            assertTrue(aisles, aisles.contains("Milk & Cream") && aisles.contains("Coffee & Tea") && !aisles.contains("Cheese"));
            AppHost.screenshot(activity, "target/screens/quick-shop-aisles.png");

            UserSteps.tap(UserSteps.textView(screen, "Juice"));
            View products = activity.findViewById(R.id.quick_shop_aisle_products_recycler_view);
            // the aisle's products replace its loading tiles when the search answers
            settleUntil(() -> texts(products).contains("Juice"));
            String aisle = texts(products);
            assertTrue(aisle, aisle.contains("Orange Juice") && !aisle.contains("2% Milk"));
            AppHost.screenshot(activity, "target/screens/quick-shop-aisle.png");
        } finally {
            Target.setOffer("product-tile-v2-experience-prod", null);
        }
    }

    @Test
    public void forYouWithoutPastPurchasesShowsItsEmptyState() throws Exception {
        Target.setOffer("product-tile-v2-experience-prod", "{\"quickshop\":{\"active\":true}}");
        try (AppHost host = AppHost.boot()) {
            // Alex has no past orders
            Activity activity = UserSteps.signedIn(host, "alex.kim@example.com", "NewMember#5");
            View screen = activity.getWindow().getDecorView();
            tab(activity, FOR_YOU_TAB);
            settleUntil(() -> UserSteps.textView(screen, "No past purchases yet") != null);
            assertNotNull(UserSteps.textView(screen, "No past purchases yet"));
            assertNotNull(UserSteps.textView(screen, "Browse the aisles"));
            AppHost.screenshot(activity, "target/screens/quick-shop-empty.png");
        } finally {
            Target.setOffer("product-tile-v2-experience-prod", null);
        }
    }

    /** Lets time pass until the screen shows what the app loads (at most ten seconds). */
    private static void settleUntil(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 10 && !shown.getAsBoolean(); i++) AppHost.settle(1000);
    }

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void tab(Activity activity, int index) throws InterruptedException {
        settleUntil(() -> activity.findViewById(R.id.main_bottom_navigation_view) != null);
        ViewGroup tabs = activity.findViewById(R.id.main_bottom_navigation_view);
        UserSteps.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts shown under the view, one a line. */
    private static String texts(View view) {
        if (view instanceof TextView && view.isShown()) return ((TextView) view).getText() + "\n";
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** A flyer's valid days as the app shows them ("Dec 11 - Dec 17"), counted from today. */
    private static String days(int from, int to) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MMM d", Locale.getDefault());
        return LocalDate.now().plusDays(from).format(format) + " - " + LocalDate.now().plusDays(to).format(format);
    }

    /**
     * Taps the shown flyer at a point of its page (the page's units, 1024 x 1536 in the data file): the flyer
     * view fits the page's height and centres it.
     */
    private static void tapFlyer(Activity activity, float x, float y) throws InterruptedException {
        View flyer = ((ViewGroup) activity.findViewById(R.id.weekly_flyer_container)).getChildAt(0);
        float zoom = flyer.getHeight() / 1536f;
        float left = Math.max(0, flyer.getWidth() - 1024 * zoom) / 2;
        float screenX = left + (x - flyer.getScrollX()) * zoom;
        float screenY = (y - flyer.getScrollY()) * zoom;
        long now = SystemClock.uptimeMillis();
        flyer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screenX, screenY, 0));
        flyer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screenX, screenY, 0));
        AppHost.settle(1500);
    }
}
