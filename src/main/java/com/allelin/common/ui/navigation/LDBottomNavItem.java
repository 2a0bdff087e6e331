/*
 * Holds a bottom-navigation entry as two Android resource ids, a string for the label and a
 * drawable for the icon, and resolves them against a Context only when asked; an id of zero means
 * unset.
 */
package com.allelin.common.ui.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.allelin.common.ui.widget.navigation.INavItem;

public class LDBottomNavItem implements INavItem {

    private int labelRes;
    private int iconRes;

    public LDBottomNavItem() {
        this.labelRes = 0;
        this.iconRes = 0;
    }

    public LDBottomNavItem(int labelRes, int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    /**
     * A zero labelRes gives an empty string without any lookup, so an item made with the
     * no-argument constructor has a blank title.
     */
    public String getTitle(Context context) {
        return labelRes != 0 ? context.getString(labelRes) : "";
    }

    public Drawable getImage(Context context) {
        // A zero iconRes returns null, which the tab view then receives as its icon drawable.
        return iconRes != 0 ? AppCompatResources.getDrawable(context, iconRes) : null;
    }

    @Override
    public void setLabelRes(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int getLabelRes() {
        return labelRes;
    }

}
