/*
 * Stand-in for the vendored bot-defence SDK's missing KernelPayloadInstance: the form in which the
 * kernel's header payloads (the short and the full set) are persisted.
 */
package com.talradex.io;

import java.io.Serializable;
import java.util.Map;

public class KernelPayloadInstance implements Serializable {

    public final Map<String, String> minPayload;
    public final Map<String, String> maxPayload;

    public KernelPayloadInstance(Map<String, String> minPayload, Map<String, String> maxPayload) {
        this.minPayload = minPayload;
        this.maxPayload = maxPayload;
    }
}
