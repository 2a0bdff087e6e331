/*
 * Adds product search results to the quick-shop search result; Gson fills the field from either
 * the searchResults or productResults JSON key, and equals and hashCode include the superclass
 * fields.
 */
package com.allelin.common.api.models.home;

import com.google.gson.annotations.SerializedName;
import com.allelin.common.api.models.QuickShopSearchResult;
import com.allelin.common.api.models.product.ProductSearchResults;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HomeProductsResult extends QuickShopSearchResult {
    @SerializedName(value = "searchResults", alternate = "productResults")
    private ProductSearchResults.SearchResults searchResults;
}
