/*
 * Supplies every ITextStyleSheet role for the hard discount sheet from univers font resources and
 * hard_discount_ dimens. Each property is a getter with no backing field, so every read constructs
 * a new TextStyle and nothing is cached or shared. The font chosen for each role matches
 * MarketTextStyleSheet role for role, so the two sheets differ only in which dimen ids they read.
 * A font change made in one sheet is not picked up by the other. Header roles all use
 * univers_ultra_cn, while sub-header, body and link roles switch between univers_cn,
 * univers_cn_obl and univers_bold_cn.
 */
package ca.allelin.pizazz.component.stylesheet.text

import ca.allelin.pizazz.ITextStyleSheet
import ca.allelin.pizazz.TextCase
import ca.allelin.pizazz.TextStyle
import ca.allelin.pizazz.component.R

/**
 * Hard Discount text style sheet
 */
class HardDiscountTextStyleSheet : ITextStyleSheet {
    override val header1: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header1_font_size,
            R.dimen.hard_discount_header1_line_height,
            TextCase.NONE
        )

    /**
     * Passes the same four arguments as header1, so header1Value renders like header1 here. A
     * distinct look would need a different font or dimen in this getter.
     */
    override val header1Value: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header1_font_size,
            R.dimen.hard_discount_header1_line_height,
            TextCase.NONE
        )

    override val header2: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header2_font_size,
            R.dimen.hard_discount_header2_line_height,
            TextCase.NONE
        )

    override val header3: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header3_font_size,
            R.dimen.hard_discount_header3_line_height,
            TextCase.NONE
        )

    /**
     * Equal to header3 in every argument, so the Bold suffix brings no change of font in this
     * sheet.
     */
    override val header3Bold: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header3_font_size,
            R.dimen.hard_discount_header3_line_height,
            TextCase.NONE
        )

    override val header4: TextStyle get() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header4_font_size,
            R.dimen.hard_discount_header4_line_height,
            TextCase.NONE
        )

    /**
     * Sub-headers move to univers_bold_cn, each with its own hard_discount_sub_header dimen pair.
     */
    override val subHeader1: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_sub_header1_font_size,
            R.dimen.hard_discount_sub_header1_line_height,
            TextCase.NONE
        )

    override val subHeader2: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_sub_header2_font_size,
            R.dimen.hard_discount_sub_header2_line_height,
            TextCase.NONE
        )

    override val body1: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body1_font_size,
            R.dimen.hard_discount_body1_line_height,
            TextCase.NONE
        )

    /**
     * Reads the hard_discount_body2 size and line height, not body1's. It therefore matches
     * body2Oblique in every argument and follows any change to the body2 dimens rather than the
     * body1 ones.
     */
    override val body1Oblique: TextStyle get() =
        TextStyle(
            R.font.univers_cn_obl,
            R.dimen.hard_discount_body2_font_size,
            R.dimen.hard_discount_body2_line_height,
            TextCase.NONE
        )

    /**
     * Returns to the body1 dimens with univers_bold_cn, so body1 and body1Bold share a size that
     * body1Oblique need not have.
     */
    override val body1Bold: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body1_font_size,
            R.dimen.hard_discount_body1_line_height,
            TextCase.NONE
        )

    /**
     * Levels body2 and body3 each use univers_cn for the plain form, univers_cn_obl for Oblique
     * and univers_bold_cn for Bold. All forms of one level share that level's dimen pair.
     */
    override val body2: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body2_font_size,
            R.dimen.hard_discount_body2_line_height,
            TextCase.NONE
        )

    override val body2Oblique: TextStyle get() =
        TextStyle(
            R.font.univers_cn_obl,
            R.dimen.hard_discount_body2_font_size,
            R.dimen.hard_discount_body2_line_height,
            TextCase.NONE
        )

    override val body2Bold: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body2_font_size,
            R.dimen.hard_discount_body2_line_height,
            TextCase.NONE
        )

    override val body3: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body3_font_size,
            R.dimen.hard_discount_body3_line_height,
            TextCase.NONE
        )

    override val body3Oblique: TextStyle get() =
        TextStyle(
            R.font.univers_cn_obl,
            R.dimen.hard_discount_body3_font_size,
            R.dimen.hard_discount_body3_line_height,
            TextCase.NONE
        )

    override val body3Bold: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body3_font_size,
            R.dimen.hard_discount_body3_line_height,
            TextCase.NONE
        )

    /**
     * Matches body3Bold except for TextCase.UPPER. This role and body4BoldUpper are the only ones
     * here that set a case other than NONE.
     */
    override val body3BoldUpper: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body3_font_size,
            R.dimen.hard_discount_body3_line_height,
            TextCase.UPPER
        )

    override val body4: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body4_font_size,
            R.dimen.hard_discount_body4_line_height,
            TextCase.NONE
        )

    /**
     * Identical to body4 in every argument. Each getter builds its own TextStyle, so editing one
     * leaves the other unchanged.
     */
    override val body4Input: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body4_font_size,
            R.dimen.hard_discount_body4_line_height,
            TextCase.NONE
        )

    /**
     * body4 has no Oblique or Bold role here, only this uppercase univers_bold_cn form on the
     * body4 dimens.
     */
    override val body4BoldUpper: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body4_font_size,
            R.dimen.hard_discount_body4_line_height,
            TextCase.UPPER
        )

    /**
     * link1 and link2 use univers_cn, while link2Bold, link3 and link4 use univers_bold_cn. Each
     * link level reads its own dimen pair.
     */
    override val link1: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_link1_font_size,
            R.dimen.hard_discount_link1_line_height,
            TextCase.NONE
        )

    override val link2: TextStyle get() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_link2_font_size,
            R.dimen.hard_discount_link2_line_height,
            TextCase.NONE
        )

    override val link2Bold: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_link2_font_size,
            R.dimen.hard_discount_link2_line_height,
            TextCase.NONE
        )

    override val link3: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_link3_font_size,
            R.dimen.hard_discount_link3_line_height,
            TextCase.NONE
        )

    override val link4: TextStyle get() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_link4_font_size,
            R.dimen.hard_discount_link4_line_height,
            TextCase.NONE
        )
}
