package pco.offers.utils;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Static facade over android.util.Log. init must run first, because tagging and message formatting
 * dereference _instance and otherwise throw NullPointerException. The caller's location is kept in
 * static fields that every log call overwrites.
 */
public final class Logger {
    private static final int MAX_LOG_TAG_LENGTH = 23;
    private static final String DEBUG_TAG = "debug";
    private static final String INFO_TAG = "info";
    private static final String ERROR_TAG = "error";
    private static final String WARNING_TAG = "warning";
    private static final String VERBOSE_TAG = "verbose";
    private boolean isDebuggable;

    private String logPrefix;
    private int logPrefixLength;
    private static String mClassName = "";
    private static String mMethodName = "";
    private static int mLineNumber;
    private static String mFileName = "";

    private static Logger _instance;

    /**
     * Call this method before logging. Constructs the Log Tag Prefix for later use.
     *
     * @param appInfo   Application info for the current running context.
     * @param logPrefix The prefix to use for logging
     */
    public static void init(ApplicationInfo appInfo, String logPrefix) {
        _instance = new Logger();
        _instance.logPrefix = logPrefix;
        _instance.logPrefixLength = logPrefix.length();

        // Debuggable follows the FLAG_DEBUGGABLE bit of the application flags.
        _instance.isDebuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Create a Log Tag using the prefix defined in the Init method and the provided {@link String}.
     *
     * @param str {@link String} containing Tag name.
     * @return {@link String} containing the Log Tag.
     */
    public static String makeLogTag(String str) {
        StringBuilder builder = new StringBuilder(_instance.logPrefix);

        if (str != null) {  // precondition for calling length()
            // truncate the name so the whole tag stays under the maximum tag length
            if (str.length() > (MAX_LOG_TAG_LENGTH - _instance.logPrefixLength)) {
                // Example with a 4-character prefix: the limit is 19, and a 20-character name is
                // cut to 18 characters, giving a 22-character tag. A prefix of 23 or more
                // characters can make the end index negative, which throws.
                builder.append(str.substring(0, (MAX_LOG_TAG_LENGTH - _instance.logPrefixLength) - 1));
                return builder.toString();
            }
        }

        // A null name yields the bare prefix.
        if (str != null) {
            builder.append(str);
        }

        return builder.toString();
    }

    /**
     * Create a Log Tag from the simple class name
     *
     * @param clss {@link Class<T>} Class to base the Log Tag on
     * @return {@link String} containing the Log Tag.
     */
    public static <T> String makeLogTag(Class<T> clss) {

        return makeLogTag(clss.getSimpleName());
    }

    /**
     * Output looks like "[PcoOfferUtil.isNew:14] text". The file name, not mClassName, supplies
     * the first part. Locale.ENGLISH keeps the line number in ASCII digits.
     */
    private static String getDebugLog(@NonNull String message) {
        // Strip ".java" from the filename
        String fileName = (mFileName != null) ? mFileName.replace(".java", "") : "";
        return String.format(Locale.ENGLISH,
                "[%1$s.%2$s:%3$s] %4$s",
                fileName,
                (mMethodName != null) ? mMethodName : "",
                mLineNumber,
                message);
    }

    /**
     * Determine the class, method, line number and filename of the caller.
     *
     * @param stackTrace - Array containing the stack trace from a Throwable
     */
    private static void parseStackTrace(StackTraceElement[] stackTrace) {
        // Index 1 is the frame below the one that created the Throwable. For the message-only
        // overloads that is the code calling Logger. For the throwable overloads it is the caller
        // of whatever created that throwable. A trace of one frame or fewer leaves the previous
        // call's values in place.
        if (stackTrace != null && stackTrace.length > 1) {
            mClassName = stackTrace[1].getClassName();
            mMethodName = stackTrace[1].getMethodName();
            mLineNumber = stackTrace[1].getLineNumber();
            mFileName = stackTrace[1].getFileName();
        }
    }

    /**
     * Uses the fully qualified class name from the last parsed trace. Long names are cut by
     * makeLogTag(String).
     */
    public static String makeLogTag() {
        return makeLogTag(mClassName);
    }

    private static String getMessage(@NonNull String message) {
        // The location prefix is added only in debuggable builds. i, w and e log at every level
        // regardless of build.
        return _instance.isDebuggable ? getDebugLog(message) : message;
    }

    /**
     * INFO
     *
     * @param message {@link String} The message to print to the log.
     */
    public static void i(@NonNull String message) {
        // The Throwable is created here so element 1 of its trace is the code that called i.
        parseStackTrace(new Throwable().getStackTrace());
        Log.i(makeLogTag(INFO_TAG), getMessage(message));
    }

    /**
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void i(@NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        Log.i(makeLogTag(INFO_TAG), getMessage(message), throwable);
    }

    /**
     * @param tag     {@link String} The Tag name, makes it more descriptive of the class.
     * @param message {@link String} The message to print to the log.
     */
    public static void i(@NonNull String tag, @NonNull String message) {
        parseStackTrace(new Throwable().getStackTrace());
        Log.i(makeLogTag(tag), getMessage(message));
    }

    /**
     * @param tag       {@link String} The Tag name, makes it more descriptive of the class.
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void i(@NonNull String tag, @NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        Log.i(makeLogTag(tag), getMessage(message), throwable);
    }

    /**
     * WARNING
     *
     * @param message {@link String} The message to print to the log.
     */
    public static void w(@NonNull String message) {
        parseStackTrace(new Throwable().getStackTrace());
        Log.w(makeLogTag(WARNING_TAG), getMessage(message));
    }

    /**
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void w(@NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        Log.w(makeLogTag(WARNING_TAG), getMessage(message), throwable);
    }

    /**
     * @param tag     {@link String} The Tag name, makes it more descriptive of the class.
     * @param message {@link String} The message to print to the log.
     */
    public static void w(@NonNull String tag, @NonNull String message) {
        parseStackTrace(new Throwable().getStackTrace());
        Log.w(makeLogTag(tag), getMessage(message));
    }

    /**
     * @param tag       {@link String} The Tag name, makes it more descriptive of the class.
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void w(@NonNull String tag, @NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        Log.w(makeLogTag(tag), getMessage(message), throwable);
    }

    /**
     * ERROR
     *
     * @param message {@link String} The message to print to the log.
     */
    public static void e(@NonNull String message) {
        parseStackTrace(new Throwable().getStackTrace());
        Log.e(makeLogTag(ERROR_TAG), getMessage(message));
    }

    /**
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void e(@NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        Log.e(makeLogTag(ERROR_TAG), getMessage(message), throwable);
    }

    /**
     * @param tag     {@link String} The Tag name, makes it more descriptive of the class.
     * @param message {@link String} The message to print to the log.
     */
    public static void e(@NonNull String tag, @NonNull String message) {
        parseStackTrace(new Throwable().getStackTrace());
        Log.e(makeLogTag(tag), getMessage(message));
    }

    /**
     * @param tag       {@link String} The Tag name, makes it more descriptive of the class.
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void e(@NonNull String tag, @NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        Log.e(makeLogTag(tag), getMessage(message), throwable);
    }

    /**
     * VERBOSE
     * Logged only when the app is debuggable and the tag is loggable at VERBOSE level.
     *
     * @param message {@link String} The message to print to the log.
     */
    public static void v(@NonNull String message) {
        // The location is captured before the level check, so a suppressed line still pays for a
        // stack trace.
        parseStackTrace(new Throwable().getStackTrace());
        final String strTag = makeLogTag(VERBOSE_TAG);
        if (_instance.isDebuggable && Log.isLoggable(strTag, Log.VERBOSE)) {
            Log.v(strTag, getDebugLog(message));
        }
    }

    /**
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void v(@NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        final String strTag = makeLogTag(VERBOSE_TAG);
        if (_instance.isDebuggable && Log.isLoggable(strTag, Log.VERBOSE)) {
            Log.v(strTag, getDebugLog(message), throwable);
        }
    }

    /**
     * @param tag     {@link String} The Tag name, makes it more descriptive of the class.
     * @param message {@link String} The message to print to the log.
     */
    public static void v(@NonNull String tag, @NonNull String message) {
        parseStackTrace(new Throwable().getStackTrace());
        final String strTag = makeLogTag(tag);
        if (_instance.isDebuggable && Log.isLoggable(strTag, Log.VERBOSE)) {
            Log.v(strTag, getDebugLog(message));
        }
    }

    /**
     * @param tag       {@link String} The Tag name, makes it more descriptive of the class.
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void v(@NonNull String tag, @NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        final String strTag = makeLogTag(tag);
        if (_instance.isDebuggable && Log.isLoggable(strTag, Log.VERBOSE)) {
            Log.v(strTag, getDebugLog(message), throwable);
        }
    }

    /**
     * DEBUG
     * Logged when the app is debuggable or the tag is loggable at DEBUG level.
     *
     * @param message {@link String} The message to print to the log.
     */
    public static void d(@NonNull String message) {
        // Unlike i, w and e, d always formats with getDebugLog, so the location appears even when
        // only isLoggable lets the line through.
        parseStackTrace(new Throwable().getStackTrace());
        final String strTag = makeLogTag(DEBUG_TAG);
        if (_instance.isDebuggable || Log.isLoggable(strTag, Log.DEBUG)) {
            Log.d(strTag, getDebugLog(message));
        }
    }

    /**
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void d(@NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        final String strTag = makeLogTag(DEBUG_TAG);
        if (_instance.isDebuggable || Log.isLoggable(strTag, Log.DEBUG)) {
            Log.d(strTag, getDebugLog(message), throwable);
        }
    }

    /**
     * @param tag     {@link String} The Tag name, makes it more descriptive of the class.
     * @param message {@link String} The message to print to the log.
     */
    public static void d(@NonNull String tag, @NonNull String message) {
        parseStackTrace(new Throwable().getStackTrace());
        final String strTag = makeLogTag(tag);
        if (_instance.isDebuggable || Log.isLoggable(strTag, Log.DEBUG)) {
            Log.d(strTag, getDebugLog(message));
        }
    }

    /**
     * @param tag       {@link String} The Tag name, makes it more descriptive of the class.
     * @param message   {@link String} The message to print to the log.
     * @param throwable {@link Throwable} An exception which occurred.
     */
    public static void d(@NonNull String tag, @NonNull String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        final String strTag = makeLogTag(tag);
        if (_instance.isDebuggable || Log.isLoggable(strTag, Log.DEBUG)) {
            Log.d(strTag, getDebugLog(message), throwable);
        }
    }
}
