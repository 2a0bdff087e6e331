/*
 * Holds one product's listing fields, from prices and badges to stock status, ingredients and
 * nutrition facts.
 */
package com.allelin.pcx.models.api

/**
 * Every property is nullable but has no default, so each must still be passed, even if only as
 * null.
 */
data class Result (
    val code:String?,
    val name:String?,
    val description:String?,
    val brand:String?,
    val link:String?,
    val imageAssets:List<ImageUrls>?,
    val packageSize:String?,
    val shoppable:Boolean?,
    val prices:Prices?,
    val pricingUnits: PricingUnits?,
    val badges:Badges?,
    val breadcrumbs:List<Breadcrumb>?,
    val averageWeight:String?,
    val stockStatus:String?,
    val upcs:List<String>?,
    val articleNumber:String?,
    val ingredients:String?,
    val promotions:List<Promotion>?,
    val nutritionFacts:List<NutritionFact>?
)
