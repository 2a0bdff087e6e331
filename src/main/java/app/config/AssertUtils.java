/*
 * Provides two static checks that throw AssertionError. One rejects a call made on the Android
 * main thread while SdkUtils reports testing mode. The other rejects a null reference, with a
 * message built around a tag that the caller supplies. The message text comes from StringCipher
 * methods, which are looked up by reflection and invoked through invokeDecoder. Each check also
 * reads, and may rewrite, the shared static guard fields.
 */
package app.config;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import codec.StringDecoder;

public final class AssertUtils {

	/**
	 * These are shared mutable fields that every check reads. With the starting values, (1 + 91) *
	 * 91 = 8372, which is even, so the modulus-2 test yields 0.
	 */
	public static int guardValue = 91;
	public static int guardModulus = 2;
	public static int guardExpected;
	public static int guardOffset = 1;

	private AssertUtils() {
	}

	public static void assertNotOnMainThread() throws Throwable {
		boolean testingMode = SdkUtils.isTestingMode();
		// With the starting fields, 8372 % 2 is 0, which matches guardDefaultExpected, so the
		// fields keep their values.
		if ((guardOffset + guardValue) * guardValue % guardModulus != guardDefaultExpected()) {
			guardValue = guardResetValue();
			guardOffset = 7;
		}
		// This fails only when testing mode is on and the caller runs on the main looper. Outside
		// testing mode, short-circuiting means isMainThread is not called at all.
		if (testingMode && isMainThread()) {
			throw new AssertionError(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 228, (char) 0), String.class, char.class, char.class, char.class), "", (char) 25, (char) 66, (char) 1));
		}
	}

	/**
	 * Ensures that an object reference passed as a parameter to the calling method is not null.
	 * 
	 * @param tag
	 *            used to identify the source of the exception
	 * @param reference
	 *            an object reference
	 */
	public static void checkNotNull(Object reference, String tag) {
		try {
			if (reference == null) {
				// The message is a decoded prefix, then the tag, then a decoded suffix. A null tag
				// appears as the text null through string concatenation.
				AssertionError error = new AssertionError(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decodeChars("", (char) 255, (char) 87, (char) 1), String.class, char.class, char.class), "", (char) 194, (char) 0) + tag + invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 223, (char) 3), String.class, char.class, char.class, char.class), "", (char) 246, (char) 204, (char) 0));
				// guardResetValue is 62, so (62 + 1) * 62 = 3906, and 3906 % 2 is 0. This equals
				// guardExpected's default of 0, so the block is skipped.
				if ((guardResetValue() + guardOffset) * guardResetValue() % guardModulus != guardExpected) {
					if (guardValue * (guardOffset + guardValue) % guardModulus != 0) {
						guardValue = guardResetValue();
						guardExpected = guardResetValue();
					}
					guardValue = 98;
					guardExpected = guardResetValue();
				}
				throw error;
			}
		} catch (Throwable e) {
			// This also passes on the AssertionError built above and any reflection failure, such
			// as NoSuchMethodException, without declaring them.
			throw sneakyThrow(e);
		}
	}

	public static int guardResetValue() {
		return 62;
	}

	public static boolean isMainThread() {
		if ((guardOffset + guardValue) * guardValue % guardModulus != guardExpected) {
			guardValue = guardResetValue();
			guardExpected = guardResetValue();
		}
		// A thread without a looper gets null from myLooper, so it counts as not the main thread.
		boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
		if (mainThread) {
			if ((guardOffset + guardValue) * guardValue % guardModulus != guardExpected) {
				guardValue = 63;
				guardExpected = guardResetValue();
			}
		}
		return mainThread;
	}

	public static int guardDefaultExpected() {
		return 0;
	}

	// calls a static decoding method and rethrows whatever it throws itself
	private static String invokeDecoder(Method method, Object... args) throws Throwable {
		try {
			// The receiver is null because the decoder methods are static.
			return (String) method.invoke(null, args);
		} catch (InvocationTargetException e) {
			// IllegalAccessException and other reflection errors are not caught here and propagate
			// as they are.
			throw e.getCause();
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable leave a method that does not declare it. The
		// return type exists only so callers can write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
