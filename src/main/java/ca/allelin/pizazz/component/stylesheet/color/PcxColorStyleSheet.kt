/*
 * Supplies a palette for IColorStyleSheet from the default_ colour resources, returning an Android
 * resource id per role that a caller resolves through a Context or Resources. Unlike the market
 * sheet, each role here has its own resource id, including the three tertiary shades and the
 * navigation background, so each can be restyled without touching the others. The class is
 * stateless, and each getter returns the same id on every read.
 */
package ca.allelin.pizazz.component.stylesheet.color

import ca.allelin.pizazz.IColorStyleSheet
import ca.allelin.pizazz.component.R

/**
 * The class has no fields, so any instance gives the same ids as any other.
 */
class PcxColorStyleSheet : IColorStyleSheet {
    /**
     * transparent defers to the interface default through super, which keeps it the same across
     * the palettes instead of tying it to a default_ resource.
     */
    override val transparent: Int
        get() = super.transparent

    override val primary: Int
        get() = R.color.default_primary

    override val black: Int
        get() = R.color.default_black

    override val white: Int
        get() = R.color.default_white

    override val secondary: Int
        get() = R.color.default_secondary

    /**
     * Three distinct ids back the tertiary roles here, while the market sheet maps all three to
     * one resource. A component that shows tertiary1, tertiary2 and tertiary3 side by side will
     * only see different shades under this palette.
     */
    override val tertiary1: Int
        get() = R.color.default_tertiary_1

    override val tertiary2: Int
        get() = R.color.default_tertiary_2

    override val tertiary3: Int
        get() = R.color.default_tertiary_3

    override val stepper: Int
        get() = R.color.default_stepper

    override val checkout: Int
        get() = R.color.default_checkout

    override val lightBlack: Int
        get() = R.color.default_light_black

    override val darkGrey: Int
        get() = R.color.default_dark_grey

    override val mutedGrey: Int
        get() = R.color.default_muted_grey

    override val lightGrey: Int
        get() = R.color.default_light_grey

    override val backgroundGrey: Int
        get() = R.color.default_background_grey

    override val buttonStatePrimaryFocus: Int
        get() = R.color.default_button_state_primary_focus

    override val buttonStatePrimaryInactive: Int
        get() = R.color.default_button_state_primary_inactive

    override val buttonStatePrimaryInvFocus: Int
        get() = R.color.default_button_state_primary_inv_focus

    override val buttonStatePrimaryInvInactive: Int
        get() = R.color.default_button_state_primary_inv_inactive

    override val buttonStateTertiaryFocus: Int
        get() = R.color.default_button_state_tertiary_focus

    override val buttonStateTertiaryInactive: Int
        get() = R.color.default_button_state_tertiary_inactive

    override val buttonStateOrangeRedFocus: Int
        get() = R.color.default_button_state_orange_red_focus

    override val buttonStateOrangeRedInactive: Int
        get() = R.color.default_button_state_orange_red_inactive

    override val notificationErrorPrimary: Int
        get() = R.color.default_notification_error_primary

    override val notificationErrorBackground: Int
        get() = R.color.default_notification_error_background

    override val notificationAttentionPrimary: Int
        get() = R.color.default_notification_attention_primary

    override val notificationAttentionBackground: Int
        get() = R.color.default_notification_attention_background

    override val notificationSuccessPrimary: Int
        get() = R.color.default_notification_success_primary

    override val notificationSuccessBackground: Int
        get() = R.color.default_notification_success_background

    override val backgroundPrimary: Int
        get() = R.color.default_background_primary

    override val backgroundSecondary: Int
        get() = R.color.default_background_secondary

    /**
     * backgroundNav has its own default_background_nav id instead of sharing backgroundGrey's
     * resource as the market sheet does, so the two colours can differ in this palette.
     */
    override val backgroundNav: Int
        get() = R.color.default_background_nav

    override val backgroundSearch: Int
        get() = R.color.default_background_search

    override val homeHeroEyebrow: Int
        get() = R.color.default_home_hero_eyebrow

    override val homeHeroHeader: Int
        get() = R.color.default_home_hero_header

    override val productTileQuantityButton: Int
        get() = R.color.default_product_tile_quantity_button
}
