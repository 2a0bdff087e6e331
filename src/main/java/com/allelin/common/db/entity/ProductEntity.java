/*
 * Wraps a search product together with its id as the identifier and a timestamp taken when the
 * wrapper is created.
 */
package com.allelin.common.db.entity;

import com.allelin.common.api.models.product.SearchProduct;

import java.util.Date;

import lombok.Data;
import lombok.NonNull;

@Data
public class ProductEntity {

    @NonNull
    private String identifier;
    private SearchProduct product;
    private Date scannedDate;

    /**
     * product must be non-null. scannedDate records when this constructor runs and is not read
     * from the product.
     */
    public ProductEntity(SearchProduct product) {
        this.identifier = product.getId();
        this.product = product;
        this.scannedDate = new Date();
    }

}
