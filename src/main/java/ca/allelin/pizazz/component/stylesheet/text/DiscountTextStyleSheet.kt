package ca.allelin.pizazz.component.stylesheet.text

import ca.allelin.pizazz.ITextStyleSheet
import ca.allelin.pizazz.TextCase
import ca.allelin.pizazz.TextStyle
import ca.allelin.pizazz.component.R

/**
 * Discount text style sheet
 */
class DiscountTextStyleSheet : ITextStyleSheet {
    /**
     * Each getter builds a new TextStyle on every call from a font, a font-size dimen, a
     * line-height dimen and a case, all taken from this sheet's discount_ resources; swapping the
     * sheet for another ITextStyleSheet changes every style at once without touching callers.
     */
    override fun getHeader1() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_header1_font_size,
            R.dimen.discount_header1_line_height,
            TextCase.NONE
        )

    /**
     * Same size and line height as getHeader1, only in the book weight, so a header label and its
     * value line up when set side by side.
     */
    override fun getHeader1Value() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_header1_font_size,
            R.dimen.discount_header1_line_height,
            TextCase.NONE
        )
    override fun getHeader2() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_header2_font_size,
            R.dimen.discount_header2_line_height,
            TextCase.NONE
        )

    /**
     * Unlike the other headers this one uses the book weight; getHeader3Bold keeps the same dimens
     * and swaps only the font.
     */
    override fun getHeader3() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_header3_font_size,
            R.dimen.discount_header3_line_height,
            TextCase.NONE
        )

    override fun getHeader3Bold() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_header3_font_size,
            R.dimen.discount_header3_line_height,
            TextCase.NONE
        )

    override fun getHeader4() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_header4_font_size,
            R.dimen.discount_header4_line_height,
            TextCase.NONE
        )

    override fun getSubHeader1() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_sub_header1_font_size,
            R.dimen.discount_sub_header1_line_height,
            TextCase.NONE
        )

    override fun getSubHeader2() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_sub_header2_font_size,
            R.dimen.discount_sub_header2_line_height,
            TextCase.NONE
        )

    override fun getBody1() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body1_font_size,
            R.dimen.discount_body1_line_height,
            TextCase.NONE
        )

    /**
     * Oblique, bold and plain body variants of one level share the same size and line-height
     * dimens, so mixing them in one block keeps the line spacing even.
     */
    override fun getBody1Oblique() =
        TextStyle(
            R.font.gotham_book_italic,
            R.dimen.discount_body1_font_size,
            R.dimen.discount_body1_line_height,
            TextCase.NONE
        )

    override fun getBody1Bold() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_body1_font_size,
            R.dimen.discount_body1_line_height,
            TextCase.NONE
        )

    override fun getBody2() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body2_font_size,
            R.dimen.discount_body2_line_height,
            TextCase.NONE
        )

    override fun getBody2Oblique() =
        TextStyle(
            R.font.gotham_book_italic,
            R.dimen.discount_body2_font_size,
            R.dimen.discount_body2_line_height,
            TextCase.NONE
        )

    override fun getBody2Bold() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_body2_font_size,
            R.dimen.discount_body2_line_height,
            TextCase.NONE
        )

    override fun getBody3() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body3_font_size,
            R.dimen.discount_body3_line_height,
            TextCase.NONE
        )

    override fun getBody3Oblique() =
        TextStyle(
            R.font.gotham_book_italic,
            R.dimen.discount_body3_font_size,
            R.dimen.discount_body3_line_height,
            TextCase.NONE
        )

    override fun getBody3Bold() =
            TextStyle(
                R.font.gotham_bold,
                R.dimen.discount_body3_font_size,
                R.dimen.discount_body3_line_height,
                TextCase.NONE
            )

    /**
     * Only the BoldUpper styles set TextCase.UPPER; every other style in this sheet leaves case as
     * written.
     */
    override fun getBody3BoldUpper() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_body3_font_size,
            R.dimen.discount_body3_line_height,
            TextCase.UPPER
        )

    override fun getBody4() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body4_font_size,
            R.dimen.discount_body4_line_height,
            TextCase.NONE
        )

    /**
     * Returns exactly the same values as getBody4, so both styles render alike until one of them
     * is changed here.
     */
    override fun getBody4Input() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body4_font_size,
            R.dimen.discount_body4_line_height,
            TextCase.NONE
        )

    override fun getBody4BoldUpper() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_body4_font_size,
            R.dimen.discount_body4_line_height,
            TextCase.UPPER
        )

    /**
     * Link1 and Link2 use the book weight while Link3 and Link4 use the bold weight, each on its
     * own link dimens.
     */
    override fun getLink1() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_link1_font_size,
            R.dimen.discount_link1_line_height,
            TextCase.NONE
        )

    override fun getLink2() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_link2_font_size,
            R.dimen.discount_link2_line_height,
            TextCase.NONE
        )

    override fun getLink2Bold() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_link2_font_size,
            R.dimen.discount_link2_line_height,
            TextCase.NONE
        )

    override fun getLink3() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_link3_font_size,
            R.dimen.discount_link3_line_height,
            TextCase.NONE
        )

    override fun getLink4() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_link4_font_size,
            R.dimen.discount_link4_line_height,
            TextCase.NONE
        )
}
