/*
 * Maps each color role it overrides for the hard-discount theme to a hard_discount_ resource id in
 * R.color. Getters are stateless and return the same id on every read, so the single instance
 * built for StyleSheetType.HARD_DISCOUNT can be shared by all its users.
 */
package ca.allelin.pizazz.component.stylesheet.color

import ca.allelin.pizazz.IColorStyleSheet
import ca.allelin.pizazz.component.R

class HardDiscountColorStyleSheet : IColorStyleSheet {
    /**
     * Resource ids, not ARGB values: resolve through a Context or Resources before use. primary,
     * black, white and secondary feed the PRIMARY, DARK, LIGHT and SECONDARY tints of
     * WidgetTintColor.
     */
    override val primary: Int
        get() = R.color.hard_discount_primary
    override val black: Int
        get() = R.color.hard_discount_black
    override val white: Int
        get() = R.color.hard_discount_white
    override val secondary: Int
        get() = R.color.hard_discount_secondary
    /**
     * tertiary1 to tertiary3 are three distinct roles with one resource each.
     */
    override val tertiary1: Int
        get() = R.color.hard_discount_tertiary_1
    override val tertiary2: Int
        get() = R.color.hard_discount_tertiary_2
    override val tertiary3: Int
        get() = R.color.hard_discount_tertiary_3
    /**
     * stepper and checkout map to dedicated resources rather than reusing primary.
     */
    override val stepper: Int
        get() = R.color.hard_discount_stepper
    override val checkout: Int
        get() = R.color.hard_discount_checkout
    override val lightBlack: Int
        get() = R.color.hard_discount_light_black
    override val darkGrey: Int
        get() = R.color.hard_discount_dark_grey
    override val mutedGrey: Int
        get() = R.color.hard_discount_muted_grey
    override val lightGrey: Int
        get() = R.color.hard_discount_light_grey
    override val backgroundGrey: Int
        get() = R.color.hard_discount_background_grey
    /**
     * Button state colors come in focus and inactive pairs for primary, inverted primary, tertiary
     * and orange-red buttons.
     */
    override val buttonStatePrimaryFocus: Int
        get() = R.color.hard_discount_button_state_primary_focus
    override val buttonStatePrimaryInactive: Int
        get() = R.color.hard_discount_button_state_primary_inactive
    override val buttonStatePrimaryInvFocus: Int
        get() = R.color.hard_discount_button_state_primary_inv_focus
    override val buttonStatePrimaryInvInactive: Int
        get() = R.color.hard_discount_button_state_primary_inv_inactive
    override val buttonStateTertiaryFocus: Int
        get() = R.color.hard_discount_button_state_tertiary_focus
    override val buttonStateTertiaryInactive: Int
        get() = R.color.hard_discount_button_state_tertiary_inactive
    override val buttonStateOrangeRedFocus: Int
        get() = R.color.hard_discount_button_state_orange_red_focus
    override val buttonStateOrangeRedInactive: Int
        get() = R.color.hard_discount_button_state_orange_red_inactive
    /**
     * Notification roles pair a primary color with a background for each of error, attention and
     * success.
     */
    override val notificationErrorPrimary: Int
        get() = R.color.hard_discount_notification_error_primary
    override val notificationErrorBackground: Int
        get() = R.color.hard_discount_notification_error_background
    override val notificationAttentionPrimary: Int
        get() = R.color.hard_discount_notification_attention_primary
    override val notificationAttentionBackground: Int
        get() = R.color.hard_discount_notification_attention_background
    override val notificationSuccessPrimary: Int
        get() = R.color.hard_discount_notification_success_primary
    override val notificationSuccessBackground: Int
        get() = R.color.hard_discount_notification_success_background
    /**
     * Surface backgrounds: primary, secondary, navigation and search each get their own resource.
     */
    override val backgroundPrimary: Int
        get() = R.color.hard_discount_background_primary
    override val backgroundSecondary: Int
        get() = R.color.hard_discount_background_secondary
    override val backgroundNav: Int
        get() = R.color.hard_discount_background_nav
    override val backgroundSearch: Int
        get() = R.color.hard_discount_background_search
    /**
     * Home hero eyebrow and header colors, followed by the product tile quantity button color.
     */
    override val homeHeroEyebrow: Int
        get() = R.color.hard_discount_home_hero_eyebrow
    override val homeHeroHeader: Int
        get() = R.color.hard_discount_home_hero_header
    override val productTileQuantityButton: Int
        get() = R.color.hard_discount_product_tile_quantity_button
}
