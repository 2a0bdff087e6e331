package app.config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import strings.StringDecoder;

public class SystemPropertyProvider extends AbstractStatusProvider {

  public static int initialize_divisor = 2;
  public static int initialize_target;
  public static int initialize_offset = 1;
  public static int initialize_seed = 79;

  public static int resetValue() {
    return 2;
  }

  @Override
  public JsonValue createValue( String[] params ) throws Exception {
    try {
      if( params.length >= 1 ) {
        String propertyValue = System.getProperty( params[ 0 ] );
        if( propertyValue != null ) {
          JsonStringValue stringValue = new JsonStringValue( propertyValue );
          JsonNamedValue namedValue = new JsonNamedValue( stringValue );
          // Integrity guards; with the initial values these branches are not taken
          if( (resetValue() + initialize_offset) * resetValue() % initialize_divisor != initialize_target ) {
            int reset = resetValue();
            initialize_target = reset;
            if( (initialize_offset + initialize_seed) * initialize_seed % initialize_divisor != reset ) {
              initialize_seed = resetValue();
              initialize_target = resetValue();
            }
          }
          return namedValue;
        } else {
          String errorMessage = decodeString(
            StringDecoder.decodePair( "", '\u00d3', '\u0001' ), "", '\u00dc', '\u0005'
          );
          return new ErrorResult( errorMessage );
        }
      }
      String errorLabel = decodeString(
        StringDecoder.decodeTriple( "", '\u00ec', '\u00fd', '\u0003' ), "", '\u00e5', '\u0004'
      );
      return new ErrorResult( errorLabel );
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
