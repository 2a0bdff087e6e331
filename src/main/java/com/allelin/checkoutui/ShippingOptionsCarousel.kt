/*
 * Lists shipping options as a vertical, centred stack of ShippingOptionRow views with 16dp padding
 * and 15dp spacers between rows, keeping a choice checked. update rebuilds all rows and checks the
 * chosen one; onSelectShippingOption moves the check by carrier option; setShippingOptionListener
 * wires click handlers into the rows present at the time, so it has to be called again after each
 * update.
 */
package com.allelin.checkoutui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.allelin.checkoutui.viewmodel.ShippingOption
import com.allelin.onlinecart.ShippingCarrierOptionType

class ShippingOptionsCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun update(shippingOptions: List<ShippingOption>, selectedShippingOptionIndex: Int?) {
        removeAllViews()
        if (shippingOptions.isNotEmpty()) {
            // A null index falls back to the first option; an index outside the list throws. With
            // options A, B, C and index 1, B starts checked.
            val defaultShippingOption = selectedShippingOptionIndex?.let { shippingOptions[it] } ?: shippingOptions.first()
            shippingOptions.forEachIndexed { index, shippingOption ->
                addShippingOptionView(shippingOption, defaultShippingOption.shippingCarrierOption == shippingOption.shippingCarrierOption)
                if (index < shippingOptions.size - 1) {
                    addSpacer()
                }
            }
        }
        invalidate()
    }

    private fun addSpacer() {
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
        val spacerView = View(context)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, height)
        params.weight = 1F
        spacerView.layoutParams = params
        addView(spacerView)
    }

    fun onSelectShippingOption(shippingCarrierOption: ShippingCarrierOptionType) {
        for (i in 0 until childCount) {
            getChildAt(i).also { child ->
                (child as? ShippingOptionRow)?.setShippingOptionSelected(
                    child.shippingOption.shippingCarrierOption == shippingCarrierOption
                )
            }
        }
    }

    fun setShippingOptionListener(listener: IShippingOptionListener) {
        for (i in 0 until childCount) {
            getChildAt(i).also { child ->
                (child as? ShippingOptionRow)?.setShippingOptionListener(listener)
            }
        }
    }

    /**
     * Checked state is set before the row is added; no listener is attached here.
     */
    private fun addShippingOptionView(shippingOption: ShippingOption, selected: Boolean) {
        ShippingOptionRow(context).let {
            it.update(shippingOption)
            it.setShippingOptionSelected(selected)
            addView(it)
        }
    }

    interface IShippingOptionListener {
        fun onShippingOptionSelected(shippingOption: ShippingOption)
    }

}
