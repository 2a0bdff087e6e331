/*
 * Binds a product tile model to a reusable tile view: title, price and was price, image, stepper,
 * deals pager and points badge, and it subscribes to the view model's streams on the main thread.
 * The view model is given this holder and the model before any stream is subscribed. Every
 * subscription goes into one CompositeDisposable, which is cleared at the start of each bind, so a
 * recycled holder can be bound again. The click properties build their observables straight from
 * the bound views. When TalkBack is on at bind time, the tile also gets a spoken description, a
 * long-click listener and an accessibility delegate.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewpager2.widget.ViewPager2
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.widget.PcxAttributedText
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.view.clicks
import com.allelin.pcxcore.LDAccessibilityUtil
import com.allelin.pcxcore.replaceAll
import com.allelin.producttile.OpenDealsManager
import com.allelin.producttile.OpenStepperManager
import com.allelin.producttile.ProductTileDealsAdapter
import com.allelin.producttile.R
import com.allelin.producttile.databinding.ViewHolderProductTileBinding
import com.allelin.producttile.interfaces.IProductTileViewHolder
import com.allelin.producttile.models.AccessibilityString
import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.viewModels.ProductTileViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * By default the layout is inflated with the parent's context but not attached to the parent; a
 * caller may pass a ready binding instead.
 */
class ProductTileViewHolder(parent: ViewGroup,
                            internal val binding: ViewHolderProductTileBinding = ViewHolderProductTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        PcExpressProductTileViewHolder(binding.root), IProductTileViewHolder {
    /**
     * One adapter lives as long as the holder; each bind replaces its items rather than creating a
     * new adapter.
     */
    private val dealsAdapter = ProductTileDealsAdapter()
    internal val viewModel = ProductTileViewModel()
    /**
     * A PublishSubject has no replay, so subscribers to dealTabSelected only receive indexes
     * emitted after they subscribe.
     */
    internal val dealTabSelectedSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * clear(), unlike dispose(), leaves the container usable for the next bind's subscriptions.
     */
    private val disposables = CompositeDisposable()
    internal val pageCallbacks = ArrayList<ViewPager2.OnPageChangeCallback>()

    /**
     * Each call disposes the previous bind's subscriptions and subscribes to the view model streams again.
     */
    fun bind(model: ProductTileModel) {
        // Stops the previous model's streams before new ones start, so old emissions cannot update
        // views that now show another product.
        disposables.clear()
        with(viewModel) {
            // Runs before any view model stream below is subscribed.
            init(this@ProductTileViewHolder, model)
        }

        // TalkBack is checked only when binding, so turning it on or off takes effect on the next
        // bind.
        if (LDAccessibilityUtil.isTalkbackEnabled(binding.root.context)) {
            updateTileDescription(model)
            binding.root.setOnLongClickListener(ProductTileViewHolderBindLongClickMenuClosure(this@ProductTileViewHolder, model))


            // After default population, every accessibility event from the tile is passed to both
            // the stepper and deals managers.
            ViewCompat.setAccessibilityDelegate(binding.root, object : AccessibilityDelegateCompat() {
                override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onPopulateAccessibilityEvent(host, event)
                    OpenStepperManager.getInstance().handleFocusEvent(event)
                    OpenDealsManager.getInstance().handleFocusEvent(event)
                }

                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Labels the long-click action, so TalkBack announces a named action for the
                    // listener set just above.
                    info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                    AccessibilityNodeInfoCompat.ACTION_LONG_CLICK,
                                    binding.root.context.getString(R.string.accessibility_action_cart_tile_more_button)))
                }
            })

            LDAccessibilityUtil.setClickAccessibility(binding.root.context,
                    binding.dealsClose,
                    binding.root.context.getString(R.string.accessibility_label_close_deals))
        }

        binding.title.text = model.title

        viewModel.openPDP.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ProductTileViewHolderBindTileClickedClosure)
                .subscribe().let { disposables.add(it) }

        // INVISIBLE rather than GONE keeps the label's space, so tiles with and without it line
        // up.
        binding.previouslyPurchased.visibility = if (model.previouslyPurchased) View.VISIBLE else View.INVISIBLE

        // A non-shoppable tile keeps the price's space but hides it, and the unavailable label
        // takes its place.
        binding.price.visibility = if (model.isShoppable) View.VISIBLE else View.INVISIBLE
        binding.unavailable.visibility = if (model.isShoppable) View.GONE else View.VISIBLE

        binding.favourite.isSelected = model.isInFavourites

        // Each emitted value sets the heart state and speaks "saved" or "not saved".
        viewModel.setFavourites.observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    binding.favourite.isSelected = it
                    if (it)
                        binding.favourite.announceForAccessibility(binding.root.context.getText(R.string.accessibility_value_saved))
                    else
                        binding.favourite.announceForAccessibility(binding.root.context.getText(R.string.accessibility_value_not_saved))
                }
                .subscribe().let { disposables.add(it) }

        // The placeholder shows while loading, and the error image shows if loading fails.
        Glide.with(itemView.context)
                .load(model.imageUrl)
                .placeholder(R.drawable.image_placeholder_circle)
                .error(R.drawable.image_placeholder_coming_soon_circle)
                .into(binding.image)

        binding.stepper.visibility = if (model.isCartShoppable) View.VISIBLE else View.GONE
        // The stepper is set up even when it is hidden.
        binding.stepper.setUp(model.stepperViewModel)

        showDeals(model)

        val formattedPrice = model.formattedPrice
        val formattedUom = model.formattedUom { itemView.context.getString(it) }
        // The template's price and unit keys are replaced with styled texts, drawn in the primary
        // color when a was price exists.
        binding.price.text = itemView.context.getString(R.string.product_tile_price_with_uom).replaceAll(
                PcxAttributedText(itemView.context,
                        R.string.key_price,
                        formattedPrice,
                        if (model.hasWasPrice) WidgetTextColor.PRIMARY else WidgetTextColor.DARK,
                        WidgetTextStyle.HEADER4),
                PcxAttributedText(itemView.context,
                        R.string.key_uom,
                        formattedUom,
                        if (model.hasWasPrice) WidgetTextColor.PRIMARY else WidgetTextColor.DARK,
                        WidgetTextStyle.BODY3)
        )

        // For example, if the model wants a was price and is not estimated, "$12.99" (6 chars)
        // with a 7-char unit shows it, but "$129.99" (7 chars) with a 5-char unit hides it,
        // because over 6 chars the unit limit drops to 4.
        if (shouldDisplayWasPrice(model, formattedPrice, formattedUom)) {
            binding.wasPrice.text = model.formattedWasPrice
            binding.wasPrice.visibility = View.VISIBLE
            // The layout params are changed in place, so the new width only applies after the
            // layout request below.
            binding.price.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            binding.price.layoutParams.width = 0
            binding.wasPrice.visibility = View.GONE
        }

        // A requestLayout made during a layout pass is not honoured right away, so in that case
        // the view is marked to be measured again.
        if (binding.price.isInLayout) {
            binding.price.forceLayout()
        } else {
            binding.price.requestLayout()
        }

        setPcoPoints(model)

        // Subscribed with no handler, so any effect comes from the stream itself.
        viewModel.trackAnalyticsComponents.observeOn(AndroidSchedulers.mainThread())
                .subscribe().let { disposables.add(it) }
    }

    private fun showDeals(model: ProductTileModel) {
        // The flag starts at false and is shared by reference with the open-deals handler.
        val objectInteractionFromAdapter = AtomicReference<Boolean?>(false)
        // Null deals are treated as an empty list.
        dealsAdapter.updateItems(model.deals ?: emptyList())
        binding.dealsViewPager.adapter = dealsAdapter

        // A new mediator is attached on each bind, with an empty configure callback, so there is
        // one untitled tab per deal page.
        TabLayoutMediator(binding.dealsTabLayout, binding.dealsViewPager) { _, _ ->
        }.attach()

        // The tab views are reached through the tab layout's first child, and the 16 right margin
        // is in pixels, not dp.
        for (i in 0 until  binding.dealsTabLayout.tabCount) {
            val tab = (binding.dealsTabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(0, 0, 16, 0)
            tab.requestLayout()
        }

        // Only an empty list hides the open button; null deals leave it visible.
        binding.dealsOpen.visibility = if (model.deals?.isEmpty() == true) View.GONE else View.VISIBLE
        viewModel.openDeals.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ProductTileViewHolderShowDealsOpenClosure(this, model, objectInteractionFromAdapter))
                .subscribe().let { disposables.add(it) }

        // The tab dots are hidden only for exactly one deal; null or empty deals keep them
        // visible.
        binding.dealsTabLayout.visibility = if (model.deals?.size == 1) View.GONE else View.VISIBLE

        viewModel.closeDeals.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ProductTileViewHolderShowDealsCloseClosure)
                .subscribe().let { disposables.add(it) }
    }

    internal fun updateTileDescription(model: ProductTileModel) {
        // Resource entries that resolve to null are dropped, and each kept entry is followed by a
        // newline, so ["Apples", "$1.99"] becomes "Apples\n$1.99\n".
        val description = viewModel.buildProductAccessibilityDescription().mapNotNull {
            when (it) {
                is AccessibilityString.Resournce -> it.value.get(itemView.context)
                is AccessibilityString.JString -> it.value
            }
        }.fold("") { descriptions, item ->
            "$descriptions$item\n"
        }.replace(binding.root.context.getString(R.string.product_estimated_price),
                binding.root.context.getString(R.string.accessibility_value_estimated))
        // Abbreviation keys become spoken words, and placeholder keys become the model's was
        // price, points and cart quantity.
        binding.root.contentDescription =
                description.replaceAll(binding.root.context.getString(R.string.key_ea) to binding.root.context.getString(R.string.accessibility_value_each),
                        binding.root.context.getString(R.string.key_exp) to binding.root.context.getString(R.string.accessibility_value_expiration),
                        binding.root.context.getString(R.string.key_est) to binding.root.context.getString(R.string.accessibility_value_estimated),
                        binding.root.context.getString(R.string.key_L) to binding.root.context.getString(R.string.accessibility_value_liters),
                        binding.root.context.getString(R.string.key_ml) to binding.root.context.getString(R.string.accessibility_value_mililiters),
                        binding.root.context.getString(R.string.key_x) to binding.root.context.getString(R.string.accessibility_value_by),
                        binding.root.context.getString(R.string.key_previousPrice) to model.formattedWasPrice.toString(),
                        binding.root.context.getString(R.string.key_pcoPoints) to model.pcoPoints.toString(),
                        binding.root.context.getString(R.string.key_quantity) to model.stepperViewModel.quantity.toString())
    }

    private fun setPcoPoints(model: ProductTileModel) {
        // Badge visibility depends only on promoType.
        binding.pcoBadge.visibility = if (model.promoType == null) View.GONE else View.VISIBLE

        // Null points count as zero and leave the points text empty.
        binding.pcoBadge.setPcoBadge(model.promoType
                ?: "", if ((model.pcoPoints ?: 0) > 0) model.pcoPoints.toString() else "")
    }

    /**
     * RxBinding's clicks() sets the view's click listener, so each new subscription replaces the
     * listener of the one before.
     */
    override val tileClicked: Observable<Unit>
        get() = binding.productTileRoot.clicks()

    override val dealsClosedClicked: Observable<Unit>
        get() = binding.dealsClose.clicks()

    override val dealsOpenClicked: Observable<Unit>
        get() = binding.dealsOpen.clicks()

    override val favouritesClicked: Observable<Unit>
        get() = binding.favourite.clicks()

    /**
     * Exposes the subject only as an Observable, so callers cannot emit to it through this
     * property.
     */
    override val dealTabSelected: Observable<Int>
        get() = dealTabSelectedSubject

    companion object {
        /**
         * Character limits on the formatted texts: 6 for the price, and 4 or 7 for the unit
         * depending on the price length.
         */
        private const val PRODUCT_TILE_PRICE_THRESHOLD_TO_HIDE_WAS_PRICE = 6
        private const val PRODUCT_TILE_UOM_THRESHOLD_TO_HIDE_WAS_PRICE = 4
        private const val PRODUCT_TILE_UOM_TWO_DIGIT_PRICE_THRESHOLD_TO_HIDE_WAS_PRICE = 7

        /**
         * Shows the was price only when the model asks for it and the price and unit of measure
         * texts are short enough to leave room for it.
         */
        fun shouldDisplayWasPrice(model: ProductTileModel,
                                  formattedPrice: String,
                                  formattedUom: String): Boolean = model.shouldDisplayWasPrice
                && ((model.isEstimated && formattedPrice.length <= PRODUCT_TILE_PRICE_THRESHOLD_TO_HIDE_WAS_PRICE) ||
                !model.isEstimated)
                && ((formattedPrice.length <= PRODUCT_TILE_PRICE_THRESHOLD_TO_HIDE_WAS_PRICE
                && formattedUom.length <= PRODUCT_TILE_UOM_TWO_DIGIT_PRICE_THRESHOLD_TO_HIDE_WAS_PRICE) ||
                (formattedPrice.length > PRODUCT_TILE_PRICE_THRESHOLD_TO_HIDE_WAS_PRICE &&
                        formattedUom.length <= PRODUCT_TILE_UOM_THRESHOLD_TO_HIDE_WAS_PRICE))
    }
}
