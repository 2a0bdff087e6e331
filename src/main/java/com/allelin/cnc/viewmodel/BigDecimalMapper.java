/*
 * Converts each Integer it receives into a BigDecimal of the same whole value; INSTANCE is the
 * single stateless copy.
 */
package com.allelin.cnc.viewmodel;

import io.reactivex.functions.Function;

import java.math.BigDecimal;

public final class BigDecimalMapper implements Function {
    public static final BigDecimalMapper INSTANCE = new BigDecimalMapper();

    private BigDecimalMapper() {}

    @Override
    public final Object apply(Object object) {
        return BigDecimal.valueOf(((Integer) object).intValue());
    }
}
