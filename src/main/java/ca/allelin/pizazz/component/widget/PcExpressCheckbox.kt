/*
 * A CheckBox whose box tint is set in code on creation from a two-state list: muted grey when
 * unchecked and the secondary colour when checked.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

import ca.allelin.pizazz.component.R
import ca.allelin.pizazz.component.util.StateListResource

class PcExpressCheckbox : CheckBox {
    constructor(context: Context): super(context) { init(null, 0) }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) { init(attrs, 0) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { init(attrs, defStyleAttr) }

    private fun init(attrs: AttributeSet?, defStyleAttrs: Int?) {
        // The negated attribute matches the unchecked state; every constructor passes through
        // here, so any button tint from XML is replaced.
        val states = StateListResource.Builder()
                .append(intArrayOf(-android.R.attr.state_checked), R.color.default_muted_grey)
                .append(intArrayOf(android.R.attr.state_checked), R.color.default_secondary)
                .build()
        this.buttonTintList = states.toColorStateList(context)
    }
}
