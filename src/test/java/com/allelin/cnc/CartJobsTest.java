package com.allelin.cnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import ca.allelin.pizazz.component.widget.PcExpressEditText;

import com.adobe.marketing.mobile.Target;
import com.allelin.cnc.feature.timeslot.SelectTimeslotViewController;
import com.allelin.cnc.viewcontroller.CartViewController;
import com.allelin.cnc.viewcontroller.CheckoutViewController;
import com.allelin.cnc.viewcontroller.FeedbackViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.ViewPaymentMethodsViewController;
import com.allelin.common.view.MainActivity;
import com.allelin.pcx.AddShippingAddressViewController;
import com.allelin.pcx.SelectShippingAddressViewController;
import com.allelin.pcx.cart.MarketplaceCartViewController;
import com.allelin.pcx.confirmation.OrderConfirmationViewController;
import com.allelin.pcx.fulfillmentmethods.ChooseFulfillmentViewController;
import com.allelin.pcx.pdp.PcxProductDetailsViewController;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The cart (tiles' stepper, the cart screen's lines and totals, the marketplace cart for pickup and
 * shipped items, its shipping address and checkout) and fulfilment (pickup or delivery, the timeslots, booking one), signed in as a
 * stand-in customer. Screens go to target/screens/cart-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartJobsTest {

    @Test
    public void cartFromTilesToTheCartScreen() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_bottom_navigation_view)).getChildAt(0);
            UserSteps.tap(tabs.getChildAt(2));
            EditText search = activity.findViewById(R.id.search);
            search.setText("milk");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppHost.settle(3000);

            ViewGroup products = activity.findViewById(R.id.products);
            quickTap(products.getChildAt(0).findViewById(R.id.product_tile_cart_btn));
            quickTap(products.getChildAt(0).findViewById(R.id.stepper_add));
            AppHost.screenshot(activity, "target/screens/cart-tiles.png");
            // the stepper's words for instructions read on its red
            View stepper = products.getChildAt(0).findViewById(R.id.product_tile_stepper);
            TextView instructions = stepper.findViewById(R.id.add_instructions);
            assertTrue(instructions.isShown() && ColorUtils.calculateContrast(instructions.getCurrentTextColor(), ((ColorDrawable) stepper.getBackground()).getColor()) >= 3);
            UserSteps.cartSynced(2);
            UserSteps.tap(products.getChildAt(1).findViewById(R.id.product_tile_cart_btn));
            UserSteps.cartSynced(3);

            UserSteps.tap(activity, R.id.cart_toolbar_btn);
            AppHost.settle(2000);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof CartViewController);
            AppHost.screenshot(activity, "target/screens/cart.png");
            ViewGroup lines = activity.findViewById(R.id.cart_entries);
            for (int waited = 0; waited < 60 && lines.getChildCount() != 2; waited++) AppHost.settle(500);
            assertEquals(2, lines.getChildCount());
            assertEquals("$10.58", ((TextView) lines.getChildAt(0).findViewById(R.id.total_price)).getText().toString());
            TextView subtotal = activity.findViewById(R.id.cart_footer_title);
            for (int waited = 0; waited < 60 && !"Subtotal $16.17".contentEquals(subtotal.getText()); waited++) AppHost.settle(500);
            assertEquals("Subtotal $16.17", subtotal.getText().toString());

            // one more of the second line, then the first line down to none
            quickTap(lines.getChildAt(1).findViewById(R.id.product_tile_cart_btn));
            quickTap(lines.getChildAt(1).findViewById(R.id.stepper_add));
            AppHost.screenshot(activity, "target/screens/cart-stepper.png");
            UserSteps.cartSynced(4);
            quickTap(lines.getChildAt(0).findViewById(R.id.product_tile_cart_btn));
            quickTap(lines.getChildAt(0).findViewById(R.id.stepper_subtract));
            quickTap(lines.getChildAt(0).findViewById(R.id.stepper_subtract));
            // the removed-items snackbar's action says what it does
            TextView removed = null;
            for (int waited = 0; waited < 30 && removed == null; waited++) {
                removed = UserSteps.textView(activity.getWindow().getDecorView(), "1 items removed");
                if (removed == null) AppHost.settle(100);
            }
            assertNotNull(removed);
            assertEquals("Undo", ((TextView) ((View) removed.getParent()).findViewById(R.id.snackbar_action)).getText().toString());
            UserSteps.cartSynced(2);
            for (int waited = 0; waited < 60 && !"Subtotal $11.18".contentEquals(subtotal.getText()); waited++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-changed.png");
            assertEquals(1, lines.getChildCount());
            assertEquals("Subtotal $11.18", subtotal.getText().toString());

            // SAVE10 takes $10 off an order over $50: five more of the line ($39.13), and the code is refused at checkout
            quickTap(lines.getChildAt(0).findViewById(R.id.product_tile_cart_btn));
            for (int i = 0; i < 5; i++) quickTap(lines.getChildAt(0).findViewById(R.id.stepper_add));
            for (int waited = 0; waited < 60 && !"Subtotal $39.13".contentEquals(subtotal.getText()); waited++) AppHost.settle(500);
            assertEquals("Subtotal $39.13", subtotal.getText().toString());
            TextView error = promoCodeAtCheckout(activity);
            applyPromoCode(activity, "SAVE99");
            for (int waited = 0; waited < 60 && error.getText().length() == 0; waited++) AppHost.settle(500);
            assertEquals("unknown voucher SAVE99", error.getText().toString());
            applyPromoCode(activity, "SAVE10");
            for (int waited = 0; waited < 60 && !error.getText().toString().startsWith("SAVE10"); waited++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-promo-refused.png");
            assertEquals("SAVE10 needs an order of $50.00 or more", error.getText().toString());
            // two more ($50.31), and it is taken
            activity.onBackPressed();
            for (int waited = 0; waited < 60 && !(UserSteps.top(activity) instanceof CartViewController); waited++) AppHost.settle(500);
            lines = activity.findViewById(R.id.cart_entries);
            subtotal = activity.findViewById(R.id.cart_footer_title);
            quickTap(lines.getChildAt(0).findViewById(R.id.product_tile_cart_btn));
            for (int i = 0; i < 2; i++) quickTap(lines.getChildAt(0).findViewById(R.id.stepper_add));
            for (int waited = 0; waited < 60 && !"Subtotal $50.31".contentEquals(subtotal.getText()); waited++) AppHost.settle(500);
            assertEquals("Subtotal $50.31", subtotal.getText().toString());
            promoCodeAtCheckout(activity);
            applyPromoCode(activity, "SAVE10");
            TextView savings = activity.findViewById(R.id.today_savings_price);
            for (int waited = 0; waited < 60 && !"$10.00".contentEquals(savings.getText()); waited++) AppHost.settle(500);
            activity.findViewById(R.id.promo_code_list).requestRectangleOnScreen(new android.graphics.Rect(0, 0, 1, 400), true);
            AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-promo.png");
            assertEquals("SAVE10", ((TextView) activity.findViewById(R.id.promo_code)).getText().toString());
            assertEquals(activity.getString(R.string.checkout_promo_code_remove), activity.findViewById(R.id.promo_code_delete).getContentDescription());
            assertEquals("$10.00", savings.getText().toString());
            // the total to pay: $40.31 and its 13% tax ($5.24)
            assertEquals("$45.55", ((TextView) activity.findViewById(R.id.estimated_total_price)).getText().toString());
        }
    }

    @Test
    public void emptyingTheCartAfterCancellingOnce() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_bottom_navigation_view)).getChildAt(0);
            UserSteps.tap(tabs.getChildAt(2));
            EditText search = activity.findViewById(R.id.search);
            search.setText("milk");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppHost.settle(3000);
            UserSteps.tap(((ViewGroup) activity.findViewById(R.id.products)).getChildAt(0).findViewById(R.id.product_tile_cart_btn));
            UserSteps.cartSynced(1);
            UserSteps.tap(activity, R.id.cart_toolbar_btn);
            ViewGroup lines = activity.findViewById(R.id.cart_entries);
            for (int waited = 0; waited < 60 && lines.getChildCount() != 1; waited++) AppHost.settle(500);
            // the customer asks to empty the cart and cancels, then asks again and discards the items
            emptyCart(activity, "Cancel");
            emptyCart(activity, "Discard");
            UserSteps.cartSynced(0);
            for (int waited = 0; waited < 60 && lines.getChildCount() != 0; waited++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-emptied.png");
            assertEquals(0, lines.getChildCount());
        }
    }

    /** Picks "Empty cart" from the cart screen's overflow menu and answers its confirmation. */
    private static void emptyCart(Activity activity, String answer) throws InterruptedException {
        CheckoutJobsTest.toolbarButton(R.id.btn_toolbar_secondary_layout);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        AppHost.settle(1500);
        UserSteps.tap(UserSteps.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer));
    }

    /** The personalisation service's location that turns the marketplace cart on; the app fetches it at launch. */
    private static final String MARKETPLACE_CART_UI = "and-grocery-cart-marketplace-ui-prod";

    @Test
    public void marketplaceCartForShippedItems() throws Exception {
        Target.setOffer(MARKETPLACE_CART_UI, "{\"active\":true}");
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            View screen = activity.getWindow().getDecorView();
            UserSteps.tap(activity, R.id.cart_toolbar_btn);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof MarketplaceCartViewController);
            AppHost.screenshot(activity, "target/screens/cart-mkt-empty.png");
            activity.onBackPressed();
            AppHost.settle(1500);

            // a grocery product from its tile is in the same cart, for pickup at its price; taken out again there
            ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_bottom_navigation_view)).getChildAt(0);
            UserSteps.tap(tabs.getChildAt(2));
            EditText search = activity.findViewById(R.id.search);
            search.setText("milk");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            for (int i = 0; i < 60 && activity.findViewById(R.id.products) == null; i++) AppHost.settle(500);
            ViewGroup products = activity.findViewById(R.id.products);
            for (int i = 0; i < 60 && products.getChildCount() == 0; i++) AppHost.settle(500);
            quickTap(products.getChildAt(0).findViewById(R.id.product_tile_cart_btn));
            UserSteps.cartSynced(1);
            UserSteps.tap(activity, R.id.cart_toolbar_btn);
            View milk = null;
            for (int i = 0; i < 60 && (milk == null || !"$5.29".contentEquals(((TextView) milk.findViewById(R.id.price)).getText())); i++) {
                AppHost.settle(500);
                milk = cartLine(screen, "2% Milk");
            }
            AppHost.screenshot(activity, "target/screens/cart-mkt-pickup.png");
            assertEquals("$5.29", ((TextView) milk.findViewById(R.id.price)).getText().toString());
            assertEquals("1 x $5.29", ((TextView) milk.findViewById(R.id.quantity_description)).getText().toString());
            quickTap(milk.findViewById(R.id.cart));
            quickTap(milk.findViewById(R.id.stepper).findViewById(R.id.subtract));
            for (int i = 0; i < 60 && UserSteps.textView(screen, "2% Milk") != null; i++) AppHost.settle(500);
            activity.onBackPressed();
            AppHost.settle(1500);
            UserSteps.tap(tabs.getChildAt(0));

            // the in-store colleague's link opens the debug menu, whose sample marketplace product ships from its seller
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.allelin.superstore://jackofalltradesmasterofnone"));
            for (int sent = 0; sent < 3 && activity.findViewById(R.id.drawer_debug).getVisibility() != View.VISIBLE; sent++) {
                host.controller.pause().newIntent(link.setClass(activity, MainActivity.class)).resume();
                AppHost.settle(3000);
            }
            ((DrawerLayout) activity.findViewById(R.id.main_drawer_layout)).openDrawer(GravityCompat.START, false);
            AppHost.settle(1500);
            assertTrue(activity.findViewById(R.id.drawer_debug).isShown());
            UserSteps.tap(activity, R.id.drawer_debug);
            UserSteps.tap(activity, R.id.start_button);
            for (int i = 0; i < 60 && UserSteps.textView(screen, "Stoneware Cereal Bowl") == null; i++) AppHost.settle(500);
            UserSteps.tap(UserSteps.textView(screen, "Stoneware Cereal Bowl"));
            for (int i = 0; i < 60 && UserSteps.textView(screen, "Add to cart") == null; i++) AppHost.settle(500);
            UserSteps.tap(UserSteps.textView(screen, "Add to cart"));
            AppHost.settle(2000);
            activity.onBackPressed();
            AppHost.settle(1500);
            activity.onBackPressed();
            AppHost.settle(1500);
            // a second seller's product, from its link
            // the app drops a link that comes before its session state has answered since the resume: the user opens it again
            for (int sent = 0; sent < 3 && !(UserSteps.top(activity) instanceof PcxProductDetailsViewController); sent++) {
                host.controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com.allelin.superstore://mp/20001246_EA")).setClass(activity, MainActivity.class)).resume();
                for (int i = 0; i < 20 && !(UserSteps.top(activity) instanceof PcxProductDetailsViewController); i++) AppHost.settle(500);
            }
            for (int i = 0; i < 60 && UserSteps.textView(screen, "Add to cart") == null; i++) AppHost.settle(500);
            UserSteps.tap(UserSteps.textView(screen, "Add to cart"));
            AppHost.settle(2000);
            activity.onBackPressed();
            AppHost.settle(1500);

            // the cart button opens the marketplace cart: the shipped lines, each under its own seller, then two more bowls
            UserSteps.tap(activity, R.id.cart_toolbar_btn);
            TextView subtotal = activity.findViewById(R.id.delivery_subtotal_value);
            for (int i = 0; i < 60 && (!"$17.98".contentEquals(subtotal.getText())
                    || UserSteps.textView(screen, "Sold & shipped by Clear Springs") == null); i++) AppHost.settle(500);
            View line = cartLine(screen, "Stoneware Cereal Bowl");
            assertEquals("1", ((TextView) line.findViewById(R.id.cart)).getText().toString());
            AppHost.screenshot(activity, "target/screens/cart-mkt.png");
            assertNotNull(UserSteps.textView(screen, "Sold & shipped by Hearth Table"));
            assertNotNull(UserSteps.textView(screen, "Sold & shipped by Clear Springs"));
            // two sellers under $35: one standard shipping fee, and the sheet's lines add up to its estimated total
            assertEquals("$9.99", ((TextView) activity.findViewById(R.id.delivery_fee_value)).getText().toString());
            assertEquals(money(activity, R.id.estimated_total_value), money(activity, R.id.delivery_subtotal_value)
                    .add(money(activity, R.id.delivery_fee_value)).add(money(activity, R.id.tax_value)));
            quickTap(line.findViewById(R.id.cart));
            quickTap(line.findViewById(R.id.stepper).findViewById(R.id.add));
            quickTap(line.findViewById(R.id.stepper).findViewById(R.id.add));
            for (int i = 0; i < 60 && !"$43.96".contentEquals(subtotal.getText()); i++) AppHost.settle(500);
            BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            AppHost.settle(1500);
            AppHost.screenshot(activity, "target/screens/cart-mkt-totals.png");
            assertEquals("$43.96", subtotal.getText().toString());
            assertEquals("4 items", ((TextView) activity.findViewById(R.id.delivery_subtotal_items)).getText().toString());

            // checkout asks for a shipping address: the stand-in refuses one without a first name
            UserSteps.tap(activity, R.id.checkout);
            for (int i = 0; i < 60 && !(UserSteps.top(activity) instanceof AddShippingAddressViewController); i++) AppHost.settle(500);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof AddShippingAddressViewController);
            String[][] fields = {{"last_name", "Doe"}, {"address_line_1", "12 Front Street West"}, {"city", "Toronto"},
                    {"postal_code", "M5V 2B2"}, {"phone", "4165550123"}};
            for (String[] field : fields) {
                int id = activity.getResources().getIdentifier("add_shipping_address_" + field[0], "id", activity.getPackageName());
                ((PcExpressEditText) activity.findViewById(id)).setText(field[1]);
            }
            UserSteps.tap(activity, R.id.add_shipping_address_save);
            PcExpressEditText firstName = activity.findViewById(R.id.add_shipping_address_first_name);
            for (int i = 0; i < 60 && !"Enter a valid first name".equals(String.valueOf(firstName.getError())); i++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-mkt-address-refused.png");
            assertEquals("Enter a valid first name", String.valueOf(firstName.getError()));
            firstName.setText("Jane");
            UserSteps.tap(activity, R.id.add_shipping_address_save);
            for (int i = 0; i < 60 && !(UserSteps.top(activity) instanceof SelectShippingAddressViewController); i++) AppHost.settle(500);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof SelectShippingAddressViewController);

            // the saved address in the list
            for (int i = 0; i < 60 && UserSteps.textView(screen, "12 Front Street West") == null; i++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-mkt-addresses.png");
            View row = (View) UserSteps.textView(screen, "12 Front Street West").getParent();
            assertEquals("Jane Doe", ((TextView) row.findViewById(R.id.name)).getText().toString());

            // choosing it sets it on the cart and returns to the cart's checkout, which ships to it
            UserSteps.tap(row.findViewById(R.id.check));
            for (int i = 0; i < 60 && UserSteps.textView(screen, "Ship to Jane Doe, M5V 2B2") == null; i++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-mkt-shipping.png");
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof MarketplaceCartViewController);
            assertNotNull(UserSteps.textView(screen, "Ship to Jane Doe, M5V 2B2"));

            // checkout: placing the order with no card opens the payment methods; with a new card the order is placed
            UserSteps.tap(activity, R.id.checkout);
            for (int i = 0; i < 60 && !(UserSteps.top(activity) instanceof com.allelin.pcx.checkout.CheckoutViewController); i++) AppHost.settle(500);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof com.allelin.pcx.checkout.CheckoutViewController);
            AppHost.screenshot(activity, "target/screens/cart-mkt-checkout.png");
            // its shipped items name their sellers as the cart does
            View shipped = activity.findViewById(R.id.shippingOptionCarousel);
            while (shipped.findViewById(R.id.product_carousel) == null) shipped = (View) shipped.getParent();
            UserSteps.tap(shipped.findViewById(R.id.product_carousel));
            for (int i = 0; i < 60 && UserSteps.textView(screen, "Sold & shipped by Hearth Table") == null; i++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-mkt-checkout-items.png");
            assertNotNull(UserSteps.textView(screen, "Sold & shipped by Hearth Table"));
            assertNotNull(UserSteps.textView(screen, "Sold & shipped by Clear Springs"));
            activity.onBackPressed();
            AppHost.settle(1500);
            // its button has its word, the shipping option's name sits beside its radio, and the summary's total beside its title
            assertEquals(activity.getString(R.string.checkout_place_order_button), ((TextView) activity.findViewById(R.id.place_order)).getText().toString());
            View option = (View) UserSteps.textView(screen, "Standard shipping").getParent();
            assertTrue(option.findViewById(R.id.check).getRight() <= option.findViewById(R.id.title_tv).getLeft());
            // with no card yet the payment card has its heading and its row a word; the promo field a hint, its arrow a word
            View payment = activity.findViewById(R.id.payment);
            assertEquals(activity.getString(R.string.checkout_section_payment), ((TextView) ((View) payment.getParent()).findViewById(R.id.title)).getText().toString());
            TextView cardInfo = payment.findViewById(R.id.title_tv);
            assertEquals("|" + activity.getString(R.string.checkout_row_button_hint), cardInfo.getText() + "|" + cardInfo.getHint());
            View promo = activity.findViewById(R.id.promo_code_input);
            assertEquals(activity.getString(R.string.checkout_promo_code_hint), String.valueOf(((TextView) promo.findViewById(R.id.edit_text)).getHint()));
            assertEquals(activity.getString(R.string.pc_express_input_submit), String.valueOf(promo.findViewById(R.id.button).getContentDescription()));
            RecyclerView items = activity.findViewById(R.id.checkout_items);
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            for (int i = 0; i < 20 && items.findViewById(R.id.total_row) == null; i++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-mkt-checkout-summary.png");
            View totalRow = items.findViewById(R.id.total_row);
            TextView totalTitle = totalRow.findViewById(R.id.totalTitle);
            TextView total = totalRow.findViewById(R.id.total);
            assertEquals(activity.getString(R.string.checkout_summary_label_total) + " $49.68", totalTitle.getText() + " " + total.getText());
            assertTrue(totalTitle.getTop() == total.getTop() && totalTitle.getRight() <= total.getLeft());
            // expedited is offered beside standard: choosing it puts its fee on the shipping line and in the total
            items.scrollToPosition(0);
            for (int i = 0; i < 20 && UserSteps.textView(screen, "Expedited shipping") == null; i++) AppHost.settle(500);
            UserSteps.tap(((View) UserSteps.textView(screen, "Expedited shipping").getParent()).findViewById(R.id.check));
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            for (int i = 0; i < 60 && (items.findViewById(R.id.total_row) == null
                    || !"$72.26".contentEquals(((TextView) items.findViewById(R.id.total_row).findViewById(R.id.total)).getText())); i++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-mkt-checkout-expedited.png");
            assertEquals("$19.99 $72.26", ((TextView) items.findViewById(R.id.shippingFeeValue)).getText() + " "
                    + ((TextView) items.findViewById(R.id.total_row).findViewById(R.id.total)).getText());
            // back on the cart, its sheet shows the fee charged, and its lines add up to its estimated total
            activity.onBackPressed();
            for (int i = 0; i < 60 && !(UserSteps.top(activity) instanceof MarketplaceCartViewController
                    && "$19.99".contentEquals(((TextView) activity.findViewById(R.id.delivery_fee_value)).getText())); i++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-mkt-expedited.png");
            assertEquals("$19.99", ((TextView) activity.findViewById(R.id.delivery_fee_value)).getText().toString());
            assertEquals(money(activity, R.id.estimated_total_value), money(activity, R.id.delivery_subtotal_value)
                    .add(money(activity, R.id.delivery_fee_value)).add(money(activity, R.id.tax_value)));
            UserSteps.tap(activity, R.id.checkout);
            for (int i = 0; i < 60 && !(UserSteps.top(activity) instanceof com.allelin.pcx.checkout.CheckoutViewController); i++) AppHost.settle(500);
            // the checkout left by back may still be in the window (its exit animation advances only as frames are drawn): its own button
            UserSteps.tap(((com.allelin.pcx.checkout.CheckoutViewController) UserSteps.top(activity)).getPlaceOrder());
            for (int i = 0; i < 60 && !(UserSteps.top(activity) instanceof ViewPaymentMethodsViewController); i++) AppHost.settle(500);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof ViewPaymentMethodsViewController);
            CheckoutJobsTest.addCard(activity);
            while (!(UserSteps.top(activity) instanceof com.allelin.pcx.checkout.CheckoutViewController)) {
                CheckoutJobsTest.toolbarButton(R.id.btn_toolbar_primary_layout);
            }
            AppHost.screenshot(activity, "target/screens/cart-mkt-checkout-card.png");
            UserSteps.tap(activity, R.id.place_order);
            // the order is placed: its confirmation, with the feedback request over it
            for (int i = 0; i < 60 && !(UserSteps.top(activity) instanceof FeedbackViewController); i++) AppHost.settle(500);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof FeedbackViewController);
            activity.onBackPressed();
            AppHost.settle(1500);
            for (int i = 0; i < 60 && !(UserSteps.top(activity) instanceof OrderConfirmationViewController
                    && "Order confirmation".contentEquals(((OrderConfirmationViewController) UserSteps.top(activity)).getToolbar().getTitle())); i++) AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/cart-mkt-order.png");
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof OrderConfirmationViewController);
            assertEquals("Order confirmation", String.valueOf(((OrderConfirmationViewController) UserSteps.top(activity)).getToolbar().getTitle()));
            // its rows: the header, the delivery order's updates link and the shopper panel
            RecyclerView rows = ((OrderConfirmationViewController) UserSteps.top(activity)).getRecyclerView();
            for (int i = 0; i < 20 && rows.getChildCount() < 3; i++) AppHost.settle(500);
            assertEquals(3, rows.getChildCount());
            assertEquals(activity.getString(R.string.order_confirmation_insiders), ((TextView) ((ViewGroup) rows.getChildAt(2)).getChildAt(0)).getText().toString());
        } finally {
            Target.setOffer(MARKETPLACE_CART_UI, null);
        }
    }

    /** The amount a text view shows, as "$1.23". */
    private static java.math.BigDecimal money(Activity activity, int id) {
        return new java.math.BigDecimal(((TextView) activity.findViewById(id)).getText().toString().replace("$", ""));
    }

    /** The marketplace cart's line that shows this product name. */
    private static View cartLine(View screen, String name) {
        View line = UserSteps.textView(screen, name);
        while (line != null && line.getId() != R.id.cart_item_parent_layout) line = (View) line.getParent();
        return line;
    }

    /** From the cart screen to checkout, its promo code field opened; the field's error text. */
    private static TextView promoCodeAtCheckout(Activity activity) throws InterruptedException {
        UserSteps.tap(activity, R.id.checkout_btn);
        for (int waited = 0; waited < 60 && !(UserSteps.top(activity) instanceof CheckoutViewController); waited++) {
            AppHost.settle(500);
        }
        assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof CheckoutViewController);
        UserSteps.tap(activity, R.id.promo_add_code);
        return activity.findViewById(R.id.promo_code_text).findViewById(R.id.ld_input_error);
    }

    private static void applyPromoCode(Activity activity, String code) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.promo_code_text).findViewById(R.id.ld_input_edit_text)).setText(code);
        UserSteps.tap(activity, R.id.promo_apply_button);
    }

    /** A tap on the stepper, once it shows, or the button that opens it: the stepper closes itself 1.5 s after the last tap. */
    private static void quickTap(View view) throws InterruptedException {
        for (int i = 0; i < 30 && !view.isShown(); i++) AppHost.settle(100);
        view.performClick();
        AppHost.settle(300);
    }

    @Test
    public void fulfilmentPickupTimeslotAndDelivery() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            UserSteps.tap(activity, R.id.container_home_store_location);
            AppHost.screenshot(activity, "target/screens/cart-fulfilment.png");
            UserSteps.tap(activity, R.id.continue_pickup_button);
            AppHost.settle(2000);

            // the store's pickup times; booking one closes the list
            UserSteps.tap(activity.findViewById(R.id.pickup_time).findViewById(R.id.action_button));
            AppHost.settle(2000);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof SelectTimeslotViewController);
            AppHost.screenshot(activity, "target/screens/cart-timeslots.png");
            // a time can be booked until its cut-off, a day before: none today
            ViewGroup days = activity.findViewById(R.id.choose_pickup_recycler_view);
            View today = null;
            for (int i = 0; i < days.getChildCount(); i++) {
                if (((TextView) days.getChildAt(i).findViewById(R.id.pickup_time_item_time)).getText().toString().startsWith("Today")) today = days.getChildAt(i);
            }
            assertEquals("0", ((TextView) today.findViewById(R.id.pickup_time_item_price)).getText().toString());
            View slot = firstSlot(activity);
            assertEquals("Pickup $3.00", ((TextView) slot.findViewById(R.id.pickup_time_item_price)).getText().toString());
            String pickupTime = ((TextView) slot.findViewById(R.id.pickup_time_item_time)).getText().toString();
            UserSteps.tap(slot);
            // a booked time closes the list once the online cart has refreshed
            for (int waited = 0; waited < 30 && !(UserSteps.top(activity) instanceof ChooseFulfillmentViewController); waited++) {
                AppHost.settle(500);
            }
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof ChooseFulfillmentViewController);

            // delivery: a postal code no store serves, then one the downtown store delivers to
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "Delivery"));
            UserSteps.tap(activity.findViewById(R.id.delivery_postal_code).findViewById(R.id.action_button));
            submitPostalCode(activity, "X0A 1A1");
            AppHost.screenshot(activity, "target/screens/cart-delivery-refused.png");
            assertEquals("Delivery is not available to this postal code yet.",
                    ((TextView) activity.findViewById(R.id.tv_instacart_message)).getText().toString());
            submitPostalCode(activity, "M5V 2B2");
            UserSteps.tap(activity, R.id.continue_delivery_button);
            AppHost.settle(2000);
            AppHost.screenshot(activity, "target/screens/cart-delivery.png");
            View deliveryTime = activity.findViewById(R.id.delivery_time);
            assertEquals("No delivery time chosen", ((TextView) deliveryTime.findViewById(R.id.title_tv)).getText().toString());
            UserSteps.tap(deliveryTime.findViewById(R.id.action_button));
            AppHost.settle(2000);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof SelectTimeslotViewController);
            AppHost.screenshot(activity, "target/screens/cart-delivery-times.png");

            // booking a delivery time: the list holds the store's delivery times; the booked one shows on the delivery row
            slot = firstSlot(activity);
            assertEquals("Delivery $3.00", ((TextView) slot.findViewById(R.id.pickup_time_item_price)).getText().toString());
            // the pickup booking took one of the time's two places: it is still offered
            assertEquals(pickupTime, ((TextView) slot.findViewById(R.id.pickup_time_item_time)).getText().toString());
            // the row writes the same window without the spaces before AM/PM
            String window = ((TextView) slot.findViewById(R.id.pickup_time_item_time)).getText().toString().replace(" ", "");
            // the list closes itself once the time is booked and the online cart has refreshed
            UserSteps.tap(slot);
            for (int waited = 0; waited < 30 && !(UserSteps.top(activity) instanceof ChooseFulfillmentViewController); waited++) {
                AppHost.settle(500);
            }
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof ChooseFulfillmentViewController);
            TextView booked = activity.findViewById(R.id.delivery_time).findViewById(R.id.title_tv);
            for (int waited = 0; waited < 60 && !booked.getText().toString().replace(" ", "").endsWith(window); waited++) {
                AppHost.settle(500);
                booked = activity.findViewById(R.id.delivery_time).findViewById(R.id.title_tv);
            }
            AppHost.screenshot(activity, "target/screens/cart-delivery-booked.png");
            assertTrue(booked.getText() + " / " + window, booked.getText().toString().replace(" ", "").endsWith(window));
        }
    }

    /** The first time in the timeslot list (its headers name days, not times). */
    private static View firstSlot(Activity activity) {
        ViewGroup list = activity.findViewById(R.id.choose_pickup_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView time = list.getChildAt(i).findViewById(R.id.pickup_time_item_time);
            if (time != null && time.getText().toString().matches("\\d+:\\d\\d [AP]M - .*")) return list.getChildAt(i);
        }
        throw new AssertionError("no time shown");
    }

    private static void submitPostalCode(Activity activity, String code) throws InterruptedException {
        View input = activity.findViewById(R.id.postal_code);
        ((EditText) input.findViewById(R.id.edit_text)).setText(code);
        UserSteps.tap(input.findViewById(R.id.button));
        AppHost.settle(1000);
    }
}
