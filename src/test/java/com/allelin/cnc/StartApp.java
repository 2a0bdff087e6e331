package com.allelin.cnc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendData;
import backend.BackendServer;
import teldara.viewcontroller.navigation.INavigationViewController;

/**
 * The start command's host: Robolectric plays the device. Starts the backend stand-in, boots the app from its
 * manifest (the Application, then the launcher activity), lets the main looper settle, draws the window to
 * target/screens/start.png and prints the view controller on top. Run by the README's start command, not by CI.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(BackendData.load()).start(BackendServer.PORT);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
            for (int i = 0; i < 50; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            ShadowLooper.idleMainLooper();
            Activity activity = controller.get();

            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screens/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }

            Object root = launcher.getMethod("getRootViewController").invoke(activity);
            Object top = root instanceof INavigationViewController
                    ? ((INavigationViewController) root).getTopViewController() : root;
            System.out.println("Started " + launcher.getName() + "; on top: " + top.getClass().getName()
                    + "; screen saved to " + out.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
