/*
 * Stand-in for the vendored bot-defence SDK's missing FutureUtils: waits for a future off the
 * calling thread and hands its result or failure to a callback.
 */
package app.config;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {

    private FutureUtils() {
    }

    public static void awaitThen(final Future<?> future, final FutureCallback callback) {
        Thread waiter = new Thread(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = future.get();
                } catch (ExecutionException e) {
                    callback.err(e.getCause());
                    return;
                } catch (Exception e) {
                    callback.err(e);
                    return;
                }
                try {
                    callback.then(result);
                } catch (Exception e) {
                    callback.err(e);
                }
            }
        });
        waiter.setDaemon(true);
        waiter.start();
    }

    public interface FutureCallback {
        void err(Throwable error);

        void then(Object result) throws Exception;
    }
}
