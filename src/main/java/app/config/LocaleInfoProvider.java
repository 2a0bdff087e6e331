package app.config;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import strings.StringDecoder;

public class LocaleInfoProvider extends AbstractStatusProvider {

  public static int initialize_divisor = 2;
  public static int initialize_offset = 1;
  public static int initialize_seed = 34;
  public static int initialize_target;
  public static String firstDecoded = "";
  public static String secondDecoded = "";
  public static String thirdDecoded = "";
  public static String fourthDecoded = "";

  static {
    try {
      firstDecoded = decodeString(
        StringDecoder.decodeTriple( "", '%', 'e', '\u0003' ),
        firstDecoded, '\u00be', '\0'
      );
      // Integrity guards; with the initial values these branches are not taken
      if( (resetValue() + initialize_offset) * resetValue() % initialize_divisor != initialize_target ) {
        initialize_seed = resetValue();
        initialize_target = resetValue();
      }
      if( initialize_seed * (initialize_offset + initialize_seed) % initialize_divisor != 0 ) {
        initialize_seed = resetValue();
        initialize_target = 18;
      }
      secondDecoded = decodeString(
        StringDecoder.decodePair( "", '.', '\u0001' ),
        secondDecoded, '\'', '\u00cf', '\0'
      );
      thirdDecoded = decodeString(
        StringDecoder.decodePair( "", '\u0081', '\u0002' ),
        thirdDecoded, '\u0005', '\u0002'
      );
      fourthDecoded = decodeString(
        StringDecoder.decodePair( "", '\b', '\u0001' ),
        fourthDecoded, 'k', '\u0005'
      );
    } catch( Throwable throwable ) {
      throw rethrow( throwable );
    }
  }

  public static int resetValue() {
    return 90;
  }

  @Override
  public JsonValue createValue( String[] params ) {
    try {
      if( params.length >= 1 ) {
        String key = params[ 0 ];
        int kind = -1;
        // Keys are matched by hash first, then against their decoded text
        switch( key.hashCode() ) {
          case 48:
            if( key.equals( decodeString( StringDecoder.decodePair( "", '7', '\0' ), "", '\u00ed', '\u0003' ) ) ) {
              kind = 0;
            }
            break;
          case 49:
            if( key.equals( decodeString( StringDecoder.decodeTriple( "", '\u009d', '\u008f', '\u0003' ), "", '\u00c9', '\u0004' ) ) ) {
              kind = 1;
            }
            break;
          case 50:
            if( key.equals( decodeString( StringDecoder.decodePair( "", '\u00a7', '\u0001' ), "", 'w', '\u0005' ) ) ) {
              kind = 2;
            }
            break;
          case 51:
            if( key.equals( decodeString( StringDecoder.decodePair( "", 'R', '\u0002' ), "", 'K', '\u0003' ) ) ) {
              kind = 3;
            }
            break;
        }
        switch( kind ) {
          case 0:
            return readLocaleValue( Locale.getDefault().getCountry() );
          case 1:
            return readLocaleValue( Locale.getDefault().getLanguage() );
          case 2:
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
              return readLocaleValue( TimeZone.getDefault().getDisplayName( TimeZone.getDefault().inDaylightTime( new Date() ), TimeZone.SHORT ) );
            }
            return readLocaleValue( TimeZone.getDefault().getDisplayName( TimeZone.getDefault().inDaylightTime( new Date() ), TimeZone.SHORT ) );
          case 3:
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
              Locale defaultLocale = Locale.getDefault();
              Currency defaultCurrency = currencyOf( defaultLocale );
              return defaultCurrency != null
                ? readLocaleValue( defaultCurrency.getCurrencyCode() )
                : new ErrorResult( decodeString( StringDecoder.decodePair( "", '\u00f4', '\0' ), "", '\u00ff', '\u0002' ) );
            }
            Currency defaultCurrency = currencyOf( Locale.getDefault() );
            return defaultCurrency != null
              ? readLocaleValue( defaultCurrency.getCurrencyCode() )
              : new ErrorResult( decodeString( StringDecoder.decodePair( "", '\u0017', '\u0004' ), "", '\u00bd', '\u0002' ) );
          default:
            return new ErrorResult( decodeString( StringDecoder.decodePair( "", '0', '\u0003' ), "", 'P', '\u0094', '\u0001' ) );
        }
      }
      return new ErrorResult( decodeString( StringDecoder.decodePair( "", '\u00d9', '\u0004' ), "", 'O', '\u0005' ) );
    } catch( Throwable throwable ) {
      throw rethrow( throwable );
    }
  }

  // Currency.getInstance throws for a locale without a supported country; that reads as no currency
  private static Currency currencyOf( Locale locale ) {
    try {
      return Currency.getInstance( locale );
    } catch( IllegalArgumentException unsupported ) {
      return null;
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

  private static String decodeString( String methodName, String text, char first, char second, char third ) throws Throwable {
    Method method = StringCipher.class.getMethod( methodName, String.class, char.class, char.class, char.class );
    try {
      return (String) method.invoke( null, text, first, second, third );
    } catch( InvocationTargetException exception ) {
      throw exception.getCause();
    }
  }

  private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
    throw (T) thrown;
  }
}
