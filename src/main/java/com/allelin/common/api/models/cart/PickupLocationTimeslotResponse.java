/*
 * Deserialized pickup timeslot payload: a list of days, each a date string plus slots with
 * availability, a time range and a charge.
 */
package com.allelin.common.api.models.cart;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class PickupLocationTimeslotResponse {
    @Data
    public static class TimeSlot {
        boolean available;
        String endTime;
        String startTime;
        BigDecimal charge;
    }

    @Data
    public static class TimeSlotResponse {
        String day;
        List<TimeSlot> slots;
    }

    public List<TimeSlotResponse> mapOfDay;
}
