/*
 * Plain bean for one potential order promotion: a text description, the cart entries it would
 * consume and its promotion data. Each getter returns the stored reference and each setter
 * replaces it, with no checks or copying, so null is kept as given.
 */
package com.allelin.common.api.models.cart;

import java.util.List;

public class PotentialOrderPromotionsItem{
	private String description;

	private List<ConsumedEntriesItem> consumedEntries;
	private PromotionData promotionData;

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
