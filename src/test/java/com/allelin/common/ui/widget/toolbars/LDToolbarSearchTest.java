package com.allelin.common.ui.widget.toolbars;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.allelin.cnc.AppHost;
import com.allelin.cnc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LDToolbarSearchTest {

    @After
    public void closeDatabase() throws InterruptedException {
        AppHost.closeDatabase();
    }

    @Test
    public void theSecondaryButtonSitsBeforeTheFieldAndThePrimaryAfterIt() {
        LDToolbarSearch toolbar = new LDToolbarSearch(RuntimeEnvironment.getApplication());
        View back = toolbar.setSecondaryButtonType(ToolbarButton.Back).get();
        View menu = toolbar.setPrimaryButtonType(ToolbarButton.Menu).get();

        ViewGroup row = (ViewGroup) toolbar.search.getParent();
        int field = row.indexOfChild(toolbar.search);
        assertTrue(row.indexOfChild((View) back.getParent()) < field);
        assertTrue(row.indexOfChild((View) menu.getParent()) > field);
    }
}
