/*
 * Holds the analytics vocabulary of the app as nested enums and string constants inside one holder
 * class. Four key enums, GlobalKey, TempKey, Action and Screen, implement IAnalyticsKey, and each
 * builds its getValue string in its own way. GlobalKey, Action and Screen pass themselves to
 * toValue functions in AnalyticsGlobalKeyKt, AnalyticsActionKeyKt and AnalyticsScreenKt, while
 * TempKey takes its string from its own constant name. The other enums are plain value sets with
 * no IAnalyticsKey link: PageTemplate and Component override toString to give their text form, and
 * Language maps a Locale. No state is shared, and no method depends on the order of calls.
 */
package com.allelin.analytics;

import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.analytics.components.IAnalyticsKey;

import java.util.Locale;

/**
 * Contains only static constants and nested types, with no instance fields or methods, so callers
 * never need an instance of it.
 */
@SuppressWarnings("WeakerAccess")
public class Analytics {

    /**
     * Three-letter ISO 4217 currency code for Canadian dollars.
     */
    public static final String CURRENCY_CAD = "CAD";

    /**
     * The string for each constant comes from AnalyticsGlobalKeyKt.toValue, so the text a constant
     * produces must be read or changed in that mapping, not in this declaration.
     */
    public enum GlobalKey implements IAnalyticsKey {
        Language,
        StoreId,
        Timeslot,
        UserStatus,
        CartStatus,
        CustomerId,
        Timestamp,
        VisitStartTimestamp,
        TimeParting,
        PcOptimum,
        PcidId,
        Banner,
        VisitorMid,
        DeviceExperience,
        ScreenName,
        CustomerWalletId,
        OfflineMode,
        Section,
        ScanAndGoStore,
        ScanInGoProgress,
        PcInsiders,
        PageTemplate,
        Province,
        GroceryFulfillmentType,
        @SuppressWarnings("unused") TargetExperience;

        @Override
        public String getValue() {
            // A class name ending in Kt is the form Kotlin gives to the top-level functions of a
            // file, so toValue is reached here as a static method that takes this constant as its
            // argument.
            return AnalyticsGlobalKeyKt.toValue(this);
        }
    }

    /**
     * Unlike the other key enums, the key string is the constant name itself, lowercased. Renaming
     * a constant therefore changes the text that getValue returns for it.
     */
    public enum TempKey implements IAnalyticsKey {
        SCREEN_NAME,
        DEPARTMENT,
        CATEGORY,
        SUBCATEGORY,
        SUBSUBCATEGORY,
        STATIC_CART_VIEW,
        NEWSLETTER_OPT_IN,
        PRODUCTS,

        SET_SUBSTITUTION,
        RESET_SUBSTITUTION,
        ADD_NOTE,
        EDIT_NOTE,

        STORE_LOCATOR_SEARCH_TERM,
        STORE_LOCATOR_SEARCH_SUCCESS,
        STORE_LOCATOR_SEARCH_FAILURE,
        STORE_LOCATOR_SEARCH_TYPE,
        STORE_LOCATOR_SEARCH_DISTANCE,

        CART_OPEN,
        CART_ADD,
        CART_REMOVE,

        DEAL_BADGE,
        LOYALTY_BADGE,
        TEXT_BADGE,

        PROD_POSITION,

        COMPONENT,

        PAGE_TEMPLATE,

        REVENUE_INCREASED,
        REVENUE_DECREASED,

        DEAL_NAME,

        PRODUCT_VIEW,

        FILTER_TYPE,

        SEARCH_SCAN_SUCCESS,
        SEARCH_SCAN_FAILURE,

        SEARCH_TERM,
        SORT_TYPE,
        SEARCH_FAILURE,
        SEARCH_SUCCESS,
        FILTER_RESULTS_COUNT,

        PRODUCT_NAME,

        ERROR_MESSAGE,
        ERROR_CODE,

        NUMBER_OF_STARS,
        ANSWERS,

        STATIC_CART_CHECKOUT,
        PURCHASE,
        PURCHASE_ID,
        PLACED_ORDER_COUNT,

        CHECKOUT_PROMO_CODE,
        CHECKOUT_PROMO_CODE_FAILURE,
        CHECKOUT_PROMO_CODE_SUCCESS,
        PICKUP_TIMESLOT,

        DEALS_FILTER_TYPE,
        DEALS_ITEM_COUNT,
        DEALS_SORT_TYPE,

        MLX_LOCKER_CART_SIZE,
        MLX_LOCKER_EXCEED,

        MLX_OVER_CAPACITY_CART_SIZE,
        MLX_OVER_CAPACITY_FINAL,

        PC_OPTIMUM,

        PCO_EMAIL_COMMUNICATIONS,
        PCO_TERMS_AND_CONDITIONS,
        PCO_SIGN_IN,
        PCO_CLAIMED,
        PCO_ERROR_MESSAGE,
        PCO_HOUSEHOLD,

        PCO_OFFERS_PER_STATUS,
        PCO_OFFERS_PER_STATUS_ID,
        PCO_OFFERS_PER_TEMPLATE,
        PCO_OFFERS_PER_TEMPLATE_ID,
        PCO_OFFERS_FETCH_SUCCESS,
        PCO_OFFERS_FETCH_FAILURE,

        PCO_OFFER_NAME,
        PCO_OFFER_TEMPLATE,
        PCO_OFFER_STATUS,
        PCO_OFFER_DETAILS,

        SNS_PRODUCT_CATALOGUE,
        SNS_PRODUCT_RESTRICTED,
        SNS_PRODUCT_DEAL,

        SNS_SCAN_SUCCESS_PRODUCTS,
        SNS_SEARCH_TERM,

        SNS_SHOPPING_CART_EMPTY,

        SNS_CHECKOUT_PURCHASE,
        SNS_CHECKOUT_PURCHASE_ID,
        SNS_CHECKOUT_CATEGORY_COMPOSITION,
        SNS_CHECKOUT_ORDER_COUNT,
        SNS_CHECKOUT_CART_STATUS,
        SNS_LOYALTY_BADGE,
        SNS_REVENUE_DECREASED,
        SNS_REVENUE_INCREASED,

        PAYMENT_SAVE_EDIT,
        PAYMENT_SAVE_ADD,
        PAYMENT_SAVE_SUCCESS,
        PAYMENT_SAVE_FAILURE,
        PAYMENT_TYPE,
        PAYMENT_WALLET_TYPE,
        PAYMENT_SAVE_CANCEL,
        PAYMENT_CHANGE,

        PRODUCT_ID,
        ATC_PAGE,
        ATC_MODULE,
        ATC_METHOD;

        @Override
        public String getValue() {
            // toLowerCase() with no argument uses the JVM default locale, whereas PageTemplate and
            // Component pass LocaleUtils.getLocale(). Underscores are kept, so
            // PCO_OFFERS_PER_STATUS_ID gives "pco_offers_per_status_id".
            return name().toLowerCase();
        }
    }

    /**
     * getValue delegates to AnalyticsActionKeyKt.toValue. UNSET is declared last, so it has the
     * highest ordinal in this enum.
     */
    public enum Action implements IAnalyticsKey {
        LOGIN_SUCCESS,
        LOGOUT,
        PCID_LEARN_MORE_REGISTER,
        PCID_TOOLTIP_REGISTER,
        PCID_LEARN_MORE_LOGIN,
        PCID_TOOLTIP_LOGIN,

        CREATE_ACCOUNT,
        REGISTER_SUCCESS,
        ADD_FAVOURITE,
        REMOVE_FAVOURITE,
        START_SEARCH,
        GO_TO_QUICKSHOP,
        CLICK_SUBSTITUTION,
        SAVE_SUBSTITUTION,

        MAP_PIN,
        MAP_CLOSE,
        STORE_DETAILS_DIRECTION,
        STORE_DETAILS_CALL,
        STORE_DETAILS_MAIN_CTA,
        STORE_LOCATOR_FILTER,
        STORE_LOCATOR_FILTER_ON,
        STORE_LOCATOR_FILTER_OFF,
        STORE_LOCATOR_OPEN_LINK,
        STORE_LOCATOR_GET_LINK,

        CART_REMOVE,
        CART_ADD,
        ADD_QUANTITY,
        REMOVE_QUANTITY,
        EMPTY_CART,
        UNDO_EMPTY_CART,
        VIEW_DEAL,
        PDP_VIEW_IMAGES,
        FILTER_BY,
        FILTER_APPLY,
        FILTER_CLEAR,
        SORT_BY,
        SORT_APPLY,
        SORT_CLEAR,

        EDIT_ORDER,
        VIEW_ORDER_DETAILS,
        VIEW_ORDER,
        CALL_STORE_ORDER,
        VIEW_LIVE_CART_ORDER_DETAILS,
        CANCEL_ORDER,
        ERROR,
        FEEDBACK_RATING_CHANGE,
        SUBMIT_FEEDBACK,
        SUBMIT_WENT_WRONG_FEEDBACK,
        SHARE_FEEDBACK,
        TELL_US_MORE_FEEDBACK,
        ADD_PROMO_CODE,
        REVIEW_ORDER,
        LIVE_ORDER_GET_DIRECTIONS,
        LIVE_ORDER_CALL,
        LIVE_ORDER_ADD_FAVORITE,
        CHECKOUT_APPLY_PROMO_CODE,
        CHANGE_PICKUP_DATE,
        CHANGE_PICKUP_TIME,
        EXPLORE_QUICK_SHOP,
        PAST_PURCHASES_EXPLORE_DEALS,
        VIEW_GUIDING_STARS,
        HOMEPAGE_EDIT_ORDER,
        HOMEPAGE_VIEW_ORDER_DETAILS,
        HOMEPAGE_VIEW_ORDER,
        FAVOURITES_EXPLORE_DEALS,
        FAVOURITES_UNAVAILABLE_ITEMS,
        PCX_GET_STARTED,
        PCX_USE_CURRENT_LOCATION,
        PCX_START_SHOPPING,
        PCX_IN_APP_CHANGE,
        PCX_CHANGE_PICKUP_LOCATION,
        PCX_CHANGE_TIME_SLOT,

        MLX_ADD_TO_CART_LOCKER_CAPACITY_EXCEEDED,
        MLX_ADD_TO_CART_LOCKER_OK,
        MLX_ADD_TO_CART_LOCKER_CHANGE_LOCATION,
        MLX_LOCKER_CAPACITY_EXCEEDED,
        MLX_LOCKER_CONTINUE,
        MLX_LOCKER_CHANGE_LOCATION,

        MLX_OVER_CAPACITY_SAVE,
        MLX_OVER_CAPACITY_MESSAGE_DISMISS,
        MLX_OVER_CAPACITY_EMPTY_CART_CANCEL,
        MLX_OVER_CAPACITY_EMPTY_CART_PROCEED,

        PCO_ENROLL_LATER_OKAY,
        PCO_ENROLL_LATER_CANCEL,
        PCO_TRY_AGAIN,
        PCO_VIEW_YOUR_OFFERS,
        PCO_BANNER_OFFERS_DROPDOWN,
        PCO_PARTNER_OFFERS_DROPDOWN,
        PCO_OFFER_DETAIL_ACCORDION,

        SHOP_IN_STORE,

        SNS_TERMS_AND_CONDITIONS_AGREE,
        SNS_TERMS_AND_CONDITIONS_DECLINE,

        SNS_FINISH_CURRENT_ORDER_CANCEL,
        SNS_FINISH_CURRENT_ORDER_CONFORM,
        SNS_ACTIVATE_GET_STARTED,
        SNS_ACTIVATE_CANCEL,

        SNS_FLASHLIGHT,

        SNS_MENU_PC_OPTIMUM_OFFERS,
        SNS_MENU_HELP,
        SNS_MENU_FEEDBACK,
        SNS_MENU_EXIT,

        SNS_VIEW_DEAL,
        SNS_ENTER_ITEM_WEIGHT,
        SNS_CLEAR_CART,
        SNS_CLEAR_CART_CONFIRM,
        SNS_CART_WEIGHT_CLOSE,

        SNS_CHECKOUT_BACK,

        SNS_ORDER_IN_PROGRESS,
        SNS_ORDER_IN_PROGRESS_OKAY,

        SNS_FOUND_SUGGESTION_TRY_AGAIN,
        SNS_FOUND_SUGGESTION_LOOKUP,
        SNS_FOUND_SUGGESTION_FLASHLIGHT,
        SNS_FOUND_SUGGESTION_RELATED,

        SNS_ADD_TO_CART,
        SNS_ADD_QUANTITY,
        SNS_REMOVE_QUANTITY,

        PAYMENT_REMOVE,
        PAYMENT_SAVE,
        PAYMENT_ADD_CREDIT_OR_DEBIT_CARD,
        PAYMENT_ADD_MASTERPASS,
        PAYMENT_CHOOSE_METHOD,

        API_ERROR,
        USER_ERROR,

        RATE_THE_APP,
        REDIRECT_DELIVERY,

        UNSET;

        @Override
        public String getValue() {
            return AnalyticsActionKeyKt.toValue(this);
        }
    }

    /**
     * getValue delegates to AnalyticsScreenKt.toValue. Here UNSET is declared first, so its
     * ordinal is 0, which is the reverse of its place in Action.
     */
    public enum Screen implements IAnalyticsKey {
        UNSET,
        RESET_PASSWORD_EMAIL,
        RESET_PASSWORD_EMAIL_SENT,
        HOME,
        LOGIN,
        REGISTER,
        CART,
        CART_EMPTY,
        MENU,
        BROWSE_DEALS,
        BROWSE_FOOD,
        BROWSE_HOME_LIFESTYLE,
        BROWSE_UNKNOWN,
        SEARCH_FORM,
        STORE_LOCATOR_SPLIT,
        STORE_LOCATOR_LIST,
        STORE_LOCATOR_MAP,
        STORE_DETAILS,
        STORE_LOCATOR_SEARCH_FORM,
        STORE_LOCATOR_SEARCH_RESULTS,
        PRODUCT_DETAILS_MAIN,
        PRODUCT_DETAILS_DETAILS,
        PRODUCT_DETAILS_NUTRITION,
        FILTER_SEARCH,
        FILTER_DEALS,
        FILTER_CATEGORY,
        SCAN_LANDING,
        SCAN_HISTORY,
        SEARCH_RESULTS,
        SORT,
        SCAN_RESULTS,
        PCO_OFFERS,
        ORDER_HISTORY,
        LIVE_CART,
        FEEDBACK,
        WENT_WRONG_FEEDBACK,
        FEEDBACK_CONFIRMATION,
        CHECKOUT,
        THANK_YOU,
        CURRENT_ORDER,
        ORDER_CONFIRMATION,
        PICKUP_TIME,
        QUICK_SHOP,
        PAST_PURCHASES,
        PAST_PURCHASE_DETAIL,
        DEALS,
        WEEKLY_FLYER,
        FAVOURITES,
        PCX_ON_BOARDING,
        PCX_SHOP_YOUR_STORE,
        PCX_CHOOSE_PROVINCE,
        PCX_CHOOSE_BANNER,
        PCX_CHANGE_PROVINCE,
        PCX_CHANGE_BANNER,
        PCX_SIGN_IN_LANDING,
        MLX_CART_OVER_CAPACITY,
        PCO_ENROLLMENT,
        PCO_ENROLLMENT_CONFIRMATION,
        PCO_ACCOUNT,
        PCO_ERROR,
        PCO_HOUSEHOLD_CLAIMED,
        PCO_OFFER_DETAILS,
        SNS_ONBOARDING,
        SNS_TERMS_AND_CONDITIONS,
        SNS_ACTIVATE,
        SNS_FINISH_CURRENT_ORDER,
        SNS_SCANNER,
        SNS_MENU,
        SNS_SCAN_SUCCESS,
        SNS_SCAN_FAILURE,
        SNS_SEARCH_FORM,
        SNS_SEARCH_SUCCESS,
        SNS_SEARCH_FAILURE,
        SNS_SHOPPING_CART,
        SNS_EMPTY_SHOPPING_CART,
        SNS_CHECKOUT,
        SNS_FAQ,
        SNS_UNAVAILABLE,
        PAYMENT_CARDS,
        PAYMENT_EDIT_CARD,
        PAYMENT_ADD,
        PAYMENT_ADD_CARD_FORM,
        PAYMENT_ADD_CARD_FORM_DETAILS,
        PAYMENT_ADD_CONFIRMATION,
        PAYMENT_METHOD,
        ;

        @Override
        public String getValue() {
            return AnalyticsScreenKt.toValue(this);
        }
    }

    /**
     * These are compile-time constants because they are static final Strings set from literals.
     * Java inlines them into every class that references them, so changing a value takes effect in
     * those classes only after they are recompiled.
     */
    public static final String PRODUCT_NO_ID = "no-id";
    public static final String CONTENT_TYPE_PRODUCT = "product";
    public static final String CONTENT_TYPE_CART = "cart";
    public static final String CONTENT_TYPE_APP = "app";
    public static final String CONTENT_ID_APP = "app";
    public static final String REGISTRATION_METHOD_EMAIL = "email";

    /**
     * DeviceExperience and the enums below it that override nothing have no getValue and no custom
     * toString, so their text form is the plain constant name, such as Phone or Tablet, with its
     * case kept.
     */
    public enum DeviceExperience {
        Phone, Tablet
    }

    public enum PcOptimumStatus {
        PcPlus, NonMember, Unknown, PCOClaimed, PCOUnclaimed
    }

    public enum PcInsidersStatus {
        Unknwon, Member, NonMember;
    }

    public enum CartStatus {
        Opened, Closed, Submitted
    }

    /**
     * from has no access modifier, so only classes in the com.allelin.analytics package can call
     * it.
     */
    public enum Language {
        English, French;

        /**
         * The result depends only on the given locale. It is French only when the locale
         * exactly equals Locale.CANADA_FRENCH (fr_CA). Any other locale, including plain French,
         * gives English.
         */
        static Language from(Locale locale) {
            return Locale.CANADA_FRENCH.equals(locale) ? French : English;
        }
    }

    /**
     * toString lowercases the constant name using the locale from LocaleUtils.getLocale(), so SCLP
     * prints as "sclp". name() still returns the upper-case form.
     */
    public enum PageTemplate {
        SRP, PLP, CLP, PDP, SCLP;

        @Override
        public String toString() {
            return name().toLowerCase(LocaleUtils.getLocale());
        }
    }

    public enum Component {
        QUICKVIEW, PDP, PLP, SEARCH, CART_FLYOUT, PRODUCT_CAROUSEL, POPULAR_PRODUCTS, RELATED_ITEMS, CART;

        @Override
        public String toString() {
            // Names with underscores become space-separated words, so CART_FLYOUT gives "cart
            // flyout". PDP gives "product-details-page", which differs from the "pdp" that
            // PageTemplate.PDP prints, and the remaining cases give the lowercased name. Each
            // constant declared in this enum has its own case. The default lowercases the name of
            // any constant that lacks one, using LocaleUtils.getLocale().
            switch (this) {
                case CART_FLYOUT:
                    return "cart flyout";
                case PRODUCT_CAROUSEL:
                    return "product carousel";
                case POPULAR_PRODUCTS:
                    return "popular products";
                case RELATED_ITEMS:
                    return "related items";
                case PDP:
                    return "product-details-page";
                case CART:
                    return "cart";
                case QUICKVIEW:
                    return "quickview";
                case PLP:
                    return "plp";
                case SEARCH:
                    return "search";
                default:
                    return name().toLowerCase(LocaleUtils.getLocale());
            }
        }
    }

    public enum CustomTrackingEvent {

    }


    public enum FilterSource {
        FromSearch, FromDeals, FromCategory
    }

    public enum UserStatus {
        LoggedIn, LoggedOut
    }
}
