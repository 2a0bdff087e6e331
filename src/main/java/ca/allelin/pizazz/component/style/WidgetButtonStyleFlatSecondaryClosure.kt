/*
 * Builds the outlined flat button style by adding to the list from WidgetButtonStyle.flat() in
 * place, so that list must be mutable. Three state lists drive it: the outline stroke, the fill of
 * a rounded rectangle background, and the text colour. After the flat base attributes it adds the
 * background, then the link2Bold font, then the text colour.
 */
package ca.allelin.pizazz.component.style

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.component.R
import ca.allelin.pizazz.component.util.ShapeColorDrawable
import ca.allelin.pizazz.component.util.StateListResource

/** Flat link button attributes with a stroked, rounded background. */
internal object WidgetButtonStyleFlatSecondaryClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    WidgetButtonStyle.flat().apply {
        // The stroke is muted grey when the custom disabled state is set, when the view is not
        // enabled, or when it is pressed; the empty state set gives black in every other case.
        val stroke = StateListResource.Builder()
            .append(intArrayOf(R.attr.state_disabled), styleSheet.colorStyleSheet.mutedGrey)
            .append(intArrayOf(-android.R.attr.state_enabled), styleSheet.colorStyleSheet.mutedGrey)
            .append(intArrayOf(android.R.attr.state_pressed), styleSheet.colorStyleSheet.mutedGrey)
            .append(intArrayOf(), styleSheet.colorStyleSheet.black)
            .build().toColorStateList(context)

        // The text is white over the grey disabled fill and black otherwise, pressed included, so
        // it stays readable on the transparent fill.
        val textColor = StateListResource.Builder()
            .append(intArrayOf(R.attr.state_disabled), styleSheet.colorStyleSheet.white)
            .append(intArrayOf(-android.R.attr.state_enabled), styleSheet.colorStyleSheet.white)
            .append(intArrayOf(android.R.attr.state_pressed), styleSheet.colorStyleSheet.black)
            .append(intArrayOf(), styleSheet.colorStyleSheet.black)
            .build().toColorStateList(context)

        val color = Attribute.TextColor(textColor)

        val background = ShapeColorDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Converts the radius from dp to pixels for the screen density; for example 8dp at a
            // density of 2.0 gives 16px.
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WidgetButtonStyle.roundedCornerRadius, context.resources.displayMetrics)
            setStroke(WidgetButtonStyle.outlineStrokeWidth, stroke)
            // The fill is grey only in the two disabled cases; in every other state it is
            // transparent, so only the stroke shows.
            setColor(
                StateListResource.Builder()
                    .append(intArrayOf(R.attr.state_disabled), styleSheet.colorStyleSheet.mutedGrey)
                    .append(intArrayOf(-android.R.attr.state_enabled), styleSheet.colorStyleSheet.mutedGrey)
                    .append(intArrayOf(), android.R.color.transparent)
                    .build().toColorStateList(context)
            )
        }
        val bgColor = Attribute.BackgroundColor(background)
        add(bgColor)

        val font = Attribute.Text(styleSheet.textStyleSheet.link2Bold)
        add(font)
        add(color)
    }
})
