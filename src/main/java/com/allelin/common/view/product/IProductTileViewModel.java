/*
 * Empty marker type shared by tile view models; it declares no methods.
 */
package com.allelin.common.view.product;

public interface IProductTileViewModel {}
