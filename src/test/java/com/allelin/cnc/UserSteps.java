package com.allelin.cnc;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelin.common.view.MainActivity;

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
     * Waits for the stand-in's answers to the cart syncs that the app sends 3 s after the cart's last change (one or
     * more after the given count of answered syncs, then none for 4 s, so a sync that left before the taps does not
     * end the wait) and lets the app write them over its stored cart: a change made before that answer is lost.
     */
    public static void cartSynced(AppHost host, int syncsBefore) throws InterruptedException {
        int seen = syncsBefore;
        for (int waited = 0, quiet = 0; waited < 300 && (seen == syncsBefore || quiet < 40); waited++) {
            AppHost.settle(100);
            int now = host.backend.cartSyncs.get();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
        AppHost.settle(1000);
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
