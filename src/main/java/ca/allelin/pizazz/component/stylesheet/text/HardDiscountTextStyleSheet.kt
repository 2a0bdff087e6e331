package ca.allelin.pizazz.component.stylesheet.text

import ca.allelin.pizazz.ITextStyleSheet
import ca.allelin.pizazz.TextCase
import ca.allelin.pizazz.TextStyle
import ca.allelin.pizazz.component.R

/**
 * Hard Discount text style sheet
 */
class HardDiscountTextStyleSheet : ITextStyleSheet {
    /**
     * The whole header family, Header1Value and Header3Bold included, uses the same ultra
     * condensed font, so in this sheet those variants differ from their plain styles in name only.
     */
    override fun getHeader1() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header1_font_size,
            R.dimen.hard_discount_header1_line_height,
            TextCase.NONE
        )

    override fun getHeader1Value() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header1_font_size,
            R.dimen.hard_discount_header1_line_height,
            TextCase.NONE
        )

    override fun getHeader2() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header2_font_size,
            R.dimen.hard_discount_header2_line_height,
            TextCase.NONE
        )

    override fun getHeader3() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header3_font_size,
            R.dimen.hard_discount_header3_line_height,
            TextCase.NONE
        )

    override fun getHeader3Bold() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header3_font_size,
            R.dimen.hard_discount_header3_line_height,
            TextCase.NONE
        )

    override fun getHeader4() =
        TextStyle(
            R.font.univers_ultra_cn,
            R.dimen.hard_discount_header4_font_size,
            R.dimen.hard_discount_header4_line_height,
            TextCase.NONE
        )

    /**
     * Sub headers, bold body styles and bold links all share the bold condensed font; only the
     * dimens set them apart.
     */
    override fun getSubHeader1() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_sub_header1_font_size,
            R.dimen.hard_discount_sub_header1_line_height,
            TextCase.NONE
        )

    override fun getSubHeader2() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_sub_header2_font_size,
            R.dimen.hard_discount_sub_header2_line_height,
            TextCase.NONE
        )

    override fun getBody1() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body1_font_size,
            R.dimen.hard_discount_body1_line_height,
            TextCase.NONE
        )

    /**
     * Built on the body2 size and line height rather than body1, so this style does not match
     * getBody1 or getBody1Bold in size; a change to the body2 dimens also changes it.
     */
    override fun getBody1Oblique() =
        TextStyle(
            R.font.univers_cn_obl,
            R.dimen.hard_discount_body2_font_size,
            R.dimen.hard_discount_body2_line_height,
            TextCase.NONE
        )

    override fun getBody1Bold() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body1_font_size,
            R.dimen.hard_discount_body1_line_height,
            TextCase.NONE
        )

    override fun getBody2() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body2_font_size,
            R.dimen.hard_discount_body2_line_height,
            TextCase.NONE
        )

    override fun getBody2Oblique() =
        TextStyle(
            R.font.univers_cn_obl,
            R.dimen.hard_discount_body2_font_size,
            R.dimen.hard_discount_body2_line_height,
            TextCase.NONE
        )

    override fun getBody2Bold() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body2_font_size,
            R.dimen.hard_discount_body2_line_height,
            TextCase.NONE
        )

    override fun getBody3() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body3_font_size,
            R.dimen.hard_discount_body3_line_height,
            TextCase.NONE
        )

    override fun getBody3Oblique() =
        TextStyle(
            R.font.univers_cn_obl,
            R.dimen.hard_discount_body3_font_size,
            R.dimen.hard_discount_body3_line_height,
            TextCase.NONE
        )

    override fun getBody3Bold() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body3_font_size,
            R.dimen.hard_discount_body3_line_height,
            TextCase.NONE
        )

    /**
     * Only the BoldUpper styles set TextCase.UPPER; every other style here keeps the case of the
     * text as given.
     */
    override fun getBody3BoldUpper() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body3_font_size,
            R.dimen.hard_discount_body3_line_height,
            TextCase.UPPER
        )

    override fun getBody4() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body4_font_size,
            R.dimen.hard_discount_body4_line_height,
            TextCase.NONE
        )

    /**
     * Returns the same values as getBody4, so an input field and nearby body text render alike.
     */
    override fun getBody4Input() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_body4_font_size,
            R.dimen.hard_discount_body4_line_height,
            TextCase.NONE
        )

    override fun getBody4BoldUpper() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_body4_font_size,
            R.dimen.hard_discount_body4_line_height,
            TextCase.UPPER
        )

    /**
     * Link1 and Link2 use the regular condensed font, while Link2Bold, Link3 and Link4 use the
     * bold condensed font.
     */
    override fun getLink1() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_link1_font_size,
            R.dimen.hard_discount_link1_line_height,
            TextCase.NONE
        )

    override fun getLink2() =
        TextStyle(
            R.font.univers_cn,
            R.dimen.hard_discount_link2_font_size,
            R.dimen.hard_discount_link2_line_height,
            TextCase.NONE
        )

    override fun getLink2Bold() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_link2_font_size,
            R.dimen.hard_discount_link2_line_height,
            TextCase.NONE
        )

    override fun getLink3() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_link3_font_size,
            R.dimen.hard_discount_link3_line_height,
            TextCase.NONE
        )

    override fun getLink4() =
        TextStyle(
            R.font.univers_bold_cn,
            R.dimen.hard_discount_link4_font_size,
            R.dimen.hard_discount_link4_line_height,
            TextCase.NONE
        )
}
