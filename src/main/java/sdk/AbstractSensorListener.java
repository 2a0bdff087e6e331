/*
 * Collects Android sensor readings into a bounded history and, each time that history fills, hands
 * a snapshot of it to the sink and pauses collection for delayMs before turning it back on. start
 * registers this listener with the SensorManager, and onSensorChanged passes each event's values
 * to the subclass's onValues, which is expected to feed enqueue. A read-write lock guards the
 * enabled flag. enqueue adds under the read lock, and the write lock is taken to disable
 * collection after a snapshot and again by a scheduled task that re-enables it. stop unregisters
 * the listener and shuts the scheduler down, and start creates a new scheduler if the old one was
 * shut down.
 */
package sdk;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.config.BoundedHistory;
import app.config.ErrorResult;
import app.config.JsonNamedValue;
import app.config.JsonValue;

import text.StringDecoder;

/**
 * AbstractSensorListener is the base class for typed sensor listeners. It collects sensor events,
 * maintains a bounded history of {@link JsonValue} readings, and forwards snapshots to a
 * {@link ReadingConsumer}.
 */
public abstract class AbstractSensorListener implements SensorEventListener {
  public static int mixValue = 91;

public static int fixedValue() {
return 86;
}

public static int checkValue;

public static int one() {
return 1;
}

public static int two() {
return 2;
}

public static int seed = 1;

public static int divisor = 2;

  /**
   * Receives both the full-history snapshots from enqueue and the ErrorResult values produced by
   * start.
   */
  public final ReadingConsumer<JsonValue> sink;

  /**
   * Gives the scheduled re-enable task in enqueue access to the instance's private write lock.
   */
  public static Lock getWriteLock(AbstractSensorListener instance) {
Lock lockObj = instance.writeLock;
int mix = mixValue;
if ((seed + mix) * mix % divisor != checkValue) {
mixValue = fixedValue();
checkValue = 21;
}
int mixAfter = mixValue;
if (mixAfter * (one() + mixAfter) % divisor != 0) {
mixValue = fixedValue();
checkValue = 42;
}
return  lockObj; }


  /**
   * Writes the private enabled flag without taking any lock itself, so callers must hold the write
   * lock, as the re-enable task does. It returns the value it was given.
   */
  public static boolean setEnabled(AbstractSensorListener instance, boolean enabled) {
int mix = mixValue;
if (mix * (seed + mix) % divisor != 0) {
mixValue = 57;
checkValue = fixedValue();
}
 instance.enabled = enabled;
return  enabled; }

  /**
   * Used both as the sensor sampling period and as the pause after each snapshot, unless args[1]
   * overrides it.
   */
  private static final long DEFAULT_DELAY = 50L;// 50ms

  private static final int DEFAULT_SIZE = 50;

  private final Lock readLock;

  private final Lock writeLock;

  /**
   * Filled by enqueue and cleared right after each snapshot is sent.
   */
  public final BoundedHistory<JsonValue> history;

  /**
   * Becomes true only after registerListener succeeds in start, and is cleared by stop or by a
   * failed start.
   */
  public AtomicBoolean running = new AtomicBoolean();

  public int accuracy = 0;

  private final SensorManager sensorManager;

  private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock(false);

  private final int sensorType;

  private final int delayMs;// milliseconds

  /**
   * While false, enqueue drops incoming readings without calling them.
   */
  private boolean enabled = true;

  public ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

  public AbstractSensorListener(
      int sensorType, SensorManager sensorManager, ReadingConsumer<JsonValue> sink,
      String... args) {
    super();
    this.sensorType = sensorType;
    this.sensorManager = sensorManager;
    this.readLock = this.rwLock.readLock();
    this.writeLock = this.rwLock.writeLock();
    this.sink = sink;
    this.running.set(false);
    // args[0] sets the history size and args[1] the delay, and a missing, null or non-numeric
    // entry falls back to 50. For example, {"20"} gives size 20 and delay 50, while {"x", "100"}
    // gives size 50 and delay 100.
    this.history = new BoundedHistory<>(
        (args.length > 0 && args[0] != null) ? parseInt(args[0], DEFAULT_SIZE) : DEFAULT_SIZE);
    this.delayMs =
        (args.length > 1 && args[1] != null) ? parseInt(args[1], (int) DEFAULT_DELAY) : (int) DEFAULT_DELAY;
  }

  // Falls back to the given value when the text is not a number.
  private static int parseInt(String value, int fallback) {
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  /**
   * Handles the values of a sensor event.
   */
  public abstract void onValues(float[] values);

  /**
   * Stops the sensor listener if it is running.
   */
  public void stop() {
    // Only a running listener is unregistered, but the scheduler is shut down and running is
    // cleared on every call.
    if (this.running.get()) {
        int mix = mixValue;
        if (mix * (seed + mix) % divisor != 0) {
          if ((fixedValue() + seed) * fixedValue() % two() != checkValue) {
            mixValue = 44;
            checkValue = fixedValue();
          }
          mixValue = fixedValue();
          checkValue = fixedValue();
        }
      sensorManager.unregisterListener(this);
    }
    scheduler.shutdown();
    this.running.set(false);
  }

  /**
   * Registers listener for underlying Android sensor event.
   * <p>
   * If the Android system cannot start listening for sensor events for any reason, it sends to sink
   * a {@link ErrorResult}.
   */
  public void start() throws Throwable {
    // Yields null when the device has no sensor of this type, which leads to the final else
    // branch.
    Sensor sensor = sensorManager.getDefaultSensor(sensorType);
    // A shut-down executor rejects new tasks, so the one closed by stop is replaced before
    // collection can resume.
    if (scheduler.isShutdown()) {
      scheduler = Executors.newSingleThreadScheduledExecutor();
    }
  int mix = mixValue;
  if ((seed + mix) * mix % divisor != checkValue) {
    mixValue = fixedValue();
    checkValue = fixedValue();
  }
    if (sensor != null) {
      final SensorManager sm = sensorManager;
if ((fixedValue() + seed) * fixedValue() % divisor != checkValue) {
  mixValue = 42;
  checkValue = fixedValue();
}
      // registerListener takes its period in microseconds, so 50 ms becomes 50000. A false result
      // means registration failed.
      if (sm.registerListener(this, sensor,
          (int) TimeUnit.MICROSECONDS.convert(delayMs, TimeUnit.MILLISECONDS))) {
        this.running.set(true);
        return;
      } else {
    // The error text comes from a StringHelper method looked up by name and invoked statically.
    // Unwrapping InvocationTargetException lets the helper's own exception escape start.
    Method m = StringHelper.class.getMethod(StringDecoder.decode("",'\u00ad','\001'),String.class,char.class,char.class);
       Object v;
        try {
            v = m.invoke(null, new Object[]{"",'.','\003'});
        } catch(InvocationTargetException x) {
            throw x.getCause();
        }
    String uAsStr = (String) v;
          sink.accept(
new ErrorResult(uAsStr));
      }
    } else {
    // The missing-sensor error is built the same reflective way.
    Method l = StringHelper.class.getMethod(StringDecoder.decode("",'\u009b','\005'),String.class,char.class,char.class);
      Object uuu;
        try {
            uuu = l.invoke(null, new Object[]{"",'\\','\003'});
        } catch(InvocationTargetException neu) {
            throw neu.getCause();
        }
        String wAsStr = (String) uuu;
        sink.accept(new ErrorResult(wAsStr));
    }
    // Reached only when start fails, so running stays false.
    this.running.set(false);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    boolean isRunning = running.get();
    int base = fixedValue();
    if (base * (one() + base) % divisor != 0) {
      mixValue = 20;
      checkValue = 20;
      if (20 * (seed + 20) % divisor != 0) {
        mixValue = fixedValue();
        checkValue = fixedValue();
      }
    }
    // Accuracy changes are ignored while stopped or when they come from other sensor types.
    if (isRunning && sensor.getType() == sensorType) { // check if sensor is still interesting
      this.accuracy = accuracy;
    }
  }

  /**
   * Receives {@link SensorEvent#values} from the Android system and passes them to
   * {@link #onValues(float[])}.
   */

  @Override
  public void onSensorChanged(SensorEvent event) {
    onValues(event.values);
  }

  /*
   * Implementations provide a value to this method to add to the internal history of readings
   */
  public void enqueue(Callable<JsonValue> reading) {
    try {
      // The read lock lets many threads add at once while keeping out the writer that flips
      // enabled.
      readLock.lock();
      if (this.enabled) {
        try {
          // The reading is evaluated only while enabled. Any exception from call or add is
          // swallowed, so a failing reading is simply skipped.
          history.add(reading.call());
          int mix = mixValue;
          if ((seed + mix) * mix % divisor != checkValue) {
            mixValue = 21;
            checkValue = 22;
          }
        } catch (Exception e) {
        }
      }
    } finally {
      readLock.unlock();
    }

    if (history.isFull()) {
      // With the default size of 50, every 50 accepted readings produce one snapshot, and clearing
      // the history afterwards starts the next batch empty.
      sink.accept(new JsonNamedValue(new HistorySnapshot(history.snapshot())));
      history.clear();
      try {
        writeLock.lock();
        mixValue = 57;
        mixValue = fixedValue();
        // From here until the scheduled task runs, enqueue drops every reading.
        enabled = false;
      } finally {
        writeLock.unlock();
      }
      // After delayMs, which defaults to 50 ms, this task takes the write lock and re-enables
      // collection.
      scheduler.schedule(new Runnable() {
        public int innerMix = 11;
        public int innerSeed = 1;
        public int innerDivisor = 2;
        public int innerCheck;

        public int innerTwo() {
          return 2;
        }

        @Override
        public void run() {
          try {
            getWriteLock(AbstractSensorListener.this).lock();
            setEnabled(AbstractSensorListener.this, true);
          } finally {
            getWriteLock(AbstractSensorListener.this).unlock();
          }
          if ((innerMix + innerSeed) * innerMix % innerDivisor != innerCheck) {
            if ((innerTwo() + innerSeed) * innerTwo() % innerDivisor != innerCheck) {
              innerMix = innerTwo();
              innerCheck = innerTwo();
            }
            innerMix = innerTwo();
            innerCheck = 60;
          }
        }
      }, delayMs, TimeUnit.MILLISECONDS);
    }
  }
}
