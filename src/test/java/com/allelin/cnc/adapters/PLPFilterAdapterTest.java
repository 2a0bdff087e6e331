package com.allelin.cnc.adapters;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelin.cnc.AppHost;
import com.allelin.cnc.R;
import com.allelin.common.api.models.product.Facet;
import com.allelin.pcx.models.api.FilterGroups;
import com.allelin.pcx.models.api.Value;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Checking a value of a single-select group leaves the checks of other groups alone. */
@RunWith(RobolectricTestRunner.class)
public class PLPFilterAdapterTest {

    /** The checkboxes reach the app's graph, which opens its database. */
    @After
    public void closeDatabase() throws InterruptedException {
        AppHost.closeDatabase();
    }

    @Test
    public void singleSelectGroupKeepsOtherGroupsChecked() {
        PLPFilterAdapter adapter = new PLPFilterAdapter();
        adapter.setFilters(List.of(
                new FilterGroups("size", "Size", false, List.of(new Value("s", "Small", 1, false, false), new Value("l", "Large", 1, false, false))),
                new FilterGroups("brand", "Brand", true, List.of(new Value("f", "Farm Fresh", 1, false, true)))));
        RecyclerView list = show(adapter);

        tap(checkBox(list, "Small"));

        assertTrue(checkBox(list, "Farm Fresh").isChecked());
    }

    @Test
    public void singleSelectFacetKeepsOtherFacetsChecked() {
        PLPFacetsAdapter adapter = new PLPFacetsAdapter();
        adapter.setFacets(List.of(facet("size", false, value("s", "Small", false), value("l", "Large", false)),
                facet("brand", true, value("f", "Farm Fresh", true))));
        RecyclerView list = show(adapter);

        tap(checkBox(list, "Small"));

        assertTrue(checkBox(list, "Farm Fresh").isChecked());
    }

    /** Lays the list out with every group opened. */
    private static RecyclerView show(eu.davidea.flexibleadapter.FlexibleAdapter<?> adapter) {
        RecyclerView list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        adapter.expand(1);
        adapter.expand(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void tap(CheckBox box) {
        box.performClick();
    }

    private static CheckBox checkBox(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.item_checkbox);
            if (box != null && text.contentEquals(box.getText())) return box;
        }
        throw new AssertionError("no checkbox " + text);
    }

    private static Facet facet(String code, boolean multiSelect, Facet.FacetValue... values) {
        Facet facet = new Facet();
        facet.code = code;
        facet.name = code;
        facet.multiSelect = multiSelect;
        facet.values = List.of(values);
        return facet;
    }

    private static Facet.FacetValue value(String code, String name, boolean selected) {
        Facet.FacetValue value = new Facet.FacetValue();
        value.code = code;
        value.name = name;
        value.selected = selected;
        return value;
    }
}
