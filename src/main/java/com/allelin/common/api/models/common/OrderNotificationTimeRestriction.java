/*
 * Holds two order-notification hour limits, measured before and after the pickup start time, as
 * plain text. The setters store any string given, null included, and nothing here parses or checks
 * it.
 */
package com.allelin.common.api.models.common;

public class OrderNotificationTimeRestriction {

    /**
     * Both limits are strings, so a reader must convert them to numbers before doing any time
     * arithmetic with them.
     */
    private String hoursBeforePickupStartTime;
    private String hoursAfterPickupStartTime;


    /**
     * @return the hoursBeforePickupStartTime
     */
    public String getHoursBeforePickupStartTime() {
        return hoursBeforePickupStartTime;
    }

    /**
     * @param hoursBeforePickupStartTime the hoursBeforePickupStartTime to set
     */
    public void setHoursBeforePickupStartTime(String hoursBeforePickupStartTime) {
        this.hoursBeforePickupStartTime = hoursBeforePickupStartTime;
    }

    /**
     * @return the hoursAfterPickupStartTime
     */
    public String getHoursAfterPickupStartTime() {
        return hoursAfterPickupStartTime;
    }

    /**
     * @param hoursAfterPickupStartTime the hoursAfterPickupStartTime to set
     */
    public void setHoursAfterPickupStartTime(String hoursAfterPickupStartTime) {
        this.hoursAfterPickupStartTime = hoursAfterPickupStartTime;
    }
    
}
