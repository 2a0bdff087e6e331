/*
 * Pairs a specification title with an optional value, and turns titles that exactly match a
 * HardcodedTitles constant name into a localized string resource. Any other title is shown as it
 * stands.
 */
package com.allelin.pdp.viewmodels

import android.content.Context
import com.allelin.pdp.R

/**
 * Represents a single spec item.
 */
data class Specification(val title: String,
           val value: String?) {

    /**
     * HardcodedTitles.valueOf matches names exactly and is case-sensitive. For example,
     * "countryOfOrigin" resolves to its resource, but "CountryOfOrigin" throws
     * IllegalArgumentException. Because the when is used as an expression, it must cover every
     * constant, so adding a constant without a branch here fails to compile.
     */
    fun formattedTitle(context: Context): String {
        return try {
            context.getString(when(HardcodedTitles.valueOf(title)) {
                HardcodedTitles.size -> R.string.pdp_specifications_size_title
                HardcodedTitles.color -> R.string.pdp_specifications_color_title
                HardcodedTitles.ageGroup -> R.string.pdp_specifications_age_group_title
                HardcodedTitles.condition -> R.string.pdp_specifications_condition_title
                HardcodedTitles.multipack -> R.string.pdp_specifications_multipack_title
                HardcodedTitles.artist -> R.string.pdp_specifications_artist_title
                HardcodedTitles.pattern -> R.string.pdp_specifications_pattern_title
                HardcodedTitles.material -> R.string.pdp_specifications_material_title
                HardcodedTitles.shape -> R.string.pdp_specifications_shape_title
                HardcodedTitles.texture -> R.string.pdp_specifications_texture_title
                HardcodedTitles.firmness -> R.string.pdp_specifications_firmness_title
                HardcodedTitles.capacity -> R.string.pdp_specifications_capacity_title
                HardcodedTitles.model -> R.string.pdp_specifications_model_title
                HardcodedTitles.countryOfOrigin -> R.string.pdp_specifications_country_of_origin_title
                HardcodedTitles.length -> R.string.pdp_specifications_length_title
                HardcodedTitles.width -> R.string.pdp_specifications_width_title
                HardcodedTitles.height -> R.string.pdp_specifications_height_title
                HardcodedTitles.sizeSystem -> R.string.pdp_specifications_size_system_title
                HardcodedTitles.sizeUnits -> R.string.pdp_specifications_size_units_title
                HardcodedTitles.sizeType -> R.string.pdp_specifications_size_type_title
                HardcodedTitles.upc -> R.string.pdp_specifications_upc_title
                HardcodedTitles.ean -> R.string.pdp_specifications_ean_title
                HardcodedTitles.mpn -> R.string.pdp_specifications_mpn_title
                HardcodedTitles.isbn -> R.string.pdp_specifications_isbn_title
                HardcodedTitles.asin -> R.string.pdp_specifications_asin_title
            })
        } catch (e: Exception) {
            // Catches both the unknown-name exception from valueOf and any failure from getString,
            // and returns the raw title in either case.
            title
        }
    }

    /**
     * Known specification titles, matched by name in [formattedTitle].
     */
    enum class HardcodedTitles {
        /**
         * Constant names are the exact title strings matched in formattedTitle. Renaming a
         * constant changes which incoming titles get localized, and any title not listed falls
         * back to the raw text.
         */
        size,
        color,
        ageGroup,
        condition,
        multipack,
        artist,
        pattern,
        material,
        shape,
        texture,
        firmness,
        capacity,
        model,
        countryOfOrigin,
        length,
        width,
        height,
        sizeSystem,
        sizeUnits,
        sizeType,
        upc,
        ean,
        mpn,
        isbn,
        asin
    }
}
