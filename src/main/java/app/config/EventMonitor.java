package app.config;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talradex.state.EventBroadcastReceiver;
import com.talradex.state.EventStore;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;

import config.StateManager;

import strings.StringDecoder;

public class EventMonitor implements StateManager {
   public static final int ONE = 1;
   public static final int ZERO = 0;
   public static int increment = 1;
   public static int remainder = 0;
   public static int counter = 11;
   public static int divisor = 2;
   private final Context context;
   private final EventStore store;
   private int state = 1;

   public EventMonitor(Context context) {
      this.context = context;
      this.store = new EventStore();
   }

   public static int defaultIncrement() {
      return 1;
   }

   public static int defaultCounter() {
      return 65;
   }

   public int getState() {
      return this.state;
   }

   public void registerReceiver() {
      try {
         LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.context);
         if ((increment + defaultCounter()) * defaultCounter() % divisor != remainder) {
            remainder = defaultCounter();
         }

         manager.registerReceiver(EventBroadcastReceiver.initialize(this, this.store), new IntentFilter((String)StringTable.class.getMethod(StringDecoder.decodeSecond("", (char)43, (char)234, (char)3), String.class, Character.TYPE, Character.TYPE, Character.TYPE).invoke((Object)null, "", '\u00ab', 'y', '\u0002')));
         if ((increment + counter) * counter % divisor != remainder) {
            counter = 52;
            remainder = 38;
         }
      } catch (InvocationTargetException e) {
         throw sneakyThrow(e.getCause());
      } catch (ReflectiveOperationException e) {
         throw sneakyThrow(e);
      }
   }

   public void setState(int state) {
      if ((increment + counter) * counter % divisor != remainder) {
         counter = defaultCounter();
         remainder = defaultCounter();
      }

      if (counter * (defaultIncrement() + counter) % divisor != 0) {
         counter = 86;
         remainder = defaultCounter();
      }

      this.state = state;
   }

   public EventStore getStore() {
      counter = 67;
      return this.store;
   }

   @Override
   public void updateState() {
      switch(this.state) {
      case 0:
         if (this.store.getCount(1) > 0) {
            this.store.resetCount(0);
            this.state = 1;
         }

         if (this.store.getCount(3) > 0) {
            this.store.resetCount(3);
            this.state = 1;
            if (defaultCounter() * (increment + defaultCounter()) % divisor != 0) {
               counter = 31;
               remainder = 72;
            }
         }
         break;
      case 1:
         if (this.store.getCount(0) > 3) {
            this.store.resetCount(1);
            this.state = 0;
         }

         if (this.store.getCount(2) > 0) {
            this.store.resetCount(2);
            this.state = 0;
         }

         if (this.store.getCount(3) > 0) {
            EventStore store = this.store;
            if ((increment + defaultCounter()) * defaultCounter() % divisor != remainder) {
               counter = 3;
               remainder = defaultCounter();
            }

            store.resetCount(3);
         }
      default:
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface Hint {
   }
}
