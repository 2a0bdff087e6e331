/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.MobileCore
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; tracked actions and states are kept in memory, lifecycle calls only change the running state.
 */
package com.adobe.marketing.mobile;


import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MobileCore {

    private static final String TAG = "AdobeMobileCore";

    private static Application application;
    private static String appId;
    private static String advertisingIdentifier;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static boolean started;
    private static boolean lifecycleRunning;
    private static final Set<String> extensions = new LinkedHashSet<>();
    private static final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void configureWithAppID(String id) {
        appId = id;
    }

    static synchronized void registerExtension(String name) {
        extensions.add(name);
    }

    public static void start(AdobeCallback<?> completionCallback) {
        started = true;
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        record("action", action, contextData);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        record("state", state, contextData);
    }

    private static void record(String kind, String name, Map<String, String> contextData) {
        Map<String, String> data = contextData == null ? Collections.emptyMap() : new HashMap<>(contextData);
        tracked.add(kind + ":" + name);
        if (logLevel == LoggingMode.DEBUG || logLevel == LoggingMode.VERBOSE) {
            Log.d(TAG, "track " + kind + " <" + name + "> " + data);
        }
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }

    public static void setAdvertisingIdentifier(String advertisingId) {
        advertisingIdentifier = advertisingId;
    }
}
