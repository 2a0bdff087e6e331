package com.allelin.common.api.models.common;

import lombok.Data;

/**
 * A position on the map, as the API sends it for a pickup location.
 */
@Data
public class GeoPoint {
    private Double latitude;
    private Double longitude;
}
