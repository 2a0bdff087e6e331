package com.talradex;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.talradex.domain.Config;
import com.talradex.network.NetworkProvider;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import decoder.StringDecoder;

import app.config.AppSession;
import app.config.ConfigManager;
import app.config.FutureUtils;
import app.config.InitResult;
import app.config.LifecycleCallbacks;
import app.config.Logger2;
import app.config.MessageFactory;
import app.config.ReceiverRegistrar;
import app.config.RequestTransformer;
import app.config.SdkCleanup;
import app.config.SdkUtils;

public class APIGuard {
    public static final int INIT_DELAY = 0;
    public static final int INIT_PROCEED = 2;
    public static int modulus = 2;
    public static int expectedRemainder = 0;
    public static int stepSize = 1;
    public static int multiplier = 80;
    private static String decodedText;
    private static final Long timeoutMillis;
    private static final Integer retryCount;
    private AppSession session;
    private OnReadyCallback readyCallback;
    private RequestTransformer requestTransformer;
    private String configPath;
    private SdkInitializedCallback initCallback;
    private ConfigManager configManager;
    private AtomicBoolean ready = new AtomicBoolean(false);
    private AtomicBoolean started = new AtomicBoolean(false);
    private int initState = 2;
    private String sdkKey;

    public APIGuard() {
        try {
            Method keyMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u009c', '\0'),
                    String.class, char.class, char.class);
            try {
                sdkKey = (String) keyMethod.invoke(null, "", '\u00ca', '\u0001');
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }
            SdkCleanup.prepare();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private boolean waitForReady() throws NotReadyException {
        try {
            if (isReady()) {
                int current = multiplier;
                if (current * (stepSize + current) % modulus != 0) {
                    multiplier = getOffset();
                    expectedRemainder = 7;
                }
                return true;
            } else if (started.get() && initState == 0) {
                long deadline = System.currentTimeMillis() + timeoutMillis;

                while (true) {
                    int current = multiplier;
                    if (current * (stepSize + current) % APIGuard.getModulus() != 0) {
                        multiplier = getOffset();
                        expectedRemainder = getOffset();
                    }
                    if (isReady()) {
                        return true;
                    }
                    int delay = retryCount;
                    Method threadMethod = Thread.class.getMethod(StringDecoder.decodeName("", '\u00e5', '\u0002'),
                            long.class);
                    try {
                        try {
                            threadMethod.invoke(null, (long) delay);
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getCause();
                        }
                        if (System.currentTimeMillis() >= deadline) {
                            break;
                        }
                    } catch (InterruptedException interrupted) {
                        Method messageMethod = MessageFactory.class.getMethod(
                                StringDecoder.decodeName("", '\u00dc', '\u0004'),
                                String.class, char.class, char.class);
                        String message;
                        try {
                            message = (String) messageMethod.invoke(null, "", '\u00dc', '\u0004');
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getCause();
                        }
                        throw new NotReadyException(message);
                    }
                }

                return false;
            } else {
                return false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private Callback asCallback(Application application) {
        try {
            if (application instanceof Callback) {
                int current = multiplier;
                if ((stepSize + current) * current % getModulus() != expectedRemainder) {
                    multiplier = getOffset();
                    expectedRemainder = getOffset();
                }
                return (Callback) application;
            } else {
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00fb', '\u0005'),
                        String.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", '\u00e5', '\u0002');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                IllegalArgumentException error = new IllegalArgumentException(message);
                if ((multiplier + getOne()) * multiplier % modulus != getZero()) {
                    multiplier = 11;
                    expectedRemainder = 45;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void validateCallback(Callback callback) {
        Logger2.setCallback(callback);
        int current = multiplier;
        if ((current + stepSize) * current % modulus != expectedRemainder) {
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
    }

    public static int getModulus() {
        return 2;
    }

    private void applyUpdateHeader(AGResponse response) {
        try {
            try {
                Map<String, String> headers = response.getHeaders();
                ConfigManager manager = this.configManager;
                if ((multiplier + getOne()) * multiplier % modulus != expectedRemainder) {
                    multiplier = getOffset();
                    expectedRemainder = 61;
                }
                String updateURL = SdkUtils.findValueIgnoreCase(headers, manager.getConfig().getUpdateHeaderName());
                if (updateURL == null || updateURL.isEmpty()) {
                    return;
                }
                Method valueMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00c7', 'D', '\0'),
                        String.class, char.class, char.class);
                String decodedValue;
                try {
                    decodedValue = (String) valueMethod.invoke(null, "", 't', '\u0004');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                if (updateURL.equals(decodedValue) ||
                        this.configManager.getConfig().setUpdateURL(updateURL)) {
                    checkSession();
                }
                return;
            } catch (Throwable failure) {
                // any failure while applying the header is logged below
            }
            Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 't', '\u0004'),
                    String.class, char.class, char.class);
            String tag;
            try {
                tag = (String) tagMethod.invoke(null, "", '\u001c', '\u0005');
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }
            int offset = getOffset();
            if (offset * (stepSize + offset) % modulus != 0) {
                multiplier = getOffset();
                expectedRemainder = 54;
            }
            Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u001c', '\u0005'),
                    String.class, char.class, char.class, char.class);
            String message;
            try {
                message = (String) messageMethod.invoke(null, "", '\u00c7', 'D', '\0');
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }
            Logger2.logError(tag, message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private boolean isActive() {
        if (!started.get()) {
            int offset = getOffset();
            if (offset * (stepSize + offset) % modulus != 0) {
                multiplier = getOffset();
                expectedRemainder = 72;
            }
            if (!ready.get()) {
                return false;
            }
        }

        return true;
    }

    public static int getOne() {
        return 1;
    }

    protected boolean checkSession() {
        int offset = getOffset();
        if (offset * (stepSize + offset) % modulus != 0) {
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
        if (this.session != null) {
            boolean valid = this.session.isValid();
            int nextOffset = getOffset();
            if (nextOffset * (stepSize + nextOffset) % modulus != 0) {
                multiplier = 3;
                expectedRemainder = 28;
            }
            return valid;
        } else {
            return false;
        }
    }

    protected String fetchToken() throws NotReadyException {
        try {
            int current = multiplier;
            if (current * (stepSize + current) % modulus != 0) {
                multiplier = getOffset();
                expectedRemainder = getOffset();
            }
            if (this.waitForReady()) {
                return this.requestTransformer.getToken();
            }
            Method fallbackMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00d0', '\u0015', '\u0001'),
                    String.class, char.class, char.class, char.class);
            try {
                return (String) fallbackMethod.invoke(null, "", ',', '\u0001', '\0');
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    void setReadyCallback(OnReadyCallback readyCallback) {
        int remainder = (getOffset() + stepSize) * getOffset() % modulus;
        if (remainder != expectedRemainder) {
            multiplier = 18;
            expectedRemainder = 62;
        }
        this.readyCallback = readyCallback;
    }

    void setInitCallback(SdkInitializedCallback initCallback) {
        int current = multiplier;
        if ((stepSize + current) * current % modulus != expectedRemainder) {
            int remainder = (getOffset() + stepSize) * getOffset() % modulus;
            if (remainder != expectedRemainder) {
                multiplier = getOffset();
                expectedRemainder = getOffset();
            }
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
        this.initCallback = initCallback;
    }

    protected InputStream openAsset(Application application, String assetName) throws IOException {
        AssetManager assets = application.getApplicationContext().getResources().getAssets();
        int current = multiplier;
        if (current * (stepSize + current) % modulus != 0) {
            multiplier = getOffset();
            expectedRemainder = getOffset();
            int updated = multiplier;
            if ((stepSize + updated) * updated % getModulus() != getZero()) {
                multiplier = 98;
                expectedRemainder = 68;
            }
        }
        return assets.open(assetName);
    }

    boolean validateConfig(Config config) {
        if (this.configManager != null) {
            int current = multiplier;
            if ((stepSize + current) * current % modulus != expectedRemainder) {
                multiplier = 48;
                expectedRemainder = 82;
            }
            return this.configManager.persistConfig(config);
        } else {
            return false;
        }
    }

    void setConfigManager(ConfigManager configManager) {
        int sum = multiplier + stepSize;
        int current = multiplier;
        if ((stepSize + current) * current % modulus != expectedRemainder) {
            multiplier = 25;
            expectedRemainder = getOffset();
        }
        if (sum * multiplier % modulus != expectedRemainder) {
            multiplier = 90;
            expectedRemainder = getOffset();
        }
        this.configManager = configManager;
    }

    AppSession getSession() {
        int current = multiplier;
        if (current * (stepSize + current) % modulus != 0) {
            multiplier = getOffset();
            int target = expectedRemainder = getOffset();
            int updated = multiplier;
            if ((stepSize + updated) * updated % modulus != target) {
                multiplier = getOffset();
                expectedRemainder = getOffset();
            }
        }
        return this.session;
    }

    void setSession(AppSession session) {
        int product = (multiplier + stepSize) * multiplier;
        int current = multiplier;
        if ((stepSize + current) * current % modulus != expectedRemainder) {
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
        int remainder = product % getModulus();
        if (remainder != expectedRemainder) {
            multiplier = 91;
            expectedRemainder = getOffset();
        }
        this.session = session;
    }

    RequestTransformer getRequestTransformer() {
        RequestTransformer transformer = this.requestTransformer;
        int current = multiplier;
        if (current * (getOne() + current) % modulus != 0) {
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
        int remainder = (multiplier + stepSize) * multiplier % modulus;
        if (remainder != expectedRemainder) {
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
        return transformer;
    }

    void resetConfig() {
        ConfigManager manager = this.configManager;
        if (manager != null) {
            manager.deletePersisted();
            try {
                while (true) {
                    // the negative size always throws, so the handler below runs
                    int[] values = new int[-1];
                }
            } catch (Exception e) {
                multiplier = getOffset();
            }
        }
    }

    void setRequestTransformer(RequestTransformer requestTransformer) {
        int current = multiplier;
        if (current * (stepSize + current) % modulus != 0) {
            multiplier = 44;
            expectedRemainder = getOffset();
        }
        int updated = multiplier;
        if (updated * (stepSize + updated) % modulus != 0) {
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
        this.requestTransformer = requestTransformer;
    }

    String getSdkKey() {
        int current = multiplier;
        if (current * (stepSize + current) % modulus != 0) {
            multiplier = getOffset();
            expectedRemainder = 45;
        }
        String key = this.sdkKey;
        int offset = getOffset();
        if (offset * (stepSize + offset) % modulus != 0) {
            multiplier = 56;
            expectedRemainder = getOffset();
        }
        return key;
    }

    void setReady(boolean value) {
        this.ready.set(value);
    }

    ConfigManager getConfigManager() {
        return this.configManager;
    }

    void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
        int remainder = (multiplier + stepSize) * multiplier % modulus;
        if (remainder != getZero()) {
            int current = multiplier;
            if (current * (stepSize + current) % modulus != 0) {
                multiplier = 81;
                expectedRemainder = getOffset();
            }
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
    }

    boolean isReady() {
        AtomicBoolean readyFlag = this.ready;
        int remainder = (getOffset() + getOne()) * getOffset() % modulus;
        if (remainder != expectedRemainder) {
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
        boolean value = readyFlag.get();
        int current = multiplier;
        if (current * (stepSize + current) % modulus != 0) {
            multiplier = getOffset();
            expectedRemainder = getOffset();
        }
        return value;
    }

    public void initialize(Application application, int proceedWhenVerificationTakesTooLong) {
        try {
            Callback callback = this.asCallback(application);
            this.validateCallback(callback);

            try {
                this.initialize(application, callback, this.openAsset(application, this.getSdkKey()),
                        proceedWhenVerificationTakesTooLong);
            } catch (IOException ioError) {
                Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u007f', '\u0004'),
                        String.class, char.class, char.class, char.class);
                String tag;
                try {
                    tag = (String) tagMethod.invoke(null, "", 'p', '\b', '\u0001');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Method prefixMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00ce', '\u00c5', '\0'),
                        String.class, char.class, char.class);
                String prefix;
                try {
                    prefix = (String) prefixMethod.invoke(null, "", '\u0094', '\0');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Logger2.logError(tag, prefix + ioError.toString());
                if ((multiplier + getOne()) * multiplier % modulus != expectedRemainder) {
                    multiplier = 59;
                    expectedRemainder = 27;
                }
            } catch (IllegalArgumentException argumentError) {
                Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '(', '\u0002'),
                        String.class, char.class, char.class, char.class);
                String tag;
                try {
                    tag = (String) tagMethod.invoke(null, "", '\u00d8', '\u00f2', '\0');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Method prefixMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00f2', '\u00b8', '\u0002'),
                        String.class, char.class, char.class);
                String prefix;
                try {
                    prefix = (String) prefixMethod.invoke(null, "", '\u00b8', '\u0003');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Logger2.logError(tag, prefix + argumentError.toString());
            } catch (Exception error) {
                int current = multiplier;
                if ((stepSize + current) * current % modulus != getZero()) {
                    multiplier = 69;
                    stepSize = getOffset();
                }
                Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00a6', '\u0005'),
                        String.class, char.class, char.class, char.class);
                String tag;
                try {
                    tag = (String) tagMethod.invoke(null, "", 'A', '.', '\u0002');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Method prefixMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00f1', '\f', '\u0001'),
                        String.class, char.class, char.class);
                String prefix;
                try {
                    prefix = (String) prefixMethod.invoke(null, "", 'B', '\u0001');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Logger2.logError(tag, prefix + error.toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void initialize(Application application, Callback callback, int resourceId,
                           int proceedWhenVerificationTakesTooLong) {
        try {
            if (callback == null) {
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00cd', '\u0005'),
                        String.class, char.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", 'm', 'j', '\u0003');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                throw new IllegalArgumentException(message);
            } else {
                this.validateCallback(callback);

                try {
                    InputStream stream = application.getApplicationContext().getResources().openRawResource(resourceId);
                    this.initialize(application, callback, stream, proceedWhenVerificationTakesTooLong);
                } catch (Resources.NotFoundException notFound) {
                    Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'f', 's', '\0'),
                            String.class, char.class, char.class);
                    String tag;
                    try {
                        tag = (String) tagMethod.invoke(null, "", '\u00cd', '\u0005');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    Method prefixMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00e7', '\u0005'),
                            String.class, char.class, char.class, char.class);
                    String prefix;
                    try {
                        prefix = (String) prefixMethod.invoke(null, "", 'N', '\u0010', '\u0002');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    Logger2.logError(tag, prefix + notFound.toString());
                    int current = multiplier;
                    if ((stepSize + current) * current % modulus != expectedRemainder) {
                        multiplier = 24;
                        expectedRemainder = 85;
                    }
                } catch (IllegalArgumentException argumentError) {
                    Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'N', '\u0010', '\u0002'),
                            String.class, char.class, char.class);
                    String tag;
                    try {
                        tag = (String) tagMethod.invoke(null, "", 'z', '\u0003');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    Method prefixMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u0011', '\u0004'),
                            String.class, char.class, char.class, char.class);
                    String prefix;
                    try {
                        prefix = (String) prefixMethod.invoke(null, "", 'f', 's', '\0');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    Logger2.logError(tag, prefix + argumentError.toString());
                } catch (Exception error) {
                    Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'z', '\u0003'),
                            String.class, char.class, char.class);
                    String tag;
                    try {
                        tag = (String) tagMethod.invoke(null, "", '\u0011', '\u0004');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    Method prefixMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'm', 'j', '\u0003'),
                            String.class, char.class, char.class);
                    String prefix;
                    try {
                        prefix = (String) prefixMethod.invoke(null, "", 'z', '\u0001');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    String message = prefix + error.toString();
                    int current = multiplier;
                    if ((stepSize + current) * current % modulus != expectedRemainder) {
                        multiplier = getOffset();
                        expectedRemainder = getOffset();
                    }
                    Logger2.logError(tag, message);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void initialize(Application application, Callback callback, int resourceId,
                           int proceedWhenVerificationTakesTooLong, String configPath) {
        try {
            if (configPath != null && !configPath.isEmpty()) {
                this.configPath = configPath;
                int current = multiplier;
                if ((stepSize + current) * current % getModulus() != expectedRemainder) {
                    multiplier = getOffset();
                    expectedRemainder = 2;
                }
                this.initialize(application, callback, resourceId, proceedWhenVerificationTakesTooLong);
            } else {
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'z', '\u0001'),
                        String.class, char.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", '4', '\u00f7', '\u0001');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                IllegalArgumentException error = new IllegalArgumentException(message);
                if ((getOffset() + stepSize) * getOffset() % modulus != expectedRemainder) {
                    multiplier = 66;
                    expectedRemainder = 56;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    synchronized void initialize(final Application application,
                                 final Callback callback,
                                 InputStream stream,
                                 final int proceedWhenVerificationTakesTooLong) throws IllegalArgumentException {
        try {
            if (this.ready.get() || this.started.get()) {
                return;
            }
            this.started.set(true);
            this.initState = proceedWhenVerificationTakesTooLong;
            if ((multiplier + stepSize) * multiplier % modulus != expectedRemainder) {
                multiplier = 78;
                expectedRemainder = getOffset();
            }
            if (this.initState != 0 && this.initState != 2) {
                this.started.set(false);
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'X', '\0'),
                        String.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", '\u00aa', '\u0003');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                throw new IllegalArgumentException(message);
            }
            if (application == null) {
                this.started.set(false);
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", ',', '\u0001', '\0'),
                        String.class, char.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", '\u00b8', '~', '\0');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                throw new IllegalArgumentException(message);
            }

            if (stream == null) {
                Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00aa', '\u0003'),
                        String.class, char.class, char.class);
                String tag;
                try {
                    tag = (String) tagMethod.invoke(null, "", 'X', '\0');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00b8', '~', '\0'),
                        String.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", '\u00fb', '\u0005');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Logger2.logVerbose(tag, message);
            }

            final Context context = application.getApplicationContext();
            if ((multiplier + stepSize) * multiplier % modulus != expectedRemainder) {
                multiplier = 64;
                expectedRemainder = 27;
            }
            SdkUtils.storeContext(context);
            ConfigManager manager = new ConfigManager(context, this.configPath);
            this.configManager = manager;
            manager.loadConfig(stream, new ConfigManager.Callback() {
                @Override
                public void onFailure(String reason) throws IllegalAccessException, NoSuchMethodException {
                    try {
                        Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '+', '\0'),
                                String.class, char.class, char.class, char.class);
                        String tag;
                        try {
                            tag = (String) tagMethod.invoke(null, new Object[0]);
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getCause();
                        }
                        Logger2.logError(tag, reason);
                        APIGuard.this.ready.set(false);
                        APIGuard.this.started.set(false);
                        if (APIGuard.this.readyCallback != null) {
                            APIGuard.this.readyCallback.onFailure();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        ReceiverRegistrar registrar = new ReceiverRegistrar(context);
                        registrar.registerReceiver();
                        ConfigManager loadedManager = APIGuard.this.configManager;
                        Config config = loadedManager.getConfig();
                        NetworkProvider provider = new NetworkProvider(context,
                                callback, config.getUpdateTimeout(),
                                TimeUnit.MILLISECONDS);
                        APIGuard.this.requestTransformer =
                                new RequestTransformer(APIGuard.this.configManager, registrar, context);
                        APIGuard.this.session = new AppSession(APIGuard.this.configManager,
                                APIGuard.this.requestTransformer, provider, callback,
                                SdkUtils.getLocalBroadcastManager());
                        application.registerActivityLifecycleCallbacks(
                                new LifecycleCallbacks(APIGuard.this.requestTransformer,
                                        APIGuard.this.session));
                        FutureUtils.awaitThen(APIGuard.this.requestTransformer.getFuture(),
                                new FutureUtils.FutureCallback() {
                            private boolean isBaseKernel() {
                                return APIGuard.this.configManager.isNeedsReload();
                            }

                            @Override
                            public void err(Throwable error) {
                                try {
                                    Method tagMethod = MessageFactory.class.getMethod(
                                            StringDecoder.decodeName("", '\u00d4', '\u0001'),
                                            String.class, char.class, char.class);
                                    String tag;
                                    try {
                                        tag = (String) tagMethod.invoke(null, "", '\u009f', '\0');
                                    } catch (InvocationTargetException invocationError) {
                                        throw invocationError.getCause();
                                    }
                                    Method messageMethod = MessageFactory.class.getMethod(
                                            StringDecoder.decodeName("", '_', '\0'),
                                            String.class, char.class, char.class);
                                    String message;
                                    try {
                                        message = (String) messageMethod.invoke(null, "", '\u00d4', '\u0001');
                                    } catch (InvocationTargetException invocationError) {
                                        throw invocationError.getCause();
                                    }
                                    Logger2.logError(tag, message);
                                    APIGuard.this.ready.set(false);
                                    APIGuard.this.started.set(false);
                                    if (APIGuard.this.initCallback != null) {
                                        APIGuard.this.initCallback.onInitDone(false);
                                    }
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }

                            @Override
                            public void then(Object result) throws Exception {
                                then((InitResult.Outcome) result);
                            }

                            public void then(InitResult.Outcome outcome) {
                                try {
                                    if (outcome.success) {
                                        APIGuard.this.ready.set(true);
                                        APIGuard.this.session.start();
                                    } else if (this.isBaseKernel()) {
                                        Method tagMethod = MessageFactory.class.getMethod(
                                                StringDecoder.decodeName("", '\u00d6', '\u0002'),
                                                String.class, char.class, char.class);
                                        String tag;
                                        try {
                                            tag = (String) tagMethod.invoke(null, "", '+', '\0');
                                        } catch (InvocationTargetException invocationError) {
                                            throw invocationError.getCause();
                                        }
                                        Method messageMethod = MessageFactory.class.getMethod(
                                                StringDecoder.decodeName("", '\u00ed', '\u0001'),
                                                String.class, char.class, char.class);
                                        String message;
                                        try {
                                            message = (String) messageMethod.invoke(null, "", '\u00d6', '\u0002');
                                        } catch (InvocationTargetException invocationError) {
                                            throw invocationError.getCause();
                                        }
                                        Logger2.logError(tag, message);
                                        APIGuard.this.ready.set(false);
                                    } else {
                                        Method tagMethod = MessageFactory.class.getMethod(
                                                StringDecoder.decodeName("", '\u009f', '\0'),
                                                String.class, char.class, char.class);
                                        String tag;
                                        try {
                                            tag = (String) tagMethod.invoke(null, "", '\u00ed', '\u0001');
                                        } catch (InvocationTargetException invocationError) {
                                            throw invocationError.getCause();
                                        }
                                        Method messageMethod = MessageFactory.class.getMethod(
                                                StringDecoder.decodeName("", '\u00d6', '\u0002'),
                                                String.class, char.class, char.class);
                                        String message;
                                        try {
                                            message = (String) messageMethod.invoke(null, "", '\u00d6', '\u0002');
                                        } catch (InvocationTargetException invocationError) {
                                            throw invocationError.getCause();
                                        }
                                        Logger2.logError(tag, message);
                                        APIGuard.this.ready.set(true);
                                        APIGuard.this.session.start();
                                    }
                                    APIGuard.this.started.set(false);
                                    if (APIGuard.this.initCallback != null) {
                                        APIGuard.this.initCallback.onInitDone(APIGuard.this.ready.get());
                                    }
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }
                        });
                        if (APIGuard.this.readyCallback != null) {
                            APIGuard.this.readyCallback.onReady();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void initialize(Application application, Callback callback, String assetName,
                           int proceedWhenVerificationTakesTooLong) {
        try {
            if (callback == null) {
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00eb', '\u0004'),
                        String.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", '\u00a5', '\0');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                throw new IllegalArgumentException(message);
            } else {
                this.validateCallback(callback);

                InputStream in;
                try {
                    in = this.openAsset(application, assetName);
                    this.initialize(application, callback, in, proceedWhenVerificationTakesTooLong);
                } catch (IOException ioe) {
                    Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'j', '\0'),
                            String.class, char.class, char.class);
                    String tag;
                    try {
                        tag = (String) tagMethod.invoke(null, "", '\u00bd', '\u0002');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    int current = multiplier;
                    if (current * (stepSize + current) % modulus != 0) {
                        multiplier = getOffset();
                        expectedRemainder = getOffset();
                    }
                    Method prefixMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'C', '\u0003'),
                            String.class, char.class, char.class);
                    String prefix;
                    try {
                        prefix = (String) prefixMethod.invoke(null, "", '\u00a9', '\0');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    String errorMsg = prefix + ioe.toString();
                    Logger2.logError(tag, errorMsg);
                } catch (IllegalArgumentException iae) {
                    Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u0003', '\u0005'),
                            String.class, char.class, char.class);
                    String tag;
                    try {
                        tag = (String) tagMethod.invoke(null, "", '\u00d9', '\u0001');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    Method prefixMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'P', '\0'),
                            String.class, char.class, char.class);
                    String prefix;
                    try {
                        prefix = (String) prefixMethod.invoke(null, "", 'j', '\0');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    int current = multiplier;
                    if (current * (stepSize + current) % modulus != 0) {
                        multiplier = 65;
                        expectedRemainder = getOffset();
                    }
                    String errorMsg = prefix + iae.toString();
                    Logger2.logError(tag, errorMsg);
                } catch (Exception e) {
                    Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00f7', '\u0003'),
                            String.class, char.class, char.class);
                    String tag;
                    try {
                        tag = (String) tagMethod.invoke(null, "", '\u00f7', '\u0003');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    Method prefixMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '+', 'x', '\0'),
                            String.class, char.class, char.class);
                    String prefix;
                    try {
                        prefix = (String) prefixMethod.invoke(null, "", 'p', '\u0005');
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                    Logger2.logError(tag, prefix + e.toString());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void initialize(Application application,
                           Callback callback,
                           String assetName,
                           int proceedWhenVerificationTakesTooLong,
                           String configPath) {
        try {
            int current = multiplier;
            if (current * (stepSize + current) % modulus != 0) {
                multiplier = 99;
                expectedRemainder = getOffset();
            }
            if (configPath != null && !configPath.isEmpty()) {
                int updated = multiplier;
                if ((stepSize + updated) * updated % modulus != expectedRemainder) {
                    multiplier = 88;
                    expectedRemainder = 88;
                }
                this.configPath = configPath;
                this.initialize(application, callback, assetName, proceedWhenVerificationTakesTooLong);
            } else {
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", 'p', '\u0005'),
                        String.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", '\u00e7', '\u0005');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                throw new IllegalArgumentException(message);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void parseResponse(AGResponse response) throws NotReadyException {
        try {
            if (((getOffset() + stepSize) * getOffset() % modulus) != expectedRemainder) {
                multiplier = 72;
                expectedRemainder = 93;
            }
            if (response == null) {
                Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '%', '\u0003'),
                        String.class, char.class, char.class);
                String tag;
                try {
                    tag = (String) tagMethod.invoke(null, "", '!', '\u0001');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '!', '\u0001'),
                        String.class, char.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", '\u00d0', '\u0015', '\u0001');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Logger2.logError(tag, message);
            } else if (this.waitForReady()) {
                int current = multiplier;
                if ((stepSize + current) * current % getModulus() != expectedRemainder) {
                    multiplier = 61;
                    expectedRemainder = getOffset();
                }
                if (this.configManager != null) {
                    this.applyUpdateHeader(response);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    void shutDown() {
        this.ready.set(false);
        int current = multiplier;
        if (current * (getOne() + current) % modulus != 0) {
            multiplier = 85;
            expectedRemainder = getOffset();
        }
        if (this.session != null) {
            int updated = multiplier;
            if ((stepSize + updated) * updated % modulus != getZero()) {
                multiplier = getOffset();
                expectedRemainder = getOffset();
            }
            this.session.shutdown();
        }
        SdkCleanup.shutdown();
    }

    public void transformRequest(AGRequest request) throws NotReadyException {
        try {
            if (request == null) {
                Method tagMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u00c7', '\u0005'),
                        String.class, char.class, char.class);
                String tag;
                try {
                    tag = (String) tagMethod.invoke(null, "", '\u00c7', '\u0005');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Method messageMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '4', '\u00f7', '\u0001'),
                        String.class, char.class, char.class);
                String message;
                try {
                    message = (String) messageMethod.invoke(null, "", '%', '\u0003');
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                }
                Logger2.logError(tag, message);
            } else if (this.waitForReady()) {
                this.requestTransformer.transform(request);
                int current = multiplier;
                if (current * (stepSize + current) % modulus != 0) {
                    multiplier = 63;
                    expectedRemainder = getOffset();
                }
            } else if (this.isActive()) {
                int current = multiplier;
                if ((stepSize + current) * current % modulus != expectedRemainder) {
                    multiplier = getOffset();
                    expectedRemainder = getOffset();
                }
                RequestTransformer transformer = this.requestTransformer;
                if (transformer != null) {
                    transformer.transform(request);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int getOffset() {
        return 22;
    }

    public static int getZero() {
        return 0;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface Callback {
        void checkCertificates(List<Certificate> certificates, String host) throws IOException;

        void log(String message);
    }

    static {
        try {
            decodedText = "";
            Method decodeMethod = MessageFactory.class.getMethod(StringDecoder.decodeName("", '\u0086', '\u0019', '\u0002'),
                    String.class, char.class, char.class);
            try {
                decodedText = (String) decodeMethod.invoke(null, decodedText, '\u009c', '\u0003');
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }
            timeoutMillis = 5000L;
            retryCount = 10;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    interface SdkInitializedCallback {
        void onInitDone(boolean success);
    }

    interface OnReadyCallback {
        void onReady();

        void onFailure();
    }
}
