/*
 * Switches a badge between two looks: a generic background only, or a styled badge with a corner
 * image and a points label.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ca.allelin.pizazz.component.R
import pco.offers.views.PcOptimumTextView

class PcoBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    val backgroundView: View
    val image: View
    val text: PcOptimumTextView

    init {
        inflate(context, R.layout.pco_badge_view, this)
        backgroundView = findViewById(R.id.bg_generic_pco_badge)!!
        image = findViewById(R.id.pco_badge_corner_image)!!
        text = findViewById(R.id.pco_badge_text)!!
    }

    fun setPcoBadge(promoType: String, points: String) {
        // Any promoType other than "0001", including an empty string, counts as generic, so only
        // that exact value shows the points.
        val isGeneric = "0001" != promoType
        // Resource 0 clears any earlier badge background, so a reused view does not keep the
        // styled look.
        setBackgroundResource(if (isGeneric) 0 else R.drawable.bg_pco_badge)
        backgroundView.visibility = if (isGeneric) View.VISIBLE else View.GONE
        image.visibility = if (isGeneric) View.GONE else View.VISIBLE
        text.visibility = if (isGeneric) View.GONE else View.VISIBLE
        text.text = if (isGeneric) "" else points
    }
}
