/*
 * Declares the palette a theme must supply, with each color given as an Int. A StyleSheet holds
 * one of these alongside a text sheet.
 */
package ca.allelin.pizazz

import androidx.annotation.ColorRes
import ca.allelin.pizazz.component.R

interface IColorStyleSheet {

    val primary: Int
    val secondary: Int

    val black: Int
    val darkGrey: Int
    val mutedGrey: Int
    val lightGrey: Int
    val white: Int
    val lightBlack: Int

    /**
     * This is the only member with a default. It returns the library's transparent color resource
     * ID, so implementations may leave it out.
     */
    val transparent: Int
        @ColorRes get() = R.color.transparent

    val tertiary1: Int
    val tertiary2: Int
    val tertiary3: Int
    val backgroundPrimary: Int
    val backgroundSecondary: Int
    val checkout: Int
    val backgroundNav: Int
    val homeHeroHeader: Int
    val homeHeroEyebrow: Int
    val backgroundSearch: Int
    val stepper: Int

    /**
     * Button states come in Focus and Inactive pairs, one pair for each button variant.
     */
    val buttonStatePrimaryFocus: Int
    val buttonStatePrimaryInactive: Int
    val buttonStateOrangeRedFocus: Int
    val buttonStateOrangeRedInactive: Int
    val buttonStatePrimaryInvFocus: Int
    val buttonStatePrimaryInvInactive: Int
    val buttonStateTertiaryFocus: Int
    val buttonStateTertiaryInactive: Int
    val notificationAttentionPrimary: Int
    val backgroundGrey: Int
    val notificationSuccessPrimary: Int
    val productTileQuantityButton: Int
    val notificationSuccessBackground: Int
    val notificationErrorPrimary: Int
    val notificationErrorBackground: Int
    val notificationAttentionBackground: Int
}
