/*
 * Carries the details of one pickup location as a data holder. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for every field. The object nests the Address, GeoPoint,
 * Features, Partner, notification time restriction and store details objects.
 */
package com.allelin.common.api.models.common;

import com.allelin.common.api.models.pickupLocation.BaggingOption;
import com.allelin.common.api.models.pickupLocation.StoreDetails;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class PickupLocationResponse {
    private Address address;
    private String pickupLocationId;
    /**
     * The boxed Boolean and Double fields may be null when unset, so code that unboxes them must
     * check for null first.
     */
    private Boolean visible;
    private Double maxItemsPerStorageUnit;
    private String bufferTimeInHours;
    private Double geoFenceRadius;
    private String locationType;
    private String timeZone;
    private GeoPoint geoPoint;
    private String storeId;
    private String pickupType;
    private List<BaggingOption> baggingOptions;
    private Features features;
    
    private Partner partner;
    private Boolean isShoppable;
    private String name;
    private OrderNotificationTimeRestriction orderNotificationTimeRestriction;
    private String storeBannerId;
    private String storeBannerName;
    private StoreDetails storeDetails;
    private String howItWorks;
    private String locationSpecifics;
    private Boolean open;
    private String locationDescription;
    
}
