/*
 * Wraps the product_carousel layout (a title, subtitle, call-to-action button and a products
 * RecyclerView) and fills it from a carousel model. setAdapterViewModel must run before bind,
 * because bind throws when the list has no adapter; it builds a ProductTileAdapter from the view
 * model and the current shimmer values. bind handles a loaded carousel and a loading placeholder,
 * and the two share ctaMinHeight. The loading path saves the CTA's styled minimum height and
 * shrinks the button to a placeholder height, and the next loaded bind restores it. Any other
 * model type is ignored.
 */
package com.allelin.producttile.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.widget.PcExpressShimmer
import com.allelin.pcxcore.replaceAll
import com.allelin.producttile.ProductTileAdapter
import com.allelin.producttile.ProductTileAdapterViewModel
import com.allelin.producttile.R
import com.allelin.producttile.databinding.ProductCarouselBinding
import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.producttile.models.ProductTileCarouselModel
import com.allelin.producttile.models.ProductTileLoadingCarouselModel

class PcxProductTileCarousels @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var adapterViewModel: ProductTileAdapterViewModel? = null
    /**
     * Setting this after an adapter exists pushes it to that adapter; set before, it is picked up
     * when setAdapterViewModel builds one.
     */
    var shimmer: PcExpressShimmer? = null
        set(value) {
            field = value
            val adapter = binding.products.adapter as? ProductTileAdapter
            adapter?.shimmer = shimmer
        }
    /**
     * Follows the same rule as shimmer: it goes to the current adapter, or to the next one that
     * setAdapterViewModel creates.
     */
    var shimmerLayout: ViewGroup? = null
        set(value) {
            field = value
            val adapter = binding.products.adapter as? ProductTileAdapter
            adapter?.shimmerLayout = shimmerLayout
        }


    /**
     * Holds the CTA's original minHeight only while a loading placeholder is shown; null means the
     * button is at its normal size.
     */
    private var ctaMinHeight: Int? = null

    /**
     * Inflates with this view as parent, so the child views exist before the init block runs.
     */
    val binding: ProductCarouselBinding = ProductCarouselBinding.bind(inflate(context, R.layout.product_carousel, this))

    init {
        // With no item animator, replacing the items on each bind shows no change animation.
        binding.products.itemAnimator = null
        binding.products.addItemDecoration(ProductTileCarouselDecoration())
    }

    fun getAdapterViewModel(): ProductTileAdapterViewModel? {
        return adapterViewModel
    }

    /**
     * Passing null removes the adapter, after which bind throws.
     */
    fun setAdapterViewModel(adapterViewModel: ProductTileAdapterViewModel?) {
        this.adapterViewModel = adapterViewModel
        binding.products.adapter = adapterViewModel?.let {
            ProductTileAdapter(it, shimmer, shimmerLayout)
        }
    }

    fun bind(model: PcxProductTileModel) {
        binding.products.adapter
                ?: throw(NullPointerException("Adapter is null when binding"))

        when (model) {
            is ProductTileCarouselModel -> {
                // Restores the min height saved by an earlier loading bind and returns the CTA to
                // wrap-content height; clearing ctaMinHeight lets a later loading bind save it
                // again.
                ctaMinHeight?.let { minHeight ->
                    binding.cta.minHeight = minHeight
                    binding.cta.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.cta.requestLayout()
                    ctaMinHeight = null
                }
                if (model.title.isNotBlank()) {
                    binding.title.visibility = View.VISIBLE
                    binding.title.text = model.title
                } else {
                    binding.title.visibility = View.GONE
                }
                // A null subtitle leaves the subtitle view as it was, for example still GONE after
                // a loading bind.
                model.subTitle?.let { subTitle ->
                    if (subTitle.isNotBlank()) {
                        binding.subTitle.visibility = View.VISIBLE
                        binding.subTitle.text = subTitle
                    } else {
                        binding.subTitle.visibility = View.GONE
                    }
                }
                if (model.showViewAll) {
                    binding.cta.apply {
                        // Puts the item count where the key placeholder appears in the CTA string,
                        // so 24 items inserts "24".
                        text = context.getString(R.string.carousel_view_all_CTA).replaceAll(context.getString(R.string.key_itemsCount) to model.totalItems.toString())
                        this.visibility = View.VISIBLE
                        setOnClickListener { model.clickListener() }
                    }
                } else {
                    binding.cta.visibility = View.GONE
                }
                (binding.products.adapter as? ProductTileAdapter)?.updateItems(model.products)
            }

            is ProductTileLoadingCarouselModel -> {
                binding.title.text = model.title
                binding.title.visibility = View.VISIBLE
                binding.subTitle.visibility = View.GONE
                binding.cta.apply {
                    // Masks the count with asterisks while loading.
                    text = context.getString(R.string.carousel_view_all_CTA).replaceAll(context.getString(R.string.key_itemsCount) to "***")
                    // The null check stops a second loading bind from saving the already-zeroed
                    // min height over the real one.
                    if (ctaMinHeight == null) {
                        // Grab min height from styleable
                        ctaMinHeight = minHeight
                        // Set min height to 0 and height to default text height
                        minHeight = 0
                        layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.default_height_text_view_loading_placeholder)
                        binding.cta.requestLayout()
                    }
                    this.visibility = View.VISIBLE
                }
                (binding.products.adapter as? ProductTileAdapter)?.updateItems(model.products)
            }
            else -> {
            }
        }
    }
}
