/*
 * Supplies every ITextStyleSheet text role for the discount sheet by pairing an R.font resource
 * with a font-size dimen and a line-height dimen from the discount_ set, plus a TextCase. Each
 * property is a getter with no backing field, so every read builds a new TextStyle and the class
 * keeps no state. Two reads of the same role therefore give distinct instances. Only the two
 * BoldUpper roles pass TextCase.UPPER, and every other role passes TextCase.NONE. Arguments are
 * positional in the order font, size, line height, case, so swapping the two dimen ids still
 * compiles but exchanges size and line height.
 */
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
     * Bold weight on the header1 dimens. header1Value below reuses the same two dimens with
     * gotham_book, so the pair differs only in font.
     */
    override val header1: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_header1_font_size,
            R.dimen.discount_header1_line_height,
            TextCase.NONE
        )

    override val header1Value: TextStyle get() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_header1_font_size,
            R.dimen.discount_header1_line_height,
            TextCase.NONE
        )
    override val header2: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_header2_font_size,
            R.dimen.discount_header2_line_height,
            TextCase.NONE
        )

    /**
     * header3 takes the book font, while header3Bold shares its dimens with gotham_bold, so
     * editing the header3 dimens resizes both roles.
     */
    override val header3: TextStyle get() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_header3_font_size,
            R.dimen.discount_header3_line_height,
            TextCase.NONE
        )

    override val header3Bold: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_header3_font_size,
            R.dimen.discount_header3_line_height,
            TextCase.NONE
        )

    /**
     * header4 and both sub-header roles use gotham_bold, and each has its own dimen pair.
     */
    override val header4: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_header4_font_size,
            R.dimen.discount_header4_line_height,
            TextCase.NONE
        )

    override val subHeader1: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_sub_header1_font_size,
            R.dimen.discount_sub_header1_line_height,
            TextCase.NONE
        )

    override val subHeader2: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_sub_header2_font_size,
            R.dimen.discount_sub_header2_line_height,
            TextCase.NONE
        )

    /**
     * The body1, body2 and body3 levels each come in three forms that share one dimen pair: plain
     * uses gotham_book, Oblique uses gotham_book_italic and Bold uses gotham_bold.
     */
    override val body1: TextStyle get() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body1_font_size,
            R.dimen.discount_body1_line_height,
            TextCase.NONE
        )

    override val body1Oblique: TextStyle get() =
        TextStyle(
            R.font.gotham_book_italic,
            R.dimen.discount_body1_font_size,
            R.dimen.discount_body1_line_height,
            TextCase.NONE
        )

    override val body1Bold: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_body1_font_size,
            R.dimen.discount_body1_line_height,
            TextCase.NONE
        )

    override val body2: TextStyle get() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body2_font_size,
            R.dimen.discount_body2_line_height,
            TextCase.NONE
        )

    override val body2Oblique: TextStyle get() =
        TextStyle(
            R.font.gotham_book_italic,
            R.dimen.discount_body2_font_size,
            R.dimen.discount_body2_line_height,
            TextCase.NONE
        )

    override val body2Bold: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_body2_font_size,
            R.dimen.discount_body2_line_height,
            TextCase.NONE
        )

    override val body3: TextStyle get() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body3_font_size,
            R.dimen.discount_body3_line_height,
            TextCase.NONE
        )

    override val body3Oblique: TextStyle get() =
        TextStyle(
            R.font.gotham_book_italic,
            R.dimen.discount_body3_font_size,
            R.dimen.discount_body3_line_height,
            TextCase.NONE
        )

    override val body3Bold: TextStyle get() =
            TextStyle(
                R.font.gotham_bold,
                R.dimen.discount_body3_font_size,
                R.dimen.discount_body3_line_height,
                TextCase.NONE
            )

    /**
     * Same font and dimens as body3Bold, and differs only in passing TextCase.UPPER.
     */
    override val body3BoldUpper: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_body3_font_size,
            R.dimen.discount_body3_line_height,
            TextCase.UPPER
        )

    override val body4: TextStyle get() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body4_font_size,
            R.dimen.discount_body4_line_height,
            TextCase.NONE
        )

    /**
     * Passes exactly the same arguments as body4, so the input role and plain body4 look alike
     * until one getter is edited.
     */
    override val body4Input: TextStyle get() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_body4_font_size,
            R.dimen.discount_body4_line_height,
            TextCase.NONE
        )

    /**
     * Unlike body1 to body3, body4 has no Oblique or Bold role in this sheet. This uppercase bold
     * form reuses the body4 dimens.
     */
    override val body4BoldUpper: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_body4_font_size,
            R.dimen.discount_body4_line_height,
            TextCase.UPPER
        )

    /**
     * link1 and link2 use gotham_book, while link2Bold, link3 and link4 use gotham_bold. Each link
     * level has its own dimen pair.
     */
    override val link1: TextStyle get() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_link1_font_size,
            R.dimen.discount_link1_line_height,
            TextCase.NONE
        )

    override val link2: TextStyle get() =
        TextStyle(
            R.font.gotham_book,
            R.dimen.discount_link2_font_size,
            R.dimen.discount_link2_line_height,
            TextCase.NONE
        )

    override val link2Bold: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_link2_font_size,
            R.dimen.discount_link2_line_height,
            TextCase.NONE
        )

    override val link3: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_link3_font_size,
            R.dimen.discount_link3_line_height,
            TextCase.NONE
        )

    override val link4: TextStyle get() =
        TextStyle(
            R.font.gotham_bold,
            R.dimen.discount_link4_font_size,
            R.dimen.discount_link4_line_height,
            TextCase.NONE
        )
}
