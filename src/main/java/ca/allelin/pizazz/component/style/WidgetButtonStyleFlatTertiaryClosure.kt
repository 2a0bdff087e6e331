package ca.allelin.pizazz.component.style

import android.content.Context
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute

/** Flat tertiary button attributes. */
internal object WidgetButtonStyleFlatTertiaryClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    WidgetButtonStyle.flat() + WidgetButtonStyle.tertiary(context, styleSheet)
})
