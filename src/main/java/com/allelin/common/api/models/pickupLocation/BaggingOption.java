package com.allelin.common.api.models.pickupLocation;

import lombok.Data;

/**
 * One way a pickup location can bag an order (its code and the text shown for it).
 */
@Data
public class BaggingOption {
    private String code;
    private String text;
}
