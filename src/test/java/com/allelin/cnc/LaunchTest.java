package com.allelin.cnc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.allelin.common.view.MainActivity;
import com.allelin.pcx.viewcontroller.PcxPrimerViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teldara.viewcontroller.navigation.INavigationViewController;

/** The launcher starts the app from its manifest, and a first run shows the primer. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void theLauncherReachesThePrimerOnAFirstRun() throws Exception {
        try (AppHost host = AppHost.boot()) {
            Activity activity = host.launch();
            assertTrue(activity instanceof MainActivity);
            Object root = ((MainActivity) activity).getRootViewController();
            Object top = root instanceof INavigationViewController
                    ? ((INavigationViewController) root).getTopViewController() : root;
            assertTrue(String.valueOf(top), top instanceof PcxPrimerViewController);
        }
    }
}
