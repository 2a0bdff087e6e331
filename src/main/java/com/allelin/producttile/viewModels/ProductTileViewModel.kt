/*
 * Turns a product tile's view events into Rx streams and builds analytics events and screen-reader
 * text from a ProductTileModel. init must run before anything else, because it assigns the model
 * and every lateinit stream from the view holder's observables. Each favourite click flips
 * model.isInFavourites and notifies the service inside the shared setFavourites stream, which also
 * feeds the favourite analytics. Analytics events are sent only while something subscribes to
 * trackAnalyticsComponents. The accessibility builders read the model's state at call time, so
 * they pick up favourite changes made through the stream.
 */
package com.allelin.producttile.viewModels

import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.allelin.producttile.R
import com.allelin.producttile.analytics.ProductTileAnalyticsKeys
import com.allelin.producttile.analytics.ProductTileAnalyticsUserEvent
import com.allelin.producttile.analytics.ProductTileDealsAnalyticsKeys
import com.allelin.producttile.analytics.getProductsArticleNumber
import com.allelin.producttile.interfaces.IProductTileViewHolder
import com.allelin.producttile.models.AccessibilityString
import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.models.accessibilityString

import io.reactivex.Observable

class ProductTileViewModel {
    lateinit var model: ProductTileModel

    lateinit var openPDP: Observable<String>
    lateinit var openDeals: Observable<Unit>
    lateinit var closeDeals: Observable<Unit>
    lateinit var setFavourites: Observable<Boolean>
    lateinit var trackAnalyticsComponents: Observable<PcxAnalyticsComponent>

    fun init(view: IProductTileViewHolder, model: ProductTileModel) {
        this.model = model

        // The id is read from the model given to init when each click arrives.
        openPDP = view.tileClicked.map { model.id }

        openDeals = view.dealsOpenClicked
        closeDeals = view.dealsClosedClicked

        // Toggle the favourite state and emit the new value.
        setFavourites = view.favouritesClicked.map {
            // The map has side effects: it writes the negated value to the model and calls the
            // service before emitting. For example, false becomes true.
            setProductFavourite(!model.isInFavourites)
            // Reads the value just written, so the emitted Boolean is the new favourite state.
            model.isInFavourites
        }.share()

        // Each emitted Int is a position into model.deals.
        val trackDeals: Observable<PcxAnalyticsComponent> =
            view.dealTabSelected.map { getDealsAnalyticsComponent(it) }

        // Subscribes to the shared setFavourites stream. While other subscribers are attached, one
        // click runs the toggle once rather than once per subscriber. true maps to a favourite
        // event and false to an unfavourite event.
        val trackFavourite: Observable<PcxAnalyticsComponent> = setFavourites.map {
            when (it) {
                true -> getFavouriteAnalyticsComponent()
                false -> getUnfavouriteAnalyticsComponent()
            }
        }

        // Track deal tab selections and favourite changes.
        trackAnalyticsComponents = Observable.merge(trackDeals, trackFavourite)
            .doOnNext { model.analyticsController?.track(it) }
    }

    fun getDealsAnalyticsComponent(position: Int): PcxAnalyticsComponent {
        val analyticsData = HashMap<IAnalyticsKey, Any?>()
        // Each call builds a fresh map copied from productAnalyticsData, so the model's map is not
        // modified.
        analyticsData.putAll(model.productAnalyticsData)
        // DealsName is added only when deals is non-null and the entry at position is non-null.
        model.deals?.get(position)?.let { deal ->
            analyticsData.put(ProductTileDealsAnalyticsKeys.DealsName, deal.title)
        }
        // Set after putAll, so it replaces any Products entry copied from productAnalyticsData.
        analyticsData[ProductTileAnalyticsKeys.Products] = model.getProductsArticleNumber()
        return PcxAnalyticsComponent.UserEvent(
            ProductTileAnalyticsUserEvent.OpenDeals,
            analyticsData
        )
    }

    /**
     * Uses the same data as the unfavourite builder; only the event type differs.
     */
    fun getFavouriteAnalyticsComponent(): PcxAnalyticsComponent {
        val analyticsData = HashMap<IAnalyticsKey, Any?>()
        analyticsData.putAll(model.productAnalyticsData)
        analyticsData[ProductTileAnalyticsKeys.Products] = model.getProductsArticleNumber()
        return PcxAnalyticsComponent.UserEvent(
            ProductTileAnalyticsUserEvent.FavouriteItem,
            analyticsData
        )
    }

    fun getUnfavouriteAnalyticsComponent(): PcxAnalyticsComponent {
        val analyticsData = HashMap<IAnalyticsKey, Any?>()
        analyticsData.putAll(model.productAnalyticsData)
        analyticsData[ProductTileAnalyticsKeys.Products] = model.getProductsArticleNumber()
        return PcxAnalyticsComponent.UserEvent(
            ProductTileAnalyticsUserEvent.UnfavouriteItem,
            analyticsData
        )
    }

    /**
     * The model is updated even when service is null.
     */
    fun setProductFavourite(favourite: Boolean) {
        model.isInFavourites = favourite
        model.service?.setProductFavorite(model.id, favourite)
    }

    /**
     * Entries are added in spoken order; the conditional ones are left out rather than added
     * empty.
     */
    fun buildProductAccessibilityDescription(): List<AccessibilityString> {
        var mAccessibilityList = ArrayList<AccessibilityString>().apply {
            add(model.title.accessibilityString)
            add(model.formattedPrice.accessibilityString)

            if (model.isEstimated) {
                add(model.estimatedTag.accessibilityString)
            }

            // Unit text is rewritten by convertAcronyms before it is added.
            add(
                convertAcronyms(model.formattedDisplayUom).accessibilityString
            )

            if (model.hasWasPrice) {
                // Adds a generic previous-price phrase, not the old amount.
                add(StringResourceAccessor(R.string.accessibility_value_previous_price).accessibilityString)
            }

            if (model.pcoPoints != null) {
                val pcoPoints = model.pcoPoints

                // Zero points selects the deal phrase; any other non-null count selects the points
                // phrase.
                val accessibilityKey: Int = when (pcoPoints) {
                    0 -> R.string.accessibility_value_pc_optimum_deal
                    else -> R.string.accessibility_pco_points
                }

                add(StringResourceAccessor(accessibilityKey).accessibilityString)
            }

            // Any nonzero stepper quantity adds the in-cart phrase.
            if (model.stepperViewModel.quantity != 0) {
                add(StringResourceAccessor(R.string.accessibility_quantity_added_to_cart).accessibilityString)
            }

            if (model.previouslyPurchased) {
                add(StringResourceAccessor(R.string.product_tile_previously_purchased).accessibilityString)
            }

            // Exactly one of the two favourite phrases is always added, based on the current
            // state.
            val accessibilityKey: Int = when (model.isInFavourites) {
                true -> R.string.accessibility_value_saved_to_favourites
                false -> R.string.accessibility_value_not_saved_to_favourites
            }

            add(StringResourceAccessor(accessibilityKey).accessibilityString)
        }

        return mAccessibilityList
    }

    /**
     * Returns the deal title plus a newline, together with the hint list. With three deals the
     * list holds expiration, subtitle, page-of, two-finger swipe and dismiss (five entries); with
     * one deal it holds expiration, subtitle and dismiss (three entries).
     */
    fun buildDealsAccessibilityDescription(index: Int): Pair<String, List<StringResourceAccessor>> {
        var deals = model.deals
        var deal = deals?.get(index)
        val title = deal?.title + "\n"
        var pair: Pair<String, List<StringResourceAccessor>>

        var subtitles: ArrayList<StringResourceAccessor> = ArrayList()
        subtitles.add(StringResourceAccessor(R.string.accessibility_label_deals_expiration))
        subtitles.add(StringResourceAccessor(R.string.pcx_pdp_tile_deals_subtitle))

        if (deals != null) {
            if (deals.size > 1) {
                subtitles.add(StringResourceAccessor(R.string.Deals_page_page_of_numberPages))
                subtitles.add(StringResourceAccessor(R.string.accessibility_value_two_finger_swipe))
            }
        }

        subtitles.add(StringResourceAccessor(R.string.accessibility_dismiss_deals))

        pair = Pair(title, subtitles)

        return pair
    }

    /**
     * Wraps unit abbreviations in braces. The replacements run in order and match substrings, not
     * whole words. For example, "2x500ml" becomes "2x500{ml}" after the ml step, then
     * "2{x}500{ml}" after the regex step.
     */
    fun convertAcronyms(details: String?): String? {
        // The lookarounds require a digit on each side, so only the x itself is replaced.
        val pattern = "(?<=\\d)x{1}(?=\\d)".toRegex()
        return details
            ?.replace("est", "{est}")
            ?.replace("exp", "{exp}")
            ?.replace("ea", "{ea}")
            ?.replace("L", "{L}")
            ?.replace("ml", "{ml}")
            ?.replace(pattern, "{x}")
    }

}
