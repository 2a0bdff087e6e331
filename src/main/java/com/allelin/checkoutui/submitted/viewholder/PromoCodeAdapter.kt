/*
 * Shows a fixed list of promo codes, given at construction, as rows pairing each code with its
 * description. The item count is the list size, so every position passed to onBindViewHolder
 * indexes the list directly.
 */
package com.allelin.checkoutui.submitted.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.databinding.RowPromoCodesValueBinding
import com.allelin.checkoutui.viewmodel.PromoCode

internal class PromoCodeAdapter(private val promoCodeData: List<PromoCode>) :
    RecyclerView.Adapter<PromoCodeAdapter.PromoCodeRowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeRowViewHolder {
        return PromoCodeRowViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PromoCodeRowViewHolder, position: Int) {
        holder.bind(promoCodeData[position])
    }

    override fun getItemCount(): Int {
        return promoCodeData.size
    }

    /**
     * The row binding is inflated by default with attachToParent false, since RecyclerView
     * attaches the row view itself.
     */
    inner class PromoCodeRowViewHolder(
        parent: ViewGroup,
        private val binding: RowPromoCodesValueBinding = RowPromoCodesValueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Writes the code and its description into the row's two text views.
         */
        fun bind(promoCode: PromoCode) {
            binding.promoCodeName.text = promoCode.code
            binding.promoCodeValue.text = promoCode.description
        }
    }
}
