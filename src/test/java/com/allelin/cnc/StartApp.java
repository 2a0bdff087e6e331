package com.allelin.cnc;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import teldara.viewcontroller.navigation.INavigationViewController;

/**
 * The start command: boots the app through the host's part (AppHost), lets it settle, draws the window to
 * target/screens/start.png and prints the view controller on top. Run by the README's start command, not by CI.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = host.launch();
            AppHost.settle(5000);
            File out = AppHost.screenshot(activity, "target/screens/start.png");
            Object root = activity.getClass().getMethod("getRootViewController").invoke(activity);
            Object top = root instanceof INavigationViewController
                    ? ((INavigationViewController) root).getTopViewController() : root;
            System.out.println("Started " + activity.getClass().getName() + "; on top: " + top.getClass().getName()
                    + "; screen saved to " + out.getAbsolutePath());
        }
    }
}
