package ca.allelin.pizazz.component.style

import android.content.Context
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute

/** Small secondary button attributes. */
internal object WidgetButtonStyleSmallSecondaryClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    WidgetButtonStyle.raisedSecondary(context, styleSheet, small = true)
})
