/*
 * Bundles one color sheet with one text sheet, and is open for subclassing.
 */
package ca.allelin.pizazz

open class StyleSheet(val colorStyleSheet: IColorStyleSheet, val textStyleSheet: ITextStyleSheet)
