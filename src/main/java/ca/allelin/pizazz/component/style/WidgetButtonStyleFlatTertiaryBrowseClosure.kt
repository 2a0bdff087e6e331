package ca.allelin.pizazz.component.style

import android.content.Context
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute

/** Flat tertiary browse button attributes. */
internal object WidgetButtonStyleFlatTertiaryBrowseClosure : (Context, StyleSheet) -> List<Attribute> by ({ context, styleSheet ->
    WidgetButtonStyle.flat() + WidgetButtonStyle.tertiaryBrowse(context, styleSheet)
})
