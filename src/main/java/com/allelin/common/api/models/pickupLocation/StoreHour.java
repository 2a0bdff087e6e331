package com.allelin.common.api.models.pickupLocation;

import lombok.Data;

/**
 * Opening hours of one day (or range of days): "Mon" and "8:00 am - 10:00 pm".
 */
@Data
public class StoreHour {
    private String day;
    private String hours;
}
