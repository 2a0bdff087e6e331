/*
 * Builds the bottom navigation items by pairing two resource arrays index by index. The label
 * array's length sets the item count, and each position gives one label id and one icon id.
 */
package com.allelin.cnc.config.nav;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;

import com.allelin.cnc.R;
import com.allelin.common.ui.navigation.LDBottomNavItem;
import com.allelin.common.ui.widget.navigation.INavConfig;

import java.util.ArrayList;
import java.util.List;

public class CnCNavConfig implements INavConfig<LDBottomNavItem> {

    @NonNull
    @Override
    public List<LDBottomNavItem> getNavItems(@NonNull Context context) {
        List<LDBottomNavItem> items = new ArrayList<>();
        final Resources resources = context.getResources();
        TypedArray labels = resources.obtainTypedArray(this.getBottomNavLabelsRes());
        TypedArray icons = resources.obtainTypedArray(this.getBottomNavIconsRes());

        // The label array alone bounds the loop. An entry that is not a resource reference yields
        // the default id 0.
        for (int i = 0; i < labels.length(); i++) {
            items.add(new LDBottomNavItem(labels.getResourceId(i, 0), icons.getResourceId(i, 0)));
        }

        // Both typed arrays are recycled only after every id has been read, since recycled arrays
        // cannot be read again.
        labels.recycle();
        icons.recycle();

        return items;
    }

    @ArrayRes
    @Override
    public int getBottomNavIconsRes() {
        return R.array.cnc_bottom_nav_icons;
    }

    @ArrayRes
    @Override
    public int getBottomNavLabelsRes() {
        return R.array.cnc_bottom_nav_labels;
    }

}
