/*
 * Stateless singleton function that selects the subHeader2 text style from whichever text style
 * sheet it receives.
 */
package ca.allelin.pizazz.component.style

import ca.allelin.pizazz.ITextStyleSheet
import ca.allelin.pizazz.TextStyle

internal object WidgetTextStyleSubHeader2Closure : (ITextStyleSheet) -> TextStyle {
    override fun invoke(textStyleSheet: ITextStyleSheet): TextStyle {
        return textStyleSheet.subHeader2
    }
}
