/*
 * Declares the two placeholder shapes, RECTANGLE and CIRCLE.
 */
package com.allelin.shimmer.enums

enum class PlaceholderShape {
    RECTANGLE, CIRCLE
}
