package com.allelin.cnc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.allelin.cnc.viewcontroller.MainViewController;
import com.allelin.common.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A new user's first run from the launcher: primer, onboarding, location primer, province and banner, start
 * shopping, sign-in (first with a wrong password, which the sign-in page answers with its error), then the main
 * screen with its tabs, signed in. Saves the main screen to target/screens/first-run.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstRunTest {

    @Test
    public void aNewUserSignsInAndReachesTheMainScreen() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = host.launch();
            UserSteps.toSignIn(activity);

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
}
