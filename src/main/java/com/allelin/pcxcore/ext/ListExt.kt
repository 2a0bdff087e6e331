package com.allelin.pcxcore.ext

import kotlin.reflect.KProperty1

/**
 * A function to return a list of data fields from a list of objects
 *
 * @param property The field to express in the output list
 *
 * @return A list of objects reflecting the passed field from each item in the input list
 */
fun <T, Y> List<T>.listOfField(property: KProperty1<T, Y>): List<Y> = map {
    // Reads the property through reflection for each element; output order and size match the
    // input.
    property.get(it)
}
