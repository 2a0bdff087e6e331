package com.allelin.cnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import com.google.gson.JsonObject;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.allelin.auth.accountsync.AccountSyncViewController;
import com.allelin.cnc.viewcontroller.AccountSettingsViewController;
import com.allelin.cnc.viewcontroller.CorporatePageViewController;
import com.allelin.cnc.viewcontroller.FeedbackViewController;
import com.allelin.cnc.viewcontroller.ProfileViewController;
import com.allelin.cnc.viewcontroller.SupportViewController;
import com.allelin.cnc.viewcontroller.WebViewController;
import com.allelin.cnc.viewcontroller.pco.PcoAccountViewController;
import com.allelin.cnc.viewcontroller.pco.PcoEnrollSuccessViewController;
import com.allelin.cnc.viewcontroller.pco.PcoEnrollViewController;
import com.allelin.cnc.viewcontroller.pco.PcoOfferDetailsViewController;
import com.allelin.cnc.viewcontroller.pco.PcoOffersViewController;
import com.allelin.pcx.viewcontroller.PcxPrimerViewController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendData;
import pco.offers.views.PcoBottomSheet;
import pco.offers.views.SwipeOfferCard;

import static org.robolectric.Shadows.shadowOf;

/** Account, preferences, loyalty offers and the help pages, each from the drawer of the signed-in main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    @Test
    public void signOutChangePasswordAndTwoStep() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            fromDrawer(activity, R.id.drawer_profile);
            UserSteps.tap(shown(activity, R.id.profile_change_password_cta));
            AppHost.screenshot(activity, "target/screens/change-password.png");
            // the app changes a password by a reset link sent to the account's email (the forgot-password request)
            UserSteps.tap(shown(activity, R.id.change_password_cta));
            assertEquals(" | Check your email | We sent you an email with a link to change your password. | OK", dialogText());
            dialogTap("OK");
            back(activity);
            UserSteps.tap(shown(activity, R.id.profile_two_step_cta));
            AppHost.screenshot(activity, "target/screens/two-step.png");
            UserSteps.tap(shown(activity, R.id.two_step_manage));
            assertTrue(UserSteps.top(activity) instanceof WebViewController);
            assertEquals("https://www.shopfour.example/two-step-verification", shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
            back(activity);
            back(activity);
            back(activity);

            fromDrawer(activity, R.id.drawer_sign_out);
            AppHost.screenshot(activity, "target/screens/sign-out.png");
            // the question is read in dark text, not white on the dialog's white box
            TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.modal_body_text_view);
            assertEquals(activity.getString(R.string.and_sign_out_cancel_body), question.getText().toString());
            assertTrue(question.isShown() && Color.luminance(question.getCurrentTextColor()) < 0.5f);
            dialogTap("Cancel");
            assertTrue(shown(activity, R.id.main_bottom_navigation_view).isShown());
            fromDrawer(activity, R.id.drawer_sign_out);
            dialogTap("Sign out");
            AppHost.settle(3000);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof PcxPrimerViewController);
        }
    }

    @Test
    public void accountSyncOnFirstSignIn() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = host.launch();
            UserSteps.toSignIn(activity);
            // the sign-in account has no customer yet: the backend answers user-not-found with a pre-authentication token
            assertNull(host.signIn("robin.park@example.com", "SignUpOnly#8"));
            settleUntil(() -> UserSteps.top(activity) instanceof AccountSyncViewController);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof AccountSyncViewController);
            EditText last = find(shown(activity, R.id.last_name), EditText.class);
            find(shown(activity, R.id.first_name), EditText.class).setText("Robin");
            last.setText("Park");
            View finish = shown(activity, R.id.finish);
            assertTrue("no finish before the terms are accepted", !finish.isEnabled());
            UserSteps.tap(shown(activity, R.id.terms_and_conditions));
            assertTrue(finish.isEnabled());
            last.setText("  ");
            AppHost.settle(500);
            assertTrue("no finish with a blank last name", !finish.isEnabled());
            last.setText("Park");
            AppHost.settle(500);
            AppHost.screenshot(activity, "target/screens/account-sync.png");
            // the terms' links read on the white page
            for (String link : new String[] {"Terms of use", "Privacy policy"}) assertTrue(link, ColorUtils.calculateContrast(drawn(shown(activity, R.id.terms_and_conditions_text), link), Color.WHITE) >= 4.5);
            assertTrue(finish.isEnabled());
            UserSteps.tap(finish);
            settleUntil(() -> shown(activity.getWindow().getDecorView(), R.id.main_bottom_navigation_view) != null);
            AppHost.screenshot(activity, "target/screens/account-synced.png");
            // synced, the customer is signed in with the names given
            fromDrawer(activity, R.id.drawer_profile);
            settleUntil(() -> shown(activity.getWindow().getDecorView(), R.id.profile_first_name) != null);
            assertEquals("Robin", field(activity, R.id.profile_first_name).getText().toString());
        }
    }

    @Test
    public void settingsAndProfileChangesAreKept() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "sam.lee@example.com", "FreshFood!77");
            fromDrawer(activity, R.id.drawer_settings);
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof AccountSettingsViewController);
            CompoundButton text = shown(activity, R.id.text_substitutions);
            assertTrue(!text.isChecked());
            UserSteps.tap(text);
            AppHost.screenshot(activity, "target/screens/account-settings.png");
            back(activity);
            fromDrawer(activity, R.id.drawer_settings);
            assertTrue(((CompoundButton) shown(activity, R.id.text_substitutions)).isChecked());
            back(activity);

            fromDrawer(activity, R.id.drawer_profile);
            assertTrue(UserSteps.top(activity) instanceof ProfileViewController);
            EditText firstName = field(activity, R.id.profile_first_name);
            assertEquals("Sam", firstName.getText().toString());
            firstName.setText("");
            UserSteps.tap(shown(activity, R.id.profile_save_changes_cta));
            assertEquals("Enter your first name", ((TextView) shown(activity, R.id.profile_first_name).findViewById(R.id.ld_input_error)).getText().toString());
            AppHost.screenshot(activity, "target/screens/profile-error.png");
            firstName.setText("Samuel");
            UserSteps.tap(shown(activity, R.id.profile_save_changes_cta));
            assertEquals(" | Profile | Your profile has been updated. | OK", dialogText());
            dialogTap("OK");
            back(activity);
            fromDrawer(activity, R.id.drawer_profile);
            assertEquals("Samuel", field(activity, R.id.profile_first_name).getText().toString());
        }
    }

    @Test
    public void loyaltyEnrolOffersAndAccount() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "alex.kim@example.com", "NewMember#5");
            fromDrawer(activity, R.id.drawer_pc_optimum);
            assertTrue(UserSteps.top(activity) instanceof PcoEnrollViewController);
            AppHost.screenshot(activity, "target/screens/loyalty-enrol.png");
            // the terms' links read on the white page
            for (String link : new String[] {"Loyalty programme terms and conditions", "Loyalty programme privacy policy"}) assertTrue(link, ColorUtils.calculateContrast(drawn(shown(activity, R.id.tnc_cb_label), link), Color.WHITE) >= 4.5);
            UserSteps.tap(shown(activity, R.id.pco_enroll));
            assertTrue(shown(activity, R.id.terms_and_conditions_error).isShown());
            UserSteps.tap(shown(activity, R.id.tnc_cb));
            UserSteps.tap(shown(activity, R.id.pco_enroll));
            AppHost.settle(2000);
            assertTrue(UserSteps.top(activity) instanceof PcoEnrollSuccessViewController);
            AppHost.screenshot(activity, "target/screens/loyalty-enrolled.png");
            back(activity);
            back(activity);

            fromDrawer(activity, R.id.drawer_pc_optimum);
            assertTrue(UserSteps.top(activity) instanceof PcoAccountViewController);
            AppHost.screenshot(activity, "target/screens/loyalty-account.png");
            UserSteps.tap(shown(activity, R.id.view_offers));
            AppHost.settle(2000);
            assertTrue(UserSteps.top(activity) instanceof PcoOffersViewController);
            AppHost.screenshot(activity, "target/screens/loyalty-offers.png");
            // the header's words (points, title, offers loaded) read on the header's own colour
            int header = ((MaterialShapeDrawable) ((View) shown(activity, R.id.tv_offers_loaded).getParent()).getBackground()).getFillColor().getDefaultColor();
            for (int words : new int[] {R.id.banner_points, R.id.banner_title, R.id.tv_offers_loaded}) {
                assertTrue(ColorUtils.calculateContrast(((TextView) shown(activity, words)).getCurrentTextColor(), header) >= 4.5);
            }
            assertNotNull(UserSteps.textView(activity.getWindow().getDecorView(), "500 points"));
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "1,000 points"));
            AppHost.settle(2000);
            assertTrue(UserSteps.top(activity) instanceof PcoOfferDetailsViewController);
            assertNotNull(UserSteps.textView(activity.getWindow().getDecorView(), "Offer terms: One reward per member while the offer lasts."));
            AppHost.screenshot(activity, "target/screens/loyalty-offer.png");
        }
    }

    @Test
    public void loyaltyOfferLongPressOpensItsActions() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            fromDrawer(activity, R.id.drawer_pc_optimum);
            UserSteps.tap(shown(activity, R.id.view_offers));
            AppHost.settle(2000);
            // a long press on an offer in the list opens the sheet of its actions
            View card = UserSteps.textView(activity.getWindow().getDecorView(), "500 points");
            while (!(card instanceof SwipeOfferCard)) card = (View) card.getParent();
            ((SwipeOfferCard) card).getOfferTile().performLongClick();
            AppHost.settle(1500);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof PcoBottomSheet && sheet.isShowing());
        }
    }

    @Test
    public void helpFeedbackAndPages() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = UserSteps.signedIn(host, "jane.doe@example.com", "Groceries#2024");
            fromDrawer(activity, R.id.drawer_help_and_support);
            AppHost.screenshot(activity, "target/screens/help.png");
            // the stand-in's app info gives the pages' links; Robolectric's WebView draws no page, so the loaded link is checked
            String[][] pages = {{"FAQ", "faq"}, {"Contact us", "contact-us"}, {"Who we are", "who-we-are"}};
            for (String[] page : pages) {
                UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), page[0]));
                assertTrue(UserSteps.top(activity) instanceof CorporatePageViewController);
                assertEquals("http://127.0.0.1:18080/pages/" + page[1], loadedUrl(activity));
                back(activity);
            }
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), "Give feedback"));
            assertTrue(UserSteps.top(activity) instanceof FeedbackViewController);
            ((RatingBar) shown(activity, R.id.feedback_rating)).setRating(2);
            AppHost.settle(1000);
            UserSteps.tap(shown(activity, R.id.feedback_issue_1_1));
            UserSteps.tap(shown(activity, R.id.feedback_experience_submit));
            // sent, the feedback closes on help, which thanks the customer
            String thanks = activity.getString(R.string.and_feedback_snack_bar_title);
            settleUntil(() -> UserSteps.textView(activity.getWindow().getDecorView(), thanks) != null);
            AppHost.screenshot(activity, "target/screens/help-feedback-sent.png");
            assertTrue(String.valueOf(UserSteps.top(activity)), UserSteps.top(activity) instanceof SupportViewController);
            assertNotNull(UserSteps.textView(activity.getWindow().getDecorView(), thanks));
            // the thanks has no action: its action button holds no word and takes no room
            TextView action = ((View) UserSteps.textView(activity.getWindow().getDecorView(), thanks).getParent()).findViewById(R.id.snackbar_action);
            assertEquals("", action.getText().toString());
            assertEquals(0, action.getWidth());
            back(activity);
            fromDrawer(activity, R.id.drawer_settings);
            UserSteps.tap(shown(activity, R.id.privacy_policy));
            assertEquals("http://127.0.0.1:18080/pages/privacy-policy", loadedUrl(activity));
            back(activity);
            UserSteps.tap(shown(activity, R.id.terms_and_conditions));
            assertEquals("http://127.0.0.1:18080/pages/terms-and-conditions", loadedUrl(activity));
            back(activity);
            back(activity);

            fromDrawer(activity, R.id.drawer_feedback);
            assertTrue(UserSteps.top(activity) instanceof FeedbackViewController);
            assertNull("no submit before a rating", shown(activity.getWindow().getDecorView(), R.id.feedback_experience_submit));
            ((RatingBar) shown(activity, R.id.feedback_rating)).setRating(2);
            AppHost.settle(1000);
            UserSteps.tap(shown(activity, R.id.feedback_issue_1_1));
            AppHost.screenshot(activity, "target/screens/feedback.png");
            // the chosen issue reads on its fill, the counter on the page
            CompoundButton issue = shown(activity, R.id.feedback_issue_1_1);
            assertTrue(ColorUtils.calculateContrast(issue.getCurrentTextColor(), ((ColorDrawable) issue.getBackground().getCurrent()).getColor()) >= 3);
            int page = ((ColorDrawable) shown(activity, R.id.feedback_content).getBackground()).getColor();
            assertTrue(ColorUtils.calculateContrast(((TextView) shown(activity, R.id.feedback_experience_extra_comment_count)).getCurrentTextColor(), page) >= 3);
            // the product instructions issue is sent under its own name, not the add-to-cart one
            UserSteps.tap(UserSteps.textView(activity.getWindow().getDecorView(), activity.getString(R.string.and_feedback_issue_product_instructions)));
            UserSteps.tap(shown(activity, R.id.feedback_experience_submit));
            AppHost.settle(2000);
            assertTrue(String.valueOf(UserSteps.top(activity)), !(UserSteps.top(activity) instanceof FeedbackViewController));
            AppHost.screenshot(activity, "target/screens/feedback-sent.png");
            assertTrue(sentIssues(host), sentIssues(host).contains("\"productInstructions\""));
        }
    }

    /** The issues of the last feedback the stand-in got. */
    @SuppressWarnings("unchecked")
    private static String sentIssues(AppHost host) throws ReflectiveOperationException {
        Field sent = BackendData.class.getDeclaredField("feedback");
        sent.setAccessible(true);
        List<JsonObject> feedback = (List<JsonObject>) sent.get(host.backend.data());
        return String.valueOf(feedback.get(feedback.size() - 1).get("customerFeedbackParams"));
    }

    /** Lets time pass until the screen shows what the app loads from the backend (at most 30 s). */
    private static void settleUntil(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 60 && !shown.getAsBoolean(); i++) AppHost.settle(500);
    }

    private static String loadedUrl(Activity activity) {
        return shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /** The colour these words of the view are drawn in: the spans over them applied in order to its paint, as the text line draws them. */
    private static int drawn(TextView view, String words) {
        Spanned text = (Spanned) view.getLayout().getText();
        int at = text.toString().indexOf(words);
        assertTrue(words, at >= 0);
        TextPaint paint = new TextPaint();
        paint.set(view.getPaint());
        paint.setColor(view.getCurrentTextColor());
        for (CharacterStyle span : text.getSpans(at, at + words.length(), CharacterStyle.class)) span.updateDrawState(paint);
        return paint.getColor();
    }

    /** The text field of an input view. */
    private static EditText field(Activity activity, int input) {
        return shown(activity, input).findViewById(R.id.ld_input_edit_text);
    }

    /** The texts of the dialog on top. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dump(dialog.getWindow().getDecorView());
    }

    /** Taps the button with this text on the dialog on top. */
    private static void dialogTap(String button) throws Exception {
        View buttons = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.modal_buttons_container);
        UserSteps.tap(UserSteps.textView(buttons, button));
    }

    private static String dump(View view) {
        StringBuilder s = new StringBuilder();
        if (view instanceof android.widget.TextView && view.isShown()) s.append(" | ").append(((android.widget.TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(dump(((ViewGroup) view).getChildAt(i)));
        return s.toString();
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

    /** Taps the drawer button in the toolbar, then the drawer entry. */
    private static void fromDrawer(Activity activity, int entry) throws Exception {
        UserSteps.tap(((ViewGroup) shown(activity, R.id.btn_toolbar_primary_layout)).getChildAt(0));
        AppHost.settle(1500);
        AppHost.screenshot(activity, "target/screens/drawer.png");
        UserSteps.tap(shown(activity, entry));
        AppHost.settle(1500);
    }

    /** The toolbar's back button. */
    private static void back(Activity activity) throws InterruptedException {
        UserSteps.tap(((ViewGroup) shown(activity, R.id.btn_toolbar_primary_layout)).getChildAt(0));
    }

    /** The shown view with this id (screens below the top one are in the tree too). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(Activity activity, int id) {
        T view = (T) shown(activity.getWindow().getDecorView(), id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
