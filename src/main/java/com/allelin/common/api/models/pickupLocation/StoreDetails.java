package com.allelin.common.api.models.pickupLocation;

import java.util.List;

import lombok.Data;

/**
 * The store behind a pickup location: contacts, departments and opening hours.
 */
@Data
public class StoreDetails {
    private String manager;
    private String phoneNumber;
    private String orderPhoneNumber;
    private List<Department> departments;
    private List<StoreHour> storeHours;
    private List<StoreHour> holidayHours;
    private List<StoreHour> pharmacyHours;
    private List<StoreHour> opticalHours;
}
