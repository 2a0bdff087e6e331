/*
 * Models a search facet and its selectable values, mapped from JSON by Gson, and builds a filter
 * query from whichever values are selected; equality for both types compares only code.
 */
package com.allelin.common.api.models.product;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.allelin.common.util.LDList;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "code")
public class Facet {

	public String code;
	public boolean multiSelect;
	public String name;
	public boolean visible;
	public List<FacetValue> values;

	@Data
	@EqualsAndHashCode(of = "code")
    public static class FacetValue {
		public boolean disable;
		public String code;
		@SerializedName("queryUrl")
		public String url;
		public int count;
		public boolean selected;
		@SerializedName("queryValue")
		public String query;
		public String name;
	}

	/**
	 * Joins every selected value as facet:value with '/', e.g. selected size L and colour red give
	 * "size:L/colour:red"; returns null, not an empty string, when nothing is selected.
	 */
	static public String getQuery(List<Facet> facets) {
		List<Object> filters = new ArrayList<>();
		for (Facet facet : facets) {
			List<String> facetFilters = LDList.filterAllAndMutate(facet.values, x -> x.selected, x -> facet.code + ":" + x.code);
			
			if (!facetFilters.isEmpty()) {
				filters.addAll(facetFilters);
			}
		}

		return filters.isEmpty() ? null : TextUtils.join("/", filters);
	}
}
