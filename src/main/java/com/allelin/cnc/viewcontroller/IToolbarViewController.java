/*
 * Shared toolbar setup for controllers with a toolbar. Implementers supply the toolbar id, title,
 * button types and button actions, and the default methods wire a found toolbar into the activity
 * with buttons, a title or logo, and style.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.view.ViewGroup;

import com.allelin.common.ui.widget.toolbars.BaseToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

import teldara.viewcontroller.RootViewActivity;

public interface IToolbarViewController<T extends BaseToolbar<?>> {

    int getToolbarResId();

    int getToolbarTitleResId();

    ToolbarButton getPrimaryButton();
    ToolbarButton getSecondaryButton();

    View.OnClickListener getActionForButton(View btn, ToolbarButton type);

    default boolean showLogoInsteadOfTitle() {
        return false;
    }



    /**
     * Steps run in a fixed order: find the toolbar, register it as the support action bar, attach
     * buttons, then set the title. The logo flag wins over any title, a null string title falls
     * back to the resource id, and invalidateStyle runs last so the styling covers all earlier
     * changes.
     */
    default T setupToolbar(RootViewActivity rootView, ViewGroup viewRoot) {
        T toolbar = viewRoot.findViewById(getToolbarResId());
        rootView.setSupportActionBar(toolbar);
        setupButtons(toolbar);
        if (showLogoInsteadOfTitle()) {
            toolbar.showLogoInsteadOfTitle();
        } else if (getToolbarTitle() == null) {
            toolbar.setTitle(getToolbarTitleResId());
        } else {
            toolbar.setTitle(getToolbarTitle());
        }
        toolbar.invalidateStyle();
        return toolbar;
    }

    String getToolbarTitle();


    /**
     * A listener is attached only when the toolbar returns a button for the requested type; the
     * type is read again from the getter for the action lookup.
     */
    default  void setupButtons(T toolbar) {
        toolbar.setPrimaryButtonType(getPrimaryButton()).ifPresentDo(b ->
                b.setOnClickListener(getActionForButton(b, getPrimaryButton())));
        toolbar.setSecondaryButtonType(getSecondaryButton()).ifPresentDo(b ->
                b.setOnClickListener(getActionForButton(b, getSecondaryButton())));
    }

}
