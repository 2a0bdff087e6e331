/*
 * Stateless singleton function that selects the body1 text style from the text style sheet it
 * receives.
 */
package ca.allelin.pizazz.component.style

import ca.allelin.pizazz.ITextStyleSheet
import ca.allelin.pizazz.TextStyle

internal object WidgetTextStyleBody1Closure : (ITextStyleSheet) -> TextStyle {
    override fun invoke(it: ITextStyleSheet): TextStyle {
        return it.body1
    }
}
