/*
 * Supplies every ITextStyleSheet role for the market sheet from univers font resources and market_
 * dimens. Each property is a getter with no backing field that rebuilds a TextStyle on every read,
 * so the sheet keeps no state and needs no setup or call order. The font for each role is the same
 * as in HardDiscountTextStyleSheet, so the two sheets diverge only through their dimen values.
 * Every header role uses univers_ultra_cn, which makes header1Value and header3Bold equal in every
 * argument to header1 and header3.
 */
package ca.allelin.pizazz.component.stylesheet.text

import ca.allelin.pizazz.ITextStyleSheet
import ca.allelin.pizazz.TextCase
import ca.allelin.pizazz.TextStyle
import ca.allelin.pizazz.component.R

/**
 * Market text style sheet
 */
class MarketTextStyleSheet : ITextStyleSheet {
    override val header1: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.market_header1_font_size,
            R.dimen.market_header1_line_height,
            TextCase.NONE
        )

    override val header1Value: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.market_header1_font_size,
            R.dimen.market_header1_line_height,
            TextCase.NONE
        )

    /**
     * header2 and header4 differ from header1 only in their market_ dimen pairs.
     */
    override val header2: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.market_header2_font_size,
            R.dimen.market_header2_line_height,
            TextCase.NONE
        )

    override val header3: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.market_header3_font_size,
            R.dimen.market_header3_line_height,
            TextCase.NONE
        )

    override val header3Bold: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.market_header3_font_size,
            R.dimen.market_header3_line_height,
            TextCase.NONE
        )

    override val header4: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.market_header4_font_size,
            R.dimen.market_header4_line_height,
            TextCase.NONE
        )

    /**
     * Sub-header roles use univers_bold_cn on their own market_sub_header dimens.
     */
    override val subHeader1: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_sub_header1_font_size,
            R.dimen.market_sub_header1_line_height,
            TextCase.NONE
        )

    override val subHeader2: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_sub_header2_font_size,
            R.dimen.market_sub_header2_line_height,
            TextCase.NONE
        )

    /**
     * Body levels 1 to 3 each have plain, Oblique and Bold forms, using univers_cn, univers_cn_obl
     * and univers_bold_cn respectively.
     */
    override val body1: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.market_body1_font_size,
            R.dimen.market_body1_line_height,
            TextCase.NONE
        )

    /**
     * Reads the market_body2 font size and line height rather than the body1 pair. It is therefore
     * identical to body2Oblique and resizes with body2, not body1.
     */
    override val body1Oblique: TextStyle get() =
        TextStyle(
            R.font.univers_cn_obl,
            R.dimen.market_body2_font_size,
            R.dimen.market_body2_line_height,
            TextCase.NONE
        )

    /**
     * Back on the body1 dimens, so body1 and body1Bold stay the same size while body1Oblique may
     * differ from them.
     */
    override val body1Bold: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_body1_font_size,
            R.dimen.market_body1_line_height,
            TextCase.NONE
        )

    override val body2: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.market_body2_font_size,
            R.dimen.market_body2_line_height,
            TextCase.NONE
        )

    override val body2Oblique: TextStyle get() =
        TextStyle(
            R.font.univers_cn_obl,
            R.dimen.market_body2_font_size,
            R.dimen.market_body2_line_height,
            TextCase.NONE
        )

    override val body2Bold: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_body2_font_size,
            R.dimen.market_body2_line_height,
            TextCase.NONE
        )

    override val body3: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.market_body3_font_size,
            R.dimen.market_body3_line_height,
            TextCase.NONE
        )

    override val body3Oblique: TextStyle get() =
        TextStyle(
            R.font.univers_cn_obl,
            R.dimen.market_body3_font_size,
            R.dimen.market_body3_line_height,
            TextCase.NONE
        )

    override val body3Bold: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_body3_font_size,
            R.dimen.market_body3_line_height,
            TextCase.NONE
        )

    /**
     * Only this role and body4BoldUpper pass TextCase.UPPER. The font and dimens equal those of
     * body3Bold.
     */
    override val body3BoldUpper: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_body3_font_size,
            R.dimen.market_body3_line_height,
            TextCase.UPPER
        )

    override val body4: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.market_body4_font_size,
            R.dimen.market_body4_line_height,
            TextCase.NONE
        )

    /**
     * Same arguments as body4. Editing one getter does not change the other, since each builds its
     * own TextStyle.
     */
    override val body4Input: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.market_body4_font_size,
            R.dimen.market_body4_line_height,
            TextCase.NONE
        )

    /**
     * body4 has no Oblique or Bold role in this sheet, only this uppercase bold one on the body4
     * dimens.
     */
    override val body4BoldUpper: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_body4_font_size,
            R.dimen.market_body4_line_height,
            TextCase.UPPER
        )

    /**
     * Links split by font: link1 and link2 use univers_cn, and link2Bold, link3 and link4 use
     * univers_bold_cn, each on its own market_link dimen pair.
     */
    override val link1: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.market_link1_font_size,
            R.dimen.market_link1_line_height,
            TextCase.NONE
        )

    override val link2: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.market_link2_font_size,
            R.dimen.market_link2_line_height,
            TextCase.NONE
        )

    override val link2Bold: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_link2_font_size,
            R.dimen.market_link2_line_height,
            TextCase.NONE
        )

    override val link3: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_link3_font_size,
            R.dimen.market_link3_line_height,
            TextCase.NONE
        )

    override val link4: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.market_link4_font_size,
            R.dimen.market_link4_line_height,
            TextCase.NONE
        )
}
