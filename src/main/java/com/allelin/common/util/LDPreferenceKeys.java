/*
 * Collects the string keys under which preference values are read and written. Interface fields
 * are implicitly public static final, so each key is a compile-time constant shared by all users.
 * The stored string, not the constant's name, decides where a value lives, so changing a string
 * leaves anything saved under the old one unread.
 */
package com.allelin.common.util;

public interface LDPreferenceKeys {

    String ACCEPTED_SHOP_AND_SCAN_TERMS = "accepted_shop_and_scan_terms";
    /**
     * The only camelCase key here; keys are case-sensitive, so it must be kept exactly as written.
     */
    String CART_ID = "cartId";
    String IS_FIRST_TIME_LOGIN = "is_first_time_login";
    String SHOPPING_MODE = "shopping_mode";
    String MARKETING_CLOUD_ID = "marketing_cloud_id";
    String PREVIOUS_PRODUCT_SEARCHES = "previous_searches";
    String USE_STYLESHEETS = "use_stylesheets";
    String ACTIVE_ORDER = "active_order";
    String HAS_SEEN_ONBOARDING = "has_seen_onboarding";
    String DISMISSED_NOTICE_IDS = "dismissed_notice_ids";
    String THIS_DEVICE_ACTIVATED_SCAN_AND_GO = "this_device_activated_scan_and_go";
    String HAS_DISMISSED_FIRST_TIME_PCO = "has_dismissed_first_time_pco";
    String PREVIOUS_LOCATION_SEARCHES = "previous_location_searches";
    String SELECTED_API_ENVIRONMENT_URL = "selected_api_environment_url";
    /**
     * The constant name and its stored string differ here, as with SNS_ONBOARDING_SEEN and
     * SHOW_FILTER_STORE_LOCATOR; only the string is persisted.
     */
    String CNC_COLLEAGUE_USER = "cnc_secret_code_entered";
    String SHOP_AND_SCAN_ENABLED = "shop_and_scan_cart_enabled";
    String FEEDBACK_ORDER_ID = "feedback_order_id";
    String FEEDBACK_ORDER_SEEN = "feedback_order_seen";
    String PLACED_ORDER_COUNT = "placed_order_count";
    String ORDER_COUNT = "order_count";
    String ONLY_SHOW_SNS_STORES = "only_show_sns_stores";
    String SNS_ONBOARDING_SEEN = "sns_onboarding_accepted";
    String CONTENTFUL_PREVIEW_ENABLED = "contentful_preview_enabled";
    String CURRENT_APP_MODE = "current_app_mode";
    String PCX_BRANDING = "pcx_branding";
    String ACCESS_LEVEL = "access_level";
    String USER_PUSH_NOTIFICATION_STATE = "user_push_notification_state";
    String SNS_LOCATION_ID = "sns_location_id";
    String SHOW_FILTER_STORE_LOCATOR = "store_locator_filter_show";
    /**
     * Separate from PREVIOUS_LOCATION_SEARCHES: the two keys hold independent values.
     */
    String RECENT_LOCATION_SEARCHES = "recent_location_searches";
    String ENABLE_GLOBAL_PAYMENT_STAGING_ENV = "global_staging_env";
    String SHOW_GLOBAL_PAYMENTS = "show_global_payment";
    String SHOW_PRODUCT_UPCS = "show_product_upcs";
    String LEGACY_CART_MARKETPLACE_BANNER_MESSAGE = "legacy_cart_marketplace_banner_message";
    String SHOW_ALL_BANNERS = "show_all_banners";
    String CNC_SHOP_SCAN_ONLY_SPOKES = "cnc_shop_scan_only_spokes";
}
