package com.allelin.common.util;

import static org.junit.Assert.assertEquals;

import com.allelin.cnc.R;

import org.junit.Test;

public class DrawableMapperTest {

    @Test
    public void codeNamesTheDrawableOfThatNameAndUnknownCodesGiveZero() {
        assertEquals(R.drawable.ic_add, DrawableMapper.getDrawableResourceReference("IC-ADD"));
        assertEquals(0, DrawableMapper.getDrawableResourceReference("no-such-icon"));
        assertEquals(0, DrawableMapper.getDrawableResourceReference(null));
    }
}
