/*
 * Turns the app's analytics enums (global keys, temporary keys, actions, screens, user, cart,
 * language and loyalty statuses) into the string keys and values used as Adobe Analytics context
 * data, and builds the key-value map for an event. Global values are sent to the controller as a
 * GlobalContextProperty and read back later from the tracker's global context. Temporary values
 * stay in this object's own concurrent map, stored under their translated names. getContextData
 * merges both into a fresh map of strings. Temporary entries stay and appear in every later merge
 * until clearTempData is called.
 */
package com.allelin.common.analytics.adobe.context;

import com.allelin.analytics.Analytics;
import com.allelin.common.analytics.IAnalyticsEvent;
import com.allelin.pcxcore.LocaleUtils;
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;
import com.allelin.pcxcore.analytics.trackers.AdobeAnalyticsTracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every from* method is a pure lookup with no shared state. The only state read or written by more
 * than one method is temporaryData, used by setTemporary, setTemporaryWithStringKey,
 * getContextData and clearTempData.
 */
public class AdobeContextData implements IAnalyticsEvent {

    /**
     * Write path for global values: setGlobal sends values through it and removeGlobal removes
     * them through it. Nothing here reads from it.
     */
    private PcxAnalyticsController analyticsController;
    /**
     * Read-only here. getContextData uses it only to fetch the current global context, so globals
     * set through the controller show up in a merge only if they reach this tracker's global
     * context.
     */
    private AdobeAnalyticsTracker adobeAnalyticsTracker;
    /**
     * Holds event-scoped values under their final context-data key names. Because TempKeys that
     * translate to the same string share one entry, the later write wins. A ConcurrentHashMap
     * throws NullPointerException on a null key or null value, so a null here fails at put time,
     * not at merge time.
     */
    private ConcurrentHashMap<String, Object> temporaryData = new ConcurrentHashMap<>();

    /**
     * Neither argument is checked. A null controller fails on the first setGlobal or removeGlobal,
     * and a null tracker fails on the first getContextData.
     */
    public AdobeContextData(PcxAnalyticsController analyticsController, AdobeAnalyticsTracker adobeAnalyticsTracker) {
        this.analyticsController = analyticsController;
        this.adobeAnalyticsTracker = adobeAnalyticsTracker;
    }

    @Override
    public String fromGlobalKey(Analytics.GlobalKey key) {
        // A null key throws NullPointerException from the enum switch before any case runs. Keys
        // without a case fall through to the lowercased-name default below.
        switch (key) {
            case UserStatus:
                return "userStatus";
            case CartStatus:
                return "cartStatus";
            case CustomerId:
                return "customerID";
            case ScreenName:
                return "screenName";
            case CustomerWalletId:
                return "customerwalletID";
            case OfflineMode:
                return "OfflineMode";
            case TargetExperience:
                return "targetExperience";
            default:
                // The lowercasing uses the locale from LocaleUtils, so the result depends on that
                // locale's case rules. With ordinary English rules, a constant named AppVersion
                // would become "appversion".
                return key.name().toLowerCase(LocaleUtils.getLocale());
        }
    }

    @Override
    public String fromTempKey(Analytics.TempKey key) {
        // The returned string becomes the key in temporaryData and in the merged context map.
        // Distinct TempKeys that return the same string overwrite each other, for example PURCHASE
        // and SNS_CHECKOUT_PURCHASE ("purchase"), LOYALTY_BADGE and SNS_LOYALTY_BADGE
        // ("loyaltyBadge"), and FILTER_TYPE and DEALS_FILTER_TYPE ("filtertype").
        switch (key) {
            case SCREEN_NAME:
                // Same string as fromGlobalKey(ScreenName), so a temporary screen name and a
                // global one can meet under one key when getContextData merges them.
                return "screenName";
            case STATIC_CART_VIEW:
                return "scView";
            case NEWSLETTER_OPT_IN:
                return "newsletter-opt-in";
            case PRODUCTS:
                // In Adobe's mobile context data a "&&" prefix addresses a reserved variable
                // rather than a custom key. This string is returned unchanged, and nothing here
                // builds the product value format.
                return "&&products";
            case STORE_LOCATOR_SEARCH_TERM:
                // Dotted names are kept as single flat keys. Nothing in this class splits or nests
                // them.
                return "storelocator.store_searchterm";
            case STORE_LOCATOR_SEARCH_SUCCESS:
                return "storelocator.store_searchsuccess";
            case STORE_LOCATOR_SEARCH_FAILURE:
                return "storelocator.store_searchfailure";
            case STORE_LOCATOR_SEARCH_TYPE:
                return "storelocator.search_type";
            case STORE_LOCATOR_SEARCH_DISTANCE:
                return "storelocator.store_distance";
            case CART_OPEN:
                return "scOpen";
            case CART_ADD:
                return "scAdd";
            case CART_REMOVE:
                return "scRemove";
            case DEAL_BADGE:
                return "dealBadge";
            case LOYALTY_BADGE:
                return "loyaltyBadge";
            case TEXT_BADGE:
                return "textBadge";
            case PROD_POSITION:
                return "prodPosition";
            case PRODUCT_VIEW:
                return "prodView";
            case FILTER_RESULTS_COUNT:
                return "nofilteredresults";
            case SEARCH_SCAN_SUCCESS:
                return "standardscanSuccess";
            case SEARCH_SCAN_FAILURE:
                return "standardscanFailure";
            case SEARCH_TERM:
                return "searchTerm";
            case SEARCH_SUCCESS:
                return "searchSuccess";
            case SEARCH_FAILURE:
                return "searchFailure";
            // Map keys are case-sensitive, so "Code" and "Message" here stay separate from the
            // lowercase "message" that PCO_ERROR_MESSAGE maps to.
            case ERROR_CODE:
                return "Code";
            case ERROR_MESSAGE:
                return "Message";
            case NUMBER_OF_STARS:
                return "numberofstars";
            case ANSWERS:
                return "answers";
            case STATIC_CART_CHECKOUT:
                return "scCheckout";
            case PURCHASE:
                return "purchase";
            case PURCHASE_ID:
                return "purchaseID";
            case PLACED_ORDER_COUNT:
                return "placedOrderCount";
            case CHECKOUT_PROMO_CODE:
                return "promocode";
            case CHECKOUT_PROMO_CODE_FAILURE:
                return "promoCodeFailure";
            case CHECKOUT_PROMO_CODE_SUCCESS:
                return "promoCodeSuccess";
            case PICKUP_TIMESLOT:
                return "timeslot";
            case DEALS_ITEM_COUNT:
                // Shares "nofilteredresults" with FILTER_RESULTS_COUNT, so setting both in one
                // event keeps only the later value.
                return "nofilteredresults";
            case DEALS_FILTER_TYPE:
                return "filtertype";
            case DEALS_SORT_TYPE:
                return "sorttype";
            case MLX_LOCKER_CART_SIZE:
                return "cartsize";
            case MLX_LOCKER_EXCEED:
                return "lockerexceed";
            case MLX_OVER_CAPACITY_CART_SIZE:
                // Shares "cartsize" with MLX_LOCKER_CART_SIZE, so setting both keeps only the
                // later value.
                return "cartsize";
            case MLX_OVER_CAPACITY_FINAL:
                return "finallocker";
            case PCO_SIGN_IN:
                return "signin";
            case PCO_CLAIMED:
                return "pcoptimum.claimed";
            case PCO_EMAIL_COMMUNICATIONS:
                return "emailcommunications";
            case PCO_TERMS_AND_CONDITIONS:
                return "termsandconditions";
            case PCO_ERROR_MESSAGE:
                return "message";
            case PCO_HOUSEHOLD:
                return "pcoptimum.household";
            case PCO_OFFERS_PER_STATUS:
                return "offers.perstatus";
            case PCO_OFFERS_PER_STATUS_ID:
                return "offers.perstatusid";
            case PCO_OFFERS_PER_TEMPLATE:
                return "offers.pertemplate";
            case PCO_OFFERS_PER_TEMPLATE_ID:
                return "offers.pertemplateid";
            case PCO_OFFERS_FETCH_FAILURE:
                return "offers.fetchfailure";
            case PCO_OFFERS_FETCH_SUCCESS:
                return "offers.fetchsuccess";
            case PCO_OFFER_DETAILS:
                return "offersdetails";
            case PCO_OFFER_NAME:
                return "offername";
            case PCO_OFFER_STATUS:
                return "offerstatus";
            case PCO_OFFER_TEMPLATE:
                return "offertemplate";
            case SNS_PRODUCT_CATALOGUE:
                return "scanandgo.catalogue";
            case SNS_PRODUCT_DEAL:
                return "scanandgo.dealtitle";
            case SNS_SCAN_SUCCESS_PRODUCTS:
                return "products";
            case SNS_PRODUCT_RESTRICTED:
                return "scanandgo.restricted";
            case SNS_SEARCH_TERM:
                return "searchterm";
            case SNS_SHOPPING_CART_EMPTY:
                return "scanandgo.cartempty";
            case SNS_CHECKOUT_CART_STATUS:
                return "cartstatus";
            case SNS_CHECKOUT_CATEGORY_COMPOSITION:
                return "ordercategorycomposition";
            case SNS_CHECKOUT_ORDER_COUNT:
                return "placeordercount";
            case SNS_CHECKOUT_PURCHASE:
                return "purchase";
            case SNS_CHECKOUT_PURCHASE_ID:
                return "purchaseid";
            case SNS_LOYALTY_BADGE:
                return "loyaltyBadge";
            case SNS_REVENUE_DECREASED:
                return "revenuedecreased";
            case SNS_REVENUE_INCREASED:
                return "revenueincreased";
            case PAYMENT_SAVE_ADD:
                return "paymentmethod.add";
            case PAYMENT_SAVE_EDIT:
                return "paymentmethod.edit";
            case PAYMENT_SAVE_FAILURE:
                return "paymentmethod.failure";
            case PAYMENT_SAVE_SUCCESS:
                return "paymentmethod.success";
            case PAYMENT_SAVE_CANCEL:
                return "paymentmethod.cancel";
            case PAYMENT_TYPE:
                return "paymentmethod.type";
            case PAYMENT_WALLET_TYPE:
                return "paymentmethod.wallettype";
            case PAYMENT_CHANGE:
                return "paymentmethod.change";
            case PRODUCT_ID:
                return "product";
            case PC_OPTIMUM:
                return "pcoptimum";
            case PRODUCT_NAME:
                return "productname";
            case FILTER_TYPE:
                return "filtertype";
            case SORT_TYPE:
                return "sorttype";
            case DEAL_NAME:
                return "dealname";
            case REVENUE_INCREASED:
                return "revenueincreased";
            case REVENUE_DECREASED:
                return "revenuedecreased";
            case PAGE_TEMPLATE:
                return "pagetemplate";
            case COMPONENT:
                return "component";
            case DEPARTMENT:
                return "department";
            case CATEGORY:
                return "category";
            case SUBCATEGORY:
                return "subcategory";
            case SUBSUBCATEGORY:
                return "subsubcategory";
            case SET_SUBSTITUTION:
                return "setsubstitution";
            case RESET_SUBSTITUTION:
                return "resetsubstitution";
            case ADD_NOTE:
                return "addnote";
            case EDIT_NOTE:
                return "editnote";
            case ATC_PAGE:
                return "atcpage";
            case ATC_MODULE:
                return "atcmodule";
            case ATC_METHOD:
                return "atcmethod";
            default:
                // Unlisted keys fall back to the enum name lowercased with the LocaleUtils locale.
                // A constant named STORE_ID would give "store_id", with the underscore kept.
                return key.name().toLowerCase(LocaleUtils.getLocale());
        }
    }

    @Override
    public void removeGlobal(Analytics.GlobalKey key) {
        // The entry is found by key.getValue(), a naming separate from fromGlobalKey. Changing one
        // mapping does not change the other.
        analyticsController.removeGlobalContext(key.getValue());
    }

    @Override
    public void setGlobal(Analytics.GlobalKey key, Object value) {
        // The raw enum key and raw value are handed to the controller wrapped in a
        // GlobalContextProperty, and no translation happens here. Callers that want Adobe strings,
        // such as userStatus, translate the value first.
        analyticsController.track(new PcxAnalyticsComponent.GlobalContextProperty(key, value));
    }

    @Override
    public void setTemporary(Analytics.TempKey key, Object value) {
        // The key is translated first, so setTemporary(SCREEN_NAME, v) stores v under
        // "screenName". Setting the same key again replaces the old value, and a null value throws
        // NullPointerException from the concurrent map.
        temporaryData.put(fromTempKey(key), value);
    }

    @Override
    public void setTemporaryWithStringKey(String key, Object value) {
        // The string is used as given, bypassing fromTempKey. Passing a string that equals a
        // translated name (for example "cartsize") replaces the value stored through setTemporary,
        // and the reverse is also true.
        temporaryData.put(key, value);
    }


    @Override
    public String fromAction(Analytics.Action action) {
        // There is no default branch, so any Action without a case leaves the switch and returns
        // "UndefinedAction". A null action throws NullPointerException. Some actions share a
        // string, for example STORE_DETAILS_DIRECTION and LIVE_ORDER_GET_DIRECTIONS
        // ("get-directions"), or CART_ADD and SNS_ADD_TO_CART ("add-to-cart"), so the string alone
        // does not tell them apart.
        switch (action) {
            case LOGIN_SUCCESS:
                return "login-success";
            case LOGOUT:
                return "logout";
            case PCID_LEARN_MORE_LOGIN:
                return "pcid_app_learn_more_login";
            case PCID_TOOLTIP_LOGIN:
                return "pcid_app_tooltips_login";
            case PCID_LEARN_MORE_REGISTER:
                return "pcid_app_learn_more_register";
            case PCID_TOOLTIP_REGISTER:
                return "pcid_app_tooltips_register";
            case CREATE_ACCOUNT:
                return "create-account";
            case REGISTER_SUCCESS:
                return "registration-success";
            case ADD_FAVOURITE:
                return "add-favourite";
            case REMOVE_FAVOURITE:
                return "remove-favourite";
            case START_SEARCH:
                return "start-a-search";
            case GO_TO_QUICKSHOP:
                return "go-to-quickshop";
            case CLICK_SUBSTITUTION:
                return "click-substitution";
            case SAVE_SUBSTITUTION:
                return "save-more-options";
            case MAP_PIN:
                return "map-pin";
            case MAP_CLOSE:
                return "find-your-store-close";
            case STORE_DETAILS_DIRECTION:
                return "get-directions";
            case STORE_DETAILS_CALL:
                return "click-to-call-store:";
            case STORE_DETAILS_MAIN_CTA:
                return "select-pickup-store";
            case STORE_LOCATOR_FILTER:
                return "filter";
            case STORE_LOCATOR_FILTER_ON:
                return "filter-toggle-on";
            case STORE_LOCATOR_FILTER_OFF:
                return "filter-toggle-off";
            case STORE_LOCATOR_GET_LINK:
                return "get-";
            case STORE_LOCATOR_OPEN_LINK:
                return "open-";
            case CART_REMOVE:
                return "remove-from-cart";
            case CART_ADD:
                return "add-to-cart";
            case ADD_QUANTITY:
                return "add-quantity";
            case REMOVE_QUANTITY:
                return "remove-quantity";
            case EMPTY_CART:
                return "empty-cart";
            case UNDO_EMPTY_CART:
                return "undo";
            case VIEW_DEAL:
                return "view-deal";
            case PDP_VIEW_IMAGES:
                return "view-images";
            case FILTER_BY:
                return "filter-by";
            case FILTER_APPLY:
                return "apply-filter";
            case FILTER_CLEAR:
                return "clear-filter";
            case SORT_BY:
                return "sort-by";
            case SORT_APPLY:
                return "apply-sort";
            case SORT_CLEAR:
                return "clear-sort";
            case EDIT_ORDER:
                return "edit-current-order";
            case VIEW_ORDER_DETAILS:
                return "active-orders:view-order-details";
            case VIEW_ORDER:
                return "view-current-order";
            case CALL_STORE_ORDER:
                return "call-store:";
            case VIEW_LIVE_CART_ORDER_DETAILS:
                return "live-cart:view-order-details";
            case CANCEL_ORDER:
                return "cancel-order";
            case ERROR:
                return "error";
            case API_ERROR:
                return "api-error";
            case USER_ERROR:
                return "user-error";
            case FEEDBACK_RATING_CHANGE:
                return "stars-rating";
            case SUBMIT_FEEDBACK:
                return "submit-feedback";
            case RATE_THE_APP:
                return "rate-the-app";
            case SUBMIT_WENT_WRONG_FEEDBACK:
                return "submit-what-went-wrong";
            case SHARE_FEEDBACK:
                return "share-feedback";
            case TELL_US_MORE_FEEDBACK:
                return "tell-us-more";
            case ADD_PROMO_CODE:
                return "add-promo-code";
            case REVIEW_ORDER:
                return "review-order";
            case LIVE_ORDER_GET_DIRECTIONS:
                return "get-directions";
            case LIVE_ORDER_CALL:
                return "click-to-call-store:";
            case LIVE_ORDER_ADD_FAVORITE:
                return "add-favourite";
            case CHECKOUT_APPLY_PROMO_CODE:
                return "apply-promo-code";
            case CHANGE_PICKUP_DATE:
                return "pickup-time-change-day";
            case CHANGE_PICKUP_TIME:
                return "select-pickup-time";
            case EXPLORE_QUICK_SHOP:
                return "quickshop-explore-deals";
            case PAST_PURCHASES_EXPLORE_DEALS:
                return "past-purchases-explore-deals";
            case VIEW_GUIDING_STARS:
                return "view-guiding-stars";
            case HOMEPAGE_EDIT_ORDER:
                return "homepage:edit-current-order";
            case HOMEPAGE_VIEW_ORDER_DETAILS:
                return "homepage:view-order-details";
            case HOMEPAGE_VIEW_ORDER:
                return "homepage:view-current-order";
            case FAVOURITES_EXPLORE_DEALS:
                return "favourites-explore-deals";
            case FAVOURITES_UNAVAILABLE_ITEMS:
                return "unavailable-items";
            case MLX_ADD_TO_CART_LOCKER_CAPACITY_EXCEEDED:
                return "add-to-cart-locker-capacity-exceeded";
            case MLX_ADD_TO_CART_LOCKER_OK:
                return "okay";
            case MLX_ADD_TO_CART_LOCKER_CHANGE_LOCATION:
                return "change-pickup-location";
            case MLX_LOCKER_CAPACITY_EXCEEDED:
                return "locker-capacity-exceeded";
            case MLX_LOCKER_CHANGE_LOCATION:
                return "change-pickup-location";
            case MLX_LOCKER_CONTINUE:
                return "continue";
            case MLX_OVER_CAPACITY_SAVE:
                return "save";
            case MLX_OVER_CAPACITY_MESSAGE_DISMISS:
                return "locker-capacity-exceed-message-dismiss";
            case MLX_OVER_CAPACITY_EMPTY_CART_CANCEL:
                return "empty-cart-cancel";
            case MLX_OVER_CAPACITY_EMPTY_CART_PROCEED:
                return "empty-cart-proceed";
            case PCX_GET_STARTED:
                return "pcx-get-started";
            case PCX_USE_CURRENT_LOCATION:
                return "use-current-location";
            case PCX_START_SHOPPING:
                return "start-shopping-pcx";
            case PCX_IN_APP_CHANGE:
                return "change-store";
            case PCX_CHANGE_PICKUP_LOCATION:
                return "pickupdetails:change-pickup-location";
            case PCX_CHANGE_TIME_SLOT:
                return "pickupdetails:change-pickup-timeslot";
            case PCO_ENROLL_LATER_CANCEL:
                return"enroll-later-cancel";
            case PCO_ENROLL_LATER_OKAY:
                return "enroll-later-okay";
            case PCO_TRY_AGAIN:
                return "try-again";
            case PCO_VIEW_YOUR_OFFERS:
                return "view-your-offers";
            case PCO_BANNER_OFFERS_DROPDOWN:
                return "banner-offers";
            case PCO_PARTNER_OFFERS_DROPDOWN:
                return "partner-offers";
            case PCO_OFFER_DETAIL_ACCORDION:
                return "offer-details-accordion";
            case SHOP_IN_STORE:
                return "shop-in-store";
            case SNS_TERMS_AND_CONDITIONS_AGREE:
                return "agree";
            case SNS_TERMS_AND_CONDITIONS_DECLINE:
                return "decline";
            case SNS_FINISH_CURRENT_ORDER_CANCEL:
                return "cancel-discard-cart";
            case SNS_FINISH_CURRENT_ORDER_CONFORM:
                return "confirm-discard-cart";
            case SNS_ACTIVATE_CANCEL:
                return "no-thanks";
            case SNS_ACTIVATE_GET_STARTED:
                return "start-scan-and-go";
            case SNS_FLASHLIGHT:
                return "flashlight";
            case SNS_MENU_EXIT:
                return "exit-scan-and-go";
            case SNS_MENU_FEEDBACK:
                return "scan-and-go-provide-feedback";
            case SNS_MENU_HELP:
                return "scan-and-go-help";
            case SNS_MENU_PC_OPTIMUM_OFFERS:
                return "scan-and-go-pc-optimum-offers";
            case SNS_VIEW_DEAL:
                return "view-deal";
            case SNS_ENTER_ITEM_WEIGHT:
                return "enter-item-weight";
            case SNS_CLEAR_CART:
                return "clear-cart";
            case SNS_CLEAR_CART_CONFIRM:
                return "clear-cart-confirm";
            case SNS_CART_WEIGHT_CLOSE:
                return "click-weight";
            case SNS_CHECKOUT_BACK:
                return "back";
            case SNS_ORDER_IN_PROGRESS:
                return "scan-and-go-in-progress";
            case SNS_ORDER_IN_PROGRESS_OKAY:
                return "scan-and-go-in-progress:okay-got-it";
            case SNS_FOUND_SUGGESTION_FLASHLIGHT:
                return "help:turn-on-flashlight";
            case SNS_FOUND_SUGGESTION_LOOKUP:
                return "help:lookup-produce-bakery-other";
            case SNS_FOUND_SUGGESTION_RELATED:
                return "help:related-help-topics";
            case SNS_FOUND_SUGGESTION_TRY_AGAIN:
                return "help:try-scanning-again";
            case SNS_ADD_TO_CART:
                return "add-to-cart";
            case SNS_ADD_QUANTITY:
                return "add-quantity";
            case SNS_REMOVE_QUANTITY:
                return "remove-quantity";
            case PAYMENT_REMOVE:
                return "remove-card";
            case PAYMENT_SAVE:
                return "save-card";
            case PAYMENT_ADD_CREDIT_OR_DEBIT_CARD:
                return "add-credit-or-debit-card";
            case PAYMENT_ADD_MASTERPASS:
                return "add-masterpass";
            case PAYMENT_CHOOSE_METHOD:
                return "paymentmethod";
            case REDIRECT_DELIVERY:
                return "redirect-delivery";
        }
        // Reached only for constants that no case above matched, which gives unmapped actions a
        // fixed, recognisable value instead of a lowercased enum name.
        return "UndefinedAction";
    }


    @Override
    public void userStatus(Analytics.UserStatus status) {
        // The status is translated before it is stored, so the global UserStatus entry holds
        // "logged-in", "not-logged-in" or "unknown", never the enum itself.
        setGlobal(Analytics.GlobalKey.UserStatus, fromUserStatus(status));
    }

    @Override
    public String fromPageTemplate(Analytics.PageTemplate template) {
        // A null template gives null. Otherwise toString() is used unchanged, without the locale
        // lowercasing the other fallbacks apply. The null result must not be passed to
        // setTemporary, whose concurrent map rejects null values.
        return (template == null) ? null : template.toString();
    }

    @Override
    public String fromUserStatus(Analytics.UserStatus status) {
        // A null status throws NullPointerException from the switch, and every constant other than
        // LoggedIn and LoggedOut maps to "unknown".
        switch (status) {
            case LoggedIn:
                return "logged-in";
            case LoggedOut:
                return "not-logged-in";
            default:
                return "unknown";
        }
    }

    @Override
    public String fromLanguage(Analytics.Language language) {
        // Languages other than English and French give null. Storing that result with setTemporary
        // or setTemporaryWithStringKey would throw NullPointerException.
        switch (language) {
            case English:
                return "en";
            case French:
                return "fr";
            default:
                return null;
        }
    }

    @Override
    public String fromScreen(Analytics.Screen screen) {
        // The values are pipe-separated paths such as "purchase|shopping-cart", though a few (for
        // example BROWSE_FOOD giving "food", SNS_MENU giving "menu") are single segments. A null
        // screen throws NullPointerException, and screens without a case reach the lowercased-name
        // fallback after the switch.
        switch (screen) {
            case REGISTER:
                return "account|create-account|form";
            case RESET_PASSWORD_EMAIL:
                return "account|reset-password|email";
            case RESET_PASSWORD_EMAIL_SENT:
                return "account|reset-password|email-sent";
            case BROWSE_DEALS:
                return "flyers-and-deals|landing";
            case CART:
                return "purchase|shopping-cart";
            case CART_EMPTY:
                return "purchase|shopping-cart-empty";
            case BROWSE_FOOD:
                return "food";
            case BROWSE_HOME_LIFESTYLE:
                return "home-&-lifestyle";
            case BROWSE_UNKNOWN:
                return "browse|unknown";
            case SEARCH_FORM:
                return "search|search-form";
            case SEARCH_RESULTS:
                return "search|search-results";
            case STORE_DETAILS:
                return "stores|store-details";
            case STORE_LOCATOR_SPLIT:
                return "stores|select-store|split-view";
            case STORE_LOCATOR_LIST:
                return "stores|select-store|list-view";
            case STORE_LOCATOR_MAP:
                return "stores|select-store|map-view";
            case STORE_LOCATOR_SEARCH_FORM:
                return "stores|search|search-form";
            case STORE_LOCATOR_SEARCH_RESULTS:
                return "stores|search|search-results";
            case PRODUCT_DETAILS_MAIN:
                return "products|product-details|product";
            case PRODUCT_DETAILS_DETAILS:
                return "products|product-details|details";
            case PRODUCT_DETAILS_NUTRITION:
                return "products|product-details|nutrition";
            case FILTER_SEARCH:
                return "search|search-results|filters";
            case FILTER_DEALS:
                return "deals|filters";
            case FILTER_CATEGORY:
                return "categories|filters";
            case SCAN_LANDING:
                return "search|scan-form";
            case SCAN_RESULTS:
                return "search|scan-results";
            case SCAN_HISTORY:
                return "search|scan-history";
            case SORT:
                return "search|search-results|sortby";
            case PCO_OFFERS:
                return "flyers-and-deals|pcoptimum-offers";
            case ORDER_HISTORY:
                return "my-account|orders|active-orders";
            case LIVE_CART:
                return "my-account|orders|live-cart";
            case FEEDBACK:
                return "common|app-feedback";
            case WENT_WRONG_FEEDBACK:
                return "common|app-feedback|what-went-wrong";
            case FEEDBACK_CONFIRMATION:
                return "common|app-feedback|provide-feedback|confirmation";
            case CHECKOUT:
                return "purchase|checkout";
            case CURRENT_ORDER:
                return "my-account|orders|current-order";
            case THANK_YOU:
                return "purchase|thank-you";
            case ORDER_CONFIRMATION:
                return "purchase|order-confirmation";
            case PICKUP_TIME:
                return "stores|choose-pickup-time";
            case QUICK_SHOP:
                return "for-you|quick-shop";
            case PAST_PURCHASES:
                return "for-you|past-purchases";
            case PAST_PURCHASE_DETAIL:
                return "for-you|past-purchases|past-purchase-details";
            case DEALS:
                return "flyers-and-deals|all-deals";
            case WEEKLY_FLYER:
                return "flyers-and-deals|weekly-flyer";
            case FAVOURITES:
                return "for-you|favourites";
            case MLX_CART_OVER_CAPACITY:
                return "stores|select-store|cartovercapacity";
            case PCX_ON_BOARDING:
                return "pcxapp|common|onboarding";
            case PCX_SHOP_YOUR_STORE:
                return "pcxapp|common|shop-your-store";
            case PCX_CHOOSE_PROVINCE:
                return "pcxapp|common|choose-province";
            case PCX_CHOOSE_BANNER:
                return "pcxapp|common|choose-banner";
            case PCX_CHANGE_BANNER:
                return "pcxapp|common|change-banner";
            case PCX_CHANGE_PROVINCE:
                return "pcxapp|common|change-province";
            case PCX_SIGN_IN_LANDING:
                return "pcxapp|common|sign-out-landing";
            case PCO_ENROLLMENT:
                return "pcoptimum|enroll|form";
            case PCO_ENROLLMENT_CONFIRMATION:
                return "pcoptimum|enroll|confirmation";
            case PCO_ACCOUNT:
                return "pcoptimum|my-account";
            case PCO_ERROR:
                return "pcoptimum|error";
            case PCO_HOUSEHOLD_CLAIMED:
                return "pcoptimum|household|email-claimed";
            case PCO_OFFER_DETAILS:
                return "flyers-and-deals|pcoptimum-offers|offer-details";
            case SNS_ONBOARDING:
                return "common|onboarding|scan-and-go";
            case SNS_TERMS_AND_CONDITIONS:
                return "common|onboarding|terms-and-conditions";
            case SNS_ACTIVATE:
                return "scan-and-go|activate-scan-and-go";
            case SNS_FINISH_CURRENT_ORDER:
                return "scan-and-go|finish-current-click-and-collect-order";
            case SNS_SCANNER:
                return "scan-and-go|scanner";
            case SNS_MENU:
                return "menu";
            case SNS_SCAN_SUCCESS:
                return "scan-and-go|scan-success";
            case SNS_SCAN_FAILURE:
                return "scan-and-go|scan-failure";
            case SNS_SEARCH_FORM:
                return "scan-and-go|search-form";
            case SNS_SEARCH_SUCCESS:
                return "scan-and-go|search-success";
            case SNS_SEARCH_FAILURE:
                return "scan-and-go|search-failure";
            case SNS_SHOPPING_CART:
                return "scan-and-go|shopping-cart";
            case SNS_EMPTY_SHOPPING_CART:
                return "scan-and-go|shopping-cart-empty";
            case SNS_CHECKOUT:
                return "scan-and-go|checkout";
            case SNS_FAQ:
                return "scan-and-go|common|faq";
            case SNS_UNAVAILABLE:
                return "scan-and-go|shop-scan-currently-unavailable";
            case PAYMENT_CARDS:
                return "my-account|payment|cards";
            case PAYMENT_EDIT_CARD:
                return "my-account|payment|edit-card|form";
            case PAYMENT_ADD:
                return "my-account|payment|add-payment-method";
            case PAYMENT_ADD_CARD_FORM:
                return "my-account|payment|add-card|form";
            case PAYMENT_ADD_CARD_FORM_DETAILS:
                return "my-account|payment|add-card|details";
            case PAYMENT_ADD_CONFIRMATION:
                return "my-account|payment|add-card|confirmation";
            case PAYMENT_METHOD:
                return "my-account|payment|payment-method";
        }
        // Screens not listed above are reported by their lowercased enum name, so a constant named
        // LOGIN would give "login" with no path segments.
        return screen.name().toLowerCase(LocaleUtils.getLocale());
    }

    @Override
    public String fromCartStatus(Analytics.CartStatus status) {
        // A null status gives null. Otherwise the lowercased name is returned, so a constant named
        // Active would become "active".
        return (status == null) ? null : status.name().toLowerCase(LocaleUtils.getLocale());
    }

    @Override
    public String fromDeviceExperience(Analytics.DeviceExperience experience) {
        // Unlike fromCartStatus, there is no null check: a null experience throws
        // NullPointerException when name() is called.
        return experience.name().toLowerCase(LocaleUtils.getLocale());
    }

    @Override
    public String fromPcOptimumStatus(Analytics.PcOptimumStatus status) {
        // A null status throws NullPointerException, and any constant not listed maps to
        // "unknown".
        switch (status) {
            case PcPlus:
                return "pcplus";
            case NonMember:
                return "non-member";
            case PCOClaimed:
                return "pcoptimum-claimed";
            case PCOUnclaimed:
                return "pcoptimum-not-claimed";
            default:
                return "unknown";
        }
    }

    @Override
    public String fromPcInsidersStatus(Analytics.PcInsidersStatus status) {
        // These values are space-separated phrases rather than hyphenated tokens. The unknown case
        // returns its own phrase, not the "unknown" used by the other status mappers.
        switch (status) {
            case Member:
                return "pc insiders member";
            case NonMember:
                return "not pc insiders member";
            default:
                return "pc insiders membership unknown";
        }
    }

    // DATA GETTERS
    public Map<String, String> getContextData() {
        // A new map is built on every call, so the caller gets a snapshot. Changing it affects
        // neither temporaryData nor the tracker's global context.
        Map<String, String> contextData = new ConcurrentHashMap<>();
        // Globals are copied first so that the temporary loop below can overwrite them. If the
        // global context holds "screenName" and setTemporary(SCREEN_NAME, ...) was also called,
        // the merged map keeps the temporary value.
        for(Map.Entry<String, Object> property : adobeAnalyticsTracker.getGlobalContext().entrySet()){
            // Each value is converted with toString(), so Integer 3 becomes "3" and Boolean true
            // becomes "true". A null value in the global context throws NullPointerException here.
            contextData.put(property.getKey(), property.getValue().toString());
        }

        // temporaryData can never hold null values, so toString() here cannot hit a null. The
        // entries are read but not removed, so they stay for later calls until clearTempData runs.
        for(Map.Entry <String, Object> entry : temporaryData.entrySet()){
            contextData.put(entry.getKey(),entry.getValue().toString());
        }
        // Reading does not clear anything. To stop one event's temporary values appearing in the
        // next merge, call clearTempData after using this result.
        return contextData;
    }

    public void clearTempData() {
        // Empties only the temporary map. Globals set through setGlobal stay in effect, and
        // removing one requires removeGlobal.
        temporaryData.clear();
    }
}
