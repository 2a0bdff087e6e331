/*
 * Stateless singleton function that selects the subHeader1 text style from whichever text style
 * sheet it receives.
 */
package ca.allelin.pizazz.component.style

import ca.allelin.pizazz.ITextStyleSheet
import ca.allelin.pizazz.TextStyle

internal object WidgetTextStyleSubHeader1Closure : (ITextStyleSheet) -> TextStyle {
    override fun invoke(textStyleSheet: ITextStyleSheet): TextStyle {
        return textStyleSheet.subHeader1
    }
}
