package sdk;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.config.AssertUtils;
import app.config.Logger2;
import app.config.SdkUtils;
import app.config.ValueFuture;

import text.StringDecoder;

/**
 * Starts {@link SdkLoader} for a context and key and reports the outcome in a {@link ValueFuture}.
 * Failures are logged together with the installer package of the app.
 */
public final class CrashReporter {
  private CrashReporter() {
  }

  /**
   * Loads with a callback when {@link AssertUtils#isMainThread()} holds, else loads blocking.
   */
  public static ValueFuture<Boolean> report(final Context context, final String apiKey) throws Throwable {
    final ValueFuture<Boolean> result = new ValueFuture<Boolean>();
    try {
      if (AssertUtils.isMainThread()) {
        SdkLoader.load(context, apiKey, new SdkLoader.Callback() {
          @Override
          public void onSuccess() {
            result.setValue(true);
          }

          @Override
          public void onFailure(Throwable throwable) {
            try {
              Method tagDecoder = StringHelper.class.getMethod(
                  StringDecoder.decodeExtended("", '~', '\u0017', '\0'),
                  String.class, char.class, char.class);
              Object tag;
              try {
                tag = tagDecoder.invoke(null, new Object[]{"", 'x', '\u0002'});
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
              String message = throwable.toString();
              Method suffixDecoder = StringHelper.class.getMethod(
                  StringDecoder.decodeExtended("", '\u0011', '\r', '\u0002'),
                  String.class, char.class, char.class, char.class);
              Object suffix;
              try {
                suffix = suffixDecoder.invoke(null, new Object[]{"", '\u00d3', '^', '\u0002'});
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
              Logger2.logError((String) tag, message + (String) suffix
                  + SdkUtils.getInstallerPackage(context));
              result.setValue(false);
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }
        });
      } else {
        SdkLoader.loadBlocking(context, apiKey);
        result.setValue(true);
      }
    } catch (Throwable t) {
      Method tagDecoder = StringHelper.class.getMethod(
          StringDecoder.decode("", '"', '\u0005'), String.class, char.class, char.class);
      Object tag;
      try {
        tag = tagDecoder.invoke(null, new Object[]{"", '3', '\u0005'});
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      String message = t.toString();
      Method suffixDecoder = StringHelper.class.getMethod(
          StringDecoder.decode("", '\u00a3', '\u0001'), String.class, char.class, char.class);
      Object suffix;
      try {
        suffix = suffixDecoder.invoke(null, new Object[]{"", '\u00c1', '\u0001'});
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      Logger2.logError((String) tag,
          message + (String) suffix + SdkUtils.getInstallerPackage(context));
      result.setValue(false);
    }
    return result;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
