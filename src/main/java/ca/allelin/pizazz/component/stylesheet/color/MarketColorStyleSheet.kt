/*
 * Supplies the market palette for IColorStyleSheet by answering each colour role with an Android
 * colour resource id from the component module's R class. The Ints are ids, not ARGB values, so a
 * caller needs a Context or Resources to turn them into colours, and the actual shades live in the
 * market_ colour resources. Each getter runs again on every read but always returns the same id.
 * The class holds no state, so the properties can be read in any order.
 */
package ca.allelin.pizazz.component.stylesheet.color

import ca.allelin.pizazz.IColorStyleSheet
import ca.allelin.pizazz.component.R

/**
 * Because every getter returns a fixed id and there are no fields, any instance can stand in for
 * any other.
 */
class MarketColorStyleSheet : IColorStyleSheet {
    /**
     * transparent comes from the interface default through super rather than from a market_
     * resource, so it stays the same as in the other palettes.
     */
    override val transparent: Int
        get() = super.transparent

    override val primary: Int
        get() = R.color.market_primary

    override val black: Int
        get() = R.color.market_black

    override val white: Int
        get() = R.color.market_white

    override val secondary: Int
        get() = R.color.market_secondary

    /**
     * tertiary1, tertiary2 and tertiary3 all return market_tertiary, so the three tertiary roles
     * render the same shade in this palette, and editing that one resource changes all three at
     * once.
     */
    override val tertiary1: Int
        get() = R.color.market_tertiary

    override val tertiary2: Int
        get() = R.color.market_tertiary

    override val tertiary3: Int
        get() = R.color.market_tertiary

    override val stepper: Int
        get() = R.color.market_stepper

    override val checkout: Int
        get() = R.color.market_checkout

    override val lightBlack: Int
        get() = R.color.market_light_black

    override val darkGrey: Int
        get() = R.color.market_dark_grey

    override val mutedGrey: Int
        get() = R.color.market_muted_grey

    override val lightGrey: Int
        get() = R.color.market_light_grey

    override val backgroundGrey: Int
        get() = R.color.market_background_grey

    override val buttonStatePrimaryFocus: Int
        get() = R.color.market_button_state_primary_focus

    override val buttonStatePrimaryInactive: Int
        get() = R.color.market_button_state_primary_inactive

    override val buttonStatePrimaryInvFocus: Int
        get() = R.color.market_button_state_primary_inv_focus

    override val buttonStatePrimaryInvInactive: Int
        get() = R.color.market_button_state_primary_inv_inactive

    override val buttonStateTertiaryFocus: Int
        get() = R.color.market_button_state_tertiary_focus

    override val buttonStateTertiaryInactive: Int
        get() = R.color.market_button_state_tertiary_inactive

    override val buttonStateOrangeRedFocus: Int
        get() = R.color.market_button_state_orange_red_focus

    override val buttonStateOrangeRedInactive: Int
        get() = R.color.market_button_state_orange_red_inactive

    override val notificationErrorPrimary: Int
        get() = R.color.market_notification_error_primary

    override val notificationErrorBackground: Int
        get() = R.color.market_notification_error_background

    override val notificationAttentionPrimary: Int
        get() = R.color.market_notification_attention_primary

    override val notificationAttentionBackground: Int
        get() = R.color.market_notification_attention_background

    override val notificationSuccessPrimary: Int
        get() = R.color.market_notification_success_primary

    override val notificationSuccessBackground: Int
        get() = R.color.market_notification_success_background

    override val backgroundPrimary: Int
        get() = R.color.market_background_primary

    override val backgroundSecondary: Int
        get() = R.color.market_background_secondary

    /**
     * backgroundNav returns market_background_grey, the same id as backgroundGrey, so the
     * navigation background and the grey background change together whenever that resource is
     * edited.
     */
    override val backgroundNav: Int
        get() = R.color.market_background_grey

    override val backgroundSearch: Int
        get() = R.color.market_background_search

    override val homeHeroEyebrow: Int
        get() = R.color.market_home_hero_eyebrow

    override val homeHeroHeader: Int
        get() = R.color.market_home_hero_header

    override val productTileQuantityButton: Int
        get() = R.color.market_product_tile_quantity_button
}
