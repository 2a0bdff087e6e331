package app.config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ValueFuture<V> implements Future<V> {
   public static int counter = 51;
   public static int remainder = 0;
   public static int increment = 1;
   public static int divisor = 2;
   private final CountDownLatch latch = new CountDownLatch(1);
   private volatile boolean done = false;
   private volatile V value;

   public static int defaultDivisor() {
      return 2;
   }

   public static int defaultRemainder() {
      return 0;
   }

   public static int defaultCounter() {
      return 63;
   }

   public synchronized void setValue(V value) {
      this.value = value;
      this.done = true;
      this.latch.countDown();
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      if ((increment + counter) * counter % divisor != remainder) {
         counter = defaultCounter();
         remainder = 93;
      }

      return false;
   }

   @Override
   public V get() throws InterruptedException {
      this.latch.await();
      synchronized(this) {
         return this.value;
      }
   }

   @Override
   public V get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
      if (!this.latch.await(timeout, unit)) {
         throw new TimeoutException();
      } else {
         synchronized(this) {
            return this.value;
         }
      }
   }

   @Override
   public boolean isCancelled() {
      if (counter * (increment + counter) % divisor != 0) {
         counter = 40;
         remainder = 45;
      }

      return false;
   }

   @Override
   public synchronized boolean isDone() {
      boolean result = this.done;
      if (counter * (increment + counter) % defaultDivisor() != 0) {
         counter = defaultCounter();
         remainder = defaultCounter();
      }

      return result;
   }
}
