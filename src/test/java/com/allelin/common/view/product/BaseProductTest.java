package com.allelin.common.view.product;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseProductTest {

    @Test
    public void productsWithTheSameIdAreEqual() {
        BaseProduct one = new BaseProduct();
        one.setId("20132621001_EA");
        BaseProduct other = new BaseProduct();
        other.setId("20132621001_EA");

        assertEquals(one, other);
        assertEquals(one.hashCode(), other.hashCode());
    }
}
