/*
 * Ingredients as a name and value pair of strings, used by Nutrition.
 */
package com.allelin.pdp.datamodels

data class Ingredients(
    val name: String,
    val value: String
) : PDPDataModel()
