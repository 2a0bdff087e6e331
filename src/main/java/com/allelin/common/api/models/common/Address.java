package com.allelin.common.api.models.common;

import lombok.Data;

/**
 * A pickup location's street address as the API sends it.
 */
@Data
public class Address {
    private String country;
    private String formattedAddress;
    private String town;
    private String postalCode;
    private String region;
    private String line1;
    private String line2;
}
