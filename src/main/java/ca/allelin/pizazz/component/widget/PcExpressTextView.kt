/*
 * A text view whose typography, text color and compound-drawable tint come from enum-selected
 * styles, resolved against a style sheet. Construction reads the custom XML attributes and sets
 * the three style properties, and each setter applies its attributes at once. It then picks a
 * StyleViewProcessor for the default or overridden sheet and binds the view to it.
 * invalidate(styleSheet) reapplies all three styles against a given sheet in one merged pass.
 * Optionally, each layout pass asks a TextViewHelper to fit the text into the width between the
 * paddings.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.component.R
import ca.allelin.pizazz.component.StyleViewProcessor
import ca.allelin.pizazz.component.extension.merge
import ca.allelin.pizazz.component.extension.setCompoundTintColor
import ca.allelin.pizazz.component.extension.setTextStyle
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.style.WidgetTintColor
import ca.allelin.pizazz.component.stylesheet.StyleSheetType
import ca.allelin.pizazz.component.util.accessibility.HeadingAccessibilityDelegate
import ca.allelin.pizazz.component.util.textView.TextViewHelper
import ca.allelin.pizazz.component.util.transformation.method.ComposedTransformationMethod

class PcExpressTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), IStyleable {

    /**
     * Setting a non-null style applies its attributes straight away against the current sheet.
     * Setting null only clears the field and leaves the view's current look unchanged.
     */
    var widgetTextStyle: WidgetTextStyle? = null
        set(value) {
            field = value
            value?.getAttributes(context, styleSheet)?.let {
                applyAttributes(it)
            }
        }

    var widgetTextColor: WidgetTextColor? = null
        set(value) {
            field = value
            value?.getAttributes(context, styleSheet)?.let {
                applyAttributes(it)
            }
        }

    var widgetTintColor: WidgetTintColor? = null
        set(value) {
            field = value
            value?.getAttributes(context, styleSheet)?.let {
                applyAttributes(it)
            }
        }

    /**
     * Holds paint flag bits, not a flag count. Null leaves paintFlags untouched, and because
     * values are OR'ed in, assigning a new value never removes a flag that was set earlier.
     */
    var hasStrikeThrough : Int? = null
        set(value) {
            field = value
            if (null != value) {
                // Adds the given value to the existing paint flags, keeping the other flags.
                setPaintFlags(paintFlags or value)
            }
        }

    var isAccessibilityHeadingCompat = false
        set(value) {
            field = value
            ViewCompat.setAccessibilityDelegate(this, HeadingAccessibilityDelegate(value))
        }

    /**
     * The getter ignores the stored field and recomputes the sheet on every read: it uses the
     * processor's sheet type, or PCX when no processor is set yet.
     */
    private var styleSheet: StyleSheet = StyleSheetType.PCX.styleSheet
        get() {
            return viewProcessor?.type?.styleSheet ?: StyleSheetType.PCX.styleSheet
        }

    private var viewProcessor : StyleViewProcessor? = null

    // AutoSize related attributes
    private var textAutoSizeEnabled = false
    private var textAutoSizeMinFontSize = 1
    private var textAutoSizeStep = 1

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PcExpressTextView,
            defStyleAttr, 0
        )

        //Parse accessibility style
        isAccessibilityHeadingCompat = a.getBoolean(R.styleable.PcExpressTextView_isAccessibilityHeading, false)

        // The XML value is an index into WidgetTextColor.values(), so the enum's declaration order
        // must match the attribute's values. -1 means unset, and an index past the end throws.
        // viewProcessor is still null at this point, so these setters resolve against the PCX
        // fallback sheet.
        val textColorIndex = a.getInt(R.styleable.PcExpressTextView_pizazz_text_color, -1)

        if (textColorIndex != -1) {
            widgetTextColor = WidgetTextColor.values()[textColorIndex]
        }

        val textStyleIndex = a.getInt(R.styleable.PcExpressTextView_pizazz_text_style, -1)

        if (textStyleIndex != -1) {
            widgetTextStyle = WidgetTextStyle.values()[textStyleIndex]
        }

        val tintColorIndex = a.getInt(R.styleable.PcExpressTextView_pizazz_tint_color, -1)

        if (tintColorIndex != -1) {
            widgetTintColor = WidgetTintColor.values()[tintColorIndex]
        }

        val styleSheetOverrideIndex = a.getInt(R.styleable.PcExpressTextView_pizazz_stylesheet_override, -1)

        viewProcessor = if (-1 == styleSheetOverrideIndex) {
            StyleViewProcessor(StyleSheetType.PCX)
        } else {
            StyleViewProcessor(StyleSheetType.values()[styleSheetOverrideIndex])
        }

        viewProcessor?.bind(this)

        val hasStrikeThroughFlag = a.getBoolean(R.styleable.PcExpressTextView_hasStrikeThrough, false)

        if (hasStrikeThroughFlag) {
            hasStrikeThrough = Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Both the minimum size and the step default to 1px; getDimensionPixelSize converts the
        // XML dimension to whole pixels.
        textAutoSizeEnabled =
            a.getBoolean(R.styleable.PcExpressTextView_text_autoSize_enabled, textAutoSizeEnabled)

        textAutoSizeMinFontSize =
            a.getDimensionPixelSize(R.styleable.PcExpressTextView_text_autoSize_min_font_size, textAutoSizeMinFontSize)

        textAutoSizeStep =
            a.getDimensionPixelSize(R.styleable.PcExpressTextView_text_autoSize_step, textAutoSizeStep)

        a.recycle()
    }

    private var mTransformationMethod: ComposedTransformationMethod = ComposedTransformationMethod()

    private val textViewHelper: TextViewHelper by lazy { TextViewHelper(this@PcExpressTextView) }

    /**
     * Kotlin runs property initializers and init blocks in source order. This block must therefore
     * stay below mTransformationMethod, which applyAttributes uses while init sets the style
     * properties.
     */
    init {
        init(attrs, defStyleAttr)
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        // Runs after the parent has laid out, on every layout pass. For example, a measured width
        // of 200 with 16px padding on each side gives 168px of available width.
        if (textAutoSizeEnabled) {
            val availableWidth = measuredWidth - paddingStart - paddingEnd

            textViewHelper.adjustSingleLineTextSizeForWidth(availableWidth.toFloat(),
                textAutoSizeStep.toFloat(), textAutoSizeMinFontSize.toFloat())

        }
    }

    /**
     * A style that is not set contributes an empty list. The lists are merged in text style, text
     * color, tint order and applied in one pass, which ends in a single redraw request.
     */
    override fun invalidate(styleSheet: StyleSheet) {
        val textStyleAttributes = widgetTextStyle?.getAttributes(context, styleSheet) ?: listOf()
        val textColorAttributes = widgetTextColor?.getAttributes(context, styleSheet) ?: listOf()
        val tintColorAttributes = widgetTintColor?.getAttributes(context, styleSheet) ?: listOf()

        val attributes : MutableList<Attribute> = textStyleAttributes.toMutableList().merge(textColorAttributes)
        applyAttributes(attributes.merge(tintColorAttributes))
    }

    private fun applyAttributes(attrs: List<Attribute>) {
        attrs.forEach {
            when(it) {
                is Attribute.Text -> setTextStyle(it, mTransformationMethod)
                is Attribute.TextColor -> setTextColor(it.color)
                is Attribute.TintColor -> setCompoundTintColor(it)
                else -> {}
            }
        }
        // This is the no-argument View.invalidate, not the style sheet overload, so it only
        // schedules a redraw and does not recurse.
        invalidate()
    }
}
