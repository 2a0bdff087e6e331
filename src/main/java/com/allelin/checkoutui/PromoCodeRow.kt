/*
 * Shows one promo code row with title, subtitle and call to action text plus a remove button,
 * inflated from row_promo_codes into this ConstraintLayout. Construction sets sizing, inflates,
 * then applies XML attributes; callers fill text through the properties or views by id and attach
 * a remove handler.
 */
package com.allelin.checkoutui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressTextView

class PromoCodeRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics).toInt()
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        // 16dp on the left, top and bottom, none on the right; minHeight above keeps the row at
        // least 40dp tall.
        setPadding(margin, margin, 0, margin)
        inflate(context, R.layout.row_promo_codes, this)
        // Must follow inflate, because the title and cta setters look up child views that exist
        // only once the layout is inflated.
        extractAttrs(attrs, defStyleAttr)
    }

    var title: String?
        get() = findViewById<PcExpressTextView>(R.id.title_tv).text.toString()
        set(value) {
            findViewById<PcExpressTextView>(R.id.title_tv).text = value
        }

    var subtitle: String?
        get() = findViewById<PcExpressTextView>(R.id.subtitle_tv).text.toString()
        set(value) {
            findViewById<PcExpressTextView>(R.id.subtitle_tv).text = value
        }

    var cta: String?
        get() = findViewById<PcExpressTextView>(R.id.cta_tv).text.toString()
        set(value) {
            findViewById<PcExpressTextView>(R.id.cta_tv).text = value
        }

    fun setRemovePromoCodeClickedListener(listener: OnClickListener) {
        findViewById<PcExpressButton>(R.id.button).setOnClickListener(OnClickListener {
            listener.onClick(it)
        })
    }

    private fun extractAttrs(attrs: AttributeSet?, defStyle: Int) {
        // Attributes are read only when the row comes from XML with an attribute set; rows built
        // in code, such as those in PromoCodeCarousel, get no title or cta here.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.PromoCodeRow,
                    defStyle, 0
            )

            title = typedArray.getString(R.styleable.PromoCodeRow_text)
            cta = typedArray.getString(R.styleable.PromoCodeRow_cta)
        }
    }

}
