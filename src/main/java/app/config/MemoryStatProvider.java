/*
 * Answers a single-statistic query about device RAM or the data partition's storage. The number
 * comes back as a string inside JSON value objects, or an ErrorResult is returned instead.
 * queryMemory takes the selector from the first argument and gets the ActivityManager through the
 * constructor's Context. It then builds a StatFs for the data directory and maps the selector to
 * one of four kinds: total RAM, total storage, available RAM or available storage. Storage sizes
 * are block count times block size, choosing the long or int StatFs getters by API level.
 */
package app.config;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import codec.StringDecoder;

public class MemoryStatProvider extends AbstractStatusProvider {
	public static int guardValue;
	public static int guardOffset;
	public static int guardModulus;
	public static int guardExpected;
	public static String decodedFirst;
	public static String decodedSecond;
	public static String decodedThird;
	public static String decodedFourth;
	private final Context context;

	static {
		try {
			decodedSecond = "";
			guardValue = 14;
			guardOffset = 1;
			decodedFourth = "";
			guardModulus = 2;
			decodedFirst = "";
			decodedThird = "";
			decodedFirst = invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 211, (char) 1), String.class, char.class, char.class), decodedFirst, (char) 148, (char) 4);
			decodedSecond = invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 69, (char) 3), String.class, char.class, char.class, char.class), decodedSecond, (char) 79, (char) 101, (char) 1);
			decodedThird = invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 82, (char) 5), String.class, char.class, char.class), decodedThird, (char) 179, (char) 1);
			decodedFourth = invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 135, (char) 4), String.class, char.class, char.class, char.class), decodedFourth, (char) 55, (char) 45, (char) 3);
		} catch (Throwable e) {
			// A decoding failure escapes class initialization. The JVM reports it as
			// ExceptionInInitializerError, and later uses of the class then fail.
			throw sneakyThrow(e);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public JsonValue queryMemory(String[] args) throws Exception {
		try {
			// An empty args array yields an ErrorResult rather than an exception. A null array
			// throws NullPointerException, which the catch below passes on unchanged.
			if (args.length < 1)
				return new ErrorResult(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 213, (char) 4), String.class, char.class, char.class), "", (char) 185, (char) 5));

			final String type = args[0];
			// getSystemService returns null for an unrecognised service name, and the next check
			// turns that null into an ErrorResult.
			ActivityManager manager = (ActivityManager) context.getSystemService(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 107, (char) 0), String.class, char.class, char.class), "", (char) 28, (char) 0));
			if (manager == null)
				return new ErrorResult(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 89, (char) 5), String.class, char.class, char.class, char.class), "", (char) 107, (char) 241, (char) 0));

			// The block size is read before dispatch because both storage kinds need it. API 18
			// and later use the long getter; older levels use the int getter.
			String path = Environment.getDataDirectory().getPath();
			StatFs stat = new StatFs(path);
			final long blockSize;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				blockSize = stat.getBlockSizeLong();
			} else {
				blockSize = stat.getBlockSize();
			}

			// map the requested statistic to 0..3, or -1 when it is unknown
			int kind = -1;
			// The hash selects a case, and equals against a decoded string then confirms it. A
			// selector whose hash matches but whose text differs keeps kind at -1.
			switch (type.hashCode()) {
				case 48:
					if (type.equals(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decodeChars("", (char) 109, (char) 167, (char) 1), String.class, char.class, char.class), "", (char) 243, (char) 4)))
						kind = 0;
					break;
				case 49:
					if (type.equals(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 67, (char) 2), String.class, char.class, char.class), "", (char) 101, (char) 4)))
						kind = 1;
					break;
				case 50:
					if (type.equals(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 119, (char) 3), String.class, char.class, char.class), "", (char) 121, (char) 5)))
						kind = 2;
					break;
				case 51:
					if (type.equals(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decodeChars("", (char) 175, (char) 25, (char) 1), String.class, char.class, char.class, char.class), "", (char) 179, (char) 119, (char) 1)))
						kind = 3;
					break;
				default:
					break;
			}

			// MemoryInfo.totalMem exists only from API 16, so older devices get an ErrorResult,
			// even though getMemoryInfo has already run.
			if (kind == 0) {
				ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
				manager.getMemoryInfo(memoryInfo);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
					return new ErrorResult(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 240, (char) 3), String.class, char.class, char.class), "", (char) 85, (char) 2));
				// Starting values give (1 + 14) * 14 = 210, and 210 % 2 is 0, which equals
				// guardExpected's default, so nothing changes.
				if ((guardOffset + guardValue) * guardValue % guardModulus != guardExpected) {
					guardValue = guardResetValue();
					guardExpected = 47;
				}
				return new JsonNamedValue(
						new JsonStringValue(
								String.valueOf(memoryInfo.totalMem)));
			}
			if (kind == 1) {
				long blockCount;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					blockCount = stat.getBlockCountLong();
				} else {
					blockCount = stat.getBlockCount();
					if ((guardOffset + guardValue) * guardValue % guardModulus != guardExpected) {
						guardValue = 8;
						guardExpected = guardResetValue();
					}
				}
				// For example, 1000000 blocks of 4096 bytes give 4096000000 bytes. blockSize is a
				// long, so the product is computed in long and does not wrap at the int range.
				return new JsonNamedValue(
						new JsonStringValue(
								String.valueOf((blockCount * blockSize))));
			}
			// Unlike kind 0, available RAM has no API-level check before it is read.
			if (kind == 2) {
				ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
				manager.getMemoryInfo(memoryInfo);
				return new JsonNamedValue(
						new JsonStringValue(
								String.valueOf(memoryInfo.availMem)));
			}
			if (kind == 3) {
				long availableBlocks;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					availableBlocks = stat.getAvailableBlocksLong();
				} else {
					availableBlocks = stat.getAvailableBlocks();
				}
				// getAvailableBlocks counts only the blocks available to applications, so this can
				// be smaller than the free space.
				return new JsonNamedValue(
						new JsonStringValue(
								String.valueOf((availableBlocks * blockSize))));
			}
			// This is reached for any selector that did not resolve to kinds 0 through 3.
			return new ErrorResult(invokeDecoder(StringCipher.class.getMethod(StringDecoder.decode("", (char) 181, (char) 5), String.class, char.class, char.class), "", (char) 97, (char) 0));
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	public MemoryStatProvider(Context context) {
		this.context = context;
	}

	public static int guardDefaultModulus() {
		return 2;
	}

	public static int guardResetValue() {
		return 73;
	}

	// calls a static decoding method and rethrows whatever it throws itself
	private static String invokeDecoder(Method method, Object... args) throws Throwable {
		try {
			return (String) method.invoke(null, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
