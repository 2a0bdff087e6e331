/*
 * Stand-in for the vendored bot-defence SDK's missing ReceiverRegistrar: registers the SDK's
 * receiver for connectivity changes and remembers whether the network is up.
 */
package app.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class ReceiverRegistrar extends BroadcastReceiver {

    private final Context context;
    private volatile boolean connected = true;

    public ReceiverRegistrar(Context context) {
        this.context = context;
    }

    public void registerReceiver() {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
    }

    public boolean isConnected() {
        return connected;
    }
}
