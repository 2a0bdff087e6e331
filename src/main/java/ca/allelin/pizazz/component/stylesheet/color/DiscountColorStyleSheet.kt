/*
 * Maps the discount theme's named color roles to R.color resource ids. Each getter returns a fixed
 * id and the class holds no state, so any number of instances behave the same. It supplies the
 * color half of StyleSheetType.DISCOUNT.
 */
package ca.allelin.pizazz.component.stylesheet.color

import ca.allelin.pizazz.IColorStyleSheet
import ca.allelin.pizazz.component.R

class DiscountColorStyleSheet : IColorStyleSheet {
    /**
     * Values are resource ids, not ARGB colors; resolve them through a Context or Resources before
     * drawing.
     */
    override val primary: Int
        get() = R.color.discount_primary
    /**
     * black and white are read by BlackColorProvider and WhiteColorProvider for the DARK and LIGHT
     * tints.
     */
    override val black: Int
        get() = R.color.discount_black
    override val white: Int
        get() = R.color.discount_white
    /**
     * Read through SecondaryColorProvider for the SECONDARY tint; primary likewise feeds PRIMARY.
     */
    override val secondary: Int
        get() = R.color.discount_secondary
    /**
     * Three numbered tertiary roles, each backed by its own resource.
     */
    override val tertiary1: Int
        get() = R.color.discount_tertiary_1
    override val tertiary2: Int
        get() = R.color.discount_tertiary_2
    override val tertiary3: Int
        get() = R.color.discount_tertiary_3
    /**
     * stepper and checkout each resolve to a dedicated resource rather than reusing primary.
     */
    override val stepper: Int
        get() = R.color.discount_stepper
    override val checkout: Int
        get() = R.color.discount_checkout
    /**
     * The grey roles, lightBlack through backgroundGrey, each map to a discount_ resource of
     * matching name.
     */
    override val lightBlack: Int
        get() = R.color.discount_light_black
    override val darkGrey: Int
        get() = R.color.discount_dark_grey
    override val mutedGrey: Int
        get() = R.color.discount_muted_grey
    override val lightGrey: Int
        get() = R.color.discount_light_grey
    override val backgroundGrey: Int
        get() = R.color.discount_background_grey
    override val buttonStatePrimaryFocus: Int
        get() = TODO("not implemented")
    override val buttonStatePrimaryInactive: Int
        get() = TODO("not implemented")
    override val buttonStatePrimaryInvFocus: Int
        get() = TODO("not implemented")
    override val buttonStatePrimaryInvInactive: Int
        get() = TODO("not implemented")
    override val buttonStateTertiaryFocus: Int
        get() = TODO("not implemented")
    override val buttonStateTertiaryInactive: Int
        get() = TODO("not implemented")
    override val buttonStateOrangeRedFocus: Int
        get() = TODO("not implemented")
    override val buttonStateOrangeRedInactive: Int
        get() = TODO("not implemented")
    override val notificationErrorPrimary: Int
        get() = TODO("not implemented")
    override val notificationErrorBackground: Int
        get() = TODO("not implemented")
    override val notificationAttentionPrimary: Int
        get() = TODO("not implemented")
    override val notificationAttentionBackground: Int
        get() = TODO("not implemented")
    override val notificationSuccessPrimary: Int
        get() = TODO("not implemented")
    override val notificationSuccessBackground: Int
        get() = TODO("not implemented")
    override val backgroundPrimary: Int
        get() = TODO("not implemented")
    override val backgroundSecondary: Int
        get() = TODO("not implemented")
    override val backgroundNav: Int
        get() = TODO("not implemented")
    override val backgroundSearch: Int
        get() = TODO("not implemented")
    override val homeHeroEyebrow: Int
        get() = TODO("not implemented")
    override val homeHeroHeader: Int
        get() = TODO("not implemented")
    override val productTileQuantityButton: Int
        get() = TODO("not implemented")
}
