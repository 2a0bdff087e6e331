package com.allelin.checkoutui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.widget.PcExpressCheckbox

/**
 * A checkout row with an icon, a title and a checkbox (layout row_checkbox_checkout). Callers
 * listen to the checkbox itself, found by R.id.checkbox.
 */
class CheckoutRowCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics).toInt()
        inflate(context, R.layout.row_checkbox_checkout, this)
    }

    var isChecked: Boolean
        get() = findViewById<PcExpressCheckbox>(R.id.checkbox).isChecked
        set(value) {
            findViewById<PcExpressCheckbox>(R.id.checkbox).isChecked = value
        }
}
