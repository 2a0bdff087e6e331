package com.allelin.cnc.viewmodel;

import static org.junit.Assert.assertEquals;

import ca.allelin.pizazz.component.widget.PcExpressChooseLocationView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreDetailsViewModelTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aSlotLaterTodayReadsToday() {
        // a zone where it is now about noon, so three hours on is still today
        long now = System.currentTimeMillis(), day = TimeUnit.DAYS.toMillis(1);
        TimeZone.setDefault(new SimpleTimeZone((int) ((day / 2 - now % day + day * 3 / 2) % day - day / 2), "noon"));
        StoreDetailsViewModel viewModel = new StoreDetailsViewModel(null, null, null, null, null, null);
        ReflectionHelpers.setField(viewModel, "resources", RuntimeEnvironment.getApplication().getResources());
        String slot = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(new Date(now + TimeUnit.HOURS.toMillis(3)));

        PcExpressChooseLocationView.ButtonState state = ReflectionHelpers.callInstanceMethod(viewModel, "buttonState",
                ClassParameter.from(String.class, slot));

        assertEquals("Today", state.getMessage());
    }
}
