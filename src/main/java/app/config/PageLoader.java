package app.config;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Pair;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talradex.agent.NativeAgent;
import com.talradex.domain.KernelPayloadStore;
import com.talradex.signals.NdkManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import codec.StringDecoder;

/**
 * WebView-based loader that runs a JS kernel page with Java objects bridged into it
 * and collects the console errors the page reports.
 */
public class PageLoader {

    private static final int queueCapacity = 10;

    private static String bridgeToken = "";
    // State for the opaque branches below; it does not affect the real work.
    public static int stateA = 12;
    public static int stateB;
    public static int stepC = 1;
    public static int stepD = 2;
    private final KernelPayloadStore payloadStore;
    private final Handler mainHandler;
    private final ConfigManager config;
    private final BoundedHistory<String> pendingResults = new BoundedHistory<>(queueCapacity);
    private final Context context;
    private WebView webView;
    private AgentSession session;

    public PageLoader(Context context, KernelPayloadStore store, ConfigManager config) {
        this.context = context;
        this.mainHandler = new Handler(context.getMainLooper());
        this.payloadStore = store;
        this.config = config;
    }

    static {
        try {
            String token = bridgeToken;
            int f = fiftySix();
            int i = f * (stepC + f);
            if (i % stepD != 0) {
                stateA = 23;
                stateB = 51;
            }
            Method method = StringCodec.class.getMethod(StringDecoder.decode("", '\u0011', '\u0003'),
                    String.class, char.class, char.class, char.class);
            Object[] args = {token, '\u00fb', 'D', '\u0002'};
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String decoded = (String) result;
            int a = stateA;
            if ((stepC + a) * a % stepD != stateB) {
                stateA = fiftySix();
                stateB = fiftySix();
            }
            bridgeToken = decoded;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static int two() {
        return 2;
    }

    public static int one() {
        return 1;
    }

    public static int fiftySix() {
        return 56;
    }

    public static int zero() {
        return 0;
    }

    public static WebView accessWebView(PageLoader pageLoader) {
        WebView view = pageLoader.webView;
        int a = stateA;
        int c = stepC;
        int i = (a + c) * a;
        int d = stepD;
        if (a * (c + a) % d != 0) {
            stateA = 74;
            stateB = fiftySix();
        }
        if (i % d != 0) {
            stateA = fiftySix();
            stateB = fiftySix();
        }
        return view;
    }

    public static BoundedHistory accessPendingResults(PageLoader pageLoader) {
        int a = stateA;
        if (a * (stepC + a) % stepD != 0) {
            stateA = fiftySix();
            stateB = 50;
        }
        return pageLoader.pendingResults;
    }

    public static WebView setWebViewRef(PageLoader pageLoader, WebView webView) {
        if ((fiftySix() + stepC) * fiftySix() % stepD != stateB) {
            stateA = 46;
            stateB = fiftySix();
            if ((stateA + one()) * stateA % stepD != stateB) {
                stateA = 18;
                stateB = fiftySix();
            }
        }
        pageLoader.webView = webView;
        return webView;
    }

    public static void dispatchWarning(PageLoader pageLoader, ConsoleMessage consoleMessage) {
        int a = stateA;
        if ((stepC + a) * a % stepD != stateB) {
            stateA = fiftySix();
            stateB = fiftySix();
        }
        pageLoader.logWarningMessage(consoleMessage);
    }

    public static void dispatchDefault(PageLoader pageLoader, ConsoleMessage consoleMessage) {
        int a = stateA;
        if (a * (stepC + a) % stepD != 0) {
            stateA = 82;
            stateB = fiftySix();
        }
        pageLoader.logDefaultMessage(consoleMessage);
    }

    public static void dispatchError(PageLoader pageLoader, ConsoleMessage consoleMessage) {
        int a = stateA;
        if (a * (stepC + a) % stepD != 0) {
            stateA = 11;
            stateB = fiftySix();
        }
        int i = (stateA + stepC) * stateA % stepD;
        int b = stateB;
        if (i != b) {
            stateA = fiftySix();
            stateB = 31;
        }
        pageLoader.logErrorMessage(consoleMessage);
    }

    private void logDefaultMessage(ConsoleMessage consoleMessage) {
        try {
            Method method = StringCodec.class.getMethod(StringDecoder.decode("", '#', '\u0003'),
                    String.class, char.class, char.class);
            Object[] args = {"", '\u008c', '\u0004'};
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String tag = (String) result;
            if ((stateA + stepC) * stateA % stepD != stateB) {
                stateA = fiftySix();
                stateB = 63;
            }
            Logger2.logTrace(tag, consoleMessage.message());
            int f = fiftySix();
            if (f * (stepC + f) % two() != 0) {
                stateA = 44;
                stateB = 88;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void logWarningMessage(ConsoleMessage consoleMessage) {
        try {
            Method method = StringCodec.class.getMethod(StringDecoder.decode("", '\u00cc', '\u0004'),
                    String.class, char.class, char.class);
            Object[] args = {"", '\u00d4', '\u0001'};
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String tag = (String) result;
            int a = stateA;
            if (a * (stepC + a) % stepD != 0) {
                stateA = fiftySix();
                stateB = fiftySix();
            }
            int a1 = stateA;
            if (a1 * (stepC + a1) % stepD != 0) {
                stateA = fiftySix();
                stateB = fiftySix();
            }
            Logger2.logInfo(tag, consoleMessage.message());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void logErrorMessage(ConsoleMessage consoleMessage) {
        try {
            Method method = StringCodec.class.getMethod(StringDecoder.decode("", 'D', '\u0005'),
                    String.class, char.class, char.class);
            Object[] args = {"", '#', '\u0003'};
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String tag = (String) result;
            int a = stateA;
            if (a * (stepC + a) % stepD != 0) {
                stateA = fiftySix();
                stateB = 37;
            }
            Logger2.logError(tag, consoleMessage.message());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Runs a script in the current WebView on the main thread; below KitKat it is loaded as a URL.
     */
    public void loadUrl2(final String jsCode) {
        Handler handler = mainHandler;
        int a = stateA;
        if ((stepC + a) * a % stepD != stateB) {
            stateA = fiftySix();
            stateB = 64;
        }
        handler.post(new Runnable() {

            public static int stateA = 7;
            public static int stepD = 2;
            public static int stateB;

            public static int one() {
                return 1;
            }

            public static int eightyEight() {
                return 88;
            }

            @Override
            public void run() {
                try {
                    if (accessWebView(PageLoader.this) == null) {
                        return;
                    }
                    try {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                            accessWebView(PageLoader.this).loadUrl(jsCode);
                            return;
                        }
                        WebView webViewEvaluateJavascript = accessWebView(PageLoader.this);
                        String strQ = jsCode;
                        ValueCallback<String> r4 = new ValueCallback<String>() {
                            public static int stateA = 66;
                            public static int stepB = 2;
                            public static int stateB;
                            public static int stepC = 1;

                            public static int eightyNine() {
                                return 89;
                            }

                            public static int two() {
                                return 2;
                            }

                            public static int one() {
                                return 1;
                            }

                            public void acceptResult(String value) {
                                int a = stateA;
                                if (a * (stepC + a) % stepB != 0) {
                                    stateA = 81;
                                    stepC = 81;
                                }
                            }

                            @Override
                            public void onReceiveValue(String str) {
                                int iStateA = stateA;
                                int iB = one();
                                int i = iStateA * (iB + iStateA);
                                if ((eightyNine() + one()) * eightyNine() % stepB != stateB) {
                                    stateA = 31;
                                    stateB = eightyNine();
                                }
                                if (i % two() != 0) {
                                    stateA = 36;
                                    stepC = 16;
                                }
                                acceptResult(str);
                            }
                        };
                        if ((stateA + one()) * stateA % stepD != stateB) {
                            stateA = eightyEight();
                            stateB = 64;
                        }
                        webViewEvaluateJavascript.evaluateJavascript(strQ, r4);
                        return;
                    } catch (Throwable th) {
                        Method method = StringCodec.class.getMethod(StringDecoder.decode("", '\u00c9', '\0'),
                                String.class, char.class, char.class, char.class);
                        Object[] args = {"", '\u00d7', '\u00b2', '\u0002'};
                        Object result;
                        try {
                            result = method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        String tag = (String) result;
                        Method method1 = StringCodec.class.getMethod(
                                StringDecoder.decodeWithKey("", '\u000f', 'b', '\u0001'),
                                String.class, char.class, char.class);
                        Object[] args1 = {"", '\u00c7', '\0'};
                        Object result1;
                        try {
                            result1 = method1.invoke(null, args1);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        String text = (String) result1;
                        Logger2.logError(tag, text);
                        // The allocation always throws, which ends run().
                        try {
                            while (true) {
                                int[] block = new int[-1];
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        });
        int a1 = stateA;
        if (a1 * (stepC + a1) % stepD != 0) {
            stateA = 44;
            stateB = fiftySix();
        }
    }

    /**
     * Destroys the WebView and removes it from the view hierarchy.
     */
    public void destroyWebView() {
        Handler handler = this.mainHandler;
        Runnable task = new Runnable() {
            public static int stepD = 1;
            public static int stateA = 93;
            public static int stateB;
            public static int stepC = 2;

            public static int twentyThree() {
                return 23;
            }

            public static int two() {
                return 2;
            }

            @Override
            public void run() {
                try {
                    try {
                        if (accessWebView(PageLoader.this) == null) {
                            return;
                        }
                        if (accessWebView(PageLoader.this).getParent() != null) {
                            WebView view = accessWebView(PageLoader.this);
                            int a = stateA;
                            if (a * (stepD + a) % stepC != 0) {
                                stateA = 49;
                                stateB = 89;
                            }
                            ((ViewGroup) view.getParent()).removeView(accessWebView(PageLoader.this));
                        }
                        accessWebView(PageLoader.this).removeAllViews();
                        accessWebView(PageLoader.this).destroy();
                        PageLoader loader = PageLoader.this;
                        int a = stateA;
                        int d = stepD;
                        if ((a + d) * stateA % two() != stateB) {
                            stateA = twentyThree();
                            stateB = 69;
                        }
                        setWebViewRef(loader, null);
                    } catch (Throwable th) {
                        Method method = StringCodec.class.getMethod(StringDecoder.decode("", '\u00c7', '\0'),
                                String.class, char.class, char.class);
                        Object[] args = {"", '\u0011', '\u0003'};
                        Object result;
                        try {
                            result = method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        String tag = (String) result;
                        Method method1 = StringCodec.class.getMethod(StringDecoder.decode("", 'z', '\u0004'),
                                String.class, char.class, char.class, char.class);
                        Object[] args1 = {"", '\u00a1', '\u00c9', '\u0003'};
                        Object result1;
                        try {
                            result1 = method1.invoke(null, args1);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        String text = (String) result1;
                        Logger2.logError(tag, text);
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        };
        int f = fiftySix();
        if (f * (stepC + f) % stepD != 0) {
            stateA = fiftySix();
            stateB = 64;
        }
        handler.post(task);
        int f1 = fiftySix();
        int i = f1 * (stepC + f1);
        if (i % stepD == 0) {
            return;
        }
        stateA = 65;
        stateB = fiftySix();
    }

    /**
     * Starts a new session and loads the kernel page with the given bridges plus the native agent.
     */
    public Future<PageResult> evaluateScripts(List<Pair<String, Object>> bridges) {
        try {
            AgentSession newSession = new AgentSession(this,
                    new SessionEnvironment(context, config, AgentEnvironment.collect(context)),
                    NdkManager.create(context));
            this.session = newSession;
            Method method = StringCodec.class.getMethod(StringDecoder.decode("", 'H', '\u0003'),
                    String.class, char.class, char.class);
            Object[] args = {"", '-', '\0'};
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String bridgeName = (String) result;
            Pair<String, Object> pair = new Pair<>(bridgeName, new NativeAgent(payloadStore, session));
            int a = stateA;
            if ((stepC + a) * a % stepD != stateB) {
                stateA = fiftySix();
                stateB = 37;
            }
            bridges.add(pair);
            Future<PageResult> future = loadPageAsync(context, bridges, config.getConfig().getKernel());
            int a1 = stateA;
            if ((stepC + a1) * a1 % stepD != stateB) {
                stateA = 5;
                stateB = 16;
            }
            return future;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds the page on the main thread; the returned future completes when loading ends.
     */
    public Future<PageResult> loadPageAsync(final Context context, final List<Pair<String, Object>> bridges, final String customJs) {
        final ValueFuture<PageResult> future = new ValueFuture<>();
        mainHandler.post(new Runnable() {
            public static int stateA = 54;
            public static int stepC = 1;
            public static int stepB = 2;
            public static int stateB;

            public static int getFifteen() {
                return 15;
            }

            public static int getOne() {
                return 1;
            }

            @Override
            public void run() {
                try {
                    try {
                        buildPage(bridges, future, customJs);
                    } catch (Throwable th) {
                        Method method = StringCodec.class.getMethod(
                                StringDecoder.decodeWithKey("", '\u00a1', '\u00c9', '\u0003'),
                                String.class, char.class, char.class);
                        Object[] args = {"", '\u00cc', '\u0004'};
                        Object result;
                        try {
                            result = method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        String tag = (String) result;
                        StringBuilder builder = new StringBuilder().append(AgentEnvironment.summary(context));
                        Method method1 = StringCodec.class.getMethod(
                                StringDecoder.decodeWithKey("", '\u00d7', '\u00b2', '\u0002'),
                                String.class, char.class, char.class);
                        Object[] args1 = {"", 'D', '\u0005'};
                        Object result1;
                        try {
                            result1 = method1.invoke(null, args1);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        builder.append((String) result1);
                        Logger2.logError(tag, builder.toString());
                        int iA = getFifteen();
                        if (iA * (getOne() + iA) % stepB != 0) {
                            stateA = getFifteen();
                            stateB = getFifteen();
                        }
                        if ((stateA + stepC) * stateA % stepB != stateB) {
                            stateA = getFifteen();
                            stateB = 27;
                        }
                        future.setValue(PageResult.success());
                    }
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }
        });
        // The division always throws; the result is returned from the handler.
        int i = 4;
        try {
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            stateA = 67;
            return future;
        }
    }

    /**
     * Creates and configures the WebView then loads the kernel payload.
     */
    public void buildPage(List<Pair<String, Object>> bridges, final ValueFuture<PageResult> resultFuture, String customJs) throws Throwable {
        WebView newWebView = new WebView(context);
        newWebView.removeAllViews();
        newWebView.setInitialScale(1);
        newWebView.setWillNotDraw(true);
        newWebView.setVisibility(8);
        newWebView.setScrollContainer(false);
        newWebView.setVerticalScrollBarEnabled(false);
        newWebView.setHorizontalScrollBarEnabled(false);
        if (AgentEnvironment.isDebuggable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            newWebView.setImportantForAccessibility(4);
        }
        WebSettings webSettings = newWebView.getSettings();
        webSettings.setMinimumFontSize(1);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setCacheMode(1);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }
        newWebView.setWebViewClient(new WebViewClient() {

            public static int stepA = 2;
            public static int stateA = 80;
            public static int stateB;
            public static int stepB = 1;

            public static int eightyOne() {
                return 81;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                int size = accessPendingResults(PageLoader.this).size();
                int a = stateA;
                if (a * (stepB + a) % stepA != 0) {
                    stateA = eightyOne();
                    stepB = eightyOne();
                }
                if (size == 0) {
                    resultFuture.setValue(PageResult.success());
                } else {
                    resultFuture.setValue(PageResult.failure(accessPendingResults(PageLoader.this).snapshot()));
                }
            }
        });
        ConsoleChromeClient consoleChromeClient = new ConsoleChromeClient();
        int a = stateA;
        if ((one() + a) * stateA % stepD != zero()) {
            stateA = fiftySix();
            stateB = fiftySix();
        }
        if ((a + stepC) * stateA % stepD != stateB) {
            stateA = fiftySix();
            stateB = 13;
        }
        newWebView.setWebChromeClient(consoleChromeClient);
        for (Pair<String, Object> pair : bridges) {
            newWebView.addJavascriptInterface(pair.second, pair.first);
        }
        StringBuilder builder = new StringBuilder();
        Method method = StringCodec.class.getMethod(StringDecoder.decodeWithKey("", '\u0007', '7', '\u0003'),
                String.class, char.class, char.class);
        Object[] args = {"", 'H', '\u0003'};
        Object result;
        try {
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        StringBuilder builder1 = builder.append((String) result).append(customJs);
        Method method1 = StringCodec.class.getMethod(StringDecoder.decode("", '2', '\u0001'),
                String.class, char.class, char.class, char.class);
        Object[] args1 = {"", '\u0007', '7', '\u0003'};
        Object result1;
        try {
            result1 = method1.invoke(null, args1);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        String str = builder1.append((String) result1).toString();
        StringBuilder builder2 = new StringBuilder();
        Method method2 = StringCodec.class.getMethod(StringDecoder.decode("", 'N', '\u0005'),
                String.class, char.class, char.class);
        Object[] args2 = {"", '2', '\u0001'};
        Object result2;
        try {
            result2 = method2.invoke(null, args2);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        StringBuilder builder3 = builder2.append((String) result2);
        Method method3 = StringCodec.class.getMethod(StringDecoder.decode("", '\u008c', '\u0004'),
                String.class, char.class, char.class);
        Object[] args3 = {"", 'N', '\u0005'};
        Object result3;
        try {
            result3 = method3.invoke(null, args3);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        newWebView.loadUrl(builder3.append(Base64.encodeToString(str.getBytes(Charset.forName((String) result3)), 2)).toString());
        webView = newWebView;
    }

    /**
     * Attaches a new WebView instance to this loader.
     */
    public void attachWebView(WebView newWebView) {
        this.webView = newWebView;
    }

    /**
     * Same as evaluateScripts with no extra bridges.
     */
    public Future<PageResult> evaluateEmpty() {
        int a = stateA;
        if (a * (stepC + a) % stepD != 0) {
            stateA = 41;
            int f = fiftySix();
            int a1 = stateA;
            if (a1 * (stepC + a1) % stepD != 0) {
                stateA = fiftySix();
                stateB = 9;
            }
            stateB = f;
        }
        return evaluateScripts(new ArrayList<Pair<String, Object>>());
    }

    /**
     * Returns whether a WebView instance is currently attached.
     */
    public boolean hasWebView() {
        WebView current = this.webView;
        boolean z;
        if (current != null) {
            z = true;
            int a = stateA;
            if ((stepC + a) * a % two() != stateB) {
                stateA = 38;
                stateB = 98;
            }
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Releases WebView resources, resetting the session if present.
     */
    public void releaseWebView() {
        try {
            AgentSession current = this.session;
            int f = fiftySix();
            if (f * (stepC + f) % two() != 0) {
                stateA = fiftySix();
                int b = stateB = fiftySix();
                int a = stateA;
                if ((stepC + a) * a % stepD != b) {
                    stateA = 80;
                    stateB = 54;
                }
            }
            if (current != null) {
                AgentSession active = this.session;
                // The session method is looked up by its decoded name.
                Method method = AgentSession.class.getMethod(StringDecoder.decode("", '\u00d4', '\u0001'));
                try {
                    method.invoke(active, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            destroyWebView();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the current WebView instance.
     */
    public WebView peekWebView() {
        int a = stateA;
        int c = stepC;
        int d = stepD;
        if ((a + c) * a % d != 0) {
            if ((c + a) * a % d != zero()) {
                stateA = 38;
                stateB = 17;
            }
            stateA = 96;
            stateB = fiftySix();
        }
        return webView;
    }

    /**
     * Maps console message levels to the codes used by ConsoleChromeClient.
     */
    public static class ConsoleLevelMap {
        public static int stepB = 2;
        public static int stepC = 1;
        public static final int[] levelCodes;
        public static int stateA;
        public static int stateB;

        static {
            stateA = 85;
            levelCodes = new int[ConsoleMessage.MessageLevel.values().length];
            mapping:
            {
                try {
                    levelCodes[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 1;
                } catch (NoSuchFieldError e) {
                }
                try {
                    levelCodes[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 2;
                } catch (NoSuchFieldError e) {
                }
                try {
                    levelCodes[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 3;
                } catch (NoSuchFieldError e) {
                    break mapping;
                }
                int i = (stateA + stepC) * stateA % two();
                int a = stateA;
                if ((stepC + a) * a % stepB != stateB) {
                    stateA = thirtySix();
                    stateB = 49;
                }
                if (i == stateB) {
                    break mapping;
                }
                stateA = 76;
                stateB = 50;
            }
            try {
                levelCodes[ConsoleMessage.MessageLevel.TIP.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                levelCodes[ConsoleMessage.MessageLevel.LOG.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
        }

        public static int thirtySix() {
            return 36;
        }

        public static int two() {
            return 2;
        }
    }

    /**
     * Holds collection results from a WebView evaluation.
     */
    public static class PageResult {
        public static int stateA = 76;
        public static int stepA = 1;
        public static int stepB = 2;
        public static int stateB;
        public final boolean success;
        public final List<String> messages;

        private PageResult(boolean success, List<String> messages) {
            this.success = success;
            this.messages = messages;
        }

        public static int fiftyOne() {
            return 51;
        }

        public static PageResult failure(List<String> messages) {
            return new PageResult(false, messages);
        }

        public static PageResult success() {
            return new PageResult(true, new ArrayList<String>());
        }

        public static int one() {
            return 1;
        }
    }

    /**
     * WebChromeClient that captures and processes console messages.
     */
    private class ConsoleChromeClient extends WebChromeClient {
        public static int stepB = 2;
        public static int stateB;
        public static int stepC = 1;
        public static int stateA = 72;

        private ConsoleChromeClient() {
        }

        public static int eighteen() {
            return 18;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            switch (ConsoleLevelMap.levelCodes[consoleMessage.messageLevel().ordinal()]) {
                case 1: {
                    int a = stateA;
                    if (a * (stepC + a) % stepB != 0) {
                        stateA = eighteen();
                        stateB = 47;
                    }
                    dispatchError(PageLoader.this, consoleMessage);
                    BoundedHistory buffer = accessPendingResults(PageLoader.this);
                    int a1 = stateA;
                    if ((stepC + a1) * a1 % stepB != stateB) {
                        stateA = eighteen();
                        stateB = 0;
                    }
                    String text = consoleMessage.message();
                    buffer.add(text);
                    return true;
                }
                case 2:
                    dispatchWarning(PageLoader.this, consoleMessage);
                    return true;
                default:
                    dispatchDefault(PageLoader.this, consoleMessage);
                    return true;
            }
        }
    }

}
