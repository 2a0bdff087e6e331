/*
 * Builds a swipe action button from a rectangle background whose fill follows the view's state,
 * plus white text, the link4 font and a white tint. It returns a new list and uses no shared base
 * attributes.
 */
package ca.allelin.pizazz.component.style

import android.content.Context
import android.graphics.drawable.GradientDrawable
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.component.util.ShapeColorDrawable
import ca.allelin.pizazz.component.util.StateListResource

/** Primary-coloured button attributes with white text and tint. */
internal object WidgetButtonStyleSwipeActionPrimaryClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    val background = ShapeColorDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // The first matching entry wins. A view that is not enabled gets the inactive colour, a
        // pressed one gets the focus colour, and anything else gets primary. A button that is
        // pressed but disabled matches the first entry, so it stays inactive.
        setColor(
            StateListResource.Builder()
                .append(intArrayOf(-android.R.attr.state_enabled), styleSheet.colorStyleSheet.buttonStatePrimaryInactive)
                .append(intArrayOf(android.R.attr.state_pressed), styleSheet.colorStyleSheet.buttonStatePrimaryFocus)
                .append(intArrayOf(), styleSheet.colorStyleSheet.primary)
                .build().toColorStateList(context)
        )
    }
    val bgColor = Attribute.BackgroundColor(background)
    val textColor = StateListResource.Builder()
        .append(intArrayOf(), styleSheet.colorStyleSheet.white)
        .build().toColorStateList(context)
    val color = Attribute.TextColor(textColor)
    val font = Attribute.Text(styleSheet.textStyleSheet.link4)
    /**
     * The tint takes the white colour directly instead of a state list, so it does not change with
     * state.
     */
    val tint = Attribute.TintColor(styleSheet.colorStyleSheet.white)
    listOf(
        bgColor,
        color,
        font,
        tint
    )
})
