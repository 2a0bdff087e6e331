/*
 * Maps each constant to one text style taken from the style sheet it is given, through a lambda
 * run against that sheet's text style sheet. `getAttributes` wraps that style in a one-item
 * attribute list, and `textStyle` returns it bare. Both read `styleSheet.textStyleSheet` on every
 * call and cache nothing, so the result follows whichever sheet is passed in.
 */
package ca.allelin.pizazz.component.style

import android.content.Context
import ca.allelin.pizazz.ITextStyleSheet
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.TextStyle
import ca.allelin.pizazz.attribute.Attribute

/**
 * `provider` runs with the `ITextStyleSheet` as its receiver, so `{ header1 }` reads that sheet's
 * `header1`.
 */
enum class WidgetTextStyle(private val provider: ITextStyleSheet.() -> TextStyle) : IStyle {
    HEADER1({ header1 }),
    HEADER1_VALUE({ header1Value }),
    HEADER2({ header2 }),
    HEADER3({ header3 }),
    HEADER3_BOLD({ header3Bold }),
    HEADER4({ header4 }),
    /**
     * These named closures stand in for inline lambdas and must have the same `ITextStyleSheet.()
     * -> TextStyle` type.
     */
    SUB_HEADER1(WidgetTextStyleSubHeader1Closure),
    SUB_HEADER2(WidgetTextStyleSubHeader2Closure),
    BODY1(WidgetTextStyleBody1Closure),
    BODY1_OBLIQUE({ body1Oblique }),
    BODY1_BOLD({ body1Bold }),
    BODY2({ body2 }),
    BODY2_OBLIQUE({ body2Oblique }),
    BODY2_BOLD({ body2Bold }),
    BODY3({ body3 }),
    BODY3_OBLIQUE({ body3Oblique }),
    BODY3_BOLD({ body3Bold }),
    BODY3_BOLD_UPPER({ body3BoldUpper }),
    BODY4({ body4 }),
    BODY4_INPUT({ body4Input }),
    BODY4_BOLD_UPPER({ body4BoldUpper }),
    LINK1({ link1 }),
    LINK2({ link2 }),
    LINK2_BOLD({ link2Bold }),
    LINK3({ link3 }),
    LINK4({ link4 });

    /**
     * Return matching style attributes.
     *
     * @param context     the current context.
     * @param styleSheet current StyleSheet from which to get style attribute values from.
     * @return the style attributes
     */
    override fun getAttributes(context: Context, styleSheet: StyleSheet): List<Attribute> {
        // Each call builds a new list holding exactly one `Attribute.Text`.
        return arrayListOf<Attribute>(Attribute.Text(provider(styleSheet.textStyleSheet)))
    }

    /**
     * Does the same lookup as `getAttributes` but skips the attribute wrapper.
     */
    fun textStyle(styleSheet: StyleSheet): TextStyle = provider(styleSheet.textStyleSheet)
}
