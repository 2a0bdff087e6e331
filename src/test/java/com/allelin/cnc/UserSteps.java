package com.allelin.cnc;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelin.common.LDApp;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.view.MainActivity;

import androidx.core.graphics.ColorUtils;

import io.reactivex.schedulers.Schedulers;

/** What a user does on the screen, shared by the job tests: taps on real views, finding them by id or text. */
public final class UserSteps {

    private UserSteps() {
    }

    /** From the launcher through the first run and sign-in to the signed-in main screen. */
    public static Activity signedIn(AppHost host, String email, String password) throws Exception {
        Activity activity = host.launch();
        toSignIn(activity);
        String refused = host.signIn(email, password);
        if (refused != null) throw new AssertionError(refused);
        // the main screen's tabs show once the customer's data has loaded, later on a busy machine
        for (int i = 0; i < 60 && !shown(activity.findViewById(R.id.main_bottom_navigation_view)); i++) AppHost.settle(500);
        AppHost.settle(3000);
        return activity;
    }

    /** From the launched primer through onboarding, location, province and banner to "start shopping". */
    public static void toSignIn(Activity activity) throws InterruptedException {
        tap(activity, R.id.btn_pcx_primer_get_started);
        TextView skip = activity.findViewById(R.id.onboarding_skip);
        if (!shown(skip) || ColorUtils.calculateContrast(skip.getCurrentTextColor(), Color.WHITE) < 4.5) throw new AssertionError("onboarding Skip can't be read on white");
        tap(activity, R.id.onboarding_cta);
        tap(activity, R.id.onboarding_cta);
        tap(activity, R.id.onboarding_cta);
        tap(activity, R.id.btn_pcx_primer_get_started);
        tap(activity, R.id.pcx_location_primer_negative_cta);
        tap(activity, R.id.pcx_selectable_location_landing_select_province);
        tap(textView(activity.getWindow().getDecorView(), "Ontario"));
        tap(activity, R.id.pcx_selectable_location_landing_select_store);
        tap(activity, R.id.item_pcx_banner);
        tap(activity, R.id.btn_pcx_locator_cta);
    }

    private static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /** The view controller on top of the main activity's navigation stack. */
    public static Object top(Activity activity) {
        return ((MainActivity) activity).getRootViewController().getTopViewController();
    }

    public static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    /**
     * Waits until the stored cart holds this many units as the stand-in answered them to the app's cart sync (no
     * entry left to send): the app writes each answer over its stored cart, and it keeps an entry's place (its entry
     * number) only from the answer.
     */
    public static void cartSynced(int units) throws InterruptedException {
        String stored = null;
        for (int waited = 0; waited < 120; waited++) {
            Cart cart = LDApp.getDb().getCartManager().getCartMaybe().subscribeOn(Schedulers.io()).blockingGet();
            int held = 0;
            boolean sent = cart != null;
            for (EntriesItem entry : cart == null ? java.util.Collections.<EntriesItem>emptySet() : cart.getEntries()) {
                held += entry.getQuantity() == null ? 0 : entry.getQuantity();
                sent &= !entry.isModified();
            }
            if (sent && held == units) return;
            stored = held + " units" + (sent ? "" : ", not all sent");
            AppHost.settle(250);
        }
        throw new AssertionError("the stored cart holds " + stored + ", not " + units + " units as answered");
    }

    /** Taps the view, or the nearest clickable view that holds it, and lets the app answer. */
    public static void tap(View view) throws InterruptedException {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        AppHost.settle(1500);
    }

    /** The first text view under the given view that shows exactly this text, or null. */
    public static TextView textView(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
