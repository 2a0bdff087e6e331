/*
 * Models a navigation tree from an API response: the top node lists its entries, and each child
 * node nests further children of the same type, so depth is unbounded. Both levels share thumbnail
 * and availability shapes, and Lombok's @Data generates their accessors.
 */
package com.allelin.common.api.models;

import java.util.Arrays;

import lombok.Data;

/**
 * Response class for a navigation node and its child entries.
 */
@Data
public class NavigationNodeResponse {
    private String title;
    private String type;
    private String categoryCode;
    private ChildNodeResponse[] entries;
    private CategoryThumbnail categoryThumbnail;
    private String categoryPicture;
    private CategoryAvailability categoryAvailability;

    @Data
    public class ChildNodeResponse {
        private String title;
        private String type;
        private String categoryCode;
        private ChildNodeResponse[] children;
        private CategoryThumbnail categoryThumbnail;
        private String categoryPicture;
        private CategoryAvailability categoryAvailability;
    }

    @Data
    public class CategoryThumbnail {
        private String altText;
        private String smallUrl;
    }

    public class CategoryAvailability {
        private Boolean isAvailableInGrocery;
        private Boolean isAvailableInMarketPlace;

        /**
         * Returns the boxed Boolean as is, which is null when nothing has assigned it.
         */
        public Boolean getAvailableInGrocery() {
            return isAvailableInGrocery;
        }

        public Boolean getAvailableInMarketPlace() {
            return isAvailableInMarketPlace;
        }
    }
}
