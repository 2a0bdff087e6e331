package com.allelin.common.api.models.product;

import java.util.List;

import lombok.Data;

/**
 * Query parameters for fetching a page of products.
 */

@Data
public class ProductFetchQuery {
    public final int page;
    public final String code;
    public final List<Facet> facets;
    public final String sort;
}
