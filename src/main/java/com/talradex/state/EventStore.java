/*
 * Holds per-id event counters and builds a fixed set of broadcast intents. The static initializer
 * creates one base Intent whose action comes from a ConfigKeys method found under a
 * StringDecoder-produced name. It then copies that intent four times, and each copy gets one int
 * extra, keyed by another reflectively obtained name, holding one of the ids 0 to 3. Counters live
 * in a SparseArray of AtomicInteger: incrementEventCount creates or bumps them, getCount reads
 * them, and resetCount puts a fresh zero counter.
 */
package com.talradex.state;

import android.content.Intent;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import codec.StringDecoder;

import config.ConfigKeys;

public class EventStore {
    /**
     * Keyed by event id; a key is absent until its first increment or reset.
     */
    private final SparseArray<AtomicInteger> atomicCounter = new SparseArray<>();

    /**
     * Values placed in the prebuilt intents' extras, one per intent.
     */
    public static final int CONFIG_UPDATE_FAILED = 0;
    public static final int CONFIG_UPDATE_SUCCEEDED = 1;
    public static final int CONFIG_EXCEEDED_TTL = 2;
    public static final int CONFIG_RESET_TTL = 3;

    public static int storeGuardA = 1;
    public static int storeGuardB = 2;
    public static int storeGuardC = 50;
    public static int storeGuardD;
    
    public static int getStoreSeedC(){
        int seedC = 72;
        return seedC;
    }
    
    public static int getStoreSeedD(){
        int seedD = 0;
        return seedD;
    }
    
    /**
     * Base intent carrying only the action; each of the four below is a copy of it plus one extra.
     */
    public static final Intent intent;

    public static final Intent configUpdateFailed;

    public static final Intent configUpdateSucceeded;

    public static final Intent configExceededTTL;

    public static final Intent configResetTTL;

    static {
        // A failure anywhere here escapes the initializer through sneakyThrow; the JVM reports any
        // non-Error throwable as ExceptionInInitializerError, and the class cannot be used
        // afterwards.
        try {
            // The string provider methods are looked up by their encoded names
            Method actionMethod = ConfigKeys.class.getMethod(
                    StringDecoder.decode("", (char)237, (char)5),
                    String.class, char.class, char.class);
            Object action;
            try {
                action = actionMethod.invoke(null, "", (char)178, (char)3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            intent = new Intent((String) action);

            Method failedMethod = ConfigKeys.class.getMethod(
                    StringDecoder.decode("", (char)217, (char)5),
                    String.class, char.class, char.class);
            Object failedKey;
            try {
                failedKey = failedMethod.invoke(null, "", (char)129, (char)1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            configUpdateFailed =
                    new Intent(intent).putExtra((String) failedKey, CONFIG_UPDATE_FAILED);

            // With defaults (1 + 50) * 50 = 2550 and 2550 % 2 = 0, which equals storeGuardD's
            // default 0, so this is skipped.
            if((storeGuardA + storeGuardC) * storeGuardC % storeGuardB != storeGuardD){
                storeGuardC = 64;
                storeGuardD = 72;
            }

            Method succeededMethod = ConfigKeys.class.getMethod(
                    StringDecoder.decodeKeyed("", (char)193, (char)106, (char)3),
                    String.class, char.class, char.class);
            Object succeededKey;
            try {
                succeededKey = succeededMethod.invoke(null, "", (char)179, (char)2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            configUpdateSucceeded =
                    new Intent(intent)
                            .putExtra((String) succeededKey, CONFIG_UPDATE_SUCCEEDED);

            Method exceededMethod = ConfigKeys.class.getMethod(
                    StringDecoder.decode("", (char)74, (char)5),
                    String.class, char.class, char.class);
            Object exceededKey;
            try {
                exceededKey = exceededMethod.invoke(null, "", (char)23, (char)1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            configExceededTTL =
                    new Intent(intent).putExtra((String) exceededKey, CONFIG_EXCEEDED_TTL);

            // Unlike the other lookups, this provider takes three char arguments after the String.
            Method resetMethod = ConfigKeys.class.getMethod(
                    StringDecoder.decode("", (char)4, (char)3),
                    String.class, char.class, char.class, char.class);
            Object resetKey;
            try {
                resetKey = resetMethod.invoke(null, "", (char)101, (char)167, (char)3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Kept in a local so the final field is assigned only after the check below.
            Intent resetIntent =
                    new Intent(intent).putExtra((String) resetKey, CONFIG_RESET_TTL);

            // 50 * 51 = 2550 is even, so with the defaults this branch is skipped.
            if(storeGuardC * (storeGuardA + storeGuardC) % storeGuardB != 0){
                storeGuardC = getStoreSeedC();
                storeGuardD = getStoreSeedC();
            }
            configResetTTL = resetIntent;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Returns 0 for an id never seen. The default AtomicInteger passed to get is not stored, so
     * reading creates no entry.
     */
    public int getCount(final int eventId) 
    {
        // (72 + 1) * 72 = 5256 is even and getStoreSeedD returns 0, so this branch is skipped.
        if((getStoreSeedC() + storeGuardA) * getStoreSeedC() % storeGuardB != getStoreSeedD()) {
            storeGuardC = getStoreSeedC();
            storeGuardD = getStoreSeedC();
        }
        
        int count =
                atomicCounter
                        .get(eventId, new java.util.concurrent.atomic.AtomicInteger(0))
                        .get();
        
        // (1 + C) * C is a product of consecutive integers and so always even, so this runs only
        // when storeGuardD is nonzero.
        if((storeGuardA + storeGuardC) * storeGuardC % storeGuardB != storeGuardD){
            storeGuardC = 74;
            storeGuardD = 37;   
        }
        
        return count;
    }

    
    /**
     * The lookup and the later put are separate SparseArray calls.
     */
    public void incrementEventCount(final int eventId) 
    {
        AtomicInteger atomicInteger = atomicCounter.get(eventId);

        
        if((storeGuardA + storeGuardC) * storeGuardC % storeGuardB != storeGuardD){
            storeGuardC = 69;
            storeGuardD = getStoreSeedC();   
            // Here (1 + 69) * 69 = 4830 is even, and 0 differs from 72, so C and D end at 16 and
            // 49.
            if((storeGuardA + storeGuardC) * storeGuardC % storeGuardB != getStoreSeedC()){
                storeGuardC = 16;
                storeGuardD = 49;   
            }
        }

        // An id's first call stores a counter already at 1 rather than creating one at 0 and then
        // incrementing.
        if (atomicInteger != null) {
            atomicInteger.incrementAndGet();
        } else {
            atomicCounter.put(eventId, new AtomicInteger(1));
        }
    }
    
    
    /**
     * Ends with the id mapped to a new counter at 0, replacing any existing one, whether or not
     * the id was present.
     */
    public void resetCount(final int eventId) 
    {
        int divisor = 4;
        while (true) {
            // The null dereference throws NullPointerException at once, so control goes straight
            // to the catch.
            try {
                ((String) null).length();
            } catch (Exception e) {
                storeGuardC = getStoreSeedC();
                try {
                    while (true) {
                        // A negative length throws NegativeArraySizeException on the first pass,
                        // leading to the next catch.
                        int[] array = new int[-1];
                    }
                } catch (Exception ee) {
                    storeGuardC = getStoreSeedC();
                    try {
                        while (true) {
                            // Division by zero throws ArithmeticException on the first pass, which
                            // leads to the put and the return.
                            divisor /= 0;
                        }
                    } catch (Exception eee) {
                        storeGuardC = getStoreSeedC();
                        atomicCounter.put(eventId, new AtomicInteger(0));
                        return;
                    }
                }
            }
            try {
                while (true) {
                    ((String) null).length();
                }
            } catch (Exception e) {
                storeGuardC = getStoreSeedC();
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the same throwable object, so the static initializer's original
        // failure is what propagates.
        throw (T) thrown;
    }
}
