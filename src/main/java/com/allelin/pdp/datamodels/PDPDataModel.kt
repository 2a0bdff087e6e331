package com.allelin.pdp.datamodels

/**
 * Base of the product-details data the page shows (icons, nutrition, ingredients, prices).
 */
abstract class PDPDataModel
