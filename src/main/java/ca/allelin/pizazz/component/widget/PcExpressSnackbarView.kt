/*
 * Supplies the content view for a transient bottom bar: a ConstraintLayout that inflates its own
 * child layout into itself when constructed, and that answers the bar's content animation
 * callbacks by doing nothing.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ca.allelin.pizazz.component.R

import com.google.android.material.snackbar.ContentViewCallback

class PcExpressSnackbarView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    init {
        View.inflate(context, R.layout.pc_express_snackbar_view, this)
    }

    /**
     * Both callbacks are empty, so only the bar itself animates and its contents have no separate
     * motion.
     */
    override fun animateContentIn(delay: Int, duration: Int) {}
    override fun animateContentOut(delay: Int, duration: Int) {}
}
