package com.allelin.cnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.adobe.marketing.mobile.Target;
import com.allelin.cnc.debugmenu.viewcontroller.DebugViewController;
import com.allelin.cnc.viewcontroller.ApiSelectionViewController;
import com.allelin.cnc.viewcontroller.CartPickListViewController;
import com.allelin.cnc.viewcontroller.CheckoutViewController;
import com.allelin.cnc.viewcontroller.MainViewController;
import com.allelin.cnc.viewcontroller.ScanBarcodeViewController;
import com.allelin.cnc.viewcontroller.StoreLocatorViewController;
import com.allelin.cnc.viewcontroller.shopandscan.ShopAndScanMainViewController;
import com.allelin.cnc.viewcontroller.shopandscan.SnSFaqItemViewController;
import com.allelin.common.LDApp;
import com.allelin.common.view.MainActivity;
import com.allelin.pcx.pdp.PcxProductDetailsViewController;
import com.allelin.pcx.pdp.ProductSpecificationsViewController;
import com.allelin.pcx.viewcontroller.PcxPrimerViewController;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.SourceData;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs from the launcher, signed in as a stand-in customer: shop and scan, the store locator, links
 * opened by a VIEW intent, and the debug menu with its API environment selection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobsTest {

    private static final String DEVELOPER_LINK = "com.allelin.superstore://jackofalltradesmasterofnone";

    @Test
    public void shopAndScan() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = signedIn(host);
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "Search"));
            tapId(activity, R.id.barcode_button);
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof ScanBarcodeViewController);
            scan(activity, "060003800013");
            scan(activity, "060003800039");
            // the history dragged up lies under the toolbar and shows its rows
            View history = findId(activity.getWindow().getDecorView(), R.id.scan_history_list);
            BottomSheetBehavior.from((View) history.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
            AppHost.settle(1500);
            View row = ((ViewGroup) history).getChildAt(0);
            int[] rowAt = new int[2];
            int[] barAt = new int[2];
            row.getLocationOnScreen(rowAt);
            findId(activity.getWindow().getDecorView(), R.id.toolbar).getLocationOnScreen(barAt);
            assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0 && rowAt[1] >= barAt[1] + findId(activity.getWindow().getDecorView(), R.id.toolbar).getHeight());
            shot(activity, "scan-history");
            // the in-store colleague's code gives the access level that opens the debug menu
            scan(activity, "com.allelin.superstore://jackofaspecifictrademasterofthattradejackofnone");
            activity.onBackPressed();
            AppHost.settle(2000);
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "Home"));
            openDrawer(activity);
            tapId(activity, R.id.drawer_debug);
            shot(activity, "sns-onboarding");
            tapId(activity, R.id.end_button);
            shot(activity, "sns-terms");
            tapId(activity, R.id.end_button);
            AppHost.settle(3000);
            assertTrue(((MainActivity) activity).getRootViewController().getRootViewController() instanceof ShopAndScanMainViewController);
            shot(activity, "sns-main");
            // its menu's help: the FAQ, whose question opens its answer
            openDrawer(activity);
            tapId(activity, R.id.btn_sns_help);
            View decor = activity.getWindow().getDecorView();
            for (int i = 0; i < 60 && UserSteps.textView(decor, "How do I scan a product?") == null; i++) AppHost.settle(500);
            UserSteps.tap(UserSteps.textView(decor, "How do I scan a product?"));
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof SnSFaqItemViewController);
            TextView answer = (TextView) findId(decor, R.id.tv_sns_faq_item_answer);
            assertTrue(String.valueOf(answer.getText()), answer.getText().toString().startsWith("Tap Start shopping"));
            shot(activity, "sns-faq-item");
            activity.onBackPressed();
            AppHost.settle(1500);
            activity.onBackPressed();
            AppHost.settle(1500);
            tapId(activity, R.id.ss_start_shopping);
            shot(activity, "sns-scanner");
            scan(activity, "060003800013");
            shot(activity, "sns-add");
            // the quantity button shows alone; tapped, the stepper takes its place with the same count
            View decorView = activity.getWindow().getDecorView();
            View quantity = findId(decorView, R.id.product_tile_cart_btn);
            assertTrue(quantity.isShown() && findId(decorView, R.id.product_tile_stepper) == null);
            // (looked at before its 2 s of stillness close it)
            quantity.performClick();
            AppHost.settle(300);
            View stepper = findId(decorView, R.id.product_tile_stepper);
            shot(activity, "sns-add-stepper");
            assertTrue(stepper.getTop() <= quantity.getTop() && stepper.getBottom() >= quantity.getBottom() && stepper.getZ() > quantity.getZ());
            assertEquals("1", ((TextView) stepper.findViewById(R.id.stepper_quantity)).getText().toString());
            for (int i = 0; i < 20 && findId(decorView, R.id.product_tile_stepper) != null; i++) AppHost.settle(500);
            tapId(activity, R.id.add_to_cart_button);
            // the scanner's subtotal (the cart's, as drawn: the price's parts in their spans' colour) reads on its bar
            TextView subtotal = (TextView) findId(decorView, R.id.subtotal_text_view);
            for (int i = 0; i < 60 && (subtotal == null || subtotal.getLayout() == null || !"$3.99".contentEquals(subtotal.getLayout().getText())); i++) {
                AppHost.settle(500);
                subtotal = (TextView) findId(decorView, R.id.subtotal_text_view);
            }
            shot(activity, "sns-scanner-subtotal");
            Spanned drawn = (Spanned) subtotal.getLayout().getText();
            ForegroundColorSpan[] ink = drawn.getSpans(0, drawn.length(), ForegroundColorSpan.class);
            assertEquals("$3.99", drawn.toString());
            assertTrue(ink.length > 0 && ink[0].getForegroundColor() != ((ColorDrawable) subtotal.getBackground()).getColor());
            tapId(activity, R.id.item_by_code_button);
            type(activity, R.id.input_text, "060003899999");
            tapId(activity, R.id.find_button);
            AppHost.settle(2000);
            View notFound = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(UserSteps.textView(notFound, "We don't recognize this barcode"));
            UserSteps.tap(UserSteps.textView(notFound, "Try again"));
            type(activity, R.id.input_text, "060003800039");
            tapId(activity, R.id.find_button);
            AppHost.settle(2000);
            assertNotNull(findId(activity.getWindow().getDecorView(), R.id.add_to_cart_button));
            shot(activity, "sns-add-by-code");
            tapId(activity, R.id.add_to_cart_button);
            // the scanner's cart, then its checkout: the cart is handed over for payment and the checkout opens
            tapId(activity, R.id.cart_toolbar_btn);
            for (int i = 0; i < 60 && !activity.findViewById(R.id.checkout_btn).isShown(); i++) AppHost.settle(500);
            shot(activity, "sns-cart");
            tapId(activity, R.id.checkout_btn);
            for (int i = 0; i < 60 && !(top(activity) instanceof CheckoutViewController); i++) AppHost.settle(500);
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof CheckoutViewController);
            AppHost.settle(2000);
            shot(activity, "sns-checkout");
        }
    }

    @Test
    public void aPlainTextCodeLeavesTheScannerWorking() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = signedIn(host);
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "Search"));
            tapId(activity, R.id.barcode_button);
            // a code that is plain text, not a link, is no product and no access level: the next scan still finds its product
            scan(activity, "see you at the store");
            scan(activity, "060003800013");
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof ScanBarcodeViewController);
            View history = findId(activity.getWindow().getDecorView(), R.id.scan_history_list);
            BottomSheetBehavior.from((View) history.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
            AppHost.settle(1500);
            assertTrue(((ViewGroup) history).getChildCount() > 0);
        }
    }

    @Test
    public void theAddScreensPointsBadgeWithNoOffersLoaded() throws Exception {
        try (AppHost host = AppHost.boot()) {
            // a customer outside the loyalty programme: no offers are loaded for him
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            Activity activity = UserSteps.signedIn(host, "alex.kim@example.com", "NewMember#5");
            // the in-store colleague's code opens shop and scan from the menu
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "Search"));
            tapId(activity, R.id.barcode_button);
            scan(activity, "com.allelin.superstore://jackofaspecifictrademasterofthattradejackofnone");
            activity.onBackPressed();
            AppHost.settle(2000);
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "Home"));
            openDrawer(activity);
            tapId(activity, R.id.drawer_debug);
            tapId(activity, R.id.end_button);
            tapId(activity, R.id.end_button);
            AppHost.settle(3000);
            tapId(activity, R.id.ss_start_shopping);
            scan(activity, "060003800013");
            // the product's points badge, tapped with no offers, opens the (empty) offers carousel
            tapId(activity, R.id.pco_badge);
            shot(activity, "sns-add-points");
            assertNotNull(findId(activity.getWindow().getDecorView(), R.id.carousel_view));
        }
    }

    @Test
    public void storeLocator() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = signedIn(host);
            View decor = activity.getWindow().getDecorView();
            // three items in the cart: two of one milk, one of another
            UserSteps.tap(UserSteps.textView(decor, "Search"));
            EditText search = (EditText) findId(decor, R.id.search);
            search.setText("milk");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ViewGroup tiles = products(decor);
            tiles.getChildAt(0).findViewById(R.id.product_tile_cart_btn).performClick();
            AppHost.settle(300);
            tiles.getChildAt(0).findViewById(R.id.stepper_add).performClick();
            UserSteps.cartSynced(2);
            UserSteps.tap(tiles.getChildAt(1).findViewById(R.id.product_tile_cart_btn));
            UserSteps.cartSynced(3);
            // the home page's location row leads to the fulfilment choice; the store locator's own link opens it
            open(host, "https://www.shopone.example/store-locator", () -> top(activity) instanceof StoreLocatorViewController);
            Object locator = top(activity);
            assertTrue(String.valueOf(locator), locator instanceof StoreLocatorViewController);
            playMap(locator);
            AppHost.settle(3000);
            // its search field says what it takes, in a bordered box
            TextView where = (TextView) findId(decor, R.id.store_locator_search_et);
            assertEquals(activity.getString(R.string.store_locator_search_hint), String.valueOf(where.getHint()));
            assertNotNull(where.getBackground().getCurrent());
            // the my-location button shows its picture and its word, dark on the map's white, no word broken
            View me = findId(decor, R.id.img_my_location);
            TextView meWord = me.findViewById(R.id.floating_action_button_text_view);
            for (int i = 0; i < 60 && !meWord.isShown(); i++) AppHost.settle(500);
            assertNotNull(((ImageView) me.findViewById(R.id.floating_action_button)).getDrawable());
            assertEquals(activity.getString(R.string.store_locator_find_me), meWord.getText().toString());
            assertTrue(meWord.isShown() && meWord.getLineCount() <= 2 && ColorUtils.calculateContrast(meWord.getCurrentTextColor(), Color.WHITE) >= 4.5);
            expandSheet(activity);
            shot(activity, "store-list");
            // a store with room is chosen at once, for the grocery cart too: the drawer's store row shows it
            UserSteps.tap(UserSteps.textView(decor, "Lakeside Plaza"));
            expandSheet(activity);
            tapId(activity, R.id.store_details_cta);
            TextView drawerStore = activity.findViewById(R.id.drawer_store_location);
            for (int i = 0; i < 60 && !"Lakeside Plaza".contentEquals(drawerStore.getText()); i++) AppHost.settle(500);
            assertEquals("Lakeside Plaza", drawerStore.getText().toString());
            // the toolbar's cart badge keeps the three items: the marketplace sync's answer holds the grocery lines, so none is cleared
            for (int i = 0; i < 20 && !"3".equals(badge(activity)); i++) AppHost.settle(500);
            assertEquals("3", badge(activity));
            open(host, "https://www.shopone.example/store-locator", () -> top(activity) instanceof StoreLocatorViewController);
            playMap(top(activity));
            AppHost.settle(3000);
            expandSheet(activity);
            UserSteps.tap(UserSteps.textView(decor, "Harbourfront Lockers"));
            expandSheet(activity);
            TextView name = (TextView) findId(decor, R.id.store_details_store_name_tv);
            assertEquals("Harbourfront Lockers", name.getText().toString());
            shot(activity, "store-details");
            // its lockers hold two items: choosing it warns, and "Continue" opens the pick list
            tapId(activity, R.id.store_details_cta);
            for (int i = 0; i < 60 && UserSteps.textView(dialog(), "Too many items for this location") == null; i++) AppHost.settle(500);
            UserSteps.tap(UserSteps.textView(dialog(), "Continue"));
            for (int i = 0; i < 60 && !(top(activity) instanceof CartPickListViewController); i++) AppHost.settle(500);
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof CartPickListViewController);
            ViewGroup lines = products(decor);
            // saving nothing would empty the cart: the app asks first
            tapId(activity, R.id.save_button);
            assertNotNull(UserSteps.textView(dialog(), "Empty your cart?"));
            UserSteps.tap(UserSteps.textView(dialog(), "Cancel"));
            // both lines are three items, one too many: saving is off until one line is let go
            UserSteps.tap(lines.getChildAt(0).findViewById(R.id.cart_checkbox));
            UserSteps.tap(lines.getChildAt(1).findViewById(R.id.cart_checkbox));
            shot(activity, "pick-list");
            assertFalse(findId(decor, R.id.save_button).isEnabled());
            UserSteps.tap(lines.getChildAt(1).findViewById(R.id.cart_checkbox));
            tapId(activity, R.id.save_button);
            for (int i = 0; i < 60 && top(activity) instanceof CartPickListViewController; i++) AppHost.settle(500);
            shot(activity, "pick-list-saved");
            assertTrue(String.valueOf(top(activity)), !(top(activity) instanceof CartPickListViewController));
            // the cart keeps only the picked line (its tiles show it once the stored cart has the answer): the let-go
            // line reads 0 while its entry stands at zero, and no quantity once the synced cart has dropped it
            for (int i = 0; i < 60 && !secondTileQuantity(decor).isEmpty() && !"0".equals(secondTileQuantity(decor)); i++) AppHost.settle(500);
            assertTrue(secondTileQuantity(decor), secondTileQuantity(decor).isEmpty() || "0".equals(secondTileQuantity(decor)));
            // a store of a banner the app doesn't offer opens the link to that banner's site; a store of the app's
            // second banner asks to change store, then changes the banner and books that store
            chooseStore(host, activity, "Eastgate Centre");
            for (int i = 0; i < 60 && findId(decor, R.id.shop_location_store) == null; i++) AppHost.settle(500);
            expandSheet(activity);
            shot(activity, "store-link");
            assertEquals("Shop Two", ((TextView) findId(decor, R.id.shop_location_store)).getText().toString());
            assertEquals("shoptwo.example", ((TextView) findId(decor, R.id.shop_location_store_link)).getText().toString());
            chooseStore(host, activity, "Westway Commons");
            for (int i = 0; i < 60 && UserSteps.textView(dialog(), "Change store?") == null; i++) AppHost.settle(500);
            UserSteps.tap(UserSteps.textView(dialog(), "OK"));
            for (int i = 0; i < 60 && !"Westway Commons".contentEquals(((TextView) activity.findViewById(R.id.drawer_store_location)).getText()); i++) AppHost.settle(500);
            shot(activity, "store-banner-changed");
            assertEquals("Westway Commons", ((TextView) activity.findViewById(R.id.drawer_store_location)).getText().toString());
            assertEquals("shopone", LDApp.getAppComponent().getBannerManager().getBanner().getIdentifier());
        }
    }

    @Test
    public void backOverTheOpenStoreListFoldsItAndStaysOnTheLocator() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = signedIn(host);
            open(host, "https://www.shopone.example/store-locator", () -> top(activity) instanceof StoreLocatorViewController);
            Object locator = top(activity);
            playMap(locator);
            AppHost.settle(3000);
            // the first drag up only raises the sheet's peek; the second opens the list over the map
            expandSheet(activity);
            expandSheet(activity);
            BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(findId(activity.getWindow().getDecorView(), R.id.bottom_sheet_view));
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
            activity.onBackPressed();
            AppHost.settle(1500);
            assertEquals(locator, top(activity));
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        }
    }

    @Test
    public void deeplinks() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = signedIn(host);
            open(host, "https://www.shopone.example/store-locator", () -> top(activity) instanceof StoreLocatorViewController);
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof StoreLocatorViewController);
            shot(activity, "link-store");
            activity.onBackPressed();
            for (int i = 0; i < 60 && top(activity) instanceof StoreLocatorViewController; i++) AppHost.settle(500);
            AppHost.settle(2000);
            open(host, "https://www.shopone.example/deals", () -> UserSteps.textView(activity.getWindow().getDecorView(), "All deals") != null);
            assertNotNull(String.valueOf(top(activity)), UserSteps.textView(activity.getWindow().getDecorView(), "All deals"));
            shot(activity, "link-deals");
            // a link that is no URI is only logged: the app stays where it is
            Object deals = top(activity);
            open(host, "https://www.shopone.example/deals/%zz", () -> true);
            assertEquals(deals, top(activity));
            assertNotNull(UserSteps.textView(activity.getWindow().getDecorView(), "All deals"));
            // a product page two levels deep opens that product's page
            open(host, "https://www.shopfour.example/drinks/tea/p/20001232_EA", () -> top(activity) instanceof PcxProductDetailsViewController
                    && UserSteps.textView(activity.getWindow().getDecorView(), "Orange Pekoe Tea") != null);
            shot(activity, "link-product");
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof PcxProductDetailsViewController);
            assertNotNull(UserSteps.textView(activity.getWindow().getDecorView(), "Orange Pekoe Tea"));
        }
    }

    @Test
    public void debugMenuSwitchesTheApiEnvironment() throws Exception {
        // the personalisation service's product tile experience, for quick shop
        Target.setOffer("product-tile-v2-experience-prod", "{\"quickshop\":{\"active\":true}}");
        try (AppHost host = AppHost.boot()) {
            Activity activity = signedIn(host);
            open(host, DEVELOPER_LINK, () -> true);
            openDrawer(activity);
            tapId(activity, R.id.drawer_debug);
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof DebugViewController);
            tapId(activity, R.id.start_button);
            shot(activity, "debug-menu");
            // the sample marketplace product: its tile opens its page, whose specifications open in a list of their own
            View decor = activity.getWindow().getDecorView();
            for (int i = 0; i < 60 && UserSteps.textView(decor, "Stoneware Cereal Bowl") == null; i++) AppHost.settle(500);
            UserSteps.tap(UserSteps.textView(decor, "Stoneware Cereal Bowl"));
            for (int i = 0; i < 60 && UserSteps.textView(decor, "Specifications") == null; i++) AppHost.settle(500);
            shot(activity, "mkt-pdp");
            UserSteps.tap(UserSteps.textView(decor, "Specifications"));
            shot(activity, "mkt-specifications");
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof ProductSpecificationsViewController);
            assertNotNull(UserSteps.textView(decor, "Material"));
            assertNotNull(UserSteps.textView(decor, "Glazed stoneware"));
            activity.onBackPressed();
            AppHost.settle(1500);
            activity.onBackPressed();
            AppHost.settle(1500);
            // the product tile locations list that place; the button styles show their buttons
            tapDebugItem(activity, "Product Tile Locations");
            for (int i = 0; i < 60 && ((ViewGroup) findId(decor, R.id.recycler_view)).getChildCount() < 1; i++) AppHost.settle(500);
            assertEquals(1, ((ViewGroup) findId(decor, R.id.recycler_view)).getChildCount());
            shot(activity, "debug-tile-locations");
            activity.onBackPressed();
            AppHost.settle(1500);
            tapDebugItem(activity, "Button Styles");
            assertNotNull(UserSteps.textView(decor, "Raised primary"));
            shot(activity, "debug-button-styles");
            activity.onBackPressed();
            AppHost.settle(1500);
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "Select Runtime API"));
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof ApiSelectionViewController);
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "Marketplace"));
            shot(activity, "api-selection");
            tapId(activity, R.id.save);
            // the app signs out to its primer; signed in again, the customer's data comes from the new environment's host
            for (int i = 0; i < 60 && !(top(activity) instanceof PcxPrimerViewController); i++) AppHost.settle(500);
            assertTrue(String.valueOf(top(activity)), top(activity) instanceof PcxPrimerViewController);
            host.backend.hostsAsked.clear();
            UserSteps.tap(activity, R.id.btn_pcx_primer_get_started);
            assertNull(host.signIn("jane.doe@example.com", "Groceries#2024"));
            for (int i = 0; i < 60 && !(((MainActivity) activity).getRootViewController().getRootViewController() instanceof MainViewController); i++) AppHost.settle(500);
            for (int i = 0; i < 60 && !host.backend.hostsAsked.contains("shopone-sellers-test.shopcloud.example:18080"); i++) AppHost.settle(500);
            shot(activity, "api-signed-in-again");
            assertTrue(String.valueOf(((MainActivity) activity).getRootViewController().getRootViewController()),
                    ((MainActivity) activity).getRootViewController().getRootViewController() instanceof MainViewController);
            assertTrue(String.valueOf(host.backend.hostsAsked), host.backend.hostsAsked.contains("shopone-sellers-test.shopcloud.example:18080"));
        } finally {
            Target.setOffer("product-tile-v2-experience-prod", null);
        }
    }

    /** Scrolls the debug menu's list to the item with this title and taps it. */
    private static void tapDebugItem(Activity activity, String title) throws Exception {
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 20 && UserSteps.textView(decor, title) == null; i++) {
            findId(decor, R.id.recycler_view).scrollBy(0, 400);
            AppHost.settle(300);
        }
        UserSteps.tap(UserSteps.textView(decor, title));
    }

    /** The shown product list, once (up to 30 s) it holds two rows. */
    private static String secondTileQuantity(View decor) throws Exception {
        return ((TextView) products(decor).getChildAt(1).findViewById(R.id.product_tile_cart_btn)).getText().toString();
    }

    private static ViewGroup products(View decor) throws Exception {
        for (int i = 0; i < 60 && (findId(decor, R.id.products) == null || ((ViewGroup) findId(decor, R.id.products)).getChildCount() < 2); i++) AppHost.settle(500);
        return (ViewGroup) findId(decor, R.id.products);
    }

    /** The window of the dialog shown last (an empty view before any). */
    private static View dialog() {
        return ShadowDialog.getLatestDialog() == null ? new View(RuntimeEnvironment.getApplication()) : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens the store locator, shows all pickup locations and chooses a store there. */
    private static void chooseStore(AppHost host, Activity activity, String store) throws Exception {
        View decor = activity.getWindow().getDecorView();
        open(host, "https://www.shopone.example/store-locator", () -> top(activity) instanceof StoreLocatorViewController);
        playMap(top(activity));
        AppHost.settle(3000);
        expandSheet(activity);
        UserSteps.tap(UserSteps.textView(decor, "Shop Four pickup locations"));
        tapId(activity, R.id.all_store_locations_button);
        UserSteps.tap(UserSteps.textView(decor, store));
        expandSheet(activity);
        tapId(activity, R.id.store_details_cta);
    }

    /** Drags the store locator's sheet up over the map. */
    private static void expandSheet(Activity activity) throws Exception {
        BottomSheetBehavior.from(activity.getWindow().getDecorView().findViewById(R.id.bottom_sheet_view)).setState(BottomSheetBehavior.STATE_EXPANDED);
        AppHost.settle(1500);
    }

    /** Swipes the navigation drawer open from the screen's edge. */
    private static void openDrawer(Activity activity) throws Exception {
        ((DrawerLayout) findId(activity.getWindow().getDecorView(), R.id.main_drawer_layout)).openDrawer(GravityCompat.START, false);
        AppHost.settle(2000);
    }

    private static Activity signedIn(AppHost host) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        return UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
    }

    /**
     * Hands a link to the app as another app would: a VIEW intent that the manifest's filters must take; then waits
     * (up to 30 s on a busy machine) until the screen it should open is there. The app takes a link only on its
     * signed-in main screen (IDeeplinkConsumer drops it in any other session state, and a passing offline or loading
     * screen replaces the main screen's stack): the link is opened once that screen is shown, and a user whose link
     * opened nothing opens it again once the main screen is back.
     */
    private static void open(AppHost host, String link, BooleanSupplier opened) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull(link, target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        view.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
        MainActivity activity = (MainActivity) host.controller.get();
        for (int attempt = 0; attempt < 2 && (attempt == 0 || !opened.getAsBoolean()); attempt++) {
            for (int i = 0; i < 60 && !(activity.getRootViewController().getRootViewController() instanceof MainViewController); i++) AppHost.settle(500);
            host.controller.pause().newIntent(view).resume();
            AppHost.settle(3000);
            for (int i = 0; i < 60 && !opened.getAsBoolean(); i++) AppHost.settle(500);
        }
    }

    /** Plays the camera's decoder: a decoded code handed to the scanner view's result handler, as its decode thread does. */
    private static void scan(Activity activity, String code) throws Exception {
        BarcodeView view = find(activity.getWindow().getDecorView(), BarcodeView.class);
        SourceData frame = new SourceData(new byte[64 * 48 * 3 / 2], 64, 48, ImageFormat.NV21, 0);
        frame.setCropRect(new Rect(0, 0, 64, 48));
        BarcodeResult result = new BarcodeResult(new Result(code, null, null, BarcodeFormat.UPC_A), frame);
        Handler handler = ReflectionHelpers.getField(view, "resultHandler");
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget();
        AppHost.settle(2000);
    }

    /** Plays Play services' map: the app's map callback gets a map whose service answers every call plainly. */
    private static void playMap(Object storeLocator) {
        CameraUpdateFactory.zza(service(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(service(com.google.android.gms.internal.maps.zze.class));
        OnMapReadyCallback callback = ReflectionHelpers.getField(storeLocator, "mapManager");
        callback.onMapReady(new GoogleMap(service(IGoogleMapDelegate.class)));
    }

    @SuppressWarnings("unchecked")
    private static <T> T service(Class<T> type) {
        LatLng centre = new LatLng(43.6532, -79.3832);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            if (answer == CameraPosition.class) return CameraPosition.fromLatLngZoom(centre, 6);
            if (answer == LatLng.class) return centre;
            if (answer == VisibleRegion.class) return new VisibleRegion(centre, centre, centre, centre, new LatLngBounds(centre, centre));
            if (answer == IObjectWrapper.class) return ObjectWrapper.wrap(new Object());
            if (answer.isInterface()) return service(answer);
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == float.class) return 0f;
            if (answer == double.class) return 0d;
            if (answer == long.class) return 0L;
            return null;
        });
    }

    private static String badge(Activity activity) {
        TextView count = activity.findViewById(R.id.cart_quantity);
        return count == null ? null : count.getText().toString();
    }

    private static Object top(Activity activity) {
        return UserSteps.top(activity);
    }

    private static void tapId(Activity activity, int id) throws Exception {
        View view = findId(activity.getWindow().getDecorView(), id);
        // the screen may still be loading on a busy machine
        for (int i = 0; i < 40 && view == null; i++) {
            AppHost.settle(500);
            view = findId(activity.getWindow().getDecorView(), id);
        }
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        UserSteps.tap(view);
    }

    private static void type(Activity activity, int id, String text) throws Exception {
        EditText field = (EditText) findId(activity.getWindow().getDecorView(), id);
        field.requestFocus();
        field.setText(text);
        AppHost.settle(1000);
    }

    /** The shown view with this id, the topmost one first. */
    private static View findId(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void shot(Activity activity, String name) throws Exception {
        AppHost.screenshot(activity, "target/screens/" + name + ".png");
    }
}
