package app.config;

import android.util.JsonWriter;

import java.io.IOException;

public class JsonStringValue implements JsonValue {

  public static int initialize_divisor = 2;
  public static int initialize_seed = 49;
  public static int initialize_offset = 1;

  public final String text;

  public JsonStringValue( String text ) {
    this.text = text;
  }

  public static int resetValue() {
    return 19;
  }

  @Override
  public void writeTo( JsonWriter writer ) throws IOException {
    // Integrity guard; with the initial values this branch is not taken
    if( initialize_seed * (initialize_offset + initialize_seed) % initialize_divisor != 0 ) {
      initialize_seed = resetValue();
      initialize_offset = 24;
    }
    writer.value( text );
    if( initialize_seed * (initialize_offset + initialize_seed) % initialize_divisor != 0 ) {
      initialize_seed = resetValue();
      initialize_offset = 92;
    }
  }
}
