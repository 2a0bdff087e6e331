/*
 * Defines the fixed set of debug menu entries as enum constants, each supplying a label string and
 * the access levels it is listed for. The constants fall into a user-and-auth data group followed
 * by a debug-settings group, and values() returns them in that declaration order. Most entries
 * list only DEVELOPER and COLLEAGUE. SHOW_SNS_SPOKES, ONLY_SHOW_SNS_STORES and SHOW_SNS_ONBOARDING
 * also list INSTORECOLLEAGUE. Both members are abstract, so every constant carries its own
 * overrides.
 */
package com.allelin.cnc.debugmenu

import com.allelin.common.api.managers.ApiValuesManager

//this enum holds list of the labels which are used in the list.
enum class DebugMenuConfig {
    //this section is for current user data and auth
    USER_ID {
        // The label differs from the constant name (UserID against USER_ID), so matching by
        // title() and matching by name() are not interchangeable.
        override fun title(): String = "UserID"
        // arrayListOf builds a new list on every call, so a caller that adds or removes levels
        // changes only its own copy, never the list the next caller gets.
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    /**
     * Same two access levels as USER_ID. The two constants differ only in their label.
     */
    USER_NAME {
        override fun title(): String = "Username"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    CART_ID {
        override fun title(): String = "CartID"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    CART_MODE{
        override fun title(): String = "Cart Mode"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    ACCESS_TOKEN {
        override fun title(): String = "Access Token"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    //this section is for debug settings
    SHOW_GLOBAL_PAYMENT {
        override fun title(): String = "Enable Global Payment"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    /**
     * Every constant from here down has an ordinal that shifts if an entry is inserted above it.
     * This matters to any code that keeps ordinals rather than names.
     */
    ENABLE_GLOBAL_PAYMENT_STAGING_ENV {
        override fun title(): String = "Enable Global Payment Staging Environment"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    ENVIRONMENT {
        override fun title(): String = "Environment"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    VERSION {
        override fun title(): String = "Version"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    SHOW_SECRET_STORES {
        override fun title(): String = "Show Secret Stores"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    /**
     * Lists INSTORECOLLEAGUE beside the usual two levels. A membership check for an
     * INSTORECOLLEAGUE user therefore succeeds here but fails on entries such as SHOW_ALL_BANNERS.
     */
    SHOW_SNS_SPOKES {
        override fun title(): String = "Show Shop & Scan only spokes"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE,
                ApiValuesManager.AccessLevel.INSTORECOLLEAGUE)
    },
    SHOW_ALL_BANNERS {
        override fun title(): String = "Show All Banners"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    SHOW_PRODUCT_UPCS {
        override fun title(): String = "Show Product UPCS"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    /**
     * One of the three constants that also list INSTORECOLLEAGUE. Its label is close to
     * SHOW_SNS_SPOKES, but the two are separate constants with separate names.
     */
    ONLY_SHOW_SNS_STORES {
        override fun title(): String = "Only show Shop & Scan stores"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE,
                ApiValuesManager.AccessLevel.INSTORECOLLEAGUE)
    },
    /**
     * The constant name says onboarding while the label says Enable. Code keyed on name() must use
     * SHOW_SNS_ONBOARDING.
     */
    SHOW_SNS_ONBOARDING {
        override fun title(): String = "Enable Shop & Scan"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE,
                ApiValuesManager.AccessLevel.INSTORECOLLEAGUE)
    },
    PCX_BRANDING {
        override fun title(): String = "Use PCX Branding"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    STYLE_SHEETS {
        override fun title(): String = "Use Pizazz Stylesheets"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    API_RUNTIME_SELECTION {
    override fun title(): String = "Select Runtime API"
    override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
        arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    CONTENTFUL_PREVIEW {
        override fun title(): String = "Contentful Preview"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    FORCE_CRASH {
        override fun title(): String = "Force Crash"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    FORCE_REFRESH {
        override fun title(): String = "Force Refresh"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    BUTTON_STYLES {
        override fun title(): String = "Button Styles"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    /**
     * The constant name carries a V2 suffix that its label lacks. A lookup with valueOf must pass
     * PRODUCT_TILE_V2; passing the label text throws IllegalArgumentException.
     */
    PRODUCT_TILE_V2 {
        override fun title(): String = "Product Tile Locations"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    },
    /**
     * This is the last constant, ended by the semicolon Kotlin requires before enum member
     * declarations. A new entry added after it needs the semicolon moved to the new last constant.
     */
    ADOBE_TARGET {
        override fun title(): String = "Adobe Target"
        override fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel> =
            arrayListOf(ApiValuesManager.AccessLevel.DEVELOPER, ApiValuesManager.AccessLevel.COLLEAGUE)
    };
    /**
     * Because this is abstract, a constant added without its own title override does not compile.
     */
    abstract fun title():String
    /**
     * Same rule for access levels. The type permits an empty list, and nothing here rejects
     * duplicate levels within one list.
     */
    abstract fun accessLevels(): ArrayList<ApiValuesManager.AccessLevel>
}
