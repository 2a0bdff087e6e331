/*
 * Extends the product contract with search-listing fields and turns comparison prices into one
 * display string. Each valid ComparisonPrice fills a string-resource template keyed by price, unit
 * and uom, and the results are chained with " / ".
 */
package com.allelin.common.api.models.product;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.util.LDMap;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextReplacement;

import java.math.BigDecimal;
import java.util.Map;

import lombok.Data;

public interface ISearchProduct extends IEntityProduct {
	String getFormattedDisplayUnit();

	Boolean getIsShoppable();

	Boolean getIsRestricted();

	Boolean getIsEstimatedPrice();

	ComparisonPrice[] getComparisonPrices();

	Optional<Integer> getLoyaltyPoints();

	Optional<String> getPromoType();

	ProductDeal[] getDeals();

	String getEyebrow();

	default Spannable getComparisonPriceFormatted(Context context) {
		SpannableStringBuilder comparisonPricesSpannable = null;

		for (ComparisonPrice comparisonPrice : getComparisonPrices()) {
			if (!comparisonPrice.isValid()) {
				continue;
			}
			// Price is formatted as currency without the estimate label; the keys come from string
			// resources, the same source as the template.
			Map<String, TextReplacement> valueMap = LDMap.ofEntries(
					new Pair<>(
							context.getString(R.string.key_price),
							new TextReplacement(IEntityProduct.priceStringForPrice(comparisonPrice.getPrice(), false, context))
					),
					new Pair<>(
							context.getString(R.string.key_unit),
							new TextReplacement(comparisonPrice.getUnit())
					),
					new Pair<>(
							context.getString(R.string.key_uom),
							new TextReplacement(comparisonPrice.getUom())
					)
			);

			SpannableStringBuilder comparisonSpannable = StringReplacementUtils.replaceText(
					context,
					new SpannableStringBuilder(context.getString(R.string.and_product_details_comparison_price)),
					valueMap
			);

			if (comparisonPricesSpannable == null) {
				comparisonPricesSpannable = comparisonSpannable;
			} else {
				// String.format turns later entries into plain text, so only the first entry keeps
				// any spans from replaceText; two prices give "A / B".
				comparisonPricesSpannable.append(String.format(" / %s", comparisonSpannable));
			}
		}

		// With no valid prices an empty Spannable is returned instead of null.
		if (comparisonPricesSpannable == null) {
			comparisonPricesSpannable = new SpannableStringBuilder("");
		}

		return comparisonPricesSpannable;
	}

	@Data
    class ComparisonPrice {
		@SerializedName("comparisonPrice")
		private BigDecimal price;
		@SerializedName("comparisonUOM")
		private String uom;
		@SerializedName("comparisonUnit")
		private String unit;

		/**
		 * Entries missing price, uom or unit are skipped by the formatter above.
		 */
		public boolean isValid() {
			return price != null && uom != null && unit != null;
		}
	}
}
