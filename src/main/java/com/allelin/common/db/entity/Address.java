/*
 * Plain data holder for one postal address, its parts and the id of the user it belongs to.
 */
package com.allelin.common.db.entity;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString covering every field below.
 */
@Data
public class Address {

    public String id;
    public String line1;
    public String line2;
    public String town;
    public String region;
    public String postalCode;
    public String country;
    public String name;
    public String formattedAddress;

    public String userId;
}
