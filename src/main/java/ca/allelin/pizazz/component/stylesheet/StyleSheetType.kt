/*
 * Names each supported theme and pairs it with a StyleSheet built from one color sheet and one
 * text sheet. Enum entries are created once, so every use of a given entry shares the same
 * StyleSheet and sheet instances. The three in-store entries share the in-store color palette but
 * keep the text styles of their matching theme, so MARKET and IN_STORE_MARKET read text alike and
 * differ only in color.
 */
package ca.allelin.pizazz.component.stylesheet

import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.component.stylesheet.color.DiscountColorStyleSheet
import ca.allelin.pizazz.component.stylesheet.color.HardDiscountColorStyleSheet
import ca.allelin.pizazz.component.stylesheet.color.InStoreColorStyleSheet
import ca.allelin.pizazz.component.stylesheet.color.MarketColorStyleSheet
import ca.allelin.pizazz.component.stylesheet.color.PcxColorStyleSheet
import ca.allelin.pizazz.component.stylesheet.text.DiscountTextStyleSheet
import ca.allelin.pizazz.component.stylesheet.text.HardDiscountTextStyleSheet
import ca.allelin.pizazz.component.stylesheet.text.MarketTextStyleSheet
import ca.allelin.pizazz.component.stylesheet.text.PcxTextStyleSheet

enum class StyleSheetType(val styleSheet: StyleSheet) {
    PCX(StyleSheet(colorStyleSheet = PcxColorStyleSheet(), textStyleSheet = PcxTextStyleSheet())),
    MARKET(StyleSheet(colorStyleSheet = MarketColorStyleSheet(), textStyleSheet = MarketTextStyleSheet())),
    DISCOUNT(StyleSheet(colorStyleSheet = DiscountColorStyleSheet(), textStyleSheet = DiscountTextStyleSheet())),
    HARD_DISCOUNT(StyleSheet(colorStyleSheet = HardDiscountColorStyleSheet(), textStyleSheet = HardDiscountTextStyleSheet())),
    /**
     * Each in-store entry builds its own InStoreColorStyleSheet instance rather than sharing one
     * across the three entries.
     */
    IN_STORE_MARKET(StyleSheet(colorStyleSheet =  InStoreColorStyleSheet(), textStyleSheet = MarketTextStyleSheet())),
    IN_STORE_DISCOUNT(StyleSheet(colorStyleSheet =InStoreColorStyleSheet(), textStyleSheet = DiscountTextStyleSheet())),
    IN_STORE_HARD_DISCOUNT(StyleSheet(colorStyleSheet = InStoreColorStyleSheet(), textStyleSheet = HardDiscountTextStyleSheet()))
}
