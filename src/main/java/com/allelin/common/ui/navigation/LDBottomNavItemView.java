/*
 * Inflates one bottom-navigation tab made of an icon, a label and a highlight bar, with
 * ButterKnife binding the three child views into fields. setSelected drives how the tab looks: it
 * animates the change, mirrors the state onto the icon and label, and shows or hides the bar. The
 * same isSelected flag feeds the accessibility node, so a selected tab is announced as selected
 * and not clickable, while an unselected one offers a single labelled click action.
 */
package com.allelin.common.ui.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

import java.util.List;

public class LDBottomNavItemView extends ConstraintLayout {

    @BindView(pco.offers.R.id.image)
    LDImageView icon;
    @BindView(R.id.label)
    LDTextView label;
    @BindView(R.id.highlight_bar)
    View highlightBar;
    /**
     * Tracks selection apart from View's own selected flag, because setSelected below never calls
     * super.
     */
    private boolean isSelected = false;

    public LDBottomNavItemView(Context context) {
        super(context);
        init(context);
    }

    public LDBottomNavItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LDBottomNavItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void init(Context context) {
        // Inflation must come first, because ButterKnife.bind looks the bound ids up in the
        // hierarchy just added to this view.
        inflate(getContext(), R.layout.widget_bottom_nav_item_view, this);
        ButterKnife.bind(this);
    }

    public void setIconDrawable(Drawable icon) {
        this.icon.setImageDrawable(icon);
    }

    public void setLabel(String text) {
        this.label.setText(text);
    }

    public CharSequence getLabel() {
        return this.label.getText();
    }

    public void setIconFilter(int color) {
        this.icon.setColorFilter(color);
    }

    @Override
    public void setSelected(boolean selected) {
        // Passing the current value does nothing and starts no transition. Since the flag starts
        // false, a first setSelected(false) leaves the highlight bar as the layout inflated it.
        if (isSelected != selected) {
            // Called before the properties change so that the state and visibility changes below
            // are animated.
            TransitionManager.beginDelayedTransition(this);
            isSelected = selected;
            icon.setSelected(selected);
            label.setSelected(isSelected);
            highlightBar.setVisibility(isSelected ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setSelected(isSelected);
        info.setClickable(!isSelected);

        List<AccessibilityNodeInfo.AccessibilityAction> list = info.getActionList();
        // Drop the default actions so only the labelled click action below is announced
        list.clear();
        if (!isSelected) {
            AccessibilityNodeInfo.AccessibilityAction action =
                    new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK,
                            getContext().getString(R.string.and_ld_bottom_nav_item_click_acc));
            info.addAction(action);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return getContext().getString(R.string.and_ld_bottom_nav_item_acc_class_name);
    }
}
