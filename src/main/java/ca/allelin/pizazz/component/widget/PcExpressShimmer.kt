/*
 * Extends the Shimmer library view with two placeholder colours taken from a style sheet, plus a
 * registration builder that picks one colour for each view. The colours start from the PCX style
 * sheet, and invalidate replaces both from any style sheet. A registration created by
 * startPcxRegistration passes the chosen colour to the base class's internal add methods. A style
 * set through withStyle overrides the style argument of every later add call.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.component.stylesheet.StyleSheetType
import com.allelin.shimmer.Shimmer
import com.allelin.shimmer.enums.PlaceholderShape

class PcExpressShimmer(context: Context) : Shimmer(context), IStyleable {

    /**
     * The initial colours are resolved through getColor as resources, and so are the style sheet
     * values stored by invalidate.
     */
    private var lightBackgroundColor = context.getColor(StyleSheetType.PCX.styleSheet.colorStyleSheet.backgroundGrey)
    private var darkBackgroundColor = context.getColor(StyleSheetType.PCX.styleSheet.colorStyleSheet.lightGrey)
    private val colorContext = context

    enum class PlaceholderStyle {
        LIGHT_BACKGROUND,
        DARK_BACKGROUND,
    }

    /**
     * Any style other than LIGHT_BACKGROUND gets the dark colour.
     */
    private fun colorForStyle(style: PlaceholderStyle) = when (style) {
        PlaceholderStyle.LIGHT_BACKGROUND -> lightBackgroundColor
        else -> darkBackgroundColor
    }

    /**
     * Only views added after this call get the new colours, since each add call reads the colour
     * when it runs.
     */
    override fun invalidate(styleSheet: StyleSheet) {
        lightBackgroundColor = colorContext.getColor(styleSheet.colorStyleSheet.backgroundGrey)
        darkBackgroundColor = colorContext.getColor(styleSheet.colorStyleSheet.lightGrey)
    }

    fun startPcxRegistration(shimmerLayout: ViewGroup): PcExpressRegistration {
        return PcExpressRegistration(this, shimmerLayout)
    }

    class PcExpressRegistration(shimmer: PcExpressShimmer, shimmerLayout: ViewGroup) :
        BaseRegistrationRegistration<PcExpressRegistration>(shimmer, shimmerLayout) {

        /**
         * Null means each add call uses its own style argument, and withStyle(null) restores that
         * behaviour.
         */
        private var placeholderStyle: PlaceholderStyle? = null

        fun withStyle(placeholderStyle: PlaceholderStyle?): PcExpressRegistration {
            this.placeholderStyle = placeholderStyle
            return this
        }

        /**
         * Shimmer views default to the light colour; for example, after
         * withStyle(DARK_BACKGROUND), addViewForShimmer(v) still gives v the dark colour.
         */
        fun addViewForShimmer(
            view: View,
            style: PlaceholderStyle = PlaceholderStyle.LIGHT_BACKGROUND,
            shape: PlaceholderShape = PlaceholderShape.RECTANGLE,
            cornerRadius: Float? = null,
            tag: String? = null
        ): PcExpressRegistration {
            return addViewForShimmerInternal(
                view = view,
                placeHolderColor = (shimmer as PcExpressShimmer).colorForStyle(placeholderStyle ?: style),
                shape = shape,
                cornerRadius = cornerRadius,
                tag = tag,
            )
        }

        /**
         * Placeholder views default to the dark colour, and this method returns this rather than
         * the internal call's result.
         */
        fun addViewForPlaceholder(
            view: View,
            style: PlaceholderStyle = PlaceholderStyle.DARK_BACKGROUND,
            shape: PlaceholderShape = PlaceholderShape.RECTANGLE,
            cornerRadius: Float?  = null,
            tag: String? = null
        ): PcExpressRegistration {
            addViewForPlaceholderInternal(
                view = view,
                placeHolderColor = (shimmer as PcExpressShimmer).colorForStyle(placeholderStyle ?: style),
                shape = shape,
                cornerRadius = cornerRadius,
                tag = tag,
            )

            return this
        }
    }
}
