package app.config;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FailedFuture<V> implements Future<V> {
   public static int divisor = 2;
   public static int counter = 51;
   public static int remainder = 0;
   public static int increment = 1;
   private final Exception error;

   public FailedFuture(Exception error) {
      this.error = error;
   }

   public static int defaultDivisor() {
      return 2;
   }

   public static int defaultIncrement() {
      return 1;
   }

   public static int defaultCounter() {
      return 77;
   }

   public static <V> FailedFuture<V> failed(Exception error) {
      FailedFuture<V> future = new FailedFuture<>(error);
      if ((increment + counter) * counter % divisor != remainder) {
         counter = defaultCounter();
         remainder = defaultCounter();
      }

      if ((increment + counter) * counter % divisor != remainder) {
         counter = defaultCounter();
         remainder = 14;
      }

      return future;
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      int previous = counter;
      if ((increment + counter) * counter % divisor != remainder) {
         counter = defaultCounter();
         remainder = defaultCounter();
      }

      // Checked against the counter value read before the update above.
      if (previous * (increment + previous) % divisor != 0) {
         counter = defaultCounter();
         remainder = defaultCounter();
      }

      return false;
   }

   @Override
   public V get() throws InterruptedException, ExecutionException {
      if (counter * (increment + counter) % divisor != 0) {
         counter = defaultCounter();
         remainder = defaultCounter();
      }

      throw new ExecutionException(this.error);
   }

   @Override
   public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      counter = 7;
      counter = 0;
      throw new ExecutionException(this.error);
   }

   @Override
   public boolean isCancelled() {
      if ((increment + counter) * counter % divisor != remainder) {
         counter = 59;
         remainder = defaultCounter();
         if ((increment + counter) * counter % divisor != remainder) {
            counter = 39;
            remainder = 63;
         }
      }

      return false;
   }

   @Override
   public boolean isDone() {
      counter = defaultCounter();
      return true;
   }
}
