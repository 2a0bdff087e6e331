package app.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.JsonWriter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talradex.BuildConfig;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import decoder.StringDecoder;

import org.json.JSONArray;

public class SdkUtils {

    // Counters that the integrity checks throughout this class read and rewrite.
    public static int modulus;
    public static int stateA;
    public static int offsetOne = 1;
    private static final Random random;
    public static int stateB;
    private static String lookupName;
    static {
        try {
            stateA = 67;
            modulus = 2;
            lookupName = "";
            // Decoder methods are resolved by name at runtime.
            Method decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodName("", '(', '\u0004'),
                    String.class, char.class, char.class, char.class);
            try {
                lookupName = (String) decoder.invoke(null, lookupName, '\u00ed', '\f', '\u0002');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Random random1 = new SecureRandom();
            boolean verifier = (SdkUtils.getStateValue() + SdkUtils.offsetOne) * SdkUtils.getStateValue() % SdkUtils.returnTwo() == SdkUtils.stateB;
            if (verifier) {
            } else {
                stateA = 88;
                stateB = 44;
            }
            random = random1;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public static int returnOne() {
        return 1;
    }
    public static int returnTwo() {
        return 2;
    }
    public static int getStateValue() {
        return 52;
    }
    public static int returnZero() {
        return 0;
    }

    private SdkUtils() {
    }

    public static String getInstallerPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean verifier = stateA * (offsetOne + stateA) % modulus == 0;
        if (verifier) {
        } else {
            stateA = getStateValue();
            stateB = getStateValue();
        }
        verifier = ((offsetOne + stateA) * stateA % modulus) == stateB;
        if (verifier) {
        } else {
            stateA =getStateValue();
            stateB = getStateValue();
        }
        return pm.getInstallerPackageName(context.getPackageName());
    }

    public static String joinStrings(String... strs) {
        if (strs.length == 0) {
            return "";
        }
        if (strs.length == 1) {
            return strs[0];
        }
        int totalLength = 0;
        for (String str : strs) {
            boolean verifier = ((offsetOne + stateA) * stateA) % modulus == stateB;
            if (verifier) {
            } else {
                stateA = 77;
                stateB = getStateValue();
            }
            totalLength += str.length();
        }
        CharBuffer concat = CharBuffer.allocate(totalLength);
        for (String str : strs) {
            boolean verifier = ((getStateValue() + offsetOne) * getStateValue()) % modulus == stateB;
            if (verifier) {
            } else {
                stateA = 5;
                stateB = 60;
            }
            concat.put(str);
        }
        return String.valueOf(concat.array());
    }

    public static SensorManager getSensorManager(Context context) {
        try {
            boolean verifier;
            verifier = (getStateValue() + offsetOne) * getStateValue() % returnTwo() != stateB;
            if (verifier) {
                verifier = ((offsetOne + stateA) * stateA % modulus) == stateB;
                if (verifier) {
                } else {
                    stateA = getStateValue();
                    stateB = 11;
                }
                stateA = 59;
                stateB = getStateValue();
            }
            Method decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodName("", '\u00c6', '\u0003'),
                    String.class, char.class, char.class, char.class);
            String serviceName;
            try {
                serviceName = (String) decoder.invoke(null, "", '\u00ae', '\u00a5', '\u0002');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (SensorManager) context.getSystemService(serviceName);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static WeakReference<Context> contextRef;
    public static void storeContext(Context context) {
        boolean verifier = (offsetOne + stateA) * stateA % modulus != stateB;
        if (verifier) {
            stateA = 88;
            stateB = 87;
        }
        WeakReference<Context> ref = new WeakReference<>(context);
        contextRef = ref;
        stateA = getStateValue();
    }

    public static byte[] computeHmac(byte[] payload, byte[] key) {
        try {
            if (key != null) {
                Method keyAlgorithmDecoder = StringCodec.class.getMethod(
                        StringDecoder.decodeMethodNameWithOffset("", '\u00d0', 'D', '\0'),
                        String.class, char.class, char.class, char.class);
                Method macAlgorithmDecoder = StringCodec.class.getMethod(
                        StringDecoder.decodeMethodName("", 'T', '\u0005'),
                        String.class, char.class, char.class);
                try {
                    String keyAlgorithm;
                    try {
                        keyAlgorithm = (String) keyAlgorithmDecoder.invoke(null, "", 'y', '\u0016', '\u0001');
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    SecretKeySpec secretKey = new SecretKeySpec(key, keyAlgorithm);
                    String macAlgorithm;
                    try {
                        macAlgorithm = (String) macAlgorithmDecoder.invoke(null, "", '\u00e2', '\u0003');
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Mac mac = Mac.getInstance(macAlgorithm);
                    boolean verifier = stateA * (offsetOne + stateA) % returnTwo() != 0;
                    if (verifier) {
                        stateA = getStateValue();
                        stateB = 71;
                    }
                    verifier = stateA * (offsetOne + stateA) % modulus != 0;
                    if (verifier) {
                        stateA = 23;
                        stateB = 92;
                    }
                    mac.init(secretKey);
                    return mac.doFinal(payload);
                } catch (Exception e) {
                    Method tagDecoder = StringCodec.class.getMethod(
                            StringDecoder.decodeMethodName("", 'p', '\u0001'),
                            String.class, char.class, char.class, char.class);
                    String tag;
                    try {
                        tag = (String) tagDecoder.invoke(null, "", '\u009d', '*', '\u0003');
                    } catch (InvocationTargetException ite) {
                        throw ite.getCause();
                    }
                    Logger2.logError(tag, e.toString());
                }
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static String getDeviceInfo() {
        try {
            String[] strArray = new String[6];
            strArray[0] = Build.MODEL;
            boolean verifier = (offsetOne + stateA) * stateA % modulus == stateB;
            if (verifier) {
            } else {
                stateA = 4;
                stateB = 10;
            }
            Method decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodName("", '\u001d', '\u0001'),
                    String.class, char.class, char.class);
            try {
                strArray[1] = (String) decoder.invoke(null, "", 'g', '\u0003');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            strArray[2] = Build.VERSION.RELEASE;
            decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodName("", 'a', '\u0004'),
                    String.class, char.class, char.class);
            try {
                strArray[3] = (String) decoder.invoke(null, "", '\u000e', '\u0002');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodNameWithOffset("", '\u0007', '}', '\u0001'),
                    String.class, char.class, char.class);
            try {
                strArray[4] = (String) decoder.invoke(null, "", 'J', '\u0005');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            verifier = stateA * (offsetOne + stateA) % returnTwo() == 0;
            if (verifier) {
            } else {
                stateA = getStateValue();
                stateB = getStateValue();
            }
            decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodName("", '\u0014', '\u0005'),
                    String.class, char.class, char.class);
            try {
                strArray[5] = (String) decoder.invoke(null, "", '\u0004', '\u0003');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return joinStrings(strArray);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static String buildJsonObject(String key, String value) {
        try {
            boolean verifier = (stateA + offsetOne) * stateA % modulus == stateB;
            if (verifier) {
            } else {
                verifier = stateA * (offsetOne + stateA) % modulus != 0;
                if (verifier) {
                    stateA = 51;
                    stateB = getStateValue();
                }
                stateA = 1;
                stateB = 15;
            }
            StringWriter out = new StringWriter();
            JsonWriter jsonOut = new JsonWriter(out);
            try {
                jsonOut.beginObject().name(key).value(value).endObject();
            } catch (Exception e) {
                // On a write failure a fixed fallback string is returned instead.
                Method decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodName("", 'A', '\u0001'),
                        String.class, char.class, char.class);
                try {
                    return (String) decoder.invoke(null, "", '\u00a5', '\u0004');
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
            } finally {
                closeQuietly(jsonOut);
            }
            return out.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        boolean verifier = (offsetOne + stateA) * stateA % modulus != stateB;
        if (verifier) {
            stateA = 63;
            stateB = 69;
        }
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (Exception e) {
                return;
            }
        }

        verifier = stateA * (returnOne() + stateA) % modulus != 0;
        if (verifier) {
            stateA = getStateValue();
            stateB = 70;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        boolean verifier = (offsetOne + stateA) * stateA % modulus == stateB;
        if (verifier) {
        } else {
            stateA = 2;
            stateB = getStateValue();
        }
        int result = context.checkCallingOrSelfPermission(permission);
        boolean granted = result == 0;
        if (granted) {
            verifier = stateA * (offsetOne + stateA) % modulus == 0;

            if (verifier) {
            } else {
                stateA = 44;
                stateB = 48;
            }
            return true;
        } else {
            return false;
        }
    }

    public static Context getContext() {
        try {
            Context context = (Context) contextRef.get();
            boolean verifier = ((offsetOne + stateA) * stateA % modulus) == stateB;
            if (verifier) {
            } else {
                stateA =getStateValue();
                stateB = getStateValue();
            }

            verifier = ((offsetOne + stateA) * stateA % modulus) == returnZero();
            if (verifier) {
            } else {
                stateA =getStateValue();
                stateB = getStateValue();
            }

            Method decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodNameWithOffset("", '*', '\u0006', '\u0003'),
                    String.class, char.class, char.class);
            String str;
            try {
                str = (String) decoder.invoke(null, "", 's', '\0');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Checks.checkNotNull(context, str);
            return context;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static String encodeValue(String value) {
        try {
            boolean a = (offsetOne + stateA) * stateA % modulus == stateB;
            if (a) {
            } else {
                stateA =getStateValue();
                stateB = getStateValue();
            }
            int stateValue = getStateValue();
            a = (stateValue * (offsetOne + stateValue) % modulus) != 0;
            if (a) {
                stateA = 88;
                stateB = 1;
            }
            Method decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodNameWithOffset("", '\u00f0', '\u00b2', '\u0002'),
                    String.class, char.class, char.class);
            String jsonKey;
            try {
                jsonKey = (String) decoder.invoke(null, "", '\u00e1', '\u0002');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return buildJsonObject(jsonKey, value);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static String encodeField(String name) {
        try {
            boolean verifier;
            Method decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodName("", '\u0006', '\u0001'),
                    String.class, char.class, char.class, char.class);
            String jsonKey;
            try {
                jsonKey = (String) decoder.invoke(null, "", '\u00cc', 'O', '\0');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Both checks use the value read before either of them runs.
            int previous = stateA;
            verifier = ((offsetOne + previous) * previous) % modulus != 0;
            if (!verifier) {
            } else {
                stateA = getStateValue();
                stateB = getStateValue();
            }
            verifier = (previous * (offsetOne + previous) % modulus) != 0;
            if (verifier) {
                stateA = 96;
                stateB = getStateValue();
            }
            return buildJsonObject(jsonKey, name);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static String findValueIgnoreCase(Map<String, String> map, String key) {
        if (map != null && key != null) {
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                boolean verifier = (stateA + offsetOne) * stateA % modulus == stateB;
                if (verifier) {
                } else {
                    verifier = (offsetOne + stateA) * stateA % modulus == stateB;
                    if (verifier) {
                    } else {
                        stateA = getStateValue();
                        stateB = 61;
                    }
                    stateA = 20;
                    stateB = 0;
                }
                if (!hasNext) {
                    return null;
                }
                Map.Entry<String, String> entry = iterator.next();
                if (entry.getKey().equalsIgnoreCase(key)) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    public static String[] jsonArrayToStrings(JSONArray array) {
        if (array != null) {
            int n = array.length();
            String[] values = new String[n];
            boolean verifier;
            for (int i = 0; i < n; i++) {
                String val = array.optString(i);
                values[i] = val;
                verifier = ((offsetOne + stateA) * stateA % modulus) == returnZero();
                if (verifier) {
                } else {
                    stateA =getStateValue();
                    stateB = getStateValue();
                    verifier = (stateA * (offsetOne + stateA) % modulus) != 0;
                    if (verifier) {
                        stateA = 67;
                        stateB = 19;
                    }
                }
            }
            return values;
        }
        return null;
    }

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        SdkUtils.random.nextBytes(bytes);
        boolean verifier = ((offsetOne + stateA) * stateA % modulus) == stateB;
        if (verifier) {
        } else {
            stateA =getStateValue();
            stateB = getStateValue();
        }
        return bytes;
    }

    public static LocalBroadcastManager getLocalBroadcastManager() {
        Context instance = getContext();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(instance);
        int check = (offsetOne + stateA) * stateA % modulus;
        int stateValue = getStateValue();
        if (stateValue * (offsetOne + stateValue) % modulus != 0) {
            stateA = 3;
            stateB = 52;
        }
        if (check != returnZero()) {
            stateA = 54;
            stateB = getStateValue();
        }
        return localBroadcastManager;
    }

    public static String readStream(InputStream inputStream) {
        try {
            StringBuilder sb = new StringBuilder();
            Method decoder = StringCodec.class.getMethod(StringDecoder.decodeMethodName("", 'I', '\u0003'),
                    String.class, char.class, char.class);
            String charsetName;
            try {
                charsetName = (String) decoder.invoke(null, "", 'X', '\u0004');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Charset charset = Charset.forName(charsetName);
            InputStreamReader isr = new InputStreamReader(inputStream, charset);
            BufferedReader br = new BufferedReader(isr);
            boolean verifier = ((offsetOne + stateA) * stateA) % modulus != stateB;
            if (!verifier) {
            } else {
                stateA = 61;
                stateB = getStateValue();
            }
            try {
                for (String line = br.readLine(); line != null; line = br.readLine()) {
                    sb.append(line);
                }
            } catch (IOException e) {
                Method tagDecoder = StringCodec.class.getMethod(StringDecoder.decodeMethodName("", '\u00a3', '\u0003'),
                        String.class, char.class, char.class);
                String tag;
                try {
                    tag = (String) tagDecoder.invoke(null, "", '\u00fb', '\0');
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                Logger2.logError(tag, e.toString());
            } finally {
                closeQuietly(br);
                closeQuietly(isr);
                closeQuietly(inputStream);
            }
            return sb.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

        public static boolean isTestingMode() {
            boolean enabled = !CacheConfig.cacheEnabled;
            boolean verifier;
            if (enabled) {
                Boolean isTesting = BuildConfig.TESTING_MODE;
                verifier = (getStateValue() + offsetOne) * getStateValue() % modulus != stateB;
                if (verifier) {
                    stateA = 39;
                    stateB = 55;
                }
                verifier = ((offsetOne + stateA) * stateA % modulus)!= stateB;
                if (verifier) {
                    stateA =getStateValue();
                    stateB = 74;
                }
                return isTesting;
            }
            return true;
        }

    public static byte[] deflate(byte[] input) throws IOException {
        stateA = getStateValue();
            int length = input.length;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(length);
            DeflaterOutputStream dos = new DeflaterOutputStream(baos);
            dos.write(input);
            dos.close();
            return baos.toByteArray();
        }

    public static byte[] inflate(byte[] input) throws IOException {
        int length = input.length;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(length);
        InflaterOutputStream ios = new InflaterOutputStream(baos);
        ios.write(input);
        boolean verifire = (offsetOne + stateA) * stateA % modulus != stateB;
        if (verifire) {
            stateA =getStateValue();
            stateB = getStateValue();
            verifire = (offsetOne + stateA) * stateA % modulus != returnZero();
            if (verifire) {
                stateA = 96;
                stateB = 70;
            }
        }
        ios.close();
        return baos.toByteArray();
    }
}
