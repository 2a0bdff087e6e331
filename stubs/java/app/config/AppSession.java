/*
 * Stand-in for the vendored bot-defence SDK's missing AppSession: the SDK's running session,
 * valid from start until shutdown.
 */
package app.config;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talradex.APIGuard;
import com.talradex.network.NetworkProvider;

public class AppSession {

    private volatile boolean running;

    public AppSession(ConfigManager configManager, RequestTransformer requestTransformer, NetworkProvider provider,
                      APIGuard.Callback callback, LocalBroadcastManager broadcastManager) {
    }

    public void start() {
        running = true;
    }

    public void shutdown() {
        running = false;
    }

    public boolean isValid() {
        return running;
    }
}
