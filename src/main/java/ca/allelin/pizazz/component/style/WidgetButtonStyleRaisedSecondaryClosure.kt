package ca.allelin.pizazz.component.style

import android.content.Context
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute

/** Raised secondary button attributes, regular size. */
internal object WidgetButtonStyleRaisedSecondaryClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    WidgetButtonStyle.raisedSecondary(context, styleSheet, small = false)
})
