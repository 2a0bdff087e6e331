/*
 * Holds a quick-shop title per language, read from the JSON keys "default" and "fr-ca".
 */
package com.allelin.common.analytics.adobe.experience

import com.google.gson.annotations.SerializedName

data class QuickShopExperience(
    @SerializedName("default")
    val titleEn: String? = null,
    @SerializedName("fr-ca")
    val titleFr: String? = null
)
