package com.allelin.pcx.ui.widget;

import static org.junit.Assert.assertEquals;

import com.allelin.common.ui.widget.toolbars.ToolbarButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PcxToolbarTest {

    @Test
    public void theCloseButtonIsAnnouncedAsClose() {
        PcxToolbar toolbar = new PcxToolbar(RuntimeEnvironment.getApplication());

        assertEquals("Close", toolbar.setPrimaryButtonType(ToolbarButton.Close).get().getContentDescription());
    }
}
