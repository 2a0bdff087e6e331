/*
 * Runs action on each element whose runtime class is clazz or a subclass of it, cast first.
 */
package ca.allelin.pizazz.component.extension

import ca.allelin.pizazz.attribute.Attribute

fun <T: Attribute, E: Attribute> Collection<E>.applyIf(clazz: Class<T>, action: (T) -> Unit) {
    this.filter {
        clazz.isAssignableFrom(it.javaClass)
    }.map {
        it as T
    }.forEach {
        action(it)
    }
}
