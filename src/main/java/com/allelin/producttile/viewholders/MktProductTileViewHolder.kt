/*
 * Renders a marketplace product tile in a list row. bind fills the title, image, price and seller
 * line from a MktProductTileModel and re-initialises the holder's own view model with this holder
 * and that model. A tap on the row sends a MarketplaceTileClicked event to the shared
 * ProductTileCoordinator.
 */
package com.allelin.producttile.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.widget.PcxAttributedText
import com.bumptech.glide.Glide
import com.allelin.pcxcore.replaceAll
import com.allelin.producttile.ProductTileCoordinator
import com.allelin.producttile.ProductTileEvent
import com.allelin.producttile.R
import com.allelin.producttile.databinding.ViewHolderMktProductTileBinding
import com.allelin.producttile.models.MktProductTileModel
import com.allelin.producttile.viewModels.MktProductTileViewModel

/**
 * The binding is inflated from the parent's context with attachToRoot false, because RecyclerView
 * attaches the row itself.
 */
class MktProductTileViewHolder constructor(
    parent: ViewGroup, private val binding: ViewHolderMktProductTileBinding = ViewHolderMktProductTileBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
) : PcExpressProductTileViewHolder(binding.root) {

    private val viewModel: MktProductTileViewModel = MktProductTileViewModel()

    fun bind(model: MktProductTileModel) {
        viewModel.init(this, model)
        binding.title.text = model.title
        // The circle placeholder shows while the image loads, and the coming-soon circle shows if
        // the load fails.
        Glide.with(itemView.context).load(model.imageUrl).placeholder(R.drawable.image_placeholder_circle)
            .error(R.drawable.image_placeholder_coming_soon_circle).into(binding.image)
        binding.price.text = model.formattedPrice
        // replaceAll runs the seller template through a muted grey BODY2 attributed text keyed by
        // key_seller_name, and a null vendorName becomes an empty string.
        binding.soldAndShipBy.text = itemView.context.getString(R.string.mkt_tile_shipping_details_seller_info)
            .replaceAll(
                PcxAttributedText(
                    itemView.context,
                    R.string.key_seller_name,
                    model.vendorName ?: "",
                    WidgetTextColor.MUTED_GREY,
                    WidgetTextStyle.BODY2
                )
            )

        // listeners
        binding.root.setOnClickListener {
            // The listener is replaced on each bind, so it captures the current model; when no
            // coordinator instance exists, a tap does nothing.
            ProductTileCoordinator.instance?.perform(
                ProductTileEvent.MarketplaceTileClicked(
                    model.id,
                    model.product
                )
            )
        }
    }
}
