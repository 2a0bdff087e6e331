/*
 * Maps each text color option to a color resource taken from the style sheet's color set. It can
 * turn that resource into a text color attribute or into a resolved color value, and both use the
 * same provider, so an option gives the same resource either way.
 */
package ca.allelin.pizazz.component.style

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

import ca.allelin.pizazz.IColorStyleSheet
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.component.util.StateListResource

/**
 * Widget's text color option.
 *
 * @property provider provides a color resource for the style sheet provided.
 */
enum class WidgetTextColor(private val provider: IColorStyleSheet.() -> Int) : IStyle {
    DARK({ black }),
    LIGHT({ white }),
    PRIMARY({ primary }),
    SECONDARY({ secondary }),
    MUTED_GREY({ mutedGrey }),
    DARK_GREY({ darkGrey });

    override fun getAttributes(context: Context, styleSheet: StyleSheet): List<Attribute> {
        // Builds a list with one entry under an empty state set, holding this option's resource
        // from the current color style sheet.
        val textColor = StateListResource.Builder()
                .append(intArrayOf(), provider(styleSheet.colorStyleSheet))
                .build()
                .toColorStateList(context)

        return arrayListOf(Attribute.TextColor(textColor))
    }

    fun getColorResource(context: Context, styleSheet: StyleSheet): Int {
        // The provider gives a resource id, which ContextCompat.getColor resolves to a packed ARGB
        // color int for the given context.
        return ContextCompat.getColor(context, provider(styleSheet.colorStyleSheet))
    }
}
