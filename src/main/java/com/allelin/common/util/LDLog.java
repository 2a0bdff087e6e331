/*
 * Wraps Android Log with a shared tag prefix and, in debuggable builds, the caller's location.
 * init must run before any other method, since every call reads the singleton it creates. Each
 * logging call first copies file, method and line from frame 1 of a stack trace into static
 * fields, which getDebugLog then formats into the message. The trace comes from a fresh Throwable
 * or from the given throwable. Info, warning and error always call Log; verbose needs a debuggable
 * build and an enabled tag, debug needs either one, and crashlytics sends to FirebaseCrashlytics.
 */
package com.allelin.common.util;

import android.content.pm.ApplicationInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class LDLog {
    /**
     * Set only by init and null until then, yet every tag and message method dereferences it.
     */
    private static LDLog _instance;
    private String logPrefix;
    private int logPrefixLength;
    private boolean isDebuggable;

    /**
     * Maximum length of a logcat tag
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static void init(ApplicationInfo applicationInfo, String tag)
    {
        _instance = new LDLog();
        _instance.logPrefix = tag;
        _instance.logPrefixLength = tag.length();
        // True when the application flags include FLAG_DEBUGGABLE. This switches getMessage to
        // location-prefixed text and allows verbose output.
        _instance.isDebuggable = (0 != (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Returns a log TAG for use with Logcat debug tool
     */
    public static String makeLogTag(String tag) {
        StringBuilder sb = new StringBuilder(LDLog._instance.logPrefix);

        // handles null strings
        if (tag != null) {
            int nTagLen = tag.length();
            // A tag longer than the room left after the prefix is cut to one character less than
            // that room. Example: with a 3-char prefix and a 25-char tag, 25 > 20, so 19
            // characters are kept for a 22-char result; a 20-char tag is kept whole for 23. A
            // prefix of 23 or more characters makes substring throw for any non-empty tag.
            if (nTagLen > MAX_LOG_TAG_LENGTH - LDLog._instance.logPrefixLength) {
                sb.append(tag.substring(0, MAX_LOG_TAG_LENGTH - LDLog._instance.logPrefixLength - 1));
                return sb.toString();
            }
        }
        if (tag != null) {
            sb.append(tag);
        }
        return sb.toString();
    }

    /**
     * Returns a log TAG for use with Logcat debug tool
     */
    public static <T> String makeLogTag(Class<T> clazz) {
        // Uses the simple class name; an anonymous class has an empty simple name, which leaves
        // just the prefix.
        return makeLogTag(clazz.getSimpleName());
    }

    /**
     * These fields are shared by every logging method and overwritten on each parse; getDebugLog
     * and makeLogTag() read whatever the latest parse stored.
     */
    private static String mClassName = "";
    private static String mMethodName = "";
    private static String mFileName = "";
    private static int mLineNumber;

    private static String getDebugLog(String text) {
        return "[" + mFileName.replace(".java", "") + "." + mMethodName + ":" + mLineNumber + "] " + text;
    }

    private static void parseStackTrace(StackTraceElement[] stackTraceElements) {
        // Frame 1 is used because, for a Throwable created inside a logging method, frame 0 is
        // that method and frame 1 is its caller. A trace with one frame or fewer leaves the
        // previous values in place.
        if (stackTraceElements != null && stackTraceElements.length > 1) {
            mClassName = stackTraceElements[1].getClassName();
            mMethodName = stackTraceElements[1].getMethodName();
            mLineNumber = stackTraceElements[1].getLineNumber();
            mFileName = stackTraceElements[1].getFileName();
        }
    }

    public static String makeLogTag() {
        // Builds the tag from the fully qualified class name of the last parsed frame, truncated
        // like any other tag; before any parse the tag is just the prefix.
        return makeLogTag(mClassName);
    }

    private static String getMessage(String text) {
        // Release builds log the text alone; debuggable builds prepend the location.
        return LDLog._instance.isDebuggable ? getDebugLog(text) : text;
    }

    public static void i(String message) {
        // The Throwable has to be created right here rather than in a helper, so that frame 1 is
        // this method's caller.
        parseStackTrace(new Throwable().getStackTrace());
        android.util.Log.i(makeLogTag("info"),
                getMessage(message)
        );
    }

    public static void i(String message, Throwable throwable) {
        // With a supplied throwable, the location shown is frame 1 of that throwable's trace, not
        // the line that called this method.
        parseStackTrace(throwable.getStackTrace());
        android.util.Log.i(makeLogTag("info"),
                getMessage(message),
                throwable
        );
    }

    public static void i(String tag, String message) {
        parseStackTrace(new Throwable().getStackTrace());
        android.util.Log.i(makeLogTag(tag),
                getMessage(message)
        );
    }

    public static void i(String tag, String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        android.util.Log.i(makeLogTag(tag),
                getMessage(message),
                throwable
        );
    }

    public static void crashlytics(String message, Throwable throwable) {
        // The message is formatted before anything is parsed here, so in debuggable builds its
        // location is whatever the previous logging call left. The throwable is parsed only
        // afterwards, and only when it is non-null.
        FirebaseCrashlytics.getInstance().log(getMessage(message));
        if (throwable != null) {
            parseStackTrace(throwable.getStackTrace());
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    public static void w(String message) {
        parseStackTrace(new Throwable().getStackTrace());
        android.util.Log.w(makeLogTag("warning"),
                getMessage(message)
        );
    }

    public static void w(String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        android.util.Log.w(makeLogTag("warning"),
                getMessage(message),
                throwable
        );
    }

    public static void w(String tag, String message) {
        parseStackTrace(new Throwable().getStackTrace());
        android.util.Log.w(makeLogTag(tag),
                getMessage(message)
        );
    }

    public static void w(String tag, String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        android.util.Log.w(makeLogTag(tag),
                getMessage(message),
                throwable
        );
    }

    public static void e(String message) {
        parseStackTrace(new Throwable().getStackTrace());
        android.util.Log.e(makeLogTag("error"),
                getMessage(message)
        );
    }

    public static void e(String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        android.util.Log.e(makeLogTag("error"),
                getMessage(message),
                throwable
        );
    }

    public static void e(String tag, String message) {
        parseStackTrace(new Throwable().getStackTrace());
        android.util.Log.e(makeLogTag(tag),
                getMessage(message)
        );
    }

    public static void e(String tag, String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        android.util.Log.e(makeLogTag(tag),
                getMessage(message),
                throwable
        );
    }

    public static void v(String message) {
        parseStackTrace(new Throwable().getStackTrace());
        // Verbose output requires both a debuggable build and isLoggable for VERBOSE, so release
        // builds never emit it. The tag is built twice, once for the check and once for the call.
        if (LDLog._instance.isDebuggable && android.util.Log.isLoggable(LDLog.makeLogTag("verbose"), android.util.Log.VERBOSE)) {
            android.util.Log.v(makeLogTag("verbose"),getDebugLog(message));
        }
    }

    public static void v(String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        if (LDLog._instance.isDebuggable && android.util.Log.isLoggable(LDLog.makeLogTag("verbose"), android.util.Log.VERBOSE)) {
            android.util.Log.v(makeLogTag("verbose"), getDebugLog(message), throwable);
        }
    }

    public static void v(String tag, String message) {
        parseStackTrace(new Throwable().getStackTrace());
        if (LDLog._instance.isDebuggable && android.util.Log.isLoggable(LDLog.makeLogTag(tag), android.util.Log.VERBOSE)) {
            android.util.Log.v(makeLogTag(tag),getDebugLog(message));
        }
    }

    public static void v(String tag, String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        if (LDLog._instance.isDebuggable && android.util.Log.isLoggable(LDLog.makeLogTag(tag), android.util.Log.VERBOSE)) {
            android.util.Log.v(makeLogTag(tag), getDebugLog(message), throwable);
        }
    }

    public static void d(String message) {
        parseStackTrace(new Throwable().getStackTrace());
        String tag = makeLogTag("debug");
        // Debug output needs either a debuggable build or the tag enabled for DEBUG. It always
        // carries the location prefix, because getDebugLog is called directly rather than through
        // getMessage.
        if (LDLog._instance.isDebuggable || android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) {
            android.util.Log.d(tag,getDebugLog(message));
        }
    }

    public static void d(String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        String tag = makeLogTag("debug");
        if (LDLog._instance.isDebuggable || android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) {
            android.util.Log.d(tag, getDebugLog(message), throwable);
        }
    }

    public static void d(String tag, String message) {
        parseStackTrace(new Throwable().getStackTrace());
        // The caller's tag is replaced by the prefixed, truncated one before both the check and
        // the call.
        tag = makeLogTag(tag);
        if (LDLog._instance.isDebuggable  || android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) {
            android.util.Log.d(tag, getDebugLog(message));
        }
    }

    public static void d(String tag, String message, Throwable throwable) {
        parseStackTrace(throwable.getStackTrace());
        tag = makeLogTag(tag);
        if (LDLog._instance.isDebuggable  || android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) {
            android.util.Log.d(tag, getDebugLog(message), throwable);
        }
    }
}
