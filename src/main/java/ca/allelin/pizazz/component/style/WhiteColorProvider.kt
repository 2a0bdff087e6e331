/*
 * Stateless singleton function that picks the white color from the color style sheet it receives.
 */
package ca.allelin.pizazz.component.style

import ca.allelin.pizazz.IColorStyleSheet

internal object WhiteColorProvider : (IColorStyleSheet) -> Int {
    override fun invoke(colorStyleSheet: IColorStyleSheet): Int {
        return colorStyleSheet.white
    }
}
