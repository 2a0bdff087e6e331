/*
 * Represents a pickup location built from a PickupLocationResponse, with identity defined by
 * locationId alone. from copies the response fields and fills gaps: a null name or description
 * becomes an empty string, and a null open flag becomes true. It sets the geofence radius from a
 * fixed constant rather than from the response. The list overload maps each response in input
 * order. Lombok supplies the accessors, except for the shoppable flag, which has hand-written
 * ones.
 */
package com.allelin.common.db.entity;

import com.google.gson.annotations.SerializedName;
import com.allelin.common.api.models.common.Features;
import com.allelin.common.api.models.common.GeoPoint;
import com.allelin.common.api.models.common.OrderNotificationTimeRestriction;
import com.allelin.common.api.models.common.Partner;
import com.allelin.common.api.models.common.PickupLocationResponse;
import com.allelin.common.api.models.pickupLocation.BaggingOption;
import com.allelin.common.api.models.pickupLocation.StoreDetails;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PickupLocation {

    /**
     * Gson maps this field to the JSON key pickupLocationId. The empty-string default lets equals
     * and hashCode run on a fresh instance; setting null here makes both throw
     * NullPointerException.
     */
    @SerializedName(value = "pickupLocationId")
    private String locationId = "";
    private com.allelin.common.api.models.common.Address address;
    private Boolean visible;
    private Double maxItemsPerStorageUnit;
    private String bufferTimeInHours;
    private Double geoFenceRadius;
    private String locationType;
    private String timeZone;
    private GeoPoint geoPoint;
    private String storeId;
    private String pickupType;
    private Features features;
    private Partner partner;
    /**
     * Lombok accessors are switched off for this field, so the hand-written isShoppable and
     * setShoppable below are its only accessors. They return and take the boxed Boolean, which can
     * be null.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isShoppable;
    private String name;
    private OrderNotificationTimeRestriction orderNotificationTimeRestriction;
    private String storeBannerId;
    private String storeBannerName;
    private StoreDetails storeDetails;
    private String howItWorks;
    private String locationSpecifics;
    private String pickupInstructions;
    private String locationDescription;

    /**
     * from never sets totalLockers, orderContactNumber, howItWorks, locationSpecifics or
     * pickupInstructions, so a mapped location keeps 0 or null in those fields.
     */
    private int totalLockers;
    private Boolean open;

    private String orderContactNumber;

    private List<BaggingOption> baggingOptions;

    /**
     * from gives every location this radius.
     */
    private static final double GEO_FENCE_RADIUS = 200.0;

    public Boolean isShoppable() {
        return isShoppable;
    }

    public void setShoppable(Boolean isShoppable) {
        this.isShoppable = isShoppable;
    }

    /**
     * True only when the limit is present and positive. For example, null or 0.0 gives false,
     * while 12.0 gives true.
     */
    public boolean isLimitedSpaceLocation() {
        return getMaxItemsPerStorageUnit() != null && getMaxItemsPerStorageUnit() > 0;
    }

    public static PickupLocation from(PickupLocationResponse response) {
        PickupLocation pickupLocation = new PickupLocation();
        pickupLocation.setLocationId(response.getPickupLocationId());
        pickupLocation.setAddress(response.getAddress());
        pickupLocation.setVisible(response.getVisible());
        pickupLocation.setMaxItemsPerStorageUnit(response.getMaxItemsPerStorageUnit());
        pickupLocation.setBufferTimeInHours(response.getBufferTimeInHours());
        pickupLocation.setLocationType(response.getLocationType());
        pickupLocation.setTimeZone(response.getTimeZone());
        pickupLocation.setGeoPoint(response.getGeoPoint());
        pickupLocation.setStoreId(response.getStoreId());
        pickupLocation.setPickupType(response.getPickupType());
        pickupLocation.setFeatures(response.getFeatures());
        pickupLocation.setPartner(response.getPartner());
        pickupLocation.setShoppable(response.getIsShoppable());
        pickupLocation.setBaggingOptions(response.getBaggingOptions());
        // A missing name becomes an empty string, so callers of getName on a mapped location don't
        // get null.
        pickupLocation.setName(response.getName() != null ? response.getName() : "");
        pickupLocation.setOrderNotificationTimeRestriction(response.getOrderNotificationTimeRestriction());
        pickupLocation.setStoreBannerId(response.getStoreBannerId());
        pickupLocation.setStoreBannerName(response.getStoreBannerName());
        pickupLocation.setStoreDetails(response.getStoreDetails());
        // A response with no open flag is treated as open.
        pickupLocation.setOpen(response.getOpen() != null ? response.getOpen() : true);
        pickupLocation.setLocationDescription(response.getLocationDescription() != null ? response.getLocationDescription() : "");

        pickupLocation.setGeoFenceRadius(GEO_FENCE_RADIUS); // Static value

        return pickupLocation;
    }

    /**
     * Produces one location per response in the same order. An empty list gives an empty list, and
     * a null list throws NullPointerException.
     */
    public static List<PickupLocation> from(List<PickupLocationResponse> pickupLocationsResponse) {
        List<PickupLocation> pickupLocations = new ArrayList<>();
        for(PickupLocationResponse response : pickupLocationsResponse) pickupLocations.add(PickupLocation.from(response));
        return pickupLocations;
    }

    /**
     * Two locations are equal when their locationId strings match, even if every other field
     * differs. The getClass check means a subclass instance never equals a plain PickupLocation.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PickupLocation that = (PickupLocation) o;
        return locationId.equals(that.locationId);
    }

    @Override
    public int hashCode() {
        // Depends only on locationId, matching equals. For example, an id with hash h gives 3481 +
        // h.
        return 59 * 59 + locationId.hashCode();
    }

    public enum PickupLocationType {
        Spoke, Store
    }

    public enum PickupType {STORE, TRUCK, CONTAINER, LOCKER, DELIVERY}

}
