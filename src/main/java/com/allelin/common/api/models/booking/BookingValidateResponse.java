/*
 * Response carrying a list of unavailable cart entries, with Lombok-generated accessors.
 */
package com.allelin.common.api.models.booking;

import com.allelin.common.api.models.cart.EntriesItem;

import java.util.List;

import lombok.Data;

@Data
public class BookingValidateResponse {
    private List<EntriesItem> unavailableEntries;
}
