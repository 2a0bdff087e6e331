package com.allelin.cnc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.View;

import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendData;
import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by the start command and the job tests: what the device and the network would do
 * before and around the app. It starts the backend stand-in, initialises Firebase from its resources (as the
 * manifest's FirebaseInitProvider would; Robolectric starts no content provider), turns the simulated device's
 * location off (no Play services here), routes the connectivity check to the stand-in and builds the launcher activity from the manifest.
 */
public final class AppHost implements AutoCloseable {

    public final BackendServer backend;
    public ActivityController<? extends Activity> controller;

    private AppHost(BackendServer backend) {
        this.backend = backend;
    }

    /** Starts the backend stand-in and plays the device up to the launcher activity's start. */
    public static AppHost boot() throws IOException {
        AppHost host = new AppHost(new BackendServer(BackendData.load()).start(BackendServer.PORT));
        // the device's network: the connectivity check's request to a public host goes through the stand-in
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(BackendServer.PORT));
        Application application = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(application);
        LocationManager location = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        return host;
    }

    /** Builds the launcher activity that the manifest names, as the launcher would, and lets it settle. */
    public Activity launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(launcher, launch).setup();
        settle(3000);
        return controller.get();
    }

    /** Runs the main looper and lets background work answer, for about the given time. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Draws the activity's window to a PNG file. */
    public static File screenshot(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    @Override
    public void close() {
        backend.stop();
    }
}
