package com.allelin.pcx.cart.adapter;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelin.marketplacecartui.util.StepperTree;
import com.allelin.marketplacecartui.viewmodel.CartRowType;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarketplaceCartAdapterTest {

    @Test
    public void aScrollOfTheCartClearsTheActiveStepper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MarketplaceCartAdapter adapter = new MarketplaceCartAdapter();
        list.setAdapter(adapter);
        adapter.updateItems(Collections.nCopies(100, new CartRowType.SectionTitle(null)));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        StepperTree.INSTANCE.setCurrentActiveStepper("entry");

        list.scrollBy(0, 100);

        assertNull(StepperTree.INSTANCE.getCurrentActiveStepper());
    }
}
