/*
 * Fixes IProductTile's product type to IProductDetails, so detail tiles accept only detail models.
 */
package com.allelin.common.view.product;

import com.allelin.common.api.models.product.IProductDetails;

public interface IProductDetailsTile extends IProductTile<IProductDetails> {}
