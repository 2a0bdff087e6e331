/*
 * Stand-in for the vendored bot-defence SDK's missing RequestTransformer. The real one runs the
 * SDK's kernel to sign requests; that kernel is not available, so this one issues a random
 * session token, reports its start as done, and adds no headers of its own.
 */
package app.config;

import android.content.Context;

import com.talradex.AGRequest;

import java.security.SecureRandom;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class RequestTransformer {

    private final CompletableFuture<InitResult.Outcome> future = new CompletableFuture<>();
    private final String token;

    public RequestTransformer(ConfigManager configManager, ReceiverRegistrar registrar, Context context) {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        token = builder.toString();
        future.complete(new InitResult.Outcome(true));
    }

    public Future<InitResult.Outcome> getFuture() {
        return future;
    }

    public String getToken() {
        return token;
    }

    public void transform(AGRequest request) {
        // no kernel, so nothing to sign the request with
    }
}
