/*
 * Maps the named colour roles of IColorStyleSheet to Int properties for an in-store palette. The
 * one role resolved here takes its value from the interface's default getter through super. The
 * class holds no state.
 */
package ca.allelin.pizazz.component.stylesheet.color

import ca.allelin.pizazz.IColorStyleSheet

/**
 * The class has no constructor parameters or backing fields, so every instance behaves the same.
 */
class InStoreColorStyleSheet : IColorStyleSheet {
    /**
     * Calling super.transparent compiles only because IColorStyleSheet gives transparent a default
     * getter, so this palette reports exactly that default and follows any change to it; the
     * market and Pcx sheets do the same.
     */
    override val transparent: Int
        get() = super.transparent

    override val primary: Int
        get() = TODO("not implemented")

    override val black: Int
        get() = TODO("not implemented")

    override val white: Int
        get() = TODO("not implemented")

    override val secondary: Int
        get() = TODO("not implemented")

    override val tertiary1: Int
        get() = TODO("not implemented")

    override val tertiary2: Int
        get() = TODO("not implemented")

    override val tertiary3: Int
        get() = TODO("not implemented")

    override val stepper: Int
        get() = TODO("not implemented")

    override val checkout: Int
        get() = TODO("not implemented")

    override val lightBlack: Int
        get() = TODO("not implemented")

    override val darkGrey: Int
        get() = TODO("not implemented")

    override val mutedGrey: Int
        get() = TODO("not implemented")

    override val lightGrey: Int
        get() = TODO("not implemented")

    override val backgroundGrey: Int
        get() = TODO("not implemented")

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
