/*
 * Supplies the PCX set of text styles as properties of ITextStyleSheet. Most getters build a new
 * TextStyle on each read, holding only resource IDs: a font from R.font plus size and line height
 * from R.dimen, which callers resolve themselves, for example with Resources.getDimension and
 * ResourcesCompat.getFont. Styles in one tier share that tier's size and line-height pair and
 * differ only in font or text case, so editing a tier's dimen resources moves every variant of it
 * together.
 */
package ca.allelin.pizazz.component.stylesheet.text

import ca.allelin.pizazz.ITextStyleSheet
import ca.allelin.pizazz.TextCase
import ca.allelin.pizazz.TextStyle
import ca.allelin.pizazz.component.R

/**
 * Holds no fields, so any instance yields the same styles as any other.
 */
class PcxTextStyleSheet : ITextStyleSheet {

    /**
     * Semibold top header; its size and line-height pair is shared with header1Value.
     */
    override val header1: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_header1_font_size,
            lineHeight = R.dimen.pcx_header1_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Same size and line height as header1 but with the regular font, so the two differ only in
     * weight.
     */
    override val header1Value: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_header1_font_size,
            lineHeight = R.dimen.pcx_header1_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Semibold on the header2 size and line-height pair.
     */
    override val header2: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_header2_font_size,
            lineHeight = R.dimen.pcx_header2_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Unlike header1 and header2, plain header3 uses the regular font; the semibold form is
     * header3Bold below.
     */
    override val header3: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_header3_font_size,
            lineHeight = R.dimen.pcx_header3_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Semibold variant of header3 with identical dimensions.
     */
    override val header3Bold: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_header3_font_size,
            lineHeight = R.dimen.pcx_header3_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Semibold on the header4 size and line-height pair.
     */
    override val header4: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_header4_font_size,
            lineHeight = R.dimen.pcx_header4_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Both sub headers use the semibold font, each with its own size and line-height resources.
     */
    override val subHeader1: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_sub_header1_font_size,
            lineHeight = R.dimen.pcx_sub_header1_line_height,
            textCase = TextCase.NONE
        )

    override val subHeader2: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_sub_header2_font_size,
            lineHeight = R.dimen.pcx_sub_header2_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Body tiers follow one pattern: the plain style uses the regular font, and variants reuse the
     * tier's dimens with another font or case.
     */
    override val body1: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_body1_font_size,
            lineHeight = R.dimen.pcx_body1_line_height,
            textCase = TextCase.NONE
        )

    override val body1Oblique: TextStyle
        get() = TODO("no font")

    /**
     * Semibold over the body1 dimensions.
     */
    override val body1Bold: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_body1_font_size,
            lineHeight = R.dimen.pcx_body1_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Regular font on the body2 size and line-height pair.
     */
    override val body2: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_body2_font_size,
            lineHeight = R.dimen.pcx_body2_line_height,
            textCase = TextCase.NONE
        )

    override val body2Oblique: TextStyle
        get() = TODO("no font")

    override val body2Bold: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_body2_font_size,
            lineHeight = R.dimen.pcx_body2_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Base of the body3 family, whose oblique, bold and bold upper-case variants all reuse these
     * dimens.
     */
    override val body3: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_body3_font_size,
            lineHeight = R.dimen.pcx_body3_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Swaps in the italic font; size and line height stay those of body3.
     */
    override val body3Oblique: TextStyle
        get() = TextStyle(
            font = R.font.noir_italic,
            fontSize = R.dimen.pcx_body3_font_size,
            lineHeight = R.dimen.pcx_body3_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Semibold over the body3 dimensions.
     */
    override val body3Bold: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_body3_font_size,
            lineHeight = R.dimen.pcx_body3_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Same font and dimens as body3Bold; only the text case differs, set to UPPER.
     */
    override val body3BoldUpper: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_body3_font_size,
            lineHeight = R.dimen.pcx_body3_line_height,
            textCase = TextCase.UPPER
        )

    /**
     * Regular font on the body4 size and line-height pair.
     */
    override val body4: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_body4_font_size,
            lineHeight = R.dimen.pcx_body4_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Carries the same values as body4, so the two render alike while staying separate entries of
     * the interface.
     */
    override val body4Input: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_body4_font_size,
            lineHeight = R.dimen.pcx_body4_line_height,
            textCase = TextCase.NONE
        )

    override val body4BoldUpper: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_body4_font_size,
            lineHeight = R.dimen.pcx_body4_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Link tiers use the regular font, each with its own size and line-height resources.
     */
    override val link1: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_link1_font_size,
            lineHeight = R.dimen.pcx_link1_line_height,
            textCase = TextCase.NONE
        )

    override val link2: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_link2_font_size,
            lineHeight = R.dimen.pcx_link2_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Only link style with the semibold font; it reuses the link2 dimens.
     */
    override val link2Bold: TextStyle
        get() = TextStyle(
            font = R.font.noir_semibold,
            fontSize = R.dimen.pcx_link2_font_size,
            lineHeight = R.dimen.pcx_link2_line_height,
            textCase = TextCase.NONE
        )

    override val link3: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_link3_font_size,
            lineHeight = R.dimen.pcx_link3_line_height,
            textCase = TextCase.NONE
        )

    /**
     * Regular font on the link4 size and line-height pair.
     */
    override val link4: TextStyle
        get() = TextStyle(
            font = R.font.noir_regular,
            fontSize = R.dimen.pcx_link4_font_size,
            lineHeight = R.dimen.pcx_link4_line_height,
            textCase = TextCase.NONE
        )
}
