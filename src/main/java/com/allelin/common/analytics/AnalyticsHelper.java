/*
 * Converts app objects (places, cart entries, payment choices, search facets, sort options,
 * feedback issues, departments and loyalty offers) into the strings and maps that analytics events
 * carry. All methods are static, and the class holds no shared state; only the offer
 * classification reads the clock, and some methods read the locale. Product lists become
 * comma-joined records with semicolon-separated fields, and filters become "code:value" pairs
 * joined by "|". For offers, getContextForPcoOffers classifies each offer once by date, and the
 * per-status and per-template methods then count or list those results. Context maps are EnumMaps
 * keyed by Analytics.TempKey.
 */
package com.allelin.common.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.allelin.analytics.Analytics;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.AppModeManager;
import com.allelin.common.Banner;
import com.allelin.common.api.models.Feedback;
import com.allelin.common.api.models.Place;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.product.Facet;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.api.models.product.ProductDeal;
import com.allelin.common.db.entity.IGroupablePcoOffer;
import com.allelin.common.db.entity.PcoOffer;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.paymentservice.interfaces.CardType;
import com.allelin.paymentservice.interfaces.WalletType;
import com.allelin.pcx.models.api.FilterGroups;
import com.allelin.pcx.models.api.SortOption;
import com.allelin.pcx.models.api.Value;
import com.allelin.pcxcore.LocaleUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import pco.offers.models.IPcfAccelerator;
import pco.offers.models.IPcoOffer;
import pco.offers.models.IPcoOfferReward;
import pco.offers.models.PcoOfferText;

public class AnalyticsHelper {

    /**
     * Fallback catalogue label, also written unconditionally when getSnsProductContext has no
     * product.
     */
    public static final String SNS_CATALOGUE_NOT_KNOWN = "not-known";

    /**
     * Matching is case-sensitive, so "online" in lowercase yields "not-known". A switch on a null
     * String throws NullPointerException, which is why getSnsProductContext checks getCatalogType
     * for null before calling.
     */
    public static String getSnsCatalogueName(String catalogCustomer) {
        switch (catalogCustomer) {
            case "ONLINE":
                return "online";
            case "SAP":
                return "sap";
            default:
                return SNS_CATALOGUE_NOT_KNOWN;
        }
    }

    /**
     * Example: code "123" with a template gives "123|" followed by the template's toString(). A
     * null template gives just "123".
     */
    public static String getProductHierarchyName(String localProductCode, Analytics.PageTemplate pageTemplate) {
        StringBuilder productPageName = new StringBuilder().append(localProductCode);
        if (pageTemplate != null) {
            productPageName.append("|").append(pageTemplate.toString());
        }
        return productPageName.toString();
    }

    /**
     * Each constant pairs with an integer code that getSearchTypeFromPlace looks for in
     * Place.getPlaceTypes(). Unknown's value is never searched for; Unknown is only the fallback.
     */
    public enum PlaceType {
        Country(1005),
        Province(1001),
        PostalCode(1015),
        Address(1021),
        Locality(1009),
        Unknown(-1);

        private int placeTypeInt;

        public int getTypeInt() {
            return placeTypeInt;
        }

        PlaceType(int location) {
            placeTypeInt = location;
        }
    }

    /**
     * Precedence follows the if-chain, not the list order. A place listing both the Locality and
     * Country codes yields "country". The result is the constant name lowercased in the app
     * locale, for example "postalcode". A null or empty list gives "unknown".
     */
    public static String getSearchTypeFromPlace(Place place) {
        List<Integer> details = place.getPlaceTypes();
        if (details == null || details.size() < 1) {
            return PlaceType.Unknown.name().toLowerCase(LocaleUtils.getLocale());
        } else {
            if (details.contains(PlaceType.Country.getTypeInt())) {
                return PlaceType.Country.name().toLowerCase(LocaleUtils.getLocale());
            } else if (details.contains(PlaceType.Province.getTypeInt())) {
                return PlaceType.Province.name().toLowerCase(LocaleUtils.getLocale());
            } else if (details.contains(PlaceType.PostalCode.getTypeInt())) {
                return PlaceType.PostalCode.name().toLowerCase(LocaleUtils.getLocale());
            } else if (details.contains(PlaceType.Address.getTypeInt())) {
                return PlaceType.Address.name().toLowerCase(LocaleUtils.getLocale());
            } else if (details.contains(PlaceType.Locality.getTypeInt())) {
                return PlaceType.Locality.name().toLowerCase(LocaleUtils.getLocale());
            } else {
                return PlaceType.Unknown.name().toLowerCase(LocaleUtils.getLocale());
            }
        }
    }

    /**
     * For article "A1" this gives ";A1;;;;": an empty first field, the article in the second, and
     * four empty trailing fields.
     */
    private static String getProductTrackingString(String articleNumber) {
        return String.format(";%s;;;;", articleNumber);
    }

    /**
     * Entries with a null product are skipped. For products A and B the result is ";A;;;;,;B;;;;".
     * An empty list, or one with only null products, gives "".
     */
    public static String getProductsTrackingString(List<ICartEntry> cartEntries) {
        StringBuilder builder = new StringBuilder();

        for (ICartEntry entry : cartEntries) {
            IProduct product = entry.getProduct();
            if (product != null) {
                builder.append(getProductTrackingString(product.getArticleNumber()));
                builder.append(",");
            }
        }
        // A comma follows every record, so the last one is removed; the guard keeps an empty
        // builder from being indexed at -1.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Each item becomes ";id;quantity;total;;". The product, quantity and total price are
     * dereferenced directly, so each must be non-null or the call throws.
     */
    public static String getProductOrderConfirmationTrackingString(List<EntriesItem> cartEntries) {
        List<String> entryStrings = new ArrayList<>(cartEntries.size());
        for (EntriesItem item : cartEntries) {
            entryStrings.add(String.format("%s;%s;%s;%s;;",
                    "", item.getProduct().getId(), item.getQuantity().toString(), item.getTotalPrice().toString()));
        }
        // An empty entry list joins to "".
        return TextUtils.join(",", entryStrings);
    }

    /**
     * Unlike the confirmation variant, a null product or null total becomes an empty field rather
     * than an exception. Example: article A, quantity 2, total 5.00 gives ";A;2;5.00;;".
     */
    public static String getProductCheckoutTrackingString(List<ICartEntry> cartEntries) {
        List<String> entryStrings = new ArrayList<>();
        for (ICartEntry item : cartEntries) {
            int quantity = ICartEntryKt.requireQuantity(item);
            IProduct product = item.getProduct();
            String productId = product != null ? product.getArticleNumber() : "";
            BigDecimal totalPrice = item.getTotalPrice();
            entryStrings.add(String.format(";%s;%s;%s;;", productId, Integer.toString(quantity),
                    totalPrice == null ? "" : totalPrice.toString()));
        }
        return TextUtils.join(",", entryStrings);
    }

    /**
     * Uses Optional.ifPresentDo with a present branch and an absent branch, and both fill the same
     * EnumMap. With a product, it records the catalogue (only when the catalog type is non-null),
     * the first deal title, the restricted flag and a scan string. Without one, it writes fixed
     * defaults and builds the scan string from the entry's barcode code.
     */
    public static Map<Analytics.TempKey, Object> getSnsProductContext(Optional<ISearchProduct> product, EntriesItem entryItem) {
        final Map<Analytics.TempKey, Object> getSnsProductMap = new EnumMap<>(Analytics.TempKey.class);
        product.ifPresentDo(product1 ->
                {
                    ProductDeal[] deals = product1.getDeals();
                    // Only the first deal's title is reported; an empty array gives "". getDeals()
                    // must not return null.
                    String dealTitle = deals.length > 0 ? deals[0].getDealTitle() : "";

                    if (product1.getCatalogType() != null) {
                        getSnsProductMap.put(Analytics.TempKey.SNS_PRODUCT_CATALOGUE, getSnsCatalogueName(product1.getCatalogType()));
                    }

                    getSnsProductMap.put(Analytics.TempKey.SNS_PRODUCT_DEAL, dealTitle);
                    getSnsProductMap.put(Analytics.TempKey.SNS_PRODUCT_RESTRICTED, product1.getIsRestricted());
                    // The scan string comes from the entry's own product article number, not from
                    // the search product. It is "" if the entry has no product.
                    getSnsProductMap.put(Analytics.TempKey.SNS_SCAN_SUCCESS_PRODUCTS, getProductsTrackingString(Collections.singletonList(entryItem)));
                },
                (() ->
                {
                    getSnsProductMap.put(Analytics.TempKey.SNS_PRODUCT_CATALOGUE, SNS_CATALOGUE_NOT_KNOWN);
                    getSnsProductMap.put(Analytics.TempKey.SNS_PRODUCT_DEAL, "");
                    getSnsProductMap.put(Analytics.TempKey.SNS_PRODUCT_RESTRICTED, false);

                    // When the barcode or its code is null, the scan key is left out of the map
                    // entirely rather than set to an empty value.
                    if (entryItem.getBarcode() != null && entryItem.getBarcode().getCode() != null) {
                        getSnsProductMap.put(Analytics.TempKey.SNS_SCAN_SUCCESS_PRODUCTS,
                                getProductTrackingString(entryItem.getBarcode().getCode()));
                    }
                }));
        return getSnsProductMap;
    }

    /**
     * Passes the points value and the two string resource ids to
     * StringReplacementUtils.replaceText and returns the result as a String.
     */
    public static String getLoyaltyBadge(Context context, String points) {
        return StringReplacementUtils.replaceText(context, R.string.key_numberOfPoints, points, R.string.badge_pco_suffix).
                toString();
    }

    /**
     * The success and failure flags are always complements: success only when saved and not
     * canceled. Example: saved=true and canceled=true gives success false, failure true and cancel
     * true. A null card or wallet type throws inside the label switches.
     */
    public static Map<Analytics.TempKey, Object> getPaymentContext(
            boolean isAdding,
            boolean isSaved,
            boolean isCanceled,
            WalletType walletType,
            CardType cardType
    ) {
        final Map<Analytics.TempKey, Object> getPaymentContextMap = new EnumMap<>(Analytics.TempKey.class);
        getPaymentContextMap.put(Analytics.TempKey.PAYMENT_SAVE_ADD, !isAdding);
        getPaymentContextMap.put(Analytics.TempKey.PAYMENT_SAVE_EDIT, isAdding);
        getPaymentContextMap.put(Analytics.TempKey.PAYMENT_SAVE_SUCCESS, isSaved && !isCanceled);
        getPaymentContextMap.put(Analytics.TempKey.PAYMENT_SAVE_FAILURE, !isSaved || isCanceled);
        getPaymentContextMap.put(Analytics.TempKey.PAYMENT_TYPE, AnalyticsHelper.getCardTypeString(cardType));
        getPaymentContextMap.put(Analytics.TempKey.PAYMENT_WALLET_TYPE, AnalyticsHelper.getWalletTypeString(walletType));
        getPaymentContextMap.put(Analytics.TempKey.PAYMENT_SAVE_CANCEL, isCanceled);
        return getPaymentContextMap;
    }

    /**
     * Wallet types not listed, including any added later to the enum, map to "none". A null type
     * throws NullPointerException.
     */
    public static String getWalletTypeString(WalletType walletType) {
        switch (walletType) {
            case masterpass:
                return "masterpass";
            case visacheckout:
                return "visa-checkout";
            default:
                return "none";
        }
    }

    /**
     * The two constants mastercard and master both report as "mastercard"; any other type gives
     * "none".
     */
    public static String getCardTypeString(CardType creditCardType) {
        switch (creditCardType) {
            case mastercard:
            case master:
                return "mastercard";
            case visa:
                return "visa";
            case amex:
                return "amex";
            default:
                return "none";
        }
    }

    /**
     * Lists every facet as code:name, whether or not any value is selected. Example: facets (b,
     * Brand) and (s, Size) give "b:Brand|s:Size". An empty list returns null, not "".
     */
    public static String getFilterTypes(List<Facet> facets) {
        if (facets.size() == 0) {
            return null;
        }

        StringBuilder filterTypes = new StringBuilder();
        for (Facet facet : facets) {
            filterTypes.append(facet.getCode());
            filterTypes.append(":");
            filterTypes.append(facet.getName());
            filterTypes.append("|");
        }
        // The list is non-empty here, so at least one trailing "|" exists to remove.
        filterTypes.deleteCharAt(filterTypes.length() - 1);
        return filterTypes.toString();
    }

    /**
     * An unlisted source falls through to the search screen, the same as FromSearch. A null source
     * throws.
     */
    public static Analytics.Screen fromFilterSource(Analytics.FilterSource source) {
        switch (source) {
            case FromSearch:
                return Analytics.Screen.FILTER_SEARCH;
            case FromDeals:
                return Analytics.Screen.FILTER_DEALS;
            case FromCategory:
                return Analytics.Screen.FILTER_CATEGORY;
        }
        return Analytics.Screen.FILTER_SEARCH;
    }

    /**
     * Collects only selected values as facetCode:valueCode. Example: facet "brand" with values x
     * and y selected gives "brand:x|brand:y". Null or empty facets, and facets with null or empty
     * values, contribute nothing, and the result is then "".
     */
    public static String getFiltersTrackingString(List<Facet> facets) {
        String selectedFacets = "";

        if (facets != null && !facets.isEmpty()) {
            for (Facet facet : facets) {
                if (facet.values != null && !facet.values.isEmpty()) {
                    for (Facet.FacetValue value : facet.values) {
                        if (value.selected) {
                            selectedFacets += facet.code + ":" + value.code + "|";
                        }
                    }
                }
            }

            if (selectedFacets.endsWith("|")) {
                selectedFacets = selectedFacets.substring(0, selectedFacets.length() - 1);
            }
        }

        return selectedFacets;
    }

    /**
     * Uses the same output format as getFiltersTrackingString but works on FilterGroups. Neither
     * the list nor each group's values are null-checked.
     */
    public static String buildFiltersTrackingString(List<FilterGroups> filterGroups) {
        final StringBuilder builder = new StringBuilder();
        for (FilterGroups facet : filterGroups) {
            for (Value facetValue : facet.getValues()) {
                if (facetValue.getSelected()) {
                    builder.append(facet.getCode())
                            .append(':')
                            .append(facetValue.getCode())
                            .append('|');
                }
            }
        }
        // With nothing selected the builder is empty, and "" is returned instead of deleting at
        // index -1.
        return builder.length() > 0 ? builder.deleteCharAt(builder.length() - 1).toString() : "";
    }

    /**
     * Returns at the first selected value found. Facets whose values are null or empty are
     * skipped, and a null list gives false.
     */
    public static boolean hasFiltersSelected(List<Facet> facets) {
        if (facets != null && !facets.isEmpty()) {
            for (Facet facet : facets) {
                if (facet.values != null && !facet.values.isEmpty()) {
                    for (Facet.FacetValue value : facet.values) {
                        if (value.selected) {
                            return true;
                        }
                    }
                } else {
                    continue;
                }
            }
        }
        return false;
    }

    /**
     * Returns the code of the first selected option, in list order. A null or empty list, or one
     * with no selection, gives "".
     */
    public static String getSelectedSortString(List<SortOption> sortOptions) {
        if (sortOptions != null && !sortOptions.isEmpty()) {
            for (final SortOption option : sortOptions) {
                if (option.getSelected()) {
                    return option.getCode();
                }
            }
        }
        return "";
    }

    /**
     * An empty list yields "notAnswered". Otherwise, the labels are joined by "," in list order
     * with duplicates kept, for example "checkout,appTooSlow".
     */
    public static String fromFeedbackIssues(List<Feedback.Issue> issues) {
        if (issues.isEmpty()) {
            return "notAnswered";
        } else {
            final List<String> list = new ArrayList<>();
            for (Feedback.Issue issue : issues) {
                list.add(fromFeedbackIssue(issue));
            }
            return TextUtils.join(",", list);
        }
    }

    /**
     * Issue constants not listed in the switch fall through to "other". A null issue throws.
     */
    public static String fromFeedbackIssue(Feedback.Issue issue) {
        switch (issue) {
            case CHECKOUT:
                return "checkout";
            case FIND_PRODUCT:
                return "findingProducts";
            case FIND_STORE:
                return "findingStore";
            case PRODUCT_INSTRUCTIONS:
                return "productInstructions";
            case SLOW_APP:
                return "appTooSlow";
        }

        return "other";
    }

    /**
     * Only SCAN_GO has its own label; every other mode uses the banner label.
     */
    public static String fromAppMode(AppModeManager.AppMode mode, Banner banner) {
        switch (mode) {
            case SCAN_GO: return "scan-and-go";
            default:
                return fromBanner(banner);
        }
    }

    /**
     * Returns the same fixed label for every banner, including null.
     */
    public static String fromBanner(Banner banner) {
        return "pcxapp";
    }

    /**
     * Matching is case-insensitive through locale lowercasing. Any code other than
     * "homenlifestyle", including "food", yields "food". A null code throws.
     */
    public static String fromDepartmentCode(String code) {
        switch (code.toLowerCase(LocaleUtils.getLocale())) {
            case "homenlifestyle":
                return "home-&-lifestyle";
            case "food":
            default:
                return "food";
        }
    }

    /**
     * Follows the same rule as fromDepartmentCode: only "homenlifestyle" gets its own screen, and
     * everything else is the food browse screen.
     */
    public static Analytics.Screen convertDepartmentCodeToScreen(String departmentCode) {
        switch (departmentCode.toLowerCase(LocaleUtils.getLocale())) {
            case "homenlifestyle":
                return Analytics.Screen.BROWSE_HOME_LIFESTYLE;
            default:
                return Analytics.Screen.BROWSE_FOOD;
        }
    }

    /**
     * The enrollment half comes first, then the membership half, joined by '-'. Example:
     * isEnrolled true and isMember false give the enrolled label, '-', then the not-member label.
     */
    public static String getPcOptimumStatus(boolean isMember, boolean isEnrolled) {
        return (isEnrolled ? "pcoptimum-enrolled" : "pcoptimum-notenrolled") + '-'+
                (isMember ? "pcplus-notclaimed" : "pcplus-notmember");
    }

    /**
     * The declaration order also sets the order of entries in perStatusStringForOffers.
     */
    public enum AvailabilityStatus {
        FLASH_SALE,
        COMING_SOON,
        EXPIRED,
        EXPIRING,
        NEW,
        REGULAR
    }

    /**
     * A DEFERRED offer is REGULAR before any date check. Otherwise, the start, end and current
     * dates pass through LDUtilities day helpers and are compared as days. The checks run in a
     * fixed order: flash sale, coming soon, expired, expiring. NEW status can only upgrade a
     * result that is still REGULAR.
     */
    public static<T extends IGroupablePcoOffer> AvailabilityStatus getAvailabilityStatusForPcOptimumOffer(final T offer) {
        if (offer.getStatus() == IPcoOffer.Status.DEFERRED) {
            return AvailabilityStatus.REGULAR;
        }

        final Date now = Calendar.getInstance().getTime();

        final Date startDate = LDUtilities.getStartOfDate(offer.getStartDate());
        final Date endDate = LDUtilities.getStartOfDate(offer.getEndDate());
        final Date today = LDUtilities.getStartOfDate(now);
        final Date tomorrow = LDUtilities.getStartOfDateWithDayOffset(now, 1);
        final Date yesterday = LDUtilities.getStartOfDateWithDayOffset(now, -1);
        final Date nextWeek = LDUtilities.getStartOfDateWithDayOffset(now, 7);

        final boolean startsToday = today.compareTo(startDate) == 0;
        final boolean startedYesterday = yesterday.compareTo(startDate) == 0;
        final boolean startsTomorrow = tomorrow.compareTo(startDate) == 0;
        final boolean endsToday = today.compareTo(endDate) == 0;
        final boolean endsTomorrow = tomorrow.compareTo(endDate) == 0;
        // startsAfterOneWeek implies startsAfterOneDay. Combined with startsTomorrow, this makes
        // COMING_SOON apply whenever the start day is tomorrow or later.
        final boolean startsAfterOneWeek = startDate.compareTo(nextWeek) > 0;
        final boolean startsAfterOneDay = startDate.compareTo(tomorrow) > 0;
        // Unlike the other flags, this compares the raw end time with the current instant, not day
        // starts. So an offer that ended earlier today is EXPIRED unless it already matched a
        // flash sale above.
        final boolean isExpired = offer.getEndDate().compareTo(now) < 0;

        // Offers lasting at most about a day count as flash sales
        AvailabilityStatus result = AvailabilityStatus.REGULAR;
        // Example: an offer starting yesterday and ending today, or starting today and ending
        // tomorrow, is a flash sale. One starting today and ending in three days is neither flash
        // nor coming soon, and stays REGULAR unless it has expired.
        if ((startsToday && endsToday) || (startedYesterday && endsToday) || (startsToday && endsTomorrow)) {
            result = AvailabilityStatus.FLASH_SALE;
        } else if (startsAfterOneWeek || startsAfterOneDay || startsTomorrow) {
            result = AvailabilityStatus.COMING_SOON;
        } else if (isExpired) {
            result = AvailabilityStatus.EXPIRED;
        } else if (endsToday || endsTomorrow) {
            result = AvailabilityStatus.EXPIRING;
        }

        // NEW never overrides a date-based status; a new offer that is expiring reports EXPIRING.
        if (offer.getStatus() == IPcoOffer.Status.NEW && result == AvailabilityStatus.REGULAR) {
            result = AvailabilityStatus.NEW;
        }

        return result;
    }

    /**
     * REGULAR and any unmatched status both give "regular-offer".
     */
    public static String fromPcOptimumOfferAvailabilityStatus(AvailabilityStatus status) {
        switch (status) {
            case FLASH_SALE: return "flashsale-offer";
            case COMING_SOON: return "coming-soon-offer";
            case EXPIRING: return "expiring-offer";
            case EXPIRED: return "expired-offer";
            case NEW: return "new-offer";
            case REGULAR:
            default:
                return "regular-offer";
        }
    }

    /**
     * Every status is listed, including those with count 0, as label:count joined by "|". Example:
     * two flash-sale contexts give an entry "flashsale-offer:2" among the other labels with their
     * counts. An empty list gives "no-offer:0".
     */
    public static String perStatusStringForOffers(List<PcoOfferContext> contexts) {
        if (contexts.size() == 0) {
            return "no-offer:0";
        }

        final List<String> strings = LDList.mutate(Arrays.asList(AvailabilityStatus.values()),
                status -> fromPcOptimumOfferAvailabilityStatus(status) + ':' + LDList.count(contexts, ctx -> ctx.getStatus() == status));
        return TextUtils.join("|", strings);
    }

    /**
     * Lists only the statuses that occur, each once, without counts. An empty list gives
     * "no-offer".
     */
    public static String perStatusIdStringForOffers(List<PcoOfferContext> contexts) {
        if (contexts.size() == 0) {
            return "no-offer";
        }

        final List<AvailabilityStatus> statuses = LDList.distinctUnionByKey(contexts, PcoOfferContext::getStatus);
        final List<String> strings = LDList.mutate(statuses, AnalyticsHelper::fromPcOptimumOfferAvailabilityStatus);
        return TextUtils.join("|", strings);
    }

    /**
     * Each distinct template number is paired with how many contexts use it. Example: templates
     * T1, T1, T2 give entries "T1:2" and "T2:1". A null template number on a compared offer throws
     * in equals. An empty list gives "".
     */
    public static String perTemplateStringForOffers(List<PcoOfferContext> contexts) {
        if (contexts.size() == 0) {
            return "";
        }

        final List<String> templates = LDList.distinctUnionByKey(contexts, ctx -> ctx.offer.getTemplateNumber());
        final List<String> strings =
                LDList.mutate(templates, templ -> templ + ':' + LDList.count(contexts, ctx -> ctx.offer.getTemplateNumber().equals(templ)));
        return TextUtils.join("|", strings);
    }

    /**
     * Lists the distinct template numbers only, without counts; an empty list gives "".
     */
    public static String perTemplateIdStringForOffers(List<PcoOfferContext> contexts) {
        if (contexts.size() == 0) {
            return "";
        }

        final List<String> templates = LDList.distinctUnionByKey(contexts, ctx -> ctx.offer.getTemplateNumber());
        return TextUtils.join("|", templates);
    }

    /**
     * Classifies each offer once against the clock at call time, so the per-status helpers count
     * consistent results even if the day rolls over.
     */
    public static List<PcoOfferContext> getContextForPcoOffers(List<PcoOffer> offers) {
        return LDList.mutate(offers, offer -> new PcoOfferContext(offer, getAvailabilityStatusForPcOptimumOffer(offer)));
    }

    /**
     * Parts are joined by spaces in a fixed order: banner with "-exclusive", reward value, reward
     * units, accelerator value and type, reward text, then formatted offer text. Absent pieces are
     * skipped; an offer with none of them gives "".
     */
    public static String getAnalyticsNameForPcoOffer(final IGroupablePcoOffer offer, Context context) {
        final List<String> parts = new ArrayList<>();
        if (offer.getBanner() != null) {
            parts.add(offer.getBanner().name() + "-exclusive");
        }
        if (offer.getReward() != null) {
            final IPcoOfferReward reward = offer.getReward();
            parts.add(Integer.toString(reward.getValue()));
            parts.add(reward.getUnits().name());
            if (reward.getPcfAccelerator() != null) {
                final IPcfAccelerator accelerator = reward.getPcfAccelerator();
                parts.add(Integer.toString(accelerator.getValue()));
                parts.add(accelerator.getType().name());
            }
            if (reward.getRewardText() != null) {
                parts.add(offer.getReward().getRewardText());
            }
        }
        if (offer.getOfferText() != null) {
            parts.add(PcoOfferText.getFormattedText(offer.getOfferText(), context).toString());
        }
        return TextUtils.join(" ", parts);
    }

    /**
     * Pairs an offer with the status computed for it. Both fields are final, and equality and
     * hashing cover both.
     */
    public static class PcoOfferContext {
        public final PcoOffer offer;
        public final AvailabilityStatus status;

        public PcoOfferContext(PcoOffer offer, AvailabilityStatus status) {
            this.offer = offer;
            this.status = status;
        }

        /**
         * equals calls this on the other object, so a subclass that overrides it can refuse
         * equality with a plain context even when the fields match.
         */
        protected boolean canEqual(Object other) {
            return other instanceof PcoOfferContext;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PcoOfferContext)) {
                return false;
            }
            PcoOfferContext other = (PcoOfferContext) o;
            if (!other.canEqual(this)) {
                return false;
            }
            PcoOffer thisOffer = getOffer();
            PcoOffer otherOffer = other.getOffer();
            if (thisOffer == null ? otherOffer != null : !thisOffer.equals(otherOffer)) {
                return false;
            }
            AvailabilityStatus thisStatus = getStatus();
            AvailabilityStatus otherStatus = other.getStatus();
            if (thisStatus == null ? otherStatus != null : !thisStatus.equals(otherStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PcoOffer thisOffer = getOffer();
            // A null field hashes as 43, and 59 is the multiplier that combines the offer and
            // status parts.
            int result = (thisOffer == null ? 43 : thisOffer.hashCode()) + 59;
            AvailabilityStatus thisStatus = getStatus();
            return result * 59 + (thisStatus != null ? thisStatus.hashCode() : 43);
        }

        @Override
        public String toString() {
            return "AnalyticsHelper.PcoOfferContext(offer=" + getOffer() + ", status=" + getStatus() + ")";
        }

        public PcoOffer getOffer() {
            return offer;
        }

        public AvailabilityStatus getStatus() {
            return status;
        }
    }
}
