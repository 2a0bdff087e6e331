/*
 * Holds search filter criteria as nullable lists and one nullable flag, so any of them can be left
 * unset.
 */
package com.allelin.domain.productGrocery.models

data class FilterModel(
  val categories: List<String>?,
  val promotionalProductsOnly: Boolean?,
  val promotions: List<String>?,
  val guidingStarsRating: List<String>?,
  val priceRanges: List<String>?,
  val brand: List<String>?,
  val weeklyFlyer: List<String>?
) {
  companion object {
    /**
     * Builds a filter where every criterion is null.
     */
    fun empty(): FilterModel = FilterModel(null,
      null,
      null,
      null,
      null,
      null,
      null)
  }
}
