/*
 * Casing choices a TextStyle can carry, where NONE is the default.
 */
package ca.allelin.pizazz

enum class TextCase {
    NONE, CAMEL, UPPER, LOWER
}
