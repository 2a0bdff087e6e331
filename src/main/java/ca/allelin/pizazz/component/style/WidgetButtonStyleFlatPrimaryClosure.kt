package ca.allelin.pizazz.component.style

import android.content.Context
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute

/** Flat primary button attributes with a filled background. */
internal object WidgetButtonStyleFlatPrimaryClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    WidgetButtonStyle.flat() + WidgetButtonStyle.primary(context, styleSheet, backgroundStyle = WidgetBackgroundStyle.FILL)
})
