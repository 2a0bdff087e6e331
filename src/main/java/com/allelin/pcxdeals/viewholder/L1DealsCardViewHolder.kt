/*
 * Binds one DealTile into a list row: loads its image resource with Glide, sets the title, toggles
 * a new-deal badge, and publishes the tile to the subject when the row is tapped.
 */
package com.allelin.pcxdeals.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.bumptech.glide.Glide
import com.allelin.pcxdeals.R
import com.allelin.pcxdeals.viewmodel.DealOption
import com.allelin.pcxdeals.viewmodel.DealTile

import io.reactivex.subjects.PublishSubject

import java.util.Calendar

/**
 * ViewHolder for deals tile inside a RecyclerView.
 */
class L1DealsCardViewHolder(itemView: View) : L1DealsViewHolder<DealTile>(itemView) {

    override fun bind(deal: DealTile, context: Context, subject: PublishSubject<DealTile>) {
        val imageUrl: Int = deal.imageResource
        Glide.with(context)
            .load(imageUrl)
            .optionalCenterCrop()
            .into(itemView.findViewById<ImageView>(R.id.l1_deals_image))
        // Title
        val title = itemView.findViewById<PcExpressTextView>(R.id.l1_deals_name)
        title.text = deal.title
        val newDeal = itemView.findViewById<PcExpressTextView>(R.id.l1_deals_new_deal)
        // The badge shows only for WeeklyFlyer tiles on a Thursday by the device calendar; any
        // other option or day hides it with GONE.
        newDeal.visibility = if (deal.dealOption == DealOption.WeeklyFlyer && Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
            View.VISIBLE
        else
            View.GONE
        // Each bind replaces the previous listener, so a recycled row emits its current tile.
        itemView.setOnClickListener { subject.onNext(deal) }
    }
}
