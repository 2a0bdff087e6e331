/*
 * Maps each Analytics.Screen value to the text reported as that screen's name in analytics. Most
 * screens get a fixed path of lowercase segments joined by "|", running from a section down to a
 * view. HOME, LOGIN, MENU, UNSET and any screen not listed instead use their enum name,
 * lower-cased with the locale from LocaleUtils.getLocale(). The JvmName annotation sets the class
 * name that Java callers see for this top-level function, and the function keeps no state.
 */
@file:JvmName("AnalyticsScreenKt")

package com.allelin.analytics

import com.allelin.pcxcore.LocaleUtils

/**
 * The when has an else branch, so a new Screen constant still compiles and reports its lower-cased
 * name until it gets its own branch. Results from name-based branches therefore follow the current
 * locale.
 */
fun Analytics.Screen.toValue(): String = when (this) {
    // HOME yields "home". The same name-based rule in the else branch turns a constant such as
    // NEW_SCREEN into "new_screen", keeping the underscore.
    Analytics.Screen.HOME -> name.lowercase(LocaleUtils.getLocale())


    Analytics.Screen.STORE_DETAILS -> "stores|store-details"

    // The three locator views share the "stores|select-store" prefix and differ only in the last
    // segment, so reports can group them by prefix.
    Analytics.Screen.STORE_LOCATOR_SPLIT -> "stores|select-store|split-view"
    Analytics.Screen.STORE_LOCATOR_LIST -> "stores|select-store|list-view"
    Analytics.Screen.STORE_LOCATOR_MAP -> "stores|select-store|map-view"

    Analytics.Screen.STORE_LOCATOR_SEARCH_FORM -> "stores|search|search-form"
    Analytics.Screen.STORE_LOCATOR_SEARCH_RESULTS -> "stores|search|search-results"

    Analytics.Screen.PICKUP_TIME -> "stores|choose-pickup-time"

    Analytics.Screen.BROWSE_DEALS -> "flyers-and-deals|landing"
    // These two values are a single segment with no section prefix, unlike BROWSE_DEALS and
    // BROWSE_UNKNOWN. The "&" is kept literally in the value.
    Analytics.Screen.BROWSE_FOOD -> "food"
    Analytics.Screen.BROWSE_HOME_LIFESTYLE -> "home-&-lifestyle"
    Analytics.Screen.BROWSE_UNKNOWN -> "browse|unknown"

    Analytics.Screen.SEARCH_FORM -> "search|search-form"
    Analytics.Screen.SEARCH_RESULTS -> "search|search-results"

    Analytics.Screen.PRODUCT_DETAILS_MAIN -> "products|product-details|product"
    Analytics.Screen.PRODUCT_DETAILS_DETAILS -> "products|product-details|details"
    Analytics.Screen.PRODUCT_DETAILS_NUTRITION -> "products|product-details|nutrition"

    // Yields "login" through the lower-cased enum name.
    Analytics.Screen.LOGIN -> name.lowercase(LocaleUtils.getLocale())

    Analytics.Screen.REGISTER -> "account|create-account|form"

    Analytics.Screen.RESET_PASSWORD_EMAIL -> "account|reset-password|email"
    Analytics.Screen.RESET_PASSWORD_EMAIL_SENT -> "account|reset-password|email-sent"

    Analytics.Screen.CART -> "purchase|shopping-cart"
    Analytics.Screen.CART_EMPTY -> "purchase|shopping-cart-empty"

    // The search filter value extends the SEARCH_RESULTS path by one segment. FILTER_DEALS and
    // FILTER_CATEGORY sit under their own sections instead.
    Analytics.Screen.FILTER_SEARCH -> "search|search-results|filters"
    Analytics.Screen.FILTER_DEALS -> "deals|filters"
    Analytics.Screen.FILTER_CATEGORY -> "categories|filters"

    Analytics.Screen.SCAN_LANDING -> "search|scan-form"
    Analytics.Screen.SCAN_RESULTS -> "search|scan-results"
    Analytics.Screen.SCAN_HISTORY -> "search|scan-history"

    // SORT shares the "search|search-results" prefix with FILTER_SEARCH.
    Analytics.Screen.SORT -> "search|search-results|sortby"

    Analytics.Screen.PCO_OFFERS -> "flyers-and-deals|pcoptimum-offers"

    // Yields "menu", the same text SNS_MENU returns, so the two screens are reported with the same
    // value.
    Analytics.Screen.MENU -> name.lowercase(LocaleUtils.getLocale())

    Analytics.Screen.ORDER_HISTORY -> "my-account|orders|active-orders"
    Analytics.Screen.LIVE_CART -> "my-account|orders|live-cart"

    Analytics.Screen.FEEDBACK -> "common|app-feedback"
    Analytics.Screen.WENT_WRONG_FEEDBACK -> "common|app-feedback|what-went-wrong"
    Analytics.Screen.FEEDBACK_CONFIRMATION -> "common|app-feedback|provide-feedback|confirmation"

    Analytics.Screen.CHECKOUT -> "purchase|checkout"
    Analytics.Screen.CURRENT_ORDER -> "my-account|orders|current-order"
    Analytics.Screen.THANK_YOU -> "purchase|thank-you"
    Analytics.Screen.ORDER_CONFIRMATION -> "purchase|order-confirmation"

    Analytics.Screen.QUICK_SHOP -> "for-you|quick-shop"
    Analytics.Screen.PAST_PURCHASES -> "for-you|past-purchases"
    Analytics.Screen.PAST_PURCHASE_DETAIL -> "for-you|past-purchases|past-purchase-details"
    Analytics.Screen.DEALS -> "flyers-and-deals|all-deals"
    Analytics.Screen.WEEKLY_FLYER -> "flyers-and-deals|weekly-flyer"
    Analytics.Screen.FAVOURITES -> "for-you|favourites"

    // The last segment has no hyphens, unlike the other store-selection values.
    Analytics.Screen.MLX_CART_OVER_CAPACITY -> "stores|select-store|cartovercapacity"

    Analytics.Screen.PCX_ON_BOARDING -> "pcxapp|common|onboarding"
    Analytics.Screen.PCX_SHOP_YOUR_STORE -> "pcxapp|common|shop-your-store"
    Analytics.Screen.PCX_CHOOSE_PROVINCE -> "pcxapp|common|choose-province"
    Analytics.Screen.PCX_CHOOSE_BANNER -> "pcxapp|common|choose-banner"
    Analytics.Screen.PCX_CHANGE_BANNER -> "pcxapp|common|change-banner"
    Analytics.Screen.PCX_CHANGE_PROVINCE -> "pcxapp|common|change-province"
    Analytics.Screen.PCX_SIGN_IN_LANDING -> "pcxapp|common|sign-out-landing"

    // PC Optimum
    Analytics.Screen.PCO_ENROLLMENT -> "pcoptimum|enroll|form"
    Analytics.Screen.PCO_ENROLLMENT_CONFIRMATION -> "pcoptimum|enroll|confirmation"
    Analytics.Screen.PCO_ACCOUNT -> "pcoptimum|my-account"
    Analytics.Screen.PCO_ERROR -> "pcoptimum|error"
    Analytics.Screen.PCO_HOUSEHOLD_CLAIMED -> "pcoptimum|household|email-claimed"
    // Offer details extend the PCO_OFFERS path by one segment rather than using the "pcoptimum"
    // section of the lines above.
    Analytics.Screen.PCO_OFFER_DETAILS -> "flyers-and-deals|pcoptimum-offers|offer-details"

    // Scan & Go
    Analytics.Screen.SNS_ONBOARDING -> "common|onboarding|scan-and-go"
    // Scan & Go terms are filed under "common|onboarding", next to SNS_ONBOARDING, not under
    // "scan-and-go".
    Analytics.Screen.SNS_TERMS_AND_CONDITIONS -> "common|onboarding|terms-and-conditions"
    Analytics.Screen.SNS_ACTIVATE -> "scan-and-go|activate-scan-and-go"
    Analytics.Screen.SNS_FINISH_CURRENT_ORDER -> "scan-and-go|finish-current-click-and-collect-order"
    Analytics.Screen.SNS_SCANNER -> "scan-and-go|scanner"
    // Reported as "menu", identical to MENU.
    Analytics.Screen.SNS_MENU -> "menu"
    Analytics.Screen.SNS_SCAN_SUCCESS -> "scan-and-go|scan-success"
    Analytics.Screen.SNS_SCAN_FAILURE -> "scan-and-go|scan-failure"
    Analytics.Screen.SNS_SEARCH_FORM -> "scan-and-go|search-form"
    Analytics.Screen.SNS_SEARCH_SUCCESS -> "scan-and-go|search-success"
    Analytics.Screen.SNS_SEARCH_FAILURE -> "scan-and-go|search-failure"
    Analytics.Screen.SNS_SHOPPING_CART -> "scan-and-go|shopping-cart"
    Analytics.Screen.SNS_EMPTY_SHOPPING_CART -> "scan-and-go|shopping-cart-empty"
    Analytics.Screen.SNS_CHECKOUT -> "scan-and-go|checkout"
    Analytics.Screen.SNS_FAQ -> "scan-and-go|common|faq"
    Analytics.Screen.SNS_UNAVAILABLE -> "scan-and-go|shop-scan-currently-unavailable"

    // UNSET yields "unset", so an unassigned screen still produces a non-empty value.
    Analytics.Screen.UNSET -> name.lowercase(LocaleUtils.getLocale())

    // The payment screens all start with "my-account|payment". The add-card steps then share the
    // "add-card" segment and end in form, details or confirmation.
    Analytics.Screen.PAYMENT_CARDS -> "my-account|payment|cards"
    Analytics.Screen.PAYMENT_EDIT_CARD -> "my-account|payment|edit-card|form"
    Analytics.Screen.PAYMENT_ADD -> "my-account|payment|add-payment-method"
    Analytics.Screen.PAYMENT_ADD_CARD_FORM -> "my-account|payment|add-card|form"
    Analytics.Screen.PAYMENT_ADD_CARD_FORM_DETAILS -> "my-account|payment|add-card|details"
    Analytics.Screen.PAYMENT_ADD_CONFIRMATION -> "my-account|payment|add-card|confirmation"
    Analytics.Screen.PAYMENT_METHOD -> "my-account|payment|payment-method"

    // Any other screen falls back to its lower-cased enum name
    else -> name.lowercase(LocaleUtils.getLocale())
}
