package com.allelin.common.view.product;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.InstructionsAction;
import com.allelin.cnc.AppHost;
import com.allelin.cnc.R;
import com.allelin.common.api.models.cart.EntriesItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductTileStepperTest {

    /** The stepper's buttons reach the app's graph, which opens its database. */
    @After
    public void closeDatabase() throws InterruptedException {
        AppHost.closeDatabase();
    }

    @Test
    public void addRaisesTheQuantityOfAProductWithNoMaximum() {
        BaseProduct product = new BaseProduct();
        product.setId("20132621001_EA");
        product.setInterval(1);
        EntriesItem entry = EntriesItem.from(product, 1);
        FrameLayout tile = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ProductTileStepper stepper = new ProductTileStepper(tile.getContext());
        tile.addView(stepper);
        stepper.setIncreaseClicked(view -> { });
        stepper.showAndPerformLocalCalculation(entry, InstructionsAction.None).subscribe();

        stepper.add.performClick();

        assertEquals(2.0, ICartEntryKt.getEffectiveQuantity(entry), 0);
    }
}
