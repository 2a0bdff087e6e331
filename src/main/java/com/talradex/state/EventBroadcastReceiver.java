/*
 * Counts matching broadcasts and refreshes shared state on every delivery. onReceive gets an
 * expected action name and an extra key by reflectively calling static ConfigKeys methods whose
 * names come from StringDecoder. When the intent's action matches case-insensitively, it passes
 * the extra's integer id to EventStore.incrementEventCount. It then calls StateManager.updateState
 * either way. Instances come from initialize, and any failure leaves onReceive unwrapped through
 * sneakyThrow.
 */
package com.talradex.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import codec.StringDecoder;

import config.ConfigKeys;
import config.StateManager;

public class EventBroadcastReceiver extends BroadcastReceiver {
    private final StateManager stateManager;
    private final EventStore eventStore;
    
    public static int receiverGuardA = 1;
    public static int receiverGuardB = 8;
    public static int receiverGuardC;
    public static int receiverGuardD = 2;
    
    public static int getReceiverSeedA(){
        int seedA = 1;
        return seedA;
    }
    
    public static int getReceiverSeedB(){
        int seedB = 68;
        return seedB;
    }
    
    /**
     * Package-private; outside callers go through initialize.
     */
    EventBroadcastReceiver(StateManager stateManager, EventStore eventStore) {
        this.stateManager = stateManager;
        this.eventStore = eventStore;
    }

    public static EventBroadcastReceiver initialize(StateManager stateManager, EventStore eventStore) {
        EventBroadcastReceiver eventBroadcastReceiver = new EventBroadcastReceiver(stateManager, eventStore);
        
        // With the defaults (1 + 8) * 8 = 72 and 72 % 2 = 0, which equals receiverGuardC's default
        // 0, so the reassignment is skipped.
        if((receiverGuardA + receiverGuardB) * receiverGuardB % receiverGuardD != receiverGuardC){
            receiverGuardB = getReceiverSeedB();
            receiverGuardC = getReceiverSeedB();
        }
        return eventBroadcastReceiver;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();

            // The string provider methods are looked up by their encoded names
            Method actionMethod = ConfigKeys.class.getMethod(
                    StringDecoder.decode("", (char)103, (char)1),
                    String.class, char.class, char.class);
            Object actionName;
            try {
                // Unwrapping the InvocationTargetException lets the provider's own exception reach
                // the outer catch.
                actionName = actionMethod.invoke(null, "", (char)5, (char)3);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (((String) actionName).equalsIgnoreCase(action)) {
                Method extraMethod = ConfigKeys.class.getMethod(
                        StringDecoder.decodeKeyed("", (char)54, (char)226, (char)0),
                        String.class, char.class, char.class);
                Object extraName;
                try {
                    extraName = extraMethod.invoke(null, "", (char)146, (char)5);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                // A missing extra yields -1, and that id is still counted.
                int eventId =
                        intent.getIntExtra(
                                (String) extraName, -1);

                eventStore.incrementEventCount(eventId);
            }

            
            if((receiverGuardA + receiverGuardB) * receiverGuardB % receiverGuardD != receiverGuardC){
                receiverGuardB = 50;
                receiverGuardC = getReceiverSeedB();
                // (50 + 1) * 50 = 2550 is even, and 0 differs from 68, so B and C end at 37 and
                // 18.
                if((receiverGuardB + getReceiverSeedA()) * receiverGuardB % receiverGuardD != receiverGuardC){
                    receiverGuardB = 37;
                    receiverGuardC = 18;
                }
            }  
            // Runs for every received intent, matching or not, provided the lookups above did not
            // throw.
            stateManager.updateState();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, checked or not.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...) to end
        // the path.
        throw (T) thrown;
    }

}
