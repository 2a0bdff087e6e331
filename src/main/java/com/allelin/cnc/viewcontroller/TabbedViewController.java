package com.allelin.cnc.viewcontroller;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.allelin.cnc.adapters.TabPageControllerAdapter;
import com.allelin.cnc.viewinterfaces.ITabbedViewController;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

import java.util.ArrayList;
import java.util.List;

import teldara.viewcontroller.IViewController;

/**
 * Toolbar screen whose tabs are view controllers shown as the pages of a ViewPager, titled with
 * each tab's title. Every tab is started and stopped with this screen; only the tab on screen is
 * resumed, and it gets back presses first.
 */
public abstract class TabbedViewController extends ToolBarViewController<LDToolbar> {

    private IViewController shownViewController;

    public TabbedViewController(Context context) {
        super(context);
    }

    /**
     * @return the tab on screen, or null when there is none
     */
    abstract IViewController getTopViewController();

    abstract List<ITabbedViewController> getTabViewControllers();

    /**
     * Makes the tabs the pages of the pager. Each tab's view is made here, in the pager, so the
     * tabs are created before they are started.
     */
    void setViewPager(ViewPager viewPager) {
        List<TabPageControllerAdapter.Page> pages = new ArrayList<>();
        for (ITabbedViewController viewController : getTabViewControllers()) {
            viewController.getView(viewPager);
            pages.add(new TabPageControllerAdapter.Page(viewController.getTabTitle(), viewController));
        }
        viewPager.setAdapter(new TabPageControllerAdapter(getContext(), pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (isResumed()) {
                    if (shownViewController != null) {
                        shownViewController.onPause();
                    }
                    shownViewController = getTopViewController();
                    if (shownViewController != null) {
                        shownViewController.onResume();
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        for (ITabbedViewController viewController : getTabViewControllers()) {
            viewController.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        shownViewController = getTopViewController();
        if (shownViewController != null) {
            shownViewController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shownViewController != null) {
            shownViewController.onPause();
            shownViewController = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (ITabbedViewController viewController : getTabViewControllers()) {
            viewController.onStop();
        }
    }

    @Override
    public boolean onBackPressed() {
        IViewController viewController = getTopViewController();
        if (viewController != null && viewController.onBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }
}
