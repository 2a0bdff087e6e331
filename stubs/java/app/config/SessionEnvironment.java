/*
 * Stand-in for the vendored bot-defence SDK's missing SessionEnvironment: what an agent session
 * starts from (the context, the SDK's configuration and the facts collected about the device).
 */
package app.config;

import android.content.Context;

import java.util.Map;

public class SessionEnvironment {

    private final Context context;
    private final ConfigManager configManager;
    private final Map<String, String> facts;

    public SessionEnvironment(Context context, ConfigManager configManager, Map<String, String> facts) {
        this.context = context;
        this.configManager = configManager;
        this.facts = facts;
    }
}
