package com.allelin.pcx.models.api

/**
 * Json model for Filter
 *
 * @param categories List<string> or null; List of given categories
 * @param promotionalProductsOnly boolean or null; Only promotional products
 * @param promotions list of strings or null; List of filters
 * @param guidingStarsRating list of strings or null; List of filters
 * @param priceRanges list of strings or null; List of filters
 * @param brand list of strings or null; List of filters
 * @param weeklyFlyer list of strings or null; List of filters
 */
data class Filter(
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
     * Every field is null, meaning no criterion is set; these are not empty lists.
     */
    fun empty() = Filter(
        categories = null,
        promotionalProductsOnly = null,
        promotions = null,
        guidingStarsRating = null,
        priceRanges = null,
        brand = null,
        weeklyFlyer = null)
  }
}
