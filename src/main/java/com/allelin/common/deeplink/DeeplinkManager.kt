/*
 * Turns incoming URIs into Deeplink objects and broadcasts them to subscribers. It first tries an
 * exact match of the path against known paths, then falls back to substring and regex checks. QR
 * codes are accepted only for the four access-level paths.
 */
package com.allelin.common.deeplink

import com.allelin.common.api.managers.ApiValuesManager
import com.allelin.pdp.interfaces.Specification

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.net.URI
import java.util.regex.Pattern

open class DeeplinkManager {

    /**
     * The values hold three kinds of string. Some are exact paths compared whole, some are
     * substrings checked with contains, and the ones named _REGEX are patterns passed to
     * findMatchedPattern.
     */
    enum class DeeplinkPathType(val path: String) {
        HOME("/home"),
        HOME_EMPTY("/"),
        PC_PLUS_OFFERS("/pcplus-offers"),
        PCO_OFFERS("/offers"),
        LOYALITY_OFFERS("/loyalty/loyaltyOffers"),
        QUICKSHOP("/quickshop"),
        LISTS("/lists"),
        DEALS("/deals"),
        DEALS_ALL("/deals/all/"),
        DEALS_FLYER("/deals/flyer"),
        PRINT_FLYER("/print-flyer"),
        PRODUCT_REGEX("\\/p(?:roduct)?\\/([a-zA-Z0-9_]+)"),
        MARKETPLACE_PRDUCT_REGEX("\\/mp\\/.*"),
        STORE_LOCATOR("/store-locator"),
        SEARCH("/search"),
        SEARCH_TERM_REGEX("^.*~item\\/\\s*([^\\/]*)"),
        CUSTOMER("/masterofalltradesjackofnone"),
        COLLEAGUE("/jackofaspecifictrademasterofthattrade"),
        DEVELOPER("/jackofalltradesmasterofnone"),
        IN_STORE_COLLEAGUE("/jackofaspecifictrademasterofthattradejackofnone");

        fun contains(externalPath: String) = externalPath.contains(path)
    }

    /**
     * A PublishSubject does not replay, so a subscriber gets only the deeplinks pushed after it
     * subscribes.
     */
    private val deeplinkSubject = PublishSubject.create<Deeplink>()
    /**
     * hide() keeps callers from casting back to the subject and pushing into it.
     */
    val deeplinkAsObservable: Observable<Deeplink> = deeplinkSubject.hide()

    fun pushDeeplink(deeplink: Deeplink) {
        deeplinkSubject.onNext(deeplink)
    }

    /**
     * A URI that matches no rule is dropped silently, and nothing is emitted.
     */
    fun pushDeeplink(uri: URI) {
        createDeeplink(uri)?.let {
            pushDeeplink(it)
        }
    }

    private fun createDeeplink(source: URI): Deeplink? {
        // Exact matches win. For example, "/deals" gives DealsAll here, while "/deals/all/x" only
        // matches in the pattern step.
        return createDeeplinkForMatchedString(source) ?: createDeeplinkForMatchedPattern(source)
    }

    private fun createDeeplinkForMatchedPattern(uri: URI): Deeplink? {
        var deeplink: Deeplink? = null
        val pathWithoutHost = getPathWithoutHost(uri)

        // The branches are checked in order and the first one that matches decides the result. A
        // path containing "/search" with no ~item term returns null and never reaches the product
        // checks.
        if (pathWithoutHost.contains(DeeplinkPathType.DEALS_ALL.path)) {
            deeplink = DealsDeepLink.create(Deeplink.Type.DealsAll)
        } else if (pathWithoutHost.contains(DeeplinkPathType.DEALS_FLYER.path)) {
            deeplink = DealsDeepLink.create(Deeplink.Type.DealsFlyer)
        } else if (pathWithoutHost.contains(DeeplinkPathType.SEARCH.path)) {
            findMatchedPattern(DeeplinkPathType.SEARCH_TERM_REGEX.path, pathWithoutHost)?.let {
                deeplink = SpecificSearchDeeplink.create(it)
            }
        } else if (findMatchedPattern(DeeplinkPathType.PRODUCT_REGEX.path, pathWithoutHost) != null) {
            findMatchedPattern(DeeplinkPathType.PRODUCT_REGEX.path, pathWithoutHost)?.let {
                deeplink = ProductDetailsDeeplink.create(Deeplink.Type.Product, it, emptyList())
            }
        } else {
            // This pattern has no group, so the whole match comes back. For example,
            // "/mp/shop/123" keeps "123" after the last slash, and the query string becomes the
            // specifications.
            findMatchedPattern(DeeplinkPathType.MARKETPLACE_PRDUCT_REGEX.path, pathWithoutHost)?.let {
                deeplink = ProductDetailsDeeplink.create(Deeplink.Type.MARKETPLACE_PRODUCT, it.substringAfterLast("/").substringBefore("?"), getQueryAsSpecifications(uri))
            }
        }

        return deeplink
    }

    private fun createDeeplinkForMatchedString(uri: URI): Deeplink? {
        val pathWithoutHost = getPathWithoutHost(uri)

        val deeplink = when (pathWithoutHost) {
            DeeplinkPathType.CUSTOMER.path ->
                DebugDeeplink.create(Deeplink.Type.DEBUG, ApiValuesManager.AccessLevel.CUSTOMER)
            DeeplinkPathType.COLLEAGUE.path ->
                DebugDeeplink.create(Deeplink.Type.DEBUG, ApiValuesManager.AccessLevel.COLLEAGUE)
            DeeplinkPathType.DEVELOPER.path ->
                DebugDeeplink.create(Deeplink.Type.DEBUG, ApiValuesManager.AccessLevel.DEVELOPER)
            DeeplinkPathType.IN_STORE_COLLEAGUE.path ->
                DebugDeeplink.create(Deeplink.Type.DEBUG, ApiValuesManager.AccessLevel.INSTORECOLLEAGUE)
            DeeplinkPathType.PC_PLUS_OFFERS.path, DeeplinkPathType.PCO_OFFERS.path, DeeplinkPathType.LOYALITY_OFFERS.path -> OffersDeeplink.create()
            DeeplinkPathType.QUICKSHOP.path -> ForYouDeeplink.create(Deeplink.Type.ForYouQuickshop)
            DeeplinkPathType.LISTS.path -> ForYouDeeplink.create(Deeplink.Type.ForYouFavourites)
            DeeplinkPathType.DEALS.path -> DealsDeepLink.create(Deeplink.Type.DealsAll)
            DeeplinkPathType.DEALS_FLYER.path -> DealsDeepLink.create(Deeplink.Type.DealsFlyer)
            DeeplinkPathType.PRINT_FLYER.path -> DealsDeepLink.create(Deeplink.Type.DEALS_PRINTED_FLYER)
            DeeplinkPathType.HOME.path, DeeplinkPathType.HOME_EMPTY.path -> HomeDeeplink.create()
            DeeplinkPathType.STORE_LOCATOR.path -> LocationPickerDeepLink.create()
            else -> null
        }

        return deeplink
    }

    /**
     * Returns the last capturing group of the first match, or the whole match when the pattern has
     * no groups. It returns null when nothing matches.
     */
    private fun findMatchedPattern(regex: String, source: String): String? {
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(source)
        if (matcher.find()) {
            return matcher.group(matcher.groupCount())
        }
        return null
    }

    fun canHandleQRCode(code: String): Boolean {
        // URI.create throws IllegalArgumentException on malformed syntax, so such codes are simply
        // rejected.
        val uri = try { URI.create(code) } catch (e: IllegalArgumentException) { return false }
        val pathWithoutHost = getPathWithoutHost(uri)
        return when (pathWithoutHost) {
            DeeplinkPathType.DEVELOPER.path,
            DeeplinkPathType.COLLEAGUE.path,
            DeeplinkPathType.CUSTOMER.path,
            DeeplinkPathType.IN_STORE_COLLEAGUE.path -> true
            else -> false
        }
    }

    private fun getPathWithoutHost(uri: URI): String {
        // If scheme contains 'superstore' then the host is a path and not a host!
        // ie: com.allelin.superstore://myapplinkname/home
        var durtyFix =
            if (uri.getScheme() != null && uri.getScheme().contains("com.allelin.superstore")) {
                if (uri.getHost() != null && uri.getHost().isNotEmpty()) {
                    "/" + uri.getHost()
                } else {
                    ""
                }
            } else {
                // This else block is to support web links
                ""
            }
        if (uri.getPath() != null) {
            durtyFix += uri.getPath()
        }
        return durtyFix
    }

    /**
     * Each &-separated pair becomes a title and value. A pair without "=" uses the whole text for
     * both, so "a=1&b" gives (a, 1) and (b, b). An absent or blank query gives an empty list.
     */
    private fun getQueryAsSpecifications(uri: URI): List<Specification> {
        val query = uri.query
        if (query != null && query.isNotBlank()) {
            return query.split("&").map { Specification(title = it.substringBefore("="), value = it.substringAfter("=")) }
        } else {
            return listOf()
        }
    }
}
