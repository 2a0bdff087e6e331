package com.allelin.cnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.adobe.marketing.mobile.Target;
import com.allelin.cart.CartStatus;
import com.allelin.cnc.feature.timeslot.SelectTimeslotViewController;
import com.allelin.cnc.viewcontroller.CartViewController;
import com.allelin.cnc.viewcontroller.CheckoutViewController;
import com.allelin.cnc.viewcontroller.FeedbackViewController;
import com.allelin.cnc.viewcontroller.LiveCartViewController;
import com.allelin.cnc.viewcontroller.LiveOrderViewController;
import com.allelin.cnc.viewcontroller.ViewOrdersViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.ViewPaymentMethodsViewController;
import com.allelin.common.LDApp;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.models.payment.GlobalPaymentConsumerResponse;
import com.allelin.common.ui.widget.LDSpinner;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.javascript.interfaces.MessageJavascriptInterface;
import com.allelin.common.view.MainActivity;
import com.allelin.pcx.checkout.itemdetails.CheckoutItemDetailsViewController;
import com.allelin.pcx.confirmation.OpenOrderConfirmationViewController;
import com.allelin.pcx.confirmation.OrderConfirmationViewController;
import com.allelin.pcx.pdp.PcxProductDetailsViewController;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.realexpayments.hpp.HPPManager;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Checkout (cart to checkout, a card with its billing address, a pickup time, the order and its
 * confirmation) and orders (the list, the live order, one order's details, cancelling it). Screens go to
 * target/screens/checkout-*.png and orders-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutJobsTest {

    @Test
    public void aCustomerChecksOutWithANewCardAndPlacesTheOrder() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            tapText("Browse");
            tapText("Meat & Seafood");
            tapText("Chicken");
            addToCart("Chicken Breasts Boneless");
            activity.onBackPressed();
            UserSteps.cartSynced(1);
            tapText("Fish");
            addToCart("Atlantic Salmon Fillets");
            AppHost.screenshot(activity, "target/screens/checkout-fish.png");
            UserSteps.tap(activity, R.id.cart_toolbar_btn);
            // checkout shows once the cart holds both products (over the $35 minimum)
            View checkout = activity.findViewById(R.id.checkout_btn);
            for (int waited = 0; waited < 60 && !checkout.isShown(); waited++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/checkout-cart.png");
            assertTrue(((TextView) activity.findViewById(R.id.cart_footer_title)).getText() + " "
                    + ((TextView) activity.findViewById(R.id.cart_footer_subtitle)).getText(), checkout.isShown());
            UserSteps.tap(checkout);
            for (int waited = 0; waited < 60 && !(UserSteps.top(activity) instanceof CheckoutViewController); waited++) {
                AppHost.settle(500);
            }
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof CheckoutViewController);
            AppHost.screenshot(activity, "target/screens/checkout-review.png");
            // the contact's phone, opened to change, names its field
            UserSteps.tap(shown(R.id.checkout_phone_number_change));
            assertEquals(activity.getString(R.string.profile_field_phone), shownText(shown(R.id.checkout_phone_number_input), R.id.ld_input_floating_hint));
            AppHost.screenshot(activity, "target/screens/checkout-phone.png");
            UserSteps.tap(shown(R.id.checkout_phone_number_save));

            // no card yet: the app says so and opens the payment methods
            UserSteps.tap(activity, R.id.checkout_place_order);
            assertEquals(activity.getString(R.string.and_checkout_validation_no_card), textOf(R.id.modal_body_text_view));
            tapText("OK");
            assertTrue(UserSteps.top(activity) instanceof ViewPaymentMethodsViewController);
            addCard(activity);
            // a second card on the first one's saved billing address: both are listed
            UserSteps.tap(shown(R.id.add_card));
            UserSteps.tap(shown(R.id.add_form));
            // the saved address comes chosen in the drop-down, and stands for the form, which the app hides
            EditText saved = (EditText) find(shown(R.id.address_spinner), v -> v instanceof EditText);
            for (int i = 0; i < 40 && saved.getText().length() == 0; i++) AppHost.settle(250);
            AppHost.screenshot(activity, "target/screens/checkout-saved-address.png");
            assertEquals("200 King Street West, Suite 400, Toronto, ON M5H 1J9", saved.getText().toString());
            choose(R.id.address_spinner, saved.getText().toString());
            int choices = ((LDSpinner) shown(R.id.address_spinner)).getAdapter().getItemCount();
            for (int i = 0; i < 20 && !all(R.id.address_form).isEmpty(); i++) AppHost.settle(250);
            assertTrue(all(R.id.address_form).isEmpty());
            HPPManager.setPresetResult(new GlobalPaymentConsumerResponse("Toronto", "CA", "200 King Street West", "Suite 400", "M5H 1J9",
                    "ON", "Jane Doe", 16, "mastercard", "11", "30", "555555", "4444", "global", "",
                    GlobalPaymentConsumerResponse.PaymentResultCode.authorized, "card-jane-2", true));
            UserSteps.tap(shown(R.id.submit_form));
            AppHost.screenshot(activity, "target/screens/checkout-two-cards.png");
            assertEquals(2, awaitAll(R.id.last_digits, 2).size());
            // each card is named by its kind
            List<String> names = new ArrayList<>();
            for (View name : all(R.id.name)) names.add(((TextView) name).getText().toString());
            assertTrue(String.valueOf(names), names.contains("Visa") && names.contains("Mastercard"));
            // two cards on one billing address list it once
            UserSteps.tap(shown(R.id.add_card));
            UserSteps.tap(shown(R.id.add_form));
            EditText again = (EditText) find(shown(R.id.address_spinner), v -> v instanceof EditText);
            for (int i = 0; i < 40 && again.getText().length() == 0; i++) AppHost.settle(250);
            assertEquals(choices, ((LDSpinner) shown(R.id.address_spinner)).getAdapter().getItemCount());
            while (!(UserSteps.top(activity) instanceof CheckoutViewController)) toolbarButton(R.id.btn_toolbar_primary_layout);
            assertTrue(textOf(R.id.checkout_payment).endsWith("1111"));

            // no pickup time yet: the app opens the timeslots, one is booked
            UserSteps.tap(activity, R.id.checkout_place_order);
            assertEquals(activity.getString(R.string.and_checkout_validation_no_time), textOf(R.id.modal_body_text_view));
            tapText("OK");
            UserSteps.tap(firstSlot());
            if (UserSteps.top(activity) instanceof SelectTimeslotViewController) toolbarButton(R.id.btn_toolbar_primary_layout);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof CheckoutViewController);
            assertTrue(textOf(R.id.checkout_time).matches(".*\\d\\d:\\d\\d [AP]M - \\d\\d:\\d\\d [AP]M"));
            // the booked time leaves the cart's two products in checkout
            assertEquals("2 items", textIn(activity.getWindow().getDecorView(), R.id.subtotal_item_count));
            // the booked time's fee and its tax reach the stored cart with its next sync (the heartbeat, each minute):
            // the estimated total then is the subtotal, the pickup fee and the tax shown
            View root = activity.getWindow().getDecorView();
            for (int waited = 0; waited < 160 && !totalAddsUp(root); waited++) AppHost.settle(500);
            assertTrue(textIn(root, R.id.estimated_total_price) + " " + textIn(root, R.id.tax_price), totalAddsUp(root));
            // the first section ends its entrance where its list starts, not above it under the toolbar
            View pickup = activity.findViewById(R.id.checkout_pickup_section);
            int[] section = new int[2], list = new int[2];
            pickup.getLocationInWindow(section);
            ((View) pickup.getParent()).getLocationInWindow(list);
            assertTrue(section[1] + " < " + list[1], section[1] >= list[1]);
            AppHost.screenshot(activity, "target/screens/checkout-ready.png");

            UserSteps.tap(activity, R.id.checkout_place_order);
            AppHost.settle(2000);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof FeedbackViewController);
            AppHost.screenshot(activity, "target/screens/checkout-confirmation.png");
        }
    }

    @Test
    public void aCustomerFindsTheirOrderAndCancelsIt() throws Exception {
        try (AppHost host = AppHost.boot()) {
            // the stand-in's Sam has placed an order of three products for pickup in six days
            Activity activity = UserSteps.signedIn(host, "sam.lee@example.com", "FreshFood!77");

            Object main = UserSteps.top(activity);
            // the live order is the customer's cart until its cut-off
            UserSteps.tap(activity, R.id.cart_toolbar_btn);
            assertTrue(UserSteps.top(activity) instanceof LiveCartViewController);
            assertEquals(3, awaitAll(R.id.cart_container, 3).size());
            AppHost.screenshot(activity, "target/screens/orders-live.png");
            toolbarButton(R.id.btn_toolbar_secondary_layout);
            tapText("Order details");
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof LiveOrderViewController);
            AppHost.screenshot(activity, "target/screens/orders-details.png");
            for (int i = 0; i < 3 && UserSteps.top(activity) != main; i++) {
                activity.onBackPressed();
                AppHost.settle(1500);
            }

            // the orders list is in the drawer: Sam's order is its one card, placed and open to change
            ((DrawerLayout) shown(R.id.main_drawer_layout)).openDrawer(GravityCompat.START, false);
            AppHost.settle(1500);
            UserSteps.tap(shown(R.id.drawer_order));
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof ViewOrdersViewController);
            assertEquals(1, awaitAll(R.id.order_status_header_layout, 1).size());
            AppHost.screenshot(activity, "target/screens/orders-list.png");
            UserSteps.tap(shown(R.id.order_status_primary_button));
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof OpenOrderConfirmationViewController);
            // the order's details: its number and its three products
            assertEquals(1, awaitAll(R.id.order_number, 1).size());
            assertTrue(textOf(R.id.order_number).matches(".*\\d+"));
            assertTrue(textOf(R.id.open_order_confirmation_item_quantity).startsWith("3 "));
            AppHost.screenshot(activity, "target/screens/orders-open-order.png");
            // its pickup items, listed one a row
            UserSteps.tap(shown(R.id.product_carousel));
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof CheckoutItemDetailsViewController);
            assertEquals(3, awaitAll(R.id.quantity_description, 3).size());
            AppHost.screenshot(activity, "target/screens/orders-pickup-items.png");
            activity.onBackPressed();
            AppHost.settle(1500);
            // cancelled on this screen, the order's cart is Sam's open cart again, with its items, and he stays signed in
            UserSteps.tap(shown(R.id.active_order_confirmation_cancel));
            tapText("Yes, cancel it");
            for (int waited = 0; waited < 60 && UserSteps.top(activity) != main; waited++) AppHost.settle(500);
            assertEquals(main, UserSteps.top(activity));
            // the cart button opens the live cart while the stored cart is still the submitted one
            for (int waited = 0; waited < 120 && LDApp.getDb().getCartManager().getCartMaybe().subscribeOn(Schedulers.io())
                    .map(cart -> cart.getStatus() == CartStatus.SUBMITTED).blockingGet(true); waited++) AppHost.settle(250);
            UserSteps.tap(activity, R.id.cart_toolbar_btn);
            for (int waited = 0; waited < 60 && !(UserSteps.top(activity) instanceof CartViewController); waited++) AppHost.settle(500);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof CartViewController);
            assertEquals(3, awaitAll(R.id.cart_container, 3).size());
            AppHost.screenshot(activity, "target/screens/orders-cancelled.png");
        }
    }

    @Test
    public void aWalletThatIsCancelledAddsNoPaymentMethod() throws Exception {
        Target.setOffer("and-grocery-cart-marketplace-ui-prod", "{\"active\":true}");
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "sam.lee@example.com", "FreshFood!77");
            // in the marketplace cart, two shipped products from their links join his live order's cart as open orders
            // beside its placed pickup order: the sheet counts both and adds up (the list shows shipped lines only while no
            // grocery order is placed)
            Object main = UserSteps.top(activity);
            View screen = activity.getWindow().getDecorView();
            for (String code : new String[] {"20001246_EA", "20001232_EA"}) {
                // the app takes a link only once its session state has answered since the resume (IDeeplinkConsumer's
                // filterWithLatestFrom); on a busy machine the database answers later and the link opens nothing: the
                // user opens it again
                for (int sent = 0; sent < 3 && !(UserSteps.top(activity) instanceof PcxProductDetailsViewController); sent++) {
                    host.controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.allelin.superstore://mp/" + code)).setClass(activity, MainActivity.class)).resume();
                    for (int i = 0; i < 20 && !(UserSteps.top(activity) instanceof PcxProductDetailsViewController); i++) AppHost.settle(500);
                }
                for (int i = 0; i < 60 && UserSteps.textView(screen, "Add to cart") == null; i++) AppHost.settle(500);
                UserSteps.tap(UserSteps.textView(screen, "Add to cart"));
                activity.onBackPressed();
                AppHost.settle(1500);
                assertEquals(main, UserSteps.top(activity));
            }
            UserSteps.tap(activity, R.id.cart_toolbar_btn);
            for (int i = 0; i < 60 && !"2 items $10.48".equals(textIn(screen, R.id.delivery_subtotal_items) + " " + textIn(screen, R.id.delivery_subtotal_value)); i++) AppHost.settle(500);
            BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            AppHost.settle(1500);
            AppHost.screenshot(activity, "target/screens/orders-live-shipped.png");
            assertEquals("8 items 2 items $10.48", textIn(screen, R.id.gorcery_subtotal_items) + " " + textIn(screen, R.id.delivery_subtotal_items)
                    + " " + textIn(screen, R.id.delivery_subtotal_value));
            BigDecimal sum = BigDecimal.ZERO;
            for (int id : new int[] {R.id.gorcery_subtotal_value, R.id.gorcery_fee_value, R.id.delivery_subtotal_value, R.id.delivery_fee_value, R.id.tax_value}) {
                sum = sum.add(money(screen, id));
            }
            assertEquals(money(screen, R.id.estimated_total_value), sum);
            // its checkout button edits the live order: it opens the order's confirmation (the button says so once the
            // cart has told the screen that it is a live order; a busy machine's database answers late)
            for (int i = 0; i < 60 && !activity.getString(R.string.cart_view_edit_order).equals(textIn(screen, R.id.checkout)); i++) AppHost.settle(500);
            UserSteps.tap(activity, R.id.checkout);
            for (int i = 0; i < 60 && !(UserSteps.top(activity) instanceof OrderConfirmationViewController); i++) AppHost.settle(500);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof OrderConfirmationViewController);
            AppHost.screenshot(activity, "target/screens/orders-live-shipped-checkout.png");
            for (int i = 0; i < 3 && UserSteps.top(activity) != main; i++) {
                activity.onBackPressed();
                AppHost.settle(1500);
            }

            // Sam has one saved card: he removes it, and the list shows it gone
            ((DrawerLayout) activity.findViewById(R.id.main_drawer_layout)).openDrawer(GravityCompat.START, false);
            AppHost.settle(1500);
            UserSteps.tap(activity, R.id.drawer_payment);
            UserSteps.tap(awaitAll(R.id.edit_btn, 1).get(0));
            UserSteps.tap(shown(R.id.remove));
            UserSteps.tap(UserSteps.textView(shown(R.id.modal_buttons_container), activity.getString(R.string.and_edit_card_remove)));
            assertEquals(0, awaitAll(R.id.edit_btn, 0).size());
            AppHost.screenshot(activity, "target/screens/checkout-card-removed.png");
            UserSteps.tap(shown(R.id.add_card));
            AppHost.screenshot(activity, "target/screens/checkout-add-payment.png");
            // each wallet's button shows its name over it
            assertTrue(UserSteps.textView((View) shown(R.id.add_visa_checkout).getParent(), activity.getString(R.string.visa_checkout_title)) != null);
            assertTrue(UserSteps.textView((View) shown(R.id.add_masterpass).getParent(), activity.getString(R.string.masterpass_title)) != null);
            UserSteps.tap(shown(R.id.add_visa_checkout));

            // the wallet's page loads over the app's origin (Robolectric's WebView draws no page: the test plays it;
            // a WebView reports the origin with its root path)
            WebView page = walletPage();
            String origin = shadowOf(page).getLastLoadDataWithBaseURL().baseUrl;
            shadowOf(page).getWebViewClient().onPageFinished(page, origin + "/");
            AppHost.settle(1500);
            assertTrue(page.isShown());
            AppHost.screenshot(activity, "target/screens/checkout-wallet.png");

            // the wallet is a billing service: the customer cancels there, and the page posts its signed answer
            String[] cancel = walletAnswer(activity, "{\"IsSuccess\":false,\"ResponseData\":{\"Status\":\"cancel\"}}");
            JsonObject answer = new JsonObject();
            answer.addProperty("Message", cancel[0]);
            answer.addProperty("MKEY", cancel[1]);
            ((MessageJavascriptInterface<?>) shadowOf(page).getJavascriptInterface("interOs")).postMessage(answer.toString());
            AppHost.settle(2000);
            // the wallet's screen closes on the add screen; an added card would have closed it too
            assertTrue(!page.isShown());
            assertTrue(shown(R.id.add_visa_checkout).isShown());
            AppHost.screenshot(activity, "target/screens/checkout-wallet-cancelled.png");

            // the second wallet opens its own page, and its cancel sends the page back to the app's redirect
            UserSteps.tap(shown(R.id.add_masterpass));
            page = walletPage();
            shadowOf(page).getWebViewClient().onPageFinished(page, origin + "/");
            shadowOf(page).getWebViewClient().onPageFinished(page, "https://wallet.example/checkout");
            AppHost.settle(1500);
            assertTrue(page.isShown());
            shadowOf(page).getWebViewClient().onPageFinished(page, origin + "/RedirectPath?Message="
                    + URLEncoder.encode(cancel[0], StandardCharsets.UTF_8) + "&MKEY=" + cancel[1]);
            AppHost.settle(2000);
            assertTrue(!page.isShown());
            assertTrue(shown(R.id.add_masterpass).isShown());
        } finally {
            Target.setOffer("and-grocery-cart-marketplace-ui-prod", null);
        }
    }

    /** On the payment methods: a new card with its billing address (its postal code left empty once), made the default. */
    static void addCard(Activity activity) throws Exception {
        UserSteps.tap(shown(R.id.add_card));
        UserSteps.tap(shown(R.id.add_form));
        // before a country is chosen its postal code and province fields name themselves
        AppHost.screenshot(activity, "target/screens/checkout-billing-form.png");
        assertEquals("Postal code", String.valueOf(((EditText) find(shown(R.id.postal_code), v -> v instanceof EditText)).getHint()));
        assertEquals("Province", String.valueOf(((EditText) find(shown(R.id.region), v -> v instanceof EditText)).getHint()));
        choose(R.id.country, "Canada");
        choose(R.id.region, "Ontario");
        type(R.id.address_line_1, "200 King Street West");
        type(R.id.address_line_2, "Suite 400");
        type(R.id.city, "Toronto");
        UserSteps.tap(shown(R.id.submit_form));
        assertEquals("This field is required", textIn(shown(R.id.postal_code), R.id.ld_input_error));
        AppHost.screenshot(activity, "target/screens/checkout-billing-address.png");
        // the empty field shows its name on its own light fill (in a red border); a filled field keeps its name above
        EditText postalCode = (EditText) find(shown(R.id.postal_code), v -> v instanceof EditText);
        assertEquals("Postal code", postalCode.getHint().toString());
        assertTrue(Color.luminance(((GradientDrawable) postalCode.getBackground().getCurrent()).getColor().getDefaultColor()) > 0.5f);
        assertEquals("Street address", shownText(shown(R.id.address_line_1), R.id.ld_input_floating_hint));
        type(R.id.postal_code, "M5H 1J9");
        // the card page is a billing service: this test has it answer with an authorised card
        HPPManager.setPresetResult(new GlobalPaymentConsumerResponse("Toronto", "CA", "200 King Street West", "Suite 400", "M5H 1J9",
                "ON", "Jane Doe", 16, "visa", "08", "29", "411111", "1111", "global", "",
                GlobalPaymentConsumerResponse.PaymentResultCode.authorized, "card-jane-1", true));
        UserSteps.tap(shown(R.id.submit_form));
        AppHost.screenshot(activity, "target/screens/checkout-cards.png");
        assertEquals("Card ending in 1111", ((TextView) awaitAll(R.id.last_digits, 1).get(0)).getText().toString());
        assertEquals(activity.getString(R.string.payment_methods_use_card), textOf(R.id.default_card));
        UserSteps.tap(shown(R.id.default_card));
    }

    /** The shown wallet page (the web view with the app's message interface). */
    private static WebView walletPage() {
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            collect(root, v -> v instanceof WebView && v.isAttachedToWindow() && shadowOf((WebView) v).getJavascriptInterface("interOs") != null, found);
        }
        return (WebView) found.get(0);
    }

    /** The wallet's signed answer: the message in Base64 and its key, the SHA-256 of the message and the app's wallet password. */
    private static String[] walletAnswer(Activity activity, String json) throws Exception {
        String message = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        String password = new ApiValuesManager(activity, LDRxPreferences.create(activity)).getCurrent()
                .getEigenConfiguration().getThirdPartyPaymentConfiguration().getMKeyPassword();
        StringBuilder mkey = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest((message + password).getBytes(StandardCharsets.UTF_8))) {
            mkey.append(String.format("%02x", b));
        }
        return new String[] {message, mkey.toString()};
    }

    /** Adds the product whose tile shows this name, once its list has loaded (later on a busy machine). */
    private static void addToCart(String name) throws InterruptedException {
        List<View> names = new ArrayList<>();
        for (int waited = 0; waited < 60 && names.isEmpty(); waited++) {
            AppHost.settle(500);
            for (View root : windows()) collect(root, v -> v instanceof TextView && v.isShown()
                    && ((TextView) v).getText().toString().contains(name), names);
        }
        View tile = names.isEmpty() ? null : names.get(0);
        while (tile != null && tile.findViewById(R.id.product_tile_cart_btn) == null) {
            tile = tile.getParent() instanceof View ? (View) tile.getParent() : null;
        }
        if (tile == null) throw new AssertionError("no tile of " + name + " shown");
        UserSteps.tap(tile.findViewById(R.id.product_tile_cart_btn));
    }

    /** The first available pickup time in the timeslot list (the list's headers name days, not times). */
    private static View firstSlot() {
        for (View view : all(R.id.pickup_time_item_time)) {
            if (((TextView) view).getText().toString().matches("\\d+:\\d\\d [AP]M - .*")) return view;
        }
        throw new AssertionError("no pickup time shown");
    }

    /** Taps the toolbar's back, close or menu button (primary) or its cart or menu button (secondary). */
    static void toolbarButton(int id) throws InterruptedException {
        UserSteps.tap(find(shown(id), View::isClickable));
    }

    /** Opens the drop-down and picks the choice, whose row the pop-up draws where it can be seen. */
    private static void choose(int spinnerId, String choice) throws InterruptedException {
        UserSteps.tap(find(shown(spinnerId), v -> v instanceof Button));
        ViewGroup rows = windows().get(0).findViewById(R.id.root);
        float dp = rows.getResources().getDisplayMetrics().density;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // each row 48dp to touch, its words from the form's side margin, its picture at their right
            View each = rows.getChildAt(i), words = each.findViewById(R.id.text), picture = each.findViewById(R.id.image);
            String where = ((TextView) words).getText() + " " + each.getHeight() + "px, words at " + words.getLeft() + "-" + words.getRight()
                    + ", picture at " + picture.getLeft() + "," + picture.getTop();
            assertTrue(where, each.getHeight() >= 48 * dp - 1 && words.getLeft() >= 16 * dp - 1);
            assertTrue(where, picture.getVisibility() != View.VISIBLE || picture.getLeft() >= words.getRight() && picture.getTop() < words.getBottom());
        }
        View row = UserSteps.textView(windows().get(0), choice);
        while (!row.isClickable()) row = (View) row.getParent();
        // the pop-up's list is scrolled to the row
        ((View) rows.getParent().getParent()).scrollTo(0, row.getTop());
        AppHost.settle(200);
        assertTrue(choice + " drawn " + row.getWidth() + "x" + row.getHeight(),
                row.getWidth() > 0 && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
        tapText(choice);
    }

    private static void type(int inputId, String text) throws InterruptedException {
        View input = shown(inputId);
        EditText field = input instanceof EditText ? (EditText) input : (EditText) find(input, v -> v instanceof EditText);
        field.setText(text);
        AppHost.settle(500);
    }

    private static String textOf(int id) {
        return ((TextView) shown(id)).getText().toString();
    }

    /** Whether checkout's estimated total is its subtotal, pickup fee and tax. */
    private static boolean totalAddsUp(View root) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int id : new int[] {R.id.subtotal_price, R.id.pickup_fee_price, R.id.tax_price}) sum = sum.add(money(root, id));
        return sum.compareTo(money(root, R.id.estimated_total_price)) == 0;
    }

    private static BigDecimal money(View root, int id) {
        return new BigDecimal(textIn(root, id).replaceAll("[^0-9.]", ""));
    }

    private static String shownText(View root, int id) {
        return ((TextView) find(root, v -> v.getId() == id && v.isShown())).getText().toString();
    }

    private static String textIn(View root, int id) {
        return ((TextView) find(root, v -> v.getId() == id)).getText().toString();
    }

    /** Taps the text shown in any window (dialogs, drop-downs and menus are windows of their own). */
    private static void tapText(String text) throws InterruptedException {
        for (View root : windows()) {
            TextView found = UserSteps.textView(root, text);
            if (found == null) continue;
            View item = found;
            while (item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
            if (item.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) item.getParent();
                int position = list.getPositionForView(item);
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
                AppHost.settle(1500);
            } else {
                UserSteps.tap(found);
            }
            return;
        }
        throw new AssertionError("no '" + text + "' on the screen");
    }

    /** The first shown view with this id, in the top window first. */
    private static View shown(int id) {
        List<View> found = all(id);
        if (found.isEmpty()) throw new AssertionError("no view " + id + " shown");
        return found.get(0);
    }

    /** The shown views with this id, once there are this many or 30 s have passed (the stand-in answers late on a busy machine). */
    private static List<View> awaitAll(int id, int count) throws InterruptedException {
        for (int waited = 0; waited < 60 && all(id).size() != count; waited++) AppHost.settle(500);
        return all(id);
    }

    private static List<View> all(int id) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) collect(root, v -> v.getId() == id && v.isShown(), found);
        return found;
    }

    private static View find(View root, java.util.function.Predicate<View> test) {
        List<View> found = new ArrayList<>();
        collect(root, test, found);
        if (found.isEmpty()) throw new AssertionError("not found under " + root);
        return found.get(0);
    }

    private static void collect(View view, java.util.function.Predicate<View> test, List<View> found) {
        if (test.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), test, found);
        }
    }

    /** The root views of the app's windows, the top one first. */
    private static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
            Collections.reverse(roots);
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
