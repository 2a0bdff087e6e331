/*
 * Describes text as a font resource, a size, a line height and a casing.
 */
package ca.allelin.pizazz

import androidx.annotation.FontRes

data class TextStyle(
    @FontRes val font: Int,
    val fontSize: Int,
    val lineHeight: Int,
    val textCase: TextCase = TextCase.NONE
)
