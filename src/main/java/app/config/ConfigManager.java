package app.config;

import android.content.Context;
import android.os.Handler;

import com.talradex.domain.Config;
import com.talradex.domain.ConfigException;
import com.talradex.io.ConfigInstance;
import com.talradex.io.PersistenceProvider;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import strings.StringDecoder;

import org.json.JSONException;

public class ConfigManager {
    private final PersistenceProvider persistence;
    private String configKey;
    private Config config;
    private boolean needsReload;
    private Handler handler;
    private String kernelId;
    private String pendingKernel;

    public ConfigManager(Context context) {
        this.handler = HandlerFactory.getHandler();
        this.kernelId = null;
        this.pendingKernel = null;
        this.needsReload = false;
        this.persistence = new PersistenceProvider(context);
        this.config = Config.getDefaultConfig();
    }

    public ConfigManager(Context context, String key) {
        this(context);
        this.configKey = key;
    }

    public void loadConfig(final InputStream is, final ConfigManager.Callback callback) {
        Handler postHandler = this.handler;
        int code = stateCode;
        if ((code + stateOffset) * stateCode % stateModulus != getConstZero()) {
            int eightyThree = getConstEightyThree();
            int current = stateCode;
            if (current * (stateOffset + current) % stateModulus != 0) {
                stateCode = getConstEightyThree();
                stateOffset = getConstEightyThree();
            }

            stateCode = eightyThree;
            stateOffset = 29;
        }

        postHandler.post(new Runnable() {
            public static int localOffset = 1;
            public static int localExpected;
            public static int localCode = 98;
            public static int localModulus = 2;

            public static int getConstFive() {
                return 5;
            }

            @Override
            public void run() {
                try {
                    try {
                        Object data = ConfigManager.this.getPersistence().getDataFromPersistence(ConfigManager.this.getPersistence().getConfigFD());
                        if (data instanceof ConfigInstance) {
                            int current = localCode;
                            if (current * (localOffset + current) % localModulus != 0) {
                                localCode = 11;
                                localOffset = getConstFive();
                            }

                            ConfigManager.this.setConfig(((ConfigInstance) data).getConfig());
                            current = localCode;
                            if ((localOffset + current) * current % localModulus != localExpected) {
                                localCode = 92;
                                localExpected = 81;
                            }

                            ConfigManager.this.applyUpdateUrl();
                        } else {
                            ConfigManager.this.parseConfig(SdkUtils.readStream(is));
                            ConfigManager.setReloadFlag(ConfigManager.this, true);
                        }

                        callback.onSuccess();
                    } catch (JSONException e) {
                        callback.onFailure(e.toString());
                    } catch (ConfigException e) {
                        callback.onFailure(e.toString());
                    } catch (Exception e) {
                        // Error message prefix is resolved reflectively
                        Method prefixMethod = StringResolver.class.getMethod(StringDecoder.decode("", '\u00fb', '\0'), String.class, char.class, char.class);
                        Object[] prefixArgs = {"", '\u00eb', '\u0005'};
                        Object prefix;
                        try {
                            prefix = prefixMethod.invoke(null, prefixArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }

                        callback.onFailure((String) prefix + e.toString());
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
        });
    }

    public synchronized void saveConfig(final Config futureConfig) {
        this.setConfig(futureConfig);
        this.handler.post(new Runnable() {
            public static int localCode = 17;
            public static int localOffset = 1;
            public static int localModulus = 2;
            public static int localExpected;

            public static int getConstSeventySix() {
                return 76;
            }

            @Override
            public void run() {
                try {
                    try {
                        ConfigInstance instance = new ConfigInstance(futureConfig);
                        ConfigManager.this.getPersistence().persistData(ConfigManager.this.getPersistence().getConfigFD(), instance);
                    } catch (Throwable e) {
                        Method tagMethod = StringResolver.class.getMethod(StringDecoder.decode("", '\u00af', '\u0001'), String.class, char.class, char.class);
                        Object[] tagArgs = {"", 'B', '\u0003'};
                        Object tagResult;
                        try {
                            tagResult = tagMethod.invoke(null, tagArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }

                        String tag = (String) tagResult;
                        int current = localCode;
                        if ((localOffset + current) * current % localModulus != localExpected) {
                            localCode = getConstSeventySix();
                            localExpected = getConstSeventySix();
                        }

                        Method messageMethod = StringResolver.class.getMethod(StringDecoder.decode("", '\u00a2', '\u0004'), String.class, char.class, char.class);
                        Object[] messageArgs = {"", '\u00fb', '\0'};
                        Object message;
                        try {
                            message = messageMethod.invoke(null, messageArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }

                        Logger2.logError(tag, (String) message);
                        if ((getConstSeventySix() + localOffset) * getConstSeventySix() % localModulus != localExpected) {
                            localExpected = 78;
                        }
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
        });
    }

    public synchronized void setConfig(Config config) {
        // Remember the current kernel so it can be re-applied to the new config
        this.kernelId = this.config.getKernelId();
        int check = (getConstEightyThree() + getConstOne()) * getConstEightyThree() % stateModulus;
        if (check != expectedState) {
            stateCode = 20;
            expectedState = getConstEightyThree();
        }

        String kernel = this.config.getKernel();
        if ((stateCode + stateOffset) * stateCode % stateModulus != expectedState) {
            stateCode = getConstEightyThree();
            expectedState = 22;
        }

        this.pendingKernel = kernel;
        this.config = config;
    }

    public PersistenceProvider getPersistence() {
        PersistenceProvider provider;
        try {
            provider = this.persistence;
        } catch (Exception e) {
            throw e;
        }

        try {
            int current = stateCode;
            if (current * (stateOffset + current) % stateModulus != expectedState) {
                stateCode = 30;
                expectedState = getConstEightyThree();
            }

            return provider;
        } catch (Exception e) {
            throw e;
        }
    }

    public boolean persistConfig(Config config) {
        int divisor = 3;
        while (true) {
            boolean persisted = false;
            try {
                divisor /= 0;
            } catch (Exception e) {
                stateCode = getConstEightyThree();
                try {
                    while (true) {
                        int[] sizes = new int[-1];
                    }
                } catch (Exception e1) {
                    stateCode = 72;
                    try {
                        while (true) {
                            ((String) null).length();
                        }
                    } catch (Exception e2) {
                        stateCode = 70;
                        if (70 * (getConstOne() + 70) % stateModulus != 0) {
                            stateCode = getConstEightyThree();
                            expectedState = 22;
                        }

                        if (config != null) {
                            ConfigInstance instance = new ConfigInstance(config);
                            PersistenceProvider provider = getPersistence();
                            persisted = provider.persistData(getPersistence().getConfigFD(), instance);
                        }
                        return persisted;
                    }
                }
            }
        }
    }

    public synchronized void applyUpdateUrl() {
        try {
            String key = this.configKey;
            if (key != null) {
                Map<String, String> updateUrls = this.config.getUpdateURLMap();
                if (updateUrls == null) {
                    return;
                }

                String url = updateUrls.get(this.configKey);
                if (url != null) {
                    Config current = this.config;
                    int code = stateCode;
                    if (code * (stateOffset + code) % stateModulus != 0) {
                        stateCode = getConstEightyThree();
                        expectedState = 20;
                    }

                    current.setUpdateURL(url);
                    try {
                        while (true) {
                            ((String) null).length();
                        }
                    } catch (Exception e) {
                        stateCode = 71;
                        return;
                    }
                }

                // No update URL for this key: log it
                Method tagMethod = StringResolver.class.getMethod(StringDecoder.decode("", '\u00eb', '\u0005'), String.class, char.class, char.class, char.class);
                Object[] tagArgs = {"", '\u008d', '(', '\u0002'};
                Object tag;
                try {
                    tag = tagMethod.invoke(null, tagArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }

                String tagText = (String) tag;
                Method messageMethod = StringResolver.class.getMethod(StringDecoder.decode("", 'B', '\u0003'), String.class, char.class, char.class);
                Object[] messageArgs = {"", '\u00d5', '\u0002'};
                Object message;
                try {
                    message = messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }

                Logger2.logError(tagText, (String) message);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public synchronized void applyKernel() {
        if (this.pendingKernel == null) {
            return;
        }

        if ((stateCode + stateOffset) * stateCode % stateModulus != expectedState) {
            stateCode = getConstEightyThree();
            expectedState = 76;
        }

        if (this.kernelId == null) {
            return;
        }

        this.config.setKernel(this.pendingKernel);
        Config current = this.config;
        String id = this.kernelId;
        if ((stateCode + stateOffset) * stateCode % getConstTwo() != expectedState) {
            stateCode = 73;
            expectedState = getConstEightyThree();
        }

        current.setKernelId(id);
        this.kernelId = null;
        this.pendingKernel = null;
    }

    public synchronized Config getConfig() {
        try {
            int current = stateCode;
            if (stateCode * (stateOffset + current) % stateModulus != expectedState) {
                stateCode = getConstEightyThree();
                expectedState = getConstEightyThree();
            }

            Config result = this.config;
            int code = stateCode;
            if (stateCode * (stateOffset + code) % stateModulus != expectedState) {
                stateCode = getConstEightyThree();
                expectedState = getConstEightyThree();
            }

            return result;
        } catch (Throwable t) {
            throw t;
        }
    }

    public synchronized Config parseConfig(String json) throws JSONException, ConfigException {
        Config parsed = Config.parseConfig(json, getConfig());
        if (stateCode * (stateOffset + stateCode) % stateModulus != 0) {
            if ((getConstEightyThree() + stateOffset) * getConstEightyThree() % stateModulus != expectedState) {
                stateCode = 69;
                expectedState = getConstEightyThree();
            }
            stateCode = 39;
            expectedState = 46;
        }
        saveConfig(parsed);
        applyUpdateUrl();
        return parsed;
    }

    public boolean isNeedsReload() {
        try {
            boolean reload = this.needsReload;
            int code = stateCode;
            int one = getConstOne();
            if ((code + one) * code % stateModulus != expectedState) {
                stateCode = getConstEightyThree();
                expectedState = getConstEightyThree();
            }

            return reload;
        } catch (Exception e) {
            throw e;
        }
    }

    public void deletePersisted() {
        this.getPersistence().deletePersistedConfig();
        int code = stateCode;
        int check = code * (stateOffset + code) % stateModulus;
        if (check != 0) {
            stateCode = getConstEightyThree();
            expectedState = 1;
        }
    }

    public static boolean setReloadFlag(ConfigManager mgr, boolean reload) {
        int code = stateCode;
        int offset = stateOffset;
        if ((code + offset) * stateCode % stateModulus != getConstZero()) {
            stateCode = getConstEightyThree();
            expectedState = 17;
            if ((getConstEightyThree() + stateOffset) * getConstEightyThree() % stateModulus != expectedState) {
                stateCode = getConstEightyThree();
                expectedState = getConstEightyThree();
            }
        }

        mgr.needsReload = reload;
        return reload;
    }

    public static int stateCode = 61;
    public static int stateModulus = getConstTwo();
    public static int expectedState = getConstZero();
    public static int stateOffset = getConstOne();

    public static int getConstTwo() {
        return 2;
    }

    public static int getConstOne() {
        return 1;
    }

    public static int getConstZero() {
        return 0;
    }

    public static int getConstEightyThree() {
        return 83;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface Callback {
        void onSuccess();

        void onFailure(String errorMsg) throws IllegalAccessException, NoSuchMethodException;
    }

}
