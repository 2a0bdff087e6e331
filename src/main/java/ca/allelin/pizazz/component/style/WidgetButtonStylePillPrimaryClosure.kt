/*
 * Builds the pill button style from a fixed drawable resource as the background, white text and
 * the body2 font. It starts from no shared flat or raised base list.
 */
package ca.allelin.pizazz.component.style

import android.content.Context
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.component.R
import ca.allelin.pizazz.component.util.StateListResource

/** Deal button attributes. */
internal object WidgetButtonStylePillPrimaryClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    val bgResourceId = R.drawable.background_deal_button
    val background = context.getDrawable(bgResourceId)

    /**
     * A single entry with the empty state set, so the text is white in every state.
     */
    val textColor = StateListResource.Builder()
        .append(intArrayOf(), styleSheet.colorStyleSheet.white)
        .build().toColorStateList(context)

    val bgColor = Attribute.BackgroundColor(background)
    val color = Attribute.TextColor(textColor)
    val font = Attribute.Text(styleSheet.textStyleSheet.body2)
    listOf<Attribute>(
        bgColor,
        color,
        font
    )
})
