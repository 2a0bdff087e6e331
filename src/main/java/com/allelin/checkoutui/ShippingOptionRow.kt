/*
 * Shows one shipping option with its name, delivery estimate, cost and a radio button. update
 * stores the option and fills the text; the radio button's click handler reports whichever option
 * is stored at click time.
 */
package com.allelin.checkoutui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.widget.PcExpressRadioButton
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.checkoutui.viewmodel.ShippingOption

class ShippingOptionRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by update; a click or an onSelectShippingOption pass before the first update throws, as
     * the property is still uninitialised.
     */
    lateinit var shippingOption: ShippingOption

    init {
        inflate(context, R.layout.row_shipping_option, this)
    }

    fun update(shippingOption: ShippingOption) {
        this.shippingOption = shippingOption
        findViewById<PcExpressTextView>(R.id.title_tv).text = shippingOption.shippingName
        findViewById<PcExpressTextView>(R.id.subtitle_tv).text = shippingOption.estimatedDeliveryTime
        findViewById<PcExpressTextView>(R.id.cost_tv).text = shippingOption.shippingCost
    }

    fun setShippingOptionListener(shippingOptionListener: ShippingOptionsCarousel.IShippingOptionListener) {
        findViewById<PcExpressRadioButton>(R.id.check).setOnClickListener { view ->
            shippingOptionListener.onShippingOptionSelected(shippingOption)
        }
    }

    fun setShippingOptionSelected(selected: Boolean) {
        // Only sets the check state; it does not call the listener.
        findViewById<PcExpressRadioButton>(R.id.check).isChecked = selected
    }

}
