/*
 * Radio button that uses the platform radioButtonStyle by default and sets its button tint when it
 * is constructed.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.RadioButton
import ca.allelin.pizazz.component.R

class PcExpressRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle
) : RadioButton(context, attrs, defStyleAttr) {

    init {
        init(attrs, defStyleAttr)
    }

    fun init(attrs: AttributeSet?, defStyleAttr: Int?) {
        // Both the unselected and selected entries map to default_secondary, so the tint stays the
        // same colour whatever the selection state.
        buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_selected)
            ),
            intArrayOf(
                context.getColor(R.color.default_secondary),
                context.getColor(R.color.default_secondary)
            )
        )
    }
}
