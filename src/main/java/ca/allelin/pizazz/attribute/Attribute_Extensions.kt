/*
 * Two attributes conflict when they are the same case, whatever their values, so two Text styles
 * always conflict.
 */
package ca.allelin.pizazz.attribute

fun Attribute.conflictsWith(attribute: Attribute): Boolean {
    return this::class == attribute::class
}
