/*
 * Data holder for an order-level promotion applied to a cart: the cart entries it consumed, its
 * promotion data and a text description. Each accessor stores or returns the reference exactly as
 * given, with no copying, defaulting or validation.
 */
package com.allelin.common.api.models.cart;

import java.util.List;

public class AppliedOrderPromotionsItem {

	/**
	 * Null until set; an empty list and a missing list are distinct states.
	 */
	private List<ConsumedEntriesItem> consumedEntries;

	private PromotionData promotionData;

	private String description;

	public List<ConsumedEntriesItem> getConsumedEntries() {
		return consumedEntries;
	}

	public void setConsumedEntries(List<ConsumedEntriesItem> consumedEntries) {
		this.consumedEntries = consumedEntries;
	}

	public PromotionData getPromotionData() {
		return promotionData;
	}

	public void setPromotionData(PromotionData promotionData) {
		this.promotionData = promotionData;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
