package ca.allelin.pizazz.component.widget

import android.content.Context
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.stylesheet.StyleSheetType
import com.allelin.pcxcore.AttributedText
import com.allelin.pcxcore.CustomTypefaceSpan

/**
 * Describes how the text matching key is styled and replaced; color, style and clickableSpan are
 * each optional, and a null one adds no span of that kind.
 */
data class PcxAttributedText(
    val context: Context,
    override val key: String,
    override val replacement: String,
    val color: WidgetTextColor? = null,
    val style: WidgetTextStyle? = null,
    override val clickableSpan: ClickableSpan? = null
) : AttributedText {

    /**
     * Secondary constructor for the supplied values usage.
     *
     * When using this constructor remember to use a translated keyId.
     * An example of this in Java might look like:
     *
     * PcxAttributedText(
     *   getContext(),
     *   R.string.some_string_id,
     *   "replacement text"
     * )
     *
     * @param keyId The string id of the key to be replaced
     * @param replacement The replacement string
     */
    constructor(
        context: Context,
        @StringRes keyId: Int,
        replacement: String,
        color: WidgetTextColor? = null,
        style: WidgetTextStyle? = null
    ) :
        this(context, context.getString(keyId), replacement, color, style, null)

    /**
     * Colors are resolved against the PCX style sheet; with no color set no span is returned.
     */
    override fun getColorSpan(): ForegroundColorSpan? {
        return color?.let {
            ForegroundColorSpan(it.getColorResource(context, StyleSheetType.PCX.styleSheet))
        }
    }

    /**
     * Both the font and its size come from the PCX style sheet entry for the chosen style; with no
     * style set no span is returned.
     */
    override fun getTypefaceSpan(): CustomTypefaceSpan? {
        return style?.textStyle(StyleSheetType.PCX.styleSheet)?.let {
            CustomTypefaceSpan(
                ResourcesCompat.getFont(context, it.font),
                context.resources.getDimension(it.fontSize)
            )
        }
    }
}
