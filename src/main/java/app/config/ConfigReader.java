package app.config;

import android.util.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public class ConfigReader {
   public static int divisor = 2;
   public static int counter = 69;
   public static int increment = 1;
   public static int remainder = 0;

   private ConfigReader() {
   }

   public static ConfigReader parse(String source) throws IOException {
      JsonReader reader = new JsonReader(new StringReader(source));

      ConfigReader result;
      try {
         reader.beginArray();
         String type = reader.nextString();
         String name = reader.nextString();
         List<String> values = readStringArray(reader);
         String label;
         if (reader.hasNext()) {
            label = reader.nextString();
         } else {
            label = null;
         }

         reader.endArray();
         String namedType = (String)StringTable.class.getMethod(StringDecoder.decodeFirst("", (char)'\u00d8', (char)5), String.class, Character.TYPE, Character.TYPE).invoke((Object)null, "", 'j', '\u0001');
         if (type.equals(namedType)) {
            return new ConfigReader.NamedConfig(name, values);
         }

         String labeledType = (String)StringTable.class.getMethod(StringDecoder.decodeFirst("", (char)77, (char)1), String.class, Character.TYPE, Character.TYPE).invoke((Object)null, "", '\u009a', '\u0001');
         // A labeled config is only built when the optional label is present.
         if (type.equals(labeledType) && label != null) {
            result = new ConfigReader.LabeledConfig(name, values, label);
            return result;
         }

         result = new ConfigReader.EmptyConfig();
      } catch (InvocationTargetException e) {
         throw sneakyThrow(e.getCause());
      } catch (ReflectiveOperationException e) {
         throw sneakyThrow(e);
      } finally {
         reader.close();
      }

      return result;
   }

   public static int defaultIncrement() {
      return 1;
   }

   public static int defaultCounter() {
      return 81;
   }

   public static List<String> readStringArray(JsonReader reader) throws IOException {
      List<String> list = new ArrayList<>();
      reader.beginArray();

      while(reader.hasNext()) {
         list.add(reader.nextString());
         if ((increment + defaultCounter()) * defaultCounter() % divisor != remainder) {
            counter = defaultCounter();
            remainder = 66;
         }
      }

      reader.endArray();
      return list;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static class EmptyConfig extends ConfigReader {
      public EmptyConfig() {
         super();
      }
   }

   public static class LabeledConfig extends ConfigReader {
      public final String name;
      public final List<String> values;
      public final String label;

      public LabeledConfig(String name, List<String> values, String label) {
         super();
         this.name = name;
         this.values = values;
         this.label = label;
      }
   }

   public static class NamedConfig extends ConfigReader {
      public final String name;
      public final List<String> values;

      public NamedConfig(String name, List<String> values) {
         super();
         this.name = name;
         this.values = values;
      }
   }
}
