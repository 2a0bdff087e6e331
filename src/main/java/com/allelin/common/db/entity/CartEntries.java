package com.allelin.common.db.entity;

import com.allelin.common.api.models.cart.EntriesItem;

import java.util.Set;

import lombok.Data;

/**
 * Just the entries column of the stored cart.
 */
@Data
public class CartEntries {

    private Set<EntriesItem> entries;

    public CartEntries() {
    }

    public CartEntries(Set<EntriesItem> entries) {
        this.entries = entries;
    }
}
