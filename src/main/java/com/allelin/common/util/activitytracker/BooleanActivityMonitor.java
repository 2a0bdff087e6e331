/*
 * Combines the tracked Boolean values with AND, so the status is true only when every value is
 * true, and also when none are tracked.
 */
package com.allelin.common.util.activitytracker;

public class BooleanActivityMonitor extends RxActivityTracker<Boolean> {
    public BooleanActivityMonitor() {
        super(values -> {
            boolean allTrue = true;
            for (Boolean value : values) allTrue &= value;
            return allTrue;
        });
    }
}
