/*
 * A Lombok @Data model for one page of quick-shop search results: optional pagination, an optional
 * list of QuickShopData product groups, and a QuickShopType. Callers fill it through the setters,
 * and each QuickShopData pairs its product list with two availability flags.
 */
package com.allelin.common.api.models;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.product.ProductSearchResults;
import com.allelin.common.api.models.product.SearchProduct;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class QuickShopSearchResult {

    public enum QuickShopType {
        REGULAR, OCCASIONAL
    }

    public void setPagination(Optional<ProductSearchResults.Pagination> pagination) {
        this.pagination = pagination;
    }

    /**
     * Pagination starts as Optional.nill(), so reading it before setPagination does not give null;
     * quickShopData and type have no initializer and stay null until set.
     */
    private Optional<ProductSearchResults.Pagination> pagination = Optional.nill();

    public void setQuickShopData(Optional<List<QuickShopData>> quickShopData) {
        this.quickShopData = quickShopData;
    }

    public void setType(QuickShopType type) {
        this.type = type;
    }

    private Optional<List<QuickShopData>> quickShopData;

    private QuickShopType type;

    @Data
    public static class QuickShopData {
        private boolean nonShoppableProductsAvailable;

        /**
         * Gives products a fresh empty ArrayList so callers can iterate or add without a null
         * check; both boolean flags keep Java's default of false.
         */
        public static QuickShopData empty() {
            QuickShopData data = new QuickShopData();
            data.setProducts(new ArrayList<>());
            return data;
        }

        public void setNonShoppableProductsAvailable(boolean nonShoppableProductsAvailable) {
            this.nonShoppableProductsAvailable = nonShoppableProductsAvailable;
        }

        public void setProducts(List<SearchProduct> products) {
            this.products = products;
        }

        public void setShoppableItemAvailable(boolean shoppableItemAvailable) {
            this.shoppableItemAvailable = shoppableItemAvailable;
        }

        private List<SearchProduct> products;
        private boolean shoppableItemAvailable;

        public boolean isNonShoppableProductsAvailable() {
            return nonShoppableProductsAvailable;
        }

        public List<SearchProduct> getProducts() {
            return products;
        }

        public boolean isShoppableItemAvailable() {
            return shoppableItemAvailable;
        }
    }

}
