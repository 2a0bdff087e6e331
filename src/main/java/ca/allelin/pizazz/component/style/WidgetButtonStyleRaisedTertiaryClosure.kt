package ca.allelin.pizazz.component.style

import android.content.Context
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute

/** Raised tertiary button attributes. */
internal object WidgetButtonStyleRaisedTertiaryClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    WidgetButtonStyle.raised() + WidgetButtonStyle.tertiary(context, styleSheet)
})
