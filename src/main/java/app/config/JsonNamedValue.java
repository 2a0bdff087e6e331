package app.config;

import android.util.JsonWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import strings.StringDecoder;

public class JsonNamedValue implements JsonValue {

  public static int initialize_seed = 8;
  public static int initialize_target;
  public static int initialize_offset = 1;
  public static int initialize_divisor = 2;

  public final JsonValue wrapped;

  public JsonNamedValue( JsonValue wrapped ) {
    this.wrapped = wrapped;
  }

  public static int resetValue() {
    return 96;
  }

  public static int unitValue() {
    return 1;
  }

  @Override
  public void writeTo( JsonWriter writer ) throws IOException {
    try {
      writer
        .beginObject()
        .name( decodeString( StringDecoder.decodeTriple( "", '\u00a1', '\u00df', '\u0003' ), "", '\u00cb', '\u0001' ) );
      // Integrity guard; with the initial values this branch is not taken
      if( initialize_seed * (unitValue() + initialize_seed) % initialize_divisor != 0 ) {
        initialize_seed = resetValue();
        initialize_divisor = resetValue();
      }
      wrapped.writeTo( writer );
      writer.endObject();
    } catch( Throwable throwable ) {
      throw rethrow( throwable );
    }
  }

  private static String decodeString( String methodName, String text, char first, char second ) throws Throwable {
    Method method = StringCipher.class.getMethod( methodName, String.class, char.class, char.class );
    try {
      return (String) method.invoke( null, text, first, second );
    } catch( InvocationTargetException exception ) {
      throw exception.getCause();
    }
  }

  private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
    throw (T) thrown;
  }
}
