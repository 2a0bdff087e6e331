/*
 * Builds a reusable row with an icon, a title text and an action button from the row_fulfillment
 * layout. The delivery view holders fill it through the setters and get its clicks through
 * setOnClickListener. Each setter looks up its child view on every call.
 */
package com.allelin.pcxfulfillment.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout

import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.allelin.pcxfulfillment.R

class FulfillmentRow : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Runs inside whichever constructor is used, since all of them chain to the four-argument one.
     */
    init {
        // Converts 24dp to pixels for the current screen, e.g. 48px at a density of 2.0.
        minimumHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        // Passing this as the root attaches the inflated children directly to the row.
        inflate(context, R.layout.row_fulfillment, this)
    }

    /**
     * Only this constructor calls super; the others supply null or 0 and delegate here.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    // Clicks on the row are handled by its action button
    override fun setOnClickListener(listener: OnClickListener?) {
        // Passing null clears the button's listener.
        findViewById<PcExpressButton>(R.id.action_button).setOnClickListener(listener)
    }

    fun setActionButtonTitle(textId: Int) {
        findViewById<PcExpressTextView>(R.id.cta_tv).setText(textId)
    }

    fun setIcon(imgId: Int) {
        findViewById<ImageView>(R.id.icon_iv).setImageResource(imgId)
    }

    /**
     * Sets the title in muted grey to mark it as a hint. setText switches it back to dark, so the
     * colour always follows the most recent call.
     */
    fun setPlaceHolderText(textId: Int) {
        findViewById<PcExpressTextView>(R.id.title_tv).widgetTextColor = WidgetTextColor.MUTED_GREY
        findViewById<PcExpressTextView>(R.id.title_tv).setText(textId)
    }

    fun setText(string: String) {
        findViewById<PcExpressTextView>(R.id.title_tv).widgetTextColor = WidgetTextColor.DARK
        findViewById<PcExpressTextView>(R.id.title_tv).text = string
    }
}
