/*
 * Stateless singleton function that picks the primary color from the color style sheet it
 * receives.
 */
package ca.allelin.pizazz.component.style

import ca.allelin.pizazz.IColorStyleSheet

internal object PrimaryColorProvider : (IColorStyleSheet) -> Int {
    override fun invoke(colorStyleSheet: IColorStyleSheet): Int {
        return colorStyleSheet.primary
    }
}
