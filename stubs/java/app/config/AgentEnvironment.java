/*
 * Stand-in for the vendored bot-defence SDK's missing AgentEnvironment: facts about the app and
 * the device that the agent starts with and that its failure reports carry.
 */
package app.config;

import android.content.Context;
import android.os.Build;

import com.talradex.BuildConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentEnvironment {

    private AgentEnvironment() {
    }

    public static Map<String, String> collect(Context context) {
        Map<String, String> facts = new LinkedHashMap<>();
        facts.put("package", context.getPackageName());
        facts.put("model", Build.MODEL);
        facts.put("release", Build.VERSION.RELEASE);
        facts.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        return facts;
    }

    public static String summary(Context context) {
        return collect(context).toString();
    }

    public static boolean isDebuggable() {
        return BuildConfig.DEBUG;
    }
}
