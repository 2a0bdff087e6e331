package com.allelin.common.ui.widget;

import static org.junit.Assert.assertEquals;

import com.allelin.cnc.AppHost;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LDTextViewTest {

    @After
    public void closeDatabase() throws InterruptedException {
        AppHost.closeDatabase();
    }

    @Test
    public void theBuilderMakesATextViewInTheGivenStyleAndColour() {
        LDTextView view = new LDTextView.Builder().create(RuntimeEnvironment.getApplication())
                .withClass(ILDTextWidget.TextClass.Header1)
                .withStyle(ILDTextWidget.TextStyle.Bold)
                .withColor(ILDWidget.WidgetColor.Dark)
                .build();

        view.invalidateStyle();
        assertEquals(ILDTextWidget.TextStyle.Bold, view.getTextStyle());
        assertEquals(ILDWidget.WidgetColor.Dark, view.getTextColor());
    }
}
