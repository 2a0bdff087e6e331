package com.allelin.analytics.product;

import lombok.Data;

/**
 * An object containing any instructions from shopper on the product (ie: allow substitution / text instruction notes)
 * <p>
 * The data contained in this object may be tracked as part of product-specific analytics callbacks.
 */

@Data
public class ProductInstructionsContextData {
	/**
	 * Boxed, so null means unknown, which differs from false.
	 */
	Boolean hadInstructions;
	Boolean wasAllowSubstitution;
}
