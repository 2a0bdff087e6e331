/*
 * Shows a vertical, horizontally centred stack of promo code rows and reports remove taps to a
 * listener. update clears all children and rebuilds one PromoCodeRow per code, with a 15dp spacer
 * between neighbours. Each row's remove button calls promoCodeListener with that row's code.
 */
package com.allelin.checkoutui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.checkoutui.viewmodel.PromoCode

class PromoCodeCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read at click time, so it may be set before or after update; while null, remove taps are
     * ignored.
     */
    var promoCodeListener: IPromoCodeListener? = null

    interface IPromoCodeListener {
        fun onPromoCodeRemoved(promo: String)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun update(promoCodes: List<PromoCode>) {
        removeAllViews()
        promoCodes.forEachIndexed { index, promoCode ->
            addPromoCodeView(promoCode)
            // No spacer after the last row: three codes give row, spacer, row, spacer, row, five
            // children; an empty list leaves none.
            if (index < promoCodes.size - 1) {
                addSpacer()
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

    private fun addPromoCodeView(promoCode: PromoCode) {
        val row = PromoCodeRow(context)
        row.findViewById<PcExpressTextView>(R.id.title_tv).text = promoCode.code
        row.findViewById<PcExpressTextView>(R.id.subtitle_tv).text = promoCode.description
        row.setRemovePromoCodeClickedListener(OnClickListener {
            promoCodeListener?.onPromoCodeRemoved(promoCode.code)
        })
        addView(row)
    }

}
