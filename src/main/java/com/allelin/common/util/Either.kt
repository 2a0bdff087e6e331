/*
 * Holds a value on one of two sides, each wrapped in Optional. Only the factory methods can build
 * it, and each getter returns its own side if present or maps the other side into the requested
 * type.
 */
package com.allelin.common.util

import com.allelin.cart.optionals.Optional

class Either<A, B> private constructor() {
    var left: Optional<A> = Optional.nill()
        private set
    var right: Optional<B> = Optional.nill()
        private set

    /**
     * Example: for Either.right(5) with mapper { it.toString() }, left is nill, so the result is
     * "5".
     */
    fun getLeftOrMapRight(mapper: (B) -> A): A {
        return if (left.isPresent()) {
            left.get()
        } else {
            mapper(right.get())
        }
    }

    fun getRightOrMapLeft(mapper: (A) -> B): B {
        return if (right.isPresent()) {
            right.get()
        } else {
            mapper(left.get())
        }
    }

    companion object {
        @JvmStatic
        fun <A, B> left(left: A): Either<A, B> {
            val either: Either<A, B> = Either()
            either.left = Optional.create(left)
            either.right = Optional.nill()
            return either
        }

        @JvmStatic
        fun <A, B> right(right: B): Either<A, B> {
            val either: Either<A, B> = Either()
            either.left = Optional.nill()
            either.right = Optional.create(right)
            return either
        }
    }
}
