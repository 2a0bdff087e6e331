package ca.allelin.pizazz.component.style

import android.content.Context
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute

/** Raised tertiary browse button attributes. */
internal object WidgetButtonStyleRaisedTertiaryBrowseClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    WidgetButtonStyle.raised() + WidgetButtonStyle.tertiaryBrowse(context, styleSheet)
})
