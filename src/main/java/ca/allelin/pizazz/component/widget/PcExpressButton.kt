/*
 * A styled button that reads its style choices from XML attributes, turns them into attribute
 * lists from a StyleSheet when invalidate is called, and applies each one to itself. init runs
 * from every constructor, picks the enum style values and a style processor, and binds this button
 * to that processor. The error and disabled flags feed onCreateDrawableState so drawables can
 * react to them. When center_everything is set, onLayout moves each compound drawable so that
 * drawable and text sit together in the middle instead of at the edges.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.component.R
import ca.allelin.pizazz.component.StyleViewProcessor
import ca.allelin.pizazz.component.extension.merge
import ca.allelin.pizazz.component.extension.setTextStyle
import ca.allelin.pizazz.component.style.WidgetButtonStyle
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.style.WidgetTintColor
import ca.allelin.pizazz.component.stylesheet.StyleSheetType
import ca.allelin.pizazz.component.util.transformation.method.ComposedTransformationMethod

class PcExpressButton : AppCompatButton, IStyleable {

    companion object {
        /**
         * Indices into the array returned by compoundDrawables, which is ordered left, top, right,
         * bottom.
         */
        private val LEFT = 0
        private val TOP = 1
        private val RIGHT = 2
        private val BOTTOM = 3
    }

    /**
     * Read once from the center_everything XML attribute; false means onLayout leaves drawables
     * where the superclass put them.
     */
    private var centerEverything : Boolean = false

    var error = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    var disabled = false
        set(value) {
            field = value
            // Besides the custom disabled drawable state, the framework enabled flag is set to the
            // opposite value.
            isEnabled = !value
            refreshDrawableState()
        }

    /**
     * Each stays null unless its XML attribute was given; a null style contributes an empty
     * attribute list in invalidate.
     */
    private var widgetButtonStyle: WidgetButtonStyle? = null
    private var widgetTextStyle: WidgetTextStyle? = null
    private var widgetTextColor: WidgetTextColor? = null
    private var widgetTintColor: WidgetTintColor? = null
    override fun invalidate(styleSheet: StyleSheet) {
        var attributes = widgetButtonStyle?.getAttributes(context, styleSheet)?: listOf()
        var widgetTextAttributes = widgetTextStyle?.getAttributes(context, styleSheet)?: listOf()
        var widgetTextColorAttributes = widgetTextColor?.getAttributes(context, styleSheet)?: listOf()
        var widgetTintColorAttributes = widgetTintColor?.getAttributes(context, styleSheet)?: listOf()
        // Button attributes come first, then text style, then text colour, then tint colour; the loop below applies
        // them in that order, so a later one of the same kind is applied after an earlier one.
        attributes = attributes.toMutableList().merge(widgetTextAttributes).merge(widgetTextColorAttributes).merge(widgetTintColorAttributes)
        // Attribute types not matched by any branch are ignored.
        for (attr in attributes) {
            if (attr is ca.allelin.pizazz.attribute.Attribute.BackgroundColor)
                ViewCompat.setBackground(this, attr.drawable)
            else if(attr is ca.allelin.pizazz.attribute.Attribute.Text)
                setTextStyle(attr, mTransformationMethod)
            else if (attr is ca.allelin.pizazz.attribute.Attribute.TextColor)
                setTextColor(attr.color)
            else if (attr is ca.allelin.pizazz.attribute.Attribute.TintColor) {
                for (drawable: Drawable? in this.compoundDrawables) {
                    if (drawable != null) {
                        // attr.color is used as a colour resource id and resolved through the
                        // context; sides with no drawable are skipped.
                        drawable.setColorFilter(ContextCompat.getColor(context, attr.color), attr.mode)
                    }
                }
            }
            else if (attr is ca.allelin.pizazz.attribute.Attribute.Elevation)
                // attr.elevation is a dimension resource id, converted to pixels before being set.
                ViewCompat.setElevation(this, resources.getDimension(attr.elevation))
            else if (attr is ca.allelin.pizazz.attribute.Attribute.TintStateColor){
                // Unlike TintColor, this hands a state-aware tint list and mode to the view rather
                // than filtering each drawable.
                this.setCompoundDrawableTintList(attr.color)
                this.setCompoundDrawableTintMode(attr.mode)
            }
        }
    }

    /**
     * Scratch rectangles reused on every layout pass; each branch of onLayout overwrites
     * drawableBounds before using it.
     */
    private val textBounds = Rect()
    private val drawableBounds = Rect()
    /**
     * Passed to setTextStyle whenever a Text attribute is applied.
     */
    private var mTransformationMethod = ComposedTransformationMethod()
    private lateinit var viewProcessor: StyleViewProcessor
    constructor(context: Context): super(context) { init(null, 0) }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) { init(attrs, 0) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { init(attrs, defStyleAttr) }

    fun init(attrs: AttributeSet?, defStyleAttrs: Int) {
        // Values come from the XML attributes, then from the default style attribute; the
        // TypedArray is recycled at the end of init, so it must not be read afterwards.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PcExpressButton, defStyleAttrs, 0)
        centerEverything = typedArray.getBoolean(R.styleable.PcExpressButton_center_everything, false)
        // -1 means the enum attribute was not set; any other value is used directly as the ordinal
        // of the matching Kotlin enum, so the XML enum order must match the Kotlin enum order.
        var widgetButtonStyleVal = typedArray.getInt(R.styleable.PcExpressButton_pizazz_button_style, -1)
        if (widgetButtonStyleVal != -1)
            widgetButtonStyle = WidgetButtonStyle.values()[widgetButtonStyleVal]
        var widgetTextColorVal = typedArray.getInt(R.styleable.PcExpressButton_pizazz_text_color, -1)
        if (widgetTextColorVal != -1)
            widgetTextColor = WidgetTextColor.values()[widgetTextColorVal]
        var widgetTextStyleVal = typedArray.getInt(R.styleable.PcExpressButton_pizazz_text_style, -1)
        if (widgetTextStyleVal != -1)
            widgetTextStyle = WidgetTextStyle.values()[widgetTextStyleVal]
        var widgetTintColorVal = typedArray.getInt(R.styleable.PcExpressButton_pizazz_tint_color, -1)
        if (widgetTintColorVal != -1)
           widgetTintColor = WidgetTintColor.values()[widgetTintColorVal]
        var type = typedArray.getInt(R.styleable.PcExpressButton_pizazz_stylesheet_override, -1)
        // Without an override, the PCX style sheet type is used.
        if (type == -1)
            viewProcessor = StyleViewProcessor(StyleSheetType.PCX)
        else
            viewProcessor = StyleViewProcessor(StyleSheetType.values()[type])

        viewProcessor.bind(this)

        typedArray.recycle()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two slots are reserved because up to two custom states, error and disabled, may be
        // merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (error)
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        if (disabled)
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_disabled))
        return drawableState
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after the superclass has laid out the drawables, and only shifts their existing
        // bounds horizontally or vertically.
        if (centerEverything) {
            var text = text
            // With no text, textBounds is emptied so its width and height count as zero in the
            // offsets below.
            if(!TextUtils.isEmpty(text)) {
                paint.getTextBounds(text.toString(), 0, text.length, textBounds)
            } else {
                textBounds.setEmpty()
            }

            var contentHeight = height - (this.paddingTop + this.paddingBottom)
            var contentWidth = width - (this.paddingLeft + this.paddingRight)

            var drawables = compoundDrawables
            if (drawables[LEFT] != null) {
                var leftDrawable = drawables[LEFT]
                leftDrawable!!.copyBounds(drawableBounds)
                // Example: contentWidth 200, text 80 wide, drawable 20 wide, rightPaddingOffset 0
                // and compoundDrawablePadding 10 give (200 - 100) / 2 - 10 = 40, so the drawable
                // moves 40 pixels right toward the text. Division is on Int and truncates.
                val offset = (contentWidth - (textBounds.width() + drawableBounds.width()) + rightPaddingOffset) / 2 - this.compoundDrawablePadding
                drawableBounds.offset(offset, 0)
                leftDrawable.bounds = drawableBounds
            }
            if (drawables[RIGHT] != null) {
                var rightDrawable = drawables[RIGHT]
                rightDrawable!!.copyBounds(drawableBounds)
                // Mirror of the left case: with the same numbers, (80 + 20 - 200 + 0) / 2 + 10 =
                // -40, so the drawable moves 40 pixels left.
                val offset = (textBounds.width() + drawableBounds.width() - contentWidth + leftPaddingOffset) / 2 + compoundDrawablePadding
                drawableBounds.offset(offset, 0)
                rightDrawable.bounds = drawableBounds
            }
            if (drawables[TOP] != null) {
                var topDrawable = drawables[TOP]
                topDrawable!!.copyBounds(drawableBounds)
                val offset = (contentHeight - (textBounds.height() + drawableBounds.height()) - contentHeight + topPaddingOffset) / 2 + compoundDrawablePadding
                // The offset is negated, so a positive value moves the top drawable up.
                drawableBounds.offset(0, -offset)
                topDrawable.bounds = drawableBounds
            }
            if (drawables[BOTTOM] != null) {
                var bottomDrawable = drawables[BOTTOM]
                bottomDrawable!!.copyBounds(drawableBounds)
                // Example: text 20 high, drawable 24 high, contentHeight 100, bottomPaddingOffset
                // 0 and padding 10 give (44 - 100) / 2 + 10 = -18, so the drawable moves 18 pixels
                // up.
                val offset = (textBounds.height() + drawableBounds.height() - contentHeight + bottomPaddingOffset) / 2 + compoundDrawablePadding
                drawableBounds.offset(0, offset)
                bottomDrawable.bounds = drawableBounds
            }
        }
    }
}
