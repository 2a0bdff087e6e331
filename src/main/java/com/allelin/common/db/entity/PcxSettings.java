package com.allelin.common.db.entity;

import lombok.Data;

/**
 * The region and banner the user picked; one row, keyed by {@link #ID}.
 */
@Data
public class PcxSettings {

    public static final String ID = "pcx";

    private String id = ID;
    private String region;
    private String bannerIdentifier;

    /**
     * Whether a region and a banner are both set.
     */
    public boolean isValid() {
        return region != null && !region.isEmpty() && bannerIdentifier != null && !bannerIdentifier.isEmpty();
    }
}
