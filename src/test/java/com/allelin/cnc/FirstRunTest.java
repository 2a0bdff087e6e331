package com.allelin.cnc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelin.cnc.viewcontroller.MainViewController;
import com.allelin.common.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A new user's first run from the launcher: primer, onboarding, location primer, province and banner, start
 * shopping, sign-in (first with a wrong password, which the sign-in page answers with its error), then the main
 * screen with its tabs, signed in. On a phone-sized screen; saves the main screen to target/screens/first-run.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class FirstRunTest {

    @Test
    public void aNewUserSignsInAndReachesTheMainScreen() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = host.launch();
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

            String page = host.signIn("jane.doe@example.com", "not-her-password");
            assertTrue(page, page.contains("The email or password is wrong."));
            assertNull(host.signIn("jane.doe@example.com", "Groceries#2024"));
            AppHost.settle(3000);

            Object root = ((MainActivity) activity).getRootViewController().getRootViewController();
            assertTrue(String.valueOf(root), root instanceof MainViewController);
            ViewGroup tabs = activity.findViewById(R.id.main_bottom_navigation_view);
            assertTrue(tabs.isShown() && ((ViewGroup) tabs.getChildAt(0)).getChildCount() > 1);
            AppHost.screenshot(activity, "target/screens/first-run.png");
        }
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    private static void tap(View view) throws InterruptedException {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        AppHost.settle(1500);
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
