package com.allelin.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LDUtilitiesTest {

    private final TimeZone savedZone = TimeZone.getDefault();
    private final Locale savedLocale = Locale.getDefault();

    @Before
    public void fixZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Toronto"));
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void restore() {
        TimeZone.setDefault(savedZone);
        Locale.setDefault(savedLocale);
    }

    @Test
    public void readsApiDateTimesAndFormatsThem() {
        Date slot = LDUtilities.getDateTime("2026-12-12T15:30:00Z");
        assertEquals("Dec 12, 10:30 AM", LDUtilities.format(slot, "MMM d, hh:mm a"));
        assertEquals(slot, LDUtilities.getDateTime("2026-12-12T10:30-05:00"));
        assertNull(LDUtilities.getDateTime("next tuesday"));
        assertEquals("Dec 1", LDUtilities.parseDateStringWithFormat("2026-12-01T08:00:00", "MMM d", "yyyy-MM-dd'T'HH:mm:ss"));
        assertEquals("", LDUtilities.format(null, "MMM d"));
    }

    @Test
    public void countsCalendarDaysAndNamesOrdinals() {
        Date lateEvening = LDUtilities.getDateTime("2026-12-12T23:50:00-05:00");
        Date nextMorning = LDUtilities.getDateTime("2026-12-13T00:10:00-05:00");
        assertEquals(Integer.valueOf(1), LDUtilities.daysBetweenDates(lateEvening, nextMorning).get());
        assertEquals(Integer.valueOf(-1), LDUtilities.daysBetweenDates(nextMorning, lateEvening).get());

        assertEquals("st", LDUtilities.getDayOfMonthSuffix(1));
        assertEquals("th", LDUtilities.getDayOfMonthSuffix(12));
        assertEquals("nd", LDUtilities.getDayOfMonthSuffix(22));
        assertEquals("rd", LDUtilities.getDayOfMonthSuffix(23));
    }

    @Test
    public void formatsDistances() {
        assertEquals("850 m", LDUtilities.getFormattedDistanceToLocation(850f));
        assertEquals("1.2 km", LDUtilities.getFormattedDistanceToLocation(1234f));
        assertEquals("0.9 km", LDUtilities.getFormattedDistanceToLocation(850f, true));
    }
}
