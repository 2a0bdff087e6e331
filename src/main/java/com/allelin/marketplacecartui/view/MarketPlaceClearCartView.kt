/*
 * A custom empty-cart view that inflates its layout into itself and exposes the search button as
 * the call to action for callers to wire.
 */
package com.allelin.marketplacecartui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ca.allelin.pizazz.component.widget.PcExpressButton

import com.allelin.marketplacecartui.databinding.ViewMarketplaceEmptyCartBinding

class MarketPlaceClearCartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout as children of this
     * ConstraintLayout.
     */
    private val binding = ViewMarketplaceEmptyCartBinding.inflate(LayoutInflater.from(context), this)

    val cta: PcExpressButton = binding.search
}
