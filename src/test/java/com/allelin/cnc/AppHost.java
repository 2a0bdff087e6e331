package com.allelin.cnc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.allelin.common.LDApp;
import com.allelin.common.util.LDRxPreferences;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendData;
import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by the start command and the job tests: what the device and the network would do
 * before and around the app. It starts the backend stand-in, initialises Firebase from its resources (as the
 * manifest's FirebaseInitProvider would; Robolectric starts no content provider), turns the simulated device's
 * location off (no Play services here), routes the connectivity check to the stand-in and builds the launcher activity from the manifest.
 * The sign-in service's names resolve to the stand-in through the JVM hosts file (surefire's argLine), which serves
 * them over HTTPS with a trusted test certificate; Robolectric's WebView draws no page, so {@link #signIn} plays the
 * user on the sign-in page.
 */
public final class AppHost implements AutoCloseable {

    public final BackendServer backend;
    public ActivityController<? extends Activity> controller;

    private AppHost(BackendServer backend) {
        this.backend = backend;
    }

    /** Starts the backend stand-in and plays the device up to the launcher activity's start. */
    public static AppHost boot() throws Exception {
        // A device starts each run in a new process; Robolectric keeps the app's classes between the tests of a
        // class, and the preferences singleton would still hold the previous run's preferences (signed-in state,
        // onboarding seen, access level).
        LDRxPreferences.instance = null;
        AppHost host = new AppHost(new BackendServer(BackendData.load()).start(BackendServer.PORT).startHttps(BackendServer.HTTPS_PORT));
        // the device's network: the connectivity check's request to a public host goes through the stand-in
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(BackendServer.PORT));
        // the device's runtime ends the app on a crash that no handler took; here the crash ends the test with its
        // cause (Crashlytics, started next, hands every crash on to this handler)
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            throw new IllegalStateException("the app crashed on thread " + thread.getName(), crash);
        });
        Application application = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(application);
        // as Android creates the manifest's providers at start: Picasso's keeps the context it loads images with
        Robolectric.setupContentProvider(PicassoProvider.class, application.getPackageName() + ".com.squareup.picasso");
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

    /** Lets the given time pass on the main looper's clock (frames, animations, delays) and lets background work answer. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Plays the user on the sign-in page that the app opened in its web view: fetches the page, fills in its form
     * and submits it to the service. A redirect goes to the app's own WebViewClient, as the WebView would hand it
     * on, and null is returned; any other answer is shown in the web view and returned (the page with its error).
     */
    public String signIn(String email, String password) throws Exception {
        WebView webView = find(controller.get().getWindow().getDecorView(), WebView.class);
        // the authorize URL has its query decoded; a browser escapes the spaces
        URL page = new URL(shadowOf(webView).getLastLoadedUrl().replace(" ", "%20"));
        HttpURLConnection get = (HttpURLConnection) page.openConnection();
        String html = read(get.getInputStream());
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        settle(500);
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"").matcher(html);
        action.find();
        StringBuilder form = new StringBuilder("username=" + URLEncoder.encode(email, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8"));
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(html);
        while (hidden.find()) {
            String value = hidden.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
            form.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(page, action.group(1)).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (post.getResponseCode() / 100 == 3) {
            Uri redirect = Uri.parse(post.getHeaderField("Location"));
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(redirect));
            settle(3000);
            return null;
        }
        String answer = read(post.getErrorStream() != null ? post.getErrorStream() : post.getInputStream());
        webView.loadDataWithBaseURL(page.toString(), answer, "text/html", "utf-8", null);
        settle(500);
        return answer;
    }

    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first view of the given class in the tree, depth first. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Robolectric runs view animations on the looper's clock, not in frames, so a view removed during its
     * exit animation stays among its parent's disappearing children; the frames a device draws would have
     * finished it by now.
     */
    private static void clearDisappearing(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).clearDisappearingChildren();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clearDisappearing(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Draws the activity's window to a PNG file, as a frame drawn now: a device's frame carries its own time, which
     * view animations read; drawn without one (time 0), each ended fill-after animation shows its start instead.
     */
    public static File screenshot(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        clearDisappearing(decor);
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", AnimationUtils.currentAnimationTimeMillis());
        decor.draw(new Canvas(bitmap));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    /**
     * The user leaves the app and the device ends it: the activity pauses, stops and is destroyed, so the streams that
     * the app ties to it end. A device starts the next run in a new process; here the app's classes and threads stay,
     * and a run left going would keep its cart heartbeat and syncs against the next run's stand-in. The process's
     * timers end with it (the app's connectivity check every 5 s): the Rx schedulers' threads are ended and started anew.
     */
    @Override
    public void close() throws InterruptedException {
        if (controller != null) controller.pause().stop().destroy();
        Schedulers.shutdown();
        Schedulers.start();
        closeDatabase();
        backend.stop();
    }

    /**
     * The process's end lets go of the app's database: Robolectric deletes the test's files afterwards, and a
     * connection left open on them would end the whole test run natively later. The database work already handed to
     * Room's executor ends first, so that none of it opens the database again.
     */
    public static void closeDatabase() throws InterruptedException {
        ThreadPoolExecutor databaseWork = ReflectionHelpers.getField(
                ReflectionHelpers.getField(ArchTaskExecutor.getInstance(), "mDefaultTaskExecutor"), "mDiskIO");
        for (int waited = 0; waited < 5000 && (databaseWork.getActiveCount() > 0 || !databaseWork.getQueue().isEmpty()); waited += 20) {
            Thread.sleep(20);
        }
        LDApp.getDb().close();
    }
}
