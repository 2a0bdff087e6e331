package com.talradex.domain;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Missing class of the vendored bot-defence SDK fragment (its own code, written from its callers):
 * the header payloads the agent's page pushes, a short and a full set, each given as
 * name, value, name, value ... and kept as name to value maps, or read back from where they were
 * persisted; whether the current ones are persisted yet.
 */
public class KernelPayloadStore {

    private Map<String, String> minPayload;
    private Map<String, String> maxPayload;
    private boolean payloadPersisted;

    public synchronized void storeMinHeaders(String... values) {
        minPayload = toMap(values);
        payloadPersisted = false;
    }

    public synchronized void storeMaxHeaders(String... values) {
        maxPayload = toMap(values);
        payloadPersisted = false;
    }

    public synchronized void setMinKernelPayload(Map<String, String> payload) {
        minPayload = payload;
    }

    public synchronized void setMaxKernelPayload(Map<String, String> payload) {
        maxPayload = payload;
    }

    public synchronized boolean isPayloadPersisted() {
        return payloadPersisted;
    }

    public synchronized void setPayloadPersisted(boolean persisted) {
        payloadPersisted = persisted;
    }

    public synchronized Map<String, String> getMinPayload() {
        return minPayload;
    }

    public synchronized Map<String, String> getMaxPayload() {
        return maxPayload;
    }

    private static Map<String, String> toMap(String... values) {
        Map<String, String> map = new LinkedHashMap<>();
        if (values != null) {
            for (int i = 0; i + 1 < values.length; i += 2) {
                map.put(values[i], values[i + 1]);
            }
        }
        return Collections.unmodifiableMap(map);
    }
}
