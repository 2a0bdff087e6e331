/*
 * Shows a warning message from an inflated layout, hiding the whole view when the message is blank
 * and showing it again once non-blank text is set.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.R

class PcExpressWarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.warning_carousel, this)
    }

    var text: CharSequence?
        get() = findViewById<PcExpressTextView>(R.id.message)!!.text
        set(value) {
            // A null value leaves the view untouched
            if (value == null) return
            // Blank text, such as spaces only, hides the view but keeps the old message, so the
            // getter still returns the previous text.
            if (value.isBlank()) {
                visibility = View.GONE
            } else {
                findViewById<PcExpressTextView>(R.id.message)!!.text = value
                visibility = View.VISIBLE
            }
        }
}
