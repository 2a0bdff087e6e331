/*
 * Shows a list of promo code pairs in a RecyclerView. Each position inflates one row binding and
 * writes the pair's first string as the code name and its second string as the value.
 */
package com.allelin.checkoutui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.databinding.RowPromoCodesValueBinding

/**
 * Both item count and bound positions come straight from this list, and the adapter offers no way
 * to replace it.
 */
internal class PromoCodeAdapter(private val promoCodeData: List<Pair<String, String>>) :
    RecyclerView.Adapter<PromoCodeAdapter.PromoCodeRowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeRowViewHolder =
        PromoCodeRowViewHolder(parent)

    override fun onBindViewHolder(holder: PromoCodeRowViewHolder, position: Int) {
        holder.bind(promoCodeData[position])
    }

    override fun getItemCount(): Int = promoCodeData.size

    /**
     * By default the binding inflates the row against parent without attaching it, because the
     * RecyclerView attaches rows itself.
     */
    inner class PromoCodeRowViewHolder(
        parent: ViewGroup,
        private val binding: RowPromoCodesValueBinding = RowPromoCodesValueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pair: Pair<String, String>) {
            binding.promoCodeName.text = pair.first
            binding.promoCodeValue.text = pair.second
        }
    }
}
