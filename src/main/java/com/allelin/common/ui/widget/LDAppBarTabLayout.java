/*
 * App bar that inflates a layout holding a toolbar, a background image and a tab layout into
 * itself, then binds those views to fields. Both constructors fetch the banner manager before init
 * runs; init then injects dependencies, inflates and binds. Binding must follow inflation, because
 * the views exist only once the layout has been added. setTabLayoutViewPager hands a pager to the
 * bound tab layout, so it needs construction to have finished.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

public class LDAppBarTabLayout extends AppBarLayout {

    @BindView(R.id.toolbar) LDToolbar toolbar;
    @BindView(R.id.app_bar_image) AppCompatImageView appBarBackgroundImage;
    @BindView(R.id.tab_layout) LDTabLayout appBarTabLayout;

    private LDBannerViewManager bannerViewManager;

    public LDAppBarTabLayout(Context mContext) {
        super(mContext);
        bannerViewManager = LDApp.getAppComponent().getBannerViewManager();
        init(mContext, null);
    }

    public LDAppBarTabLayout(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        bannerViewManager = LDApp.getAppComponent().getBannerViewManager();
        init(mContext, attrs);
    }

    private void init(Context mContext, AttributeSet attrs) {
        LDApp.getAppComponent().inject(this);
        // Inflates with this view as the parent, so the layout's views become children of the app
        // bar itself.
        inflate(mContext, R.layout.widget_appbar_withtabs, this);
        ButterKnife.bind(this);
    }

    public void setTabLayoutViewPager(final ViewPager viewPager){
        appBarTabLayout.setupWithViewPager(viewPager);
    }
}
