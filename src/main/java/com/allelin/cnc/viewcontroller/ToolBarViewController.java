package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.allelin.cnc.DrawerManager;
import com.allelin.cnc.R;
import com.allelin.common.deeplink.CartDeeplink;
import com.allelin.common.ui.widget.toolbars.BaseToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

import java.util.Collections;
import java.util.List;

import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

/**
 * Base screen with a toolbar: the toolbar (R.id.toolbar unless a screen says otherwise) is found
 * when the view is created, and on every resume it is installed as the action bar with the
 * screen's buttons and title. Layouts without that toolbar leave {@link #toolbar} null.
 */
public abstract class ToolBarViewController<T extends BaseToolbar<?>> extends BaseViewController
        implements IToolbarViewController<T> {

    protected T toolbar;
    private boolean displayShowTitle = true;

    public ToolBarViewController(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Screens use the toolbar from onCreate and onStart on; its buttons and title are set up on
        // resume.
        toolbar = view.findViewById(getToolbarResId());
    }

    @Override
    public void setupToolbar() {
        ViewGroup root = (ViewGroup) getView(null);
        if (root.findViewById(getToolbarResId()) != null) {
            toolbar = setupToolbar(getActivity(), root);
            if (!displayShowTitle) {
                setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Shows or hides the toolbar title (the screen's title, or nothing); the choice also holds for
     * the toolbar set up on resume.
     */
    public void setDisplayShowTitleEnabled(boolean enabled) {
        displayShowTitle = enabled;
        if (toolbar != null && !showLogoInsteadOfTitle()) {
            String title = getToolbarTitle() == null ? getContext().getString(getToolbarTitleResId()) : getToolbarTitle();
            toolbar.setTitle(enabled ? title : null);
        }
    }

    @Override
    public int getToolbarResId() {
        return R.id.toolbar;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.empty;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.None;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.None;
    }

    /**
     * The entries the Overflow button lists, in order.
     */
    protected List<OverflowAction> getOverflowActions() {
        return Collections.emptyList();
    }

    /**
     * Back and Close leave the screen through its navigation controller, Menu opens the drawer,
     * Cart opens the cart and Overflow lists the screen's overflow actions under the button.
     */
    @Override
    public View.OnClickListener getActionForButton(View btn, ToolbarButton type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case Back:
            case Close:
                return v -> {
                    INavigationViewController navigator = ViewControllerUtils.getNavigationViewController(this);
                    if (navigator != null) {
                        navigator.dismissViewController(true, null);
                    } else {
                        getActivity().onBackPressed();
                    }
                };
            case Menu:
                return v -> DrawerManager.openDrawer();
            case Cart:
                return v -> deeplinkManager.pushDeeplink(CartDeeplink.INSTANCE);
            case Overflow:
                return v -> showOverflowActions(v);
            default:
                return null;
        }
    }

    private void showOverflowActions(View anchor) {
        List<OverflowAction> actions = getOverflowActions();
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < actions.size(); i++) {
            popupMenu.getMenu().add(Menu.NONE, i, i, actions.get(i).title);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            actions.get(item.getItemId()).action.onClick(anchor);
            return true;
        });
        popupMenu.show();
    }

    /**
     * One entry of the Overflow button's menu: its title and what a tap on it does.
     */
    public static class OverflowAction {
        private final String title;
        private final View.OnClickListener action;

        public OverflowAction(String title, View.OnClickListener action) {
            this.title = title;
            this.action = action;
        }
    }
}
