package com.allelin.analytics.product;

import com.allelin.analytics.Analytics;

import lombok.Data;

/**
 * An object containing page template, department, category, subcategory and subsubcategory related
 * analytics context data
 *
 */

@Data
public class BrowseProductsAnalyticsContextData {
	public Analytics.PageTemplate pageTemplate;
	public String department;
	public String category;
	public String subcategory;
	public String subsubcategory;
}
