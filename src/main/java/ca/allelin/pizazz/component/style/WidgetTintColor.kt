/*
 * Four tint choices, each bound to a function that picks one color from a color style sheet. The
 * function runs only when attributes are requested, so the color follows whatever sheet is passed
 * in.
 */
package ca.allelin.pizazz.component.style

import android.content.Context
import android.graphics.PorterDuff

import ca.allelin.pizazz.IColorStyleSheet
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute

enum class WidgetTintColor(private val provider: (IColorStyleSheet) -> Int) :
    IStyle {
    DARK(provider = BlackColorProvider),
    LIGHT(provider = WhiteColorProvider),
    PRIMARY(provider = PrimaryColorProvider),
    SECONDARY(provider = SecondaryColorProvider);

    /**
     * Builds a one-element list whose color comes from the sheet's colorStyleSheet; SRC_IN paints
     * that color only where the drawable is opaque, keeping its shape and alpha.
     */
    override fun getAttributes(context: Context, styleSheet: StyleSheet): List<Attribute> {
        return arrayListOf(
            Attribute.TintColor(
                color = provider(styleSheet.colorStyleSheet),
                mode = PorterDuff.Mode.SRC_IN
            )
        )
    }
}
