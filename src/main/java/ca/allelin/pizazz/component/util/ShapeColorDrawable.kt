/*
 * Subclass of GradientDrawable that adds no members, giving it a distinct type.
 */
package ca.allelin.pizazz.component.util

import android.graphics.drawable.GradientDrawable

class ShapeColorDrawable : GradientDrawable()
