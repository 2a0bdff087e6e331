package com.allelin.common.api.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Model class the represents the response from the product type ahead search endpoint.
 */
@AllArgsConstructor
@Data
public class ProductTypeAheadSearchResponse {
    /**
     * The query is held together with its suggestions, so each list can be matched to the text
     * that produced it.
     */
    private String query;
    private List<String> suggestions;
}
