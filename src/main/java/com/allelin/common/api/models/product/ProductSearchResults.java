/*
 * Gson-mapped model of a product search response, holding the query, its corrected form and flyer
 * dates, plus nested results with facets, products, pagination and sort options. Lombok @Data
 * generates the accessors, and the nested lists start empty, so a response that omits them still
 * gives non-null collections.
 */
package com.allelin.common.api.models.product;

import com.google.gson.annotations.SerializedName;
import com.allelin.cart.optionals.Optional;
import com.allelin.pcx.models.api.SortOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;

@Data
public class ProductSearchResults {

    /**
     * Either JSON key fills this field, so responses that name the block "productResults" map the
     * same way.
     */
    @SerializedName(value = "searchResults", alternate = "productResults")
    private SearchResults searchResults = new SearchResults();

    private String query;

    private String correctedQuery;

    private String flyerStartDate;
    private String flyerEndDate;

    @Data
    public static class SearchResults {
        private List<Facet> facets = new ArrayList<>();
        private List<SearchProduct> products = new ArrayList<>();

        private Optional<Pagination> pagination = new Optional<>();
        private List<SortOption> sort = new ArrayList<>();

        // Marks only the sort option with a matching code as selected
        public void selectOption(SortOption option) {
            for (SortOption sortOption : sort) {
                // Every other option is set to unselected rather than left alone, and
                // Objects.equals lets a null code match only another null code.
                sortOption.setSelected(Objects.equals(sortOption.getCode(), option.getCode()));
            }
        }
    }

    @Data
    public static class Pagination {
        public int currentPage;
        public int numberOfPages;
        public int pageSize;
        public int totalNumberOfResults = 0;
    }
}
