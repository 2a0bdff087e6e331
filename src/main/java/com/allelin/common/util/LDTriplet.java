package com.allelin.common.util;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Three values held together, like Pair with a third.
 */
public class LDTriplet<A, B, C> {

    public final A first;
    public final B second;
    public final C third;

    public LDTriplet(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public C getThird() {
        return third;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (!(o instanceof LDTriplet)) {
            return false;
        }
        LDTriplet<?, ?, ?> other = (LDTriplet<?, ?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }

    @NonNull
    @Override
    public String toString() {
        return "LDTriplet{" + first + ", " + second + ", " + third + "}";
    }
}
