package com.talradex.agent;

import android.webkit.JavascriptInterface;

import com.talradex.domain.KernelPayloadStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoder.StringDecoder;

import guard.AgentHandler;
import guard.VersionProvider;

/**
 * Exposes the agent to the WebView through a JavascriptInterface.
 */
public class NativeAgent {

    // -----------------------------------------------------------------------
    // State of the opaque predicates guarding each call
    // -----------------------------------------------------------------------
    public static int predicateModulus = 2;
    public static int predicateRemainder;
    public static int predicateStep = 1;
    public static int predicateSeed = 48;

    // -----------------------------------------------------------------------
    // Configuration
    // -----------------------------------------------------------------------
    private final KernelPayloadStore payloadStore;

    private final AgentHandler handler;

    // -----------------------------------------------------------------------
    // Constructor
    // -----------------------------------------------------------------------

    public NativeAgent(KernelPayloadStore payloadStore, AgentHandler handler) {
        this.payloadStore = payloadStore;
        this.handler = handler;
    }

    public static int predicateUnit() {
        return 1;
    }

    public static int predicateModulusValue() {
        return 2;
    }

    public static int predicateZero() {
        return 0;
    }

    public static int predicateReseed() {
        return 73;
    }

    // -----------------------------------------------------------------------
    // JavascriptInterface surface
    // -----------------------------------------------------------------------

    /**
     * Stores the minimal payload values.
     */
    @JavascriptInterface
    public void pushMinPayload(String... values) {
        payloadStore.storeMinHeaders(values);
    }

    /**
     * Stores the extended payload values.
     */
    @JavascriptInterface
    public void pushMaxPayload(String... values) {
        int seed = predicateSeed;
        if ((predicateStep + seed) * seed % predicateModulus != predicateRemainder) {
            predicateSeed = predicateReseed();
            predicateRemainder = 69;
        }
        int updatedSeed = predicateSeed;
        if (updatedSeed * (predicateStep + updatedSeed) % predicateModulus != 0) {
            predicateSeed = 66;
            predicateRemainder = 5;
        }
        payloadStore.storeMaxHeaders(values);
    }

    /**
     * Forwards the values to the handler, whose method is looked up reflectively,
     * and returns its result.
     */
    @JavascriptInterface
    public String send(String... filteredKeys) {
        try {
            int seed = predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulusValue() != predicateRemainder) {
                predicateSeed = 80;
                predicateRemainder = predicateReseed();
            }
            AgentHandler target = this.handler;
            if ((predicateSeed + predicateStep) * predicateSeed % predicateModulus != predicateRemainder) {
                predicateSeed = 0;
                predicateRemainder = predicateReseed();
            }
            Method method = AgentHandler.class
                    .getMethod(StringDecoder.decode("", '\u00f6', '\u0002'), String[].class);
            Object[] args = {filteredKeys};
            try {
                return (String) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards the handle to the handler, whose method is looked up reflectively.
     */
    @JavascriptInterface
    public void clearCallback(String handle) throws Throwable {
        AgentHandler target = this.handler;
        Method method = AgentHandler.class
                .getMethod(StringDecoder.decodeExtended("", '\u00bf', '\u008a', '\u0003'), String.class);
        Object[] args = {handle};
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Returns the agent version, obtained through a reflectively looked up method.
     */
    @JavascriptInterface
    public String getVersion() {
        try {
            int seed = predicateSeed;
            if (seed * (predicateStep + seed) % predicateModulusValue() != 0) {
                predicateSeed = 97;
                predicateRemainder = 55;
            }
            int updatedSeed = predicateSeed;
            if ((predicateStep + updatedSeed) * updatedSeed % predicateModulus != predicateZero()) {
                predicateSeed = predicateReseed();
                predicateRemainder = 66;
            }
            Method method = VersionProvider.class
                    .getMethod(StringDecoder.decode("", '|', '\0'),
                    String.class, char.class, char.class);
            Object[] args = {"", '\f', '\u0005'};
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
