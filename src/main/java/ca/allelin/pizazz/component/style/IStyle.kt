/*
 * Contract for styles that build Attribute values from a StyleSheet and Context.
 */
package ca.allelin.pizazz.component.style

import android.content.Context

import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute

internal interface IStyle{
    fun getAttributes(context: Context, styleSheet: StyleSheet): List<Attribute>
}
