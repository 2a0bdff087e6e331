/*
 * Declares the named text styles a theme must supply. Each one is a TextStyle that pairs a font, a
 * size, a line height and a casing. No member has a default, so implementations must define all of
 * them.
 */
package ca.allelin.pizazz

interface ITextStyleSheet {

    val header1: TextStyle
    val header1Value: TextStyle
    val body1: TextStyle
    val body1Bold: TextStyle
    val body1Oblique: TextStyle
    val body4Input: TextStyle
    val header2: TextStyle
    val body2: TextStyle
    val body2Bold: TextStyle
    val body2Oblique: TextStyle
    val body3: TextStyle
    val body3Bold: TextStyle
    val body3Oblique: TextStyle
    val body4: TextStyle
    val link3: TextStyle
    val link1: TextStyle
    val link2: TextStyle
    val link2Bold: TextStyle
    val header3: TextStyle
    val header3Bold: TextStyle
    val subHeader1: TextStyle
    val link4: TextStyle
    val body3BoldUpper: TextStyle
    val body4BoldUpper: TextStyle
    val header4: TextStyle
    val subHeader2: TextStyle
}
