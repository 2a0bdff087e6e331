/*
 * Defines typed flags identified by a string key. Each flag turns JSON into its experience object
 * through Gson and serializes it back, falling back to the flag's default when the parse returns
 * null.
 */
package com.allelin.common.util

import com.google.gson.Gson
import com.allelin.common.analytics.adobe.experience.ProductFacadeV3Experience
import com.allelin.common.analytics.adobe.experience.ProductTileV2Experience

sealed class Flag<T>(val key: String) {
    abstract val default: T
    abstract fun deserialize(gson: Gson, json: String): T
    fun serialize(gson: Gson, obj: T): String {
        return gson.toJson(obj)
    }

    object ProductTileV2 : Flag<ProductTileV2Experience>("product-tile-v2-experience") {
        override fun deserialize(gson: Gson, json: String): ProductTileV2Experience {
            // A null result from the parse is replaced by the shared default, so this method never
            // returns null.
            return ProductTileV2Experience.deserialize(gson, json) ?: default
        }

        /**
         * Created once and reused, so every fallback hands out the same instance.
         */
        private val defaultExperience = ProductTileV2Experience()

        override val default: ProductTileV2Experience
            get() = defaultExperience
    }

    object ProductFacadeV3 : Flag<ProductFacadeV3Experience>("product-facade-v3") {
        override fun deserialize(gson: Gson, json: String): ProductFacadeV3Experience {
            return ProductFacadeV3Experience.deserialize(gson, json) ?: default
        }

        private val defaultExperience = ProductFacadeV3Experience()

        override val default: ProductFacadeV3Experience
            get() = defaultExperience
    }
}
