/*
 * Holds an optional AdobeExperience for each of eleven product-tile surfaces and treats them as
 * one switch. Gson turns the whole object into JSON and back.
 */
package com.allelin.common.analytics.adobe.experience

import com.google.gson.Gson

data class ProductTileV2Experience(
    // Product Detail Page
    val pdp: AdobeExperience? = null,
    // Category List Page
    val clp: AdobeExperience? = null,
    // L4 Browse
    val l4Browse: AdobeExperience? = null,
    // Deal Detail Page
    val deals: AdobeExperience? = null,
    // Flyer Detail Page
    val weeklyFlyer: AdobeExperience? = null,
    // Product Collection Page
    val pco: AdobeExperience? = null,
    // Favorites List
    val favourites: AdobeExperience? = null,
    // Search
    val search: AdobeExperience? = null,
    // Quick Shop surface
    val quickshop: AdobeExperience? = null,
    // Scan functionality
    val scan: AdobeExperience? = null,
    // Shop and Scan functionality
    val shopAndScan: AdobeExperience? = null
) {
    /**
     * Returns true only when all eleven surfaces are non-null and each reports isActive(). Because
     * `== true` turns a null into false, one missing surface makes the whole result false.
     */
    fun isActive(): Boolean {
        return pdp?.isActive() == true &&
                clp?.isActive() == true &&
                l4Browse?.isActive() == true &&
                deals?.isActive() == true &&
                weeklyFlyer?.isActive() == true &&
                pco?.isActive() == true &&
                favourites?.isActive() == true &&
                search?.isActive() == true &&
                quickshop?.isActive() == true &&
                scan?.isActive() == true &&
                shopAndScan?.isActive() == true
    }

    /**
     * Passes the class explicitly, so Gson writes this type's declared fields.
     */
    fun serialize(gson: Gson): String = gson.toJson(this, ProductTileV2Experience::class.java)

    companion object {

        // Keys missing from the JSON leave that surface null, which then makes isActive() false.
        fun deserialize(gson: Gson, json: String) =
            gson.fromJson(json, ProductTileV2Experience::class.java)
    }
}
