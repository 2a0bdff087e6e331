/*
 * Supplies the visual attributes for each kind of button. Every enum constant wraps a provider
 * function that takes a Context and a StyleSheet and returns a list of Attribute values:
 * background drawable, text color, tint, text style and elevation. getAttributes only invokes the
 * stored provider, so nothing is computed until a caller asks, and each call builds fresh
 * drawables and color state lists. The companion helpers hold shared recipes (raised elevation and
 * the primary, secondary, tertiary and browse schemes) that providers combine, for example raised
 * elevation concatenated with a filled primary scheme. Colors come from the sheet's palette and
 * are keyed on disabled, pressed and default states.
 */
package ca.allelin.pizazz.component.style

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.component.R
import ca.allelin.pizazz.component.util.ShapeColorDrawable
import ca.allelin.pizazz.component.util.StateListResource

/**
 * Each constant's provider is a lambda whose body runs only inside getAttributes, so the companion
 * helpers it calls are not invoked while the enum constants themselves are initialized.
 */
enum class WidgetButtonStyle(private val provider: (context: Context, styleSheet: StyleSheet) -> List<Attribute>) :
    IStyle {
    /**
     * Elevation comes first, then the filled primary scheme; + on the ArrayList yields a new list
     * rather than changing the one raised() returned.
     */
    RAISED_PRIMARY({ context, styleSheet ->
        raised() + primary(
            context,
            styleSheet,
            WidgetBackgroundStyle.FILL
        )
    }),

    RAISED_SECONDARY(WidgetButtonStyleRaisedSecondaryClosure),
    RAISED_TERTIARY(WidgetButtonStyleRaisedTertiaryClosure),
    RAISED_TERTIARY_BROWSE(WidgetButtonStyleRaisedTertiaryBrowseClosure),
    FLAT_PRIMARY(WidgetButtonStyleFlatPrimaryClosure),
    FLAT_SECONDARY(WidgetButtonStyleFlatSecondaryClosure),
    FLAT_TERTIARY(WidgetButtonStyleFlatTertiaryClosure),
    FLAT_TERTIARY_BROWSE(WidgetButtonStyleFlatTertiaryBrowseClosure),

    SWIPE_ACTION_PRIMARY(WidgetButtonStyleSwipeActionPrimaryClosure),
    /**
     * Square swipe background: unlike the companion's shapes, no corner radius is set here.
     */
    SWIPE_ACTION_SECONDARY({ context, styleSheet ->
        val background: Drawable = ShapeColorDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Entries run from specific to fallback: not enabled, then pressed, then the empty
            // state set, which matches every state and so sits last where it only catches what the
            // earlier entries miss.
            color = StateListResource.Builder()
                .append(
                    intArrayOf(-android.R.attr.state_enabled),
                    styleSheet.colorStyleSheet.buttonStateTertiaryInactive
                )
                .append(
                    intArrayOf(android.R.attr.state_pressed),
                    styleSheet.colorStyleSheet.buttonStateTertiaryFocus
                )
                .append(intArrayOf(), styleSheet.colorStyleSheet.secondary)
                .build()
                .toColorStateList(context)
        }
        // Text stays white in all states, as a single entry with the empty state set.
        val textColor = StateListResource.Builder()
            .append(intArrayOf(), styleSheet.colorStyleSheet.white)
            .build()
            .toColorStateList(context)

        // TintColor takes a sheet color directly rather than a state list, so the tint stays white
        // whether pressed or disabled.
        listOf(
            Attribute.BackgroundColor(background),
            Attribute.TextColor(textColor),
            Attribute.Text(styleSheet.textStyleSheet.link4),
            Attribute.TintColor(styleSheet.colorStyleSheet.white)
        )
    }),
    /**
     * Same layout as SWIPE_ACTION_SECONDARY but grey. Disabled and default both map to mutedGrey,
     * so only pressing (lightGrey) changes the background.
     */
    SWIPE_ACTION_TERTIARY({ context, styleSheet ->
        val background: Drawable = ShapeColorDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            color = StateListResource.Builder()
                .append(
                    intArrayOf(-android.R.attr.state_enabled),
                    styleSheet.colorStyleSheet.mutedGrey
                )
                .append(
                    intArrayOf(android.R.attr.state_pressed),
                    styleSheet.colorStyleSheet.lightGrey
                )
                .append(intArrayOf(), styleSheet.colorStyleSheet.mutedGrey)
                .build()
                .toColorStateList(context)
        }
        val textColor = StateListResource.Builder()
            .append(intArrayOf(), styleSheet.colorStyleSheet.white)
            .build()
            .toColorStateList(context)


        listOf(
            Attribute.BackgroundColor(background),
            Attribute.TextColor(textColor),
            Attribute.Text(styleSheet.textStyleSheet.link4),
            Attribute.TintColor(styleSheet.colorStyleSheet.white)
        )
    }),

    /**
     * Text links have no shaped background. Context.getDrawable on a color resource yields a plain
     * drawable of that color, here the transparent one, so only the text color reacts to state.
     */
    TEXT_LINK_PRIMARY({ context, styleSheet ->
        val background = context.getDrawable(R.color.transparent)
        val textColor = StateListResource.Builder()
            .append(
                intArrayOf(-android.R.attr.state_enabled),
                styleSheet.colorStyleSheet.buttonStatePrimaryInactive
            )
            .append(
                intArrayOf(android.R.attr.state_pressed),
                styleSheet.colorStyleSheet.buttonStatePrimaryFocus
            )
            .append(intArrayOf(), styleSheet.colorStyleSheet.primary)
            .build()
            .toColorStateList(context)

        listOf(
            Attribute.BackgroundColor(background),
            Attribute.TextColor(textColor),
            Attribute.Text(styleSheet.textStyleSheet.link2)
        )
    }),
    /**
     * Mirrors TEXT_LINK_PRIMARY using the tertiary inactive and focus colors with a secondary
     * default, the same colors tertiary() uses for its fill.
     */
    TEXT_LINK_SECONDARY({ context, styleSheet ->
        val background = context.getDrawable(R.color.transparent)
        val textColor = StateListResource.Builder()
            .append(
                intArrayOf(-android.R.attr.state_enabled),
                styleSheet.colorStyleSheet.buttonStateTertiaryInactive
            )
            .append(
                intArrayOf(android.R.attr.state_pressed),
                styleSheet.colorStyleSheet.buttonStateTertiaryFocus
            )
            .append(intArrayOf(), styleSheet.colorStyleSheet.secondary)
            .build()
            .toColorStateList(context)

        listOf(
            Attribute.BackgroundColor(background),
            Attribute.TextColor(textColor),
            Attribute.Text(styleSheet.textStyleSheet.link2)
        )
    }),
    /**
     * Disabled text uses the library's transparent color resource instead of a style-sheet color.
     * Pressing darkens the mutedGrey default to darkGrey.
     */
    TEXT_LINK_TERTIARY({ context, styleSheet ->
        val background = context.getDrawable(R.color.transparent)
        val textColor = StateListResource.Builder()
            .append(
                intArrayOf(-android.R.attr.state_enabled),
                R.color.transparent
            )
            .append(
                intArrayOf(android.R.attr.state_pressed),
                styleSheet.colorStyleSheet.darkGrey
            )
            .append(intArrayOf(), styleSheet.colorStyleSheet.mutedGrey)
            .build()
            .toColorStateList(context)

        listOf(
            Attribute.BackgroundColor(background),
            Attribute.TextColor(textColor),
            Attribute.Text(styleSheet.textStyleSheet.link2)
        )
    }),
    PILL_PRIMARY(WidgetButtonStylePillPrimaryClosure),
    SMALL_WITH_ICON(WidgetButtonStyleSmallWithIconClosure),
    SMALL_PRIMARY(WidgetButtonStyleSmallPrimaryClosure),
    SMALL_SECONDARY(WidgetButtonStyleSmallSecondaryClosure);

    /**
     * Runs the constant's provider on every call with no caching, so each caller gets new drawable
     * and color state list instances.
     */
    override fun getAttributes(context: Context, styleSheet: StyleSheet): List<Attribute> =
        provider(context, styleSheet)

    companion object {

        // Passed straight to setStroke in primary() without any density conversion, unlike
        // roundedCornerRadius.
        internal const val outlineStrokeWidth = 5
        // Given in dp; each helper converts it with TypedValue.applyDimension. For example, 5 dp
        // on a display with density 2.0 becomes 10 px.
        internal const val roundedCornerRadius = 5F

        // Returns a new mutable list holding one elevation attribute, so a caller such as
        // raisedSecondary can append to it without affecting any other button's list.
        fun raised(): ArrayList<Attribute> {
            return arrayListOf(
                Attribute.Elevation(R.dimen.button_raised_elevation)
            )
        }

        // Empty mutable list: flat buttons add no elevation, but callers still get a list to
        // append to, as with raised().
        fun flat(): ArrayList<Attribute> {
            return arrayListOf()
        }

        // Starts from raised(), so elevation comes first and the rest is appended. Background and
        // tint share one state list: mutedGrey when disabled, white otherwise. Text is the
        // inverse, white while disabled and black otherwise, so it stays readable against the
        // fill. The small flag picks link2 instead of link2Bold.
        fun raisedSecondary(context: Context, sheet: StyleSheet, small: Boolean): List<Attribute> {
            val attributes = raised()

            // Pressed and default both map to white, so pressing leaves this background unchanged;
            // only disabling alters it.
            val strokeColor = StateListResource.Builder()
                .append(
                    intArrayOf(R.attr.state_disabled),
                    sheet.colorStyleSheet.mutedGrey
                )
                .append(
                    intArrayOf(-android.R.attr.state_enabled),
                    sheet.colorStyleSheet.mutedGrey
                )
                .append(
                    intArrayOf(android.R.attr.state_pressed),
                    sheet.colorStyleSheet.white
                )
                .append(
                    intArrayOf(),
                    sheet.colorStyleSheet.white
                ).build().toColorStateList(context)


            // Despite its name, strokeColor is used here as the fill color of the rounded shape,
            // not as a border.
            val background: Drawable = ShapeColorDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    roundedCornerRadius,
                    context.resources.displayMetrics
                )
                color = strokeColor
            }

            attributes.add(
                Attribute.BackgroundColor(background)
            )
            attributes.add(
                Attribute.TintStateColor(strokeColor)
            )
            attributes.add(
                Attribute.Text(if (small) sheet.textStyleSheet.link2 else sheet.textStyleSheet.link2Bold)
            )
            attributes.add(
                Attribute.TextColor(
                    StateListResource.Builder()
                        .append(
                            intArrayOf(R.attr.state_disabled),
                            sheet.colorStyleSheet.white
                        )
                        .append(
                            intArrayOf(-android.R.attr.state_enabled),
                            sheet.colorStyleSheet.white
                        )
                        .append(
                            intArrayOf(android.R.attr.state_pressed),
                            sheet.colorStyleSheet.black
                        )
                        .append(
                            intArrayOf(),
                            sheet.colorStyleSheet.black
                        ).build().toColorStateList(context)
                )
            )
            return attributes
        }

        // Builds the primary scheme for a given background style. CLEAR gives no background.
        // OUTLINE gives a rounded rectangle bordered in the primary state colors. Any other value
        // (FILL in the enum above) gives the same shape filled with those colors. The list carries
        // no elevation; RAISED_PRIMARY prepends raised() itself.
        internal fun primary(
            context: Context,
            sheet: StyleSheet,
            backgroundStyle: WidgetBackgroundStyle
        ): List<Attribute> {
            val attributes = mutableListOf<Attribute>()
            // Disabled is matched two ways, by the library's own state_disabled attribute and by a
            // negated android state_enabled. Both map to the inactive color, so either signal
            // alone greys the button.
            val strokeColor = StateListResource.Builder()
                .append(
                    intArrayOf(R.attr.state_disabled),
                    sheet.colorStyleSheet.buttonStatePrimaryInactive
                )
                .append(
                    intArrayOf(-android.R.attr.state_enabled),
                    sheet.colorStyleSheet.buttonStatePrimaryInactive
                )
                .append(
                    intArrayOf(android.R.attr.state_pressed),
                    sheet.colorStyleSheet.buttonStatePrimaryFocus
                )
                .append(intArrayOf(), sheet.colorStyleSheet.primary)
                .build()
                .toColorStateList(context)

            // CLEAR passes null instead of a drawable and skips building the shape altogether.
            if (backgroundStyle == WidgetBackgroundStyle.CLEAR) {
                attributes.add(
                    Attribute.BackgroundColor(null)
                )
            } else {
                val background = ShapeColorDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        roundedCornerRadius,
                        context.resources.displayMetrics
                    )

                    // OUTLINE leaves the interior color unset and draws only a border of
                    // outlineStrokeWidth in the state colors. Otherwise the whole shape is painted
                    // with them.
                    if (backgroundStyle == WidgetBackgroundStyle.OUTLINE) {
                        setStroke(
                            outlineStrokeWidth, strokeColor
                        )
                    } else {
                        color = strokeColor
                    }
                }
                attributes.add(
                    Attribute.BackgroundColor(background)
                )
            }


            attributes.add(
                Attribute.TextColor(
                    StateListResource.Builder()
                        .append(
                            intArrayOf(),
                            if (backgroundStyle == WidgetBackgroundStyle.FILL) {
                                sheet.colorStyleSheet.white
                            } else {
                                sheet.colorStyleSheet.primary
                            }
                        )
                        .build()
                        .toColorStateList(context)
                )
            )

            if (backgroundStyle == WidgetBackgroundStyle.FILL) {
                attributes.add(
                    Attribute.TextColor(
                        StateListResource.Builder()
                            .append(intArrayOf(), sheet.colorStyleSheet.white)
                            .build()
                            .toColorStateList(context)
                    )
                )
            } else {
                // For non-filled styles, text and tint follow the same state list as the outline,
                // so all three shift together on pressed and disabled.
                attributes.add(
                    Attribute.TextColor(strokeColor)
                )
                attributes.add(
                    Attribute.TintStateColor(strokeColor)
                )
            }

            attributes.add(
                Attribute.Text(sheet.textStyleSheet.link2Bold)
            )

            return attributes
        }


        // Rounded button filled with secondary, using the tertiary inactive and focus colors for
        // disabled and pressed; text is white in every state. It adds no elevation or tint, so
        // whether the button is raised or flat is left to the caller.
        fun tertiary(context: Context, sheet: StyleSheet): List<Attribute> {
            val background = ShapeColorDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    roundedCornerRadius,
                    context.resources.displayMetrics
                )
                color =
                    StateListResource.Builder()
                        .append(
                            intArrayOf(R.attr.state_disabled),
                            sheet.colorStyleSheet.buttonStateTertiaryInactive
                        )
                        .append(
                            intArrayOf(-android.R.attr.state_enabled),
                            sheet.colorStyleSheet.buttonStateTertiaryInactive
                        )
                        .append(
                            intArrayOf(android.R.attr.state_pressed),
                            sheet.colorStyleSheet.buttonStateTertiaryFocus
                        )
                        .append(intArrayOf(), sheet.colorStyleSheet.secondary)
                        .build()
                        .toColorStateList(context)
            }

            val textColor = StateListResource.Builder()
                .append(intArrayOf(), sheet.colorStyleSheet.white)
                .build()
                .toColorStateList(context)

            return listOf(
                Attribute.BackgroundColor(background),
                Attribute.TextColor(textColor),
                Attribute.Text(sheet.textStyleSheet.link2Bold)
            )
        }


        // Same shape and structure as tertiary() but in greys and blacks: mutedGrey when disabled,
        // black when pressed and lightBlack otherwise, with white text throughout.
        fun tertiaryBrowse(context: Context, sheet: StyleSheet): List<Attribute> {
            val background = ShapeColorDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    roundedCornerRadius,
                    context.resources.displayMetrics
                )
                color =
                    StateListResource.Builder()
                        .append(
                            intArrayOf(R.attr.state_disabled),
                            sheet.colorStyleSheet.mutedGrey
                        )
                        .append(
                            intArrayOf(-android.R.attr.state_enabled),
                            sheet.colorStyleSheet.mutedGrey
                        )
                        .append(
                            intArrayOf(android.R.attr.state_pressed),
                            sheet.colorStyleSheet.black
                        )
                        .append(intArrayOf(), sheet.colorStyleSheet.lightBlack)
                        .build()
                        .toColorStateList(context)
            }

            val textColor = StateListResource.Builder()
                .append(intArrayOf(), sheet.colorStyleSheet.white)
                .build()
                .toColorStateList(context)

            return listOf(
                Attribute.BackgroundColor(background),
                Attribute.TextColor(textColor),
                Attribute.Text(sheet.textStyleSheet.link2Bold)
            )
        }

    }

}
