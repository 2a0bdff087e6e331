/*
 * Models single styling properties as sealed data cases, so callers can match them exhaustively
 * and compare them by value.
 */
package ca.allelin.pizazz.attribute

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import ca.allelin.pizazz.TextStyle

sealed class Attribute {

    data class BackgroundColor(val drawable: Drawable?) : Attribute()

    data class Text(val style: TextStyle) : Attribute()

    data class TextColor(val color: ColorStateList) : Attribute()

    /**
     * Both tint cases blend with SRC_IN unless the caller gives a mode.
     */
    data class TintColor(val color: Int, val mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) : Attribute()

    data class TintStateColor(val color: ColorStateList, val mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) :
        Attribute()

    data class Elevation(val elevation: Int) : Attribute()
}
