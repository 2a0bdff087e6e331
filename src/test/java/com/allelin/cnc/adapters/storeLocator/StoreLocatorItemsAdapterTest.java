package com.allelin.cnc.adapters.storeLocator;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import androidx.recyclerview.widget.RecyclerView;

import com.allelin.cart.optionals.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreLocatorItemsAdapterTest {

    @Test
    public void aNewLocationBindsTheShownRowsAgain() {
        StoreLocatorItemsAdapter adapter = new StoreLocatorItemsAdapter();
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        adapter.updateItemsWithLocation(new Optional<>(new Location("gps")));

        assertEquals(1, changes[0]);
    }
}
