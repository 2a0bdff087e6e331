package com.allelin.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class LDNumberFormatTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private static String spaces(String s) {
        return s.replace('\u00A0', ' ').replace('\u202F', ' ');
    }

    @Test
    public void formatsCurrencyInTheDeviceLanguage() {
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("$1,234.50", LDNumberFormat.formatCurrency(new BigDecimal("1234.5")));
        assertEquals("$0.00", LDNumberFormat.formatCurrency((BigDecimal) null));
        assertEquals("$5.00", LDNumberFormat.formatCurrency(5));

        Locale.setDefault(Locale.FRENCH);
        assertEquals("1 234,50 $", spaces(LDNumberFormat.formatCurrency(new BigDecimal("1234.5"))));
    }

    @Test
    public void formatsPointsWithGrouping() {
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("52,000", LDNumberFormat.formatPoints(52000));
        assertEquals("0", LDNumberFormat.formatPoints(null));
    }

    @Test
    public void tellsWhetherInputIsANumber() {
        assertTrue(LDNumberFormat.isDoubleParseable("1.25"));
        assertFalse(LDNumberFormat.isDoubleParseable("1,25 kg"));
        assertFalse(LDNumberFormat.isDoubleParseable(null));
    }
}
