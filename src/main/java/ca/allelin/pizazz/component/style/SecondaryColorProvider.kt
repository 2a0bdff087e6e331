/*
 * Stateless singleton function that picks the secondary color from the color style sheet it
 * receives.
 */
package ca.allelin.pizazz.component.style

import ca.allelin.pizazz.IColorStyleSheet

internal object SecondaryColorProvider : (IColorStyleSheet) -> Int {
    override fun invoke(colorStyleSheet: IColorStyleSheet): Int {
        return colorStyleSheet.secondary
    }
}
