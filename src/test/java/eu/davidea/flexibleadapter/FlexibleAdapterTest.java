package eu.davidea.flexibleadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.allelin.common.view.product.nutrition.item.ProductNutritionHeaderItem;

import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class FlexibleAdapterTest {

    static class Row extends AbstractSectionableItem<ExpandableViewHolder, ProductNutritionHeaderItem> {
        Row(ProductNutritionHeaderItem header) { super(header); }
        @Override public int getLayoutRes() { return 2; }
        @Override public ExpandableViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) { return null; }
        @Override public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ExpandableViewHolder holder, int position, List<Object> payloads) { }
    }

    @Test
    public void expandingAHeaderShowsItsSectionBelowItAndCollapsingHidesIt() {
        ProductNutritionHeaderItem first = new ProductNutritionHeaderItem("Nutrition");
        first.setExpanded(false);
        Row a = new Row(first);
        Row b = new Row(first);
        first.addSubItem(a);
        first.addSubItem(b);
        ProductNutritionHeaderItem second = new ProductNutritionHeaderItem("Ingredients");
        second.setExpanded(false);
        second.addSubItem(new Row(second));
        FlexibleAdapter<IFlexible> adapter = new FlexibleAdapter<>(Arrays.asList(first, second));
        assertEquals(2, adapter.getItemCount());

        adapter.expand(0);
        assertTrue(adapter.isExpanded(0));
        assertEquals(Arrays.asList(first, a, b, second), adapter.getCurrentItems());
        assertSame(first, adapter.getSectionHeader(2));
        assertEquals(Arrays.asList(a, b), adapter.getSectionItems(first));

        adapter.collapse(0);
        assertFalse(adapter.isExpanded(0));
        assertEquals(Arrays.asList(first, second), adapter.getCurrentItems());
    }
}
