/*
 * Stand-in for the vendored bot-defence SDK's missing Config: the SDK's settings (its kernel,
 * the update URLs and header, the update timeout, the prefix of the signal header, the URL
 * filters saying which requests get headers and which bypass them), read from a JSON document.
 */
package com.talradex.domain;

import com.talradex.url_matcher.UriFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Config implements Serializable {

    private static final long DEFAULT_UPDATE_TIMEOUT = 10000L;

    private String kernel;
    private String kernelId;
    private String updateURL;
    private String updateHeaderName;
    private long updateTimeout = DEFAULT_UPDATE_TIMEOUT;
    private String nativeSignalHeaderPrefix;
    private UriFilter uriFilter;
    private UriFilter bypassFilter;
    private final HashMap<String, String> updateURLMap = new HashMap<>();

    public static Config getDefaultConfig() {
        return new Config();
    }

    /**
     * Reads a configuration; settings the document leaves out keep the values of {@code base}.
     */
    public static Config parseConfig(String json, Config base) throws JSONException, ConfigException {
        if (json == null || json.trim().isEmpty()) {
            throw new ConfigException("empty configuration");
        }
        JSONObject object = new JSONObject(json);
        Config config = new Config();
        config.kernel = object.optString("kernel", base.kernel);
        config.kernelId = object.optString("kernelId", base.kernelId);
        config.updateURL = object.optString("updateURL", base.updateURL);
        config.updateHeaderName = object.optString("updateHeaderName", base.updateHeaderName);
        config.updateTimeout = object.optLong("updateTimeout", base.updateTimeout);
        config.nativeSignalHeaderPrefix = object.optString("nativeSignalHeaderPrefix", base.nativeSignalHeaderPrefix);
        config.uriFilter = object.has("uriFilter") ? readFilter(object.getJSONArray("uriFilter")) : base.uriFilter;
        config.bypassFilter = object.has("bypassFilter") ? readFilter(object.getJSONArray("bypassFilter")) : base.bypassFilter;
        config.updateURLMap.putAll(base.updateURLMap);
        JSONObject urls = object.optJSONObject("updateURLs");
        if (urls != null) {
            for (Iterator<String> keys = urls.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.updateURLMap.put(key, urls.getString(key));
            }
        }
        return config;
    }

    private static UriFilter readFilter(JSONArray patterns) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < patterns.length(); i++) {
            list.add(patterns.getString(i));
        }
        return new UriFilter(list);
    }

    public String getKernel() {
        return kernel;
    }

    public void setKernel(String kernel) {
        this.kernel = kernel;
    }

    public String getKernelId() {
        return kernelId;
    }

    public void setKernelId(String kernelId) {
        this.kernelId = kernelId;
    }

    public long getUpdateTimeout() {
        return updateTimeout;
    }

    public Map<String, String> getUpdateURLMap() {
        return updateURLMap;
    }

    public String getUpdateHeaderName() {
        return updateHeaderName;
    }

    public String getNativeSignalHeaderPrefix() {
        return nativeSignalHeaderPrefix;
    }

    public UriFilter getUriFilter2() {
        return uriFilter;
    }

    public UriFilter getBypassFilter2() {
        return bypassFilter;
    }

    /**
     * @return true when the URL changed
     */
    public boolean setUpdateURL(String url) {
        boolean changed = url != null && !url.equals(updateURL);
        updateURL = url;
        return changed;
    }
}
