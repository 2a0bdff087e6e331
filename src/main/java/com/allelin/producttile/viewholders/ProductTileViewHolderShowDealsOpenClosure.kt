/*
 * Opens a tile's deals pager and wires its page changes to the holder. Each call first unregisters
 * and clears the page callbacks stored in holder.pageCallbacks by an earlier open, then resets the
 * selected tab to 0. When TalkBack is on and the model has deals, it sets the close button's
 * content description and registers a callback that announces each later page. It always registers
 * a callback that forwards the selected position to dealTabSelectedSubject, then hands the deal
 * views to OpenDealsManager. The dealsOpenFlag is shared with the caller and is never reset here.
 */
package com.allelin.producttile.viewholders

import androidx.viewpager2.widget.ViewPager2

import com.allelin.pcxcore.LDAccessibilityUtil
import com.allelin.pcxcore.replaceAll
import com.allelin.producttile.DealsPagerModel
import com.allelin.producttile.OpenDealsManager
import com.allelin.producttile.R
import com.allelin.producttile.models.ProductTileModel

import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

internal class ProductTileViewHolderShowDealsOpenClosure(private val holder: ProductTileViewHolder,
                                                      private val model: ProductTileModel,
                                                      private val dealsOpenFlag: AtomicReference<Boolean?>) : Consumer<Unit> {
    /**
     * Storing the callback lets the next accept unregister it; otherwise callbacks would pile up
     * on the pager across repeated opens.
     */
    private fun registerPageCallback(pager: ViewPager2, callback: ViewPager2.OnPageChangeCallback) {
        pager.registerOnPageChangeCallback(callback)
        holder.pageCallbacks.add(callback)
    }

    override fun accept(unit: Unit) {
        // Must run before any new registration, or the fresh callbacks would be removed too.
        holder.pageCallbacks.forEach { holder.binding.dealsViewPager.unregisterOnPageChangeCallback(it) }
        holder.pageCallbacks.clear()
        // Emits page 0 so listeners start on the first deal before any page callback fires.
        holder.dealTabSelectedSubject.onNext(0)
        if (LDAccessibilityUtil.isTalkbackEnabled(holder.binding.root.context)) {
            model.deals?.let { deals ->
                var descriptionResource = holder.viewModel.buildDealsAccessibilityDescription(0)
                var description = descriptionResource.first
                for (resource in descriptionResource.second) {
                    description += resource.get(holder.binding.root.context) + "\n"
                }
                holder.binding.dealsClose.contentDescription = description
                    .replaceAll(Pair(holder.binding.root.context.getString(R.string.key_expiryDate),
                        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(deals[0].expiryDate)),
                        Pair(holder.binding.root.context.getString(R.string.key_page), 1.toString()),
                        Pair(holder.binding.root.context.getString(R.string.key_numberPages), deals.size.toString()))

                // This callback is added each time the deals open; callbacks from an earlier open
                // are removed first.
                registerPageCallback(holder.binding.dealsViewPager, object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        holder.dealTabSelectedSubject.onNext(position)
                        // Announce only once the first page selection has been seen
                        if (dealsOpenFlag.get() == true) {
                            // Rebuilds the text for the new page, reusing the variables captured
                            // from the enclosing block.
                            descriptionResource = holder.viewModel.buildDealsAccessibilityDescription(position)
                            description = descriptionResource.first
                            for (resource in descriptionResource.second) {
                                description += resource.get(holder.binding.root.context) + "\n"
                            }
                            holder.binding.dealsClose.announceForAccessibility(description
                                .replaceAll(Pair(holder.binding.root.context.getString(R.string.key_expiryDate),
                                    SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(deals[position].expiryDate)),
                                    Pair(holder.binding.root.context.getString(R.string.key_page), (position + 1).toString()),
                                    Pair(holder.binding.root.context.getString(R.string.key_numberPages), deals.size.toString())))
                        }
                        else dealsOpenFlag.set(true)
                    }
                })
            }
        }

        // Registered whether or not TalkBack is on, so dealTabSelectedSubject tracks page changes
        // in every case.
        registerPageCallback(holder.binding.dealsViewPager, object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                holder.dealTabSelectedSubject.onNext(position)
            }
        })
        OpenDealsManager.instance.open(DealsPagerModel(holder.binding.parent, holder.binding.dealsOpen, holder.binding.dealsClose, holder.binding.dealsLayout, holder.binding.dealsViewPager))
    }
}
