/*
 * A LinearLayout that can report an extra error drawable state, so state-list backgrounds or
 * drawables on it can change their look when error is set.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import ca.allelin.pizazz.component.R

class ErrorLinearLayout : LinearLayout {
    var error : Boolean = false
    set(value) {
        field = value
        refreshDrawableState()
    }

    constructor(context: Context): super(context) { init(null, 0) }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) { init(attrs, 0) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { init(attrs, defStyleAttr) }

    fun init(attrs: AttributeSet?, defStyleAttrs: Int) { }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so the error state can be merged in without overflowing the
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (error)
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))

        return drawableState
    }

}
