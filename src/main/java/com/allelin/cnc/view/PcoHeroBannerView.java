/*
 * Shows a banner with a title, a points line and a reward line; both subtitle lines shrink their
 * text to fit. init inflates and binds the layout, then turns on uniform autosizing for points and
 * reward with a cap of four lines, 2 dp steps and a 14 dp floor. The top of that range is the
 * points view's current text size. setPointsEnabled switches between the points and no-points
 * looks: it shows or hides the reward, resets the points text size and top margin from dimension
 * resources, re-applies autosizing from the new size and picks the matching title.
 */
package com.allelin.cnc.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;

import pco.offers.views.PcOptimumTextView;

public class PcoHeroBannerView extends LinearLayout {

    /**
     * Autosizing never goes below this size in dp, and SUBTITLE_AUTOSIZE_INCREMENT sets the dp
     * step between the sizes tried.
     */
    private static final int MIN_SUBTITLE_TEXT_SIZE = 14;
    private static final int SUBTITLE_AUTOSIZE_INCREMENT = 2;
    private static final int SUBTITLE_MAX_LINES = 4;

    @BindView(R.id.banner_title) protected PcOptimumTextView titleTextView;
    @BindView(R.id.banner_points) protected PcOptimumTextView pointsTextView;
    @BindView(R.id.banner_reward) protected PcOptimumTextView rewardTextView;

    public PcoHeroBannerView(Context context) {
        super(context);
        init();
    }

    public PcoHeroBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PcoHeroBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_pco_hero_banner, this);
        ButterKnife.bind(this);

        pointsTextView.setMaxLines(SUBTITLE_MAX_LINES);
        // The maximum is the text size converted from pixels to dp and truncated, so 48 px at
        // density 3.0 gives 16 dp. Autosizing therefore only shrinks text from its laid-out size.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pointsTextView,
                MIN_SUBTITLE_TEXT_SIZE, (int) (pointsTextView.getTextSize() / getResources().getDisplayMetrics().density),
                SUBTITLE_AUTOSIZE_INCREMENT, TypedValue.COMPLEX_UNIT_DIP);

        rewardTextView.setMaxLines(SUBTITLE_MAX_LINES);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(rewardTextView,
                MIN_SUBTITLE_TEXT_SIZE, (int) (pointsTextView.getTextSize() / getResources().getDisplayMetrics().density),
                SUBTITLE_AUTOSIZE_INCREMENT, TypedValue.COMPLEX_UNIT_DIP);
    }

    public void setPoints(CharSequence points) {
        pointsTextView.setText(points);
    }

    public void setReward(CharSequence reward) {
        rewardTextView.setText(reward);
    }

    public void setPointsEnabled(boolean enabled) {
        // The reward line is GONE when points are off, so it takes no space in the banner.
        rewardTextView.setVisibility(enabled ? VISIBLE : GONE);

        // Customize styling for how banner looks when user has points
        Resources resources = getContext().getResources();
        int pointsTextSizeId = enabled ? R.dimen.pco_hero_banner_points_text_size : R.dimen.pco_hero_banner_no_points_text_size;
        // Autosizing is turned off before the new fixed size is set, then re-enabled below with
        // that size as the new maximum, converted from pixels to dp.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(pointsTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        pointsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(pointsTextSizeId));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pointsTextView,
                MIN_SUBTITLE_TEXT_SIZE, (int) (pointsTextView.getTextSize() / resources.getDisplayMetrics().density),
                SUBTITLE_AUTOSIZE_INCREMENT, TypedValue.COMPLEX_UNIT_DIP);

        ViewGroup.LayoutParams pointsLayoutParams = pointsTextView.getLayoutParams();
        // The top margin is changed only when the layout params support margins; otherwise the
        // existing params are left as they are.
        if (pointsLayoutParams instanceof MarginLayoutParams) {
            ((MarginLayoutParams) pointsLayoutParams).topMargin = resources.getDimensionPixelSize(
                    enabled ? R.dimen.pco_hero_banner_points_top_margin : R.dimen.pco_hero_banner_no_points_top_margin);
        }

        // Change title depending on if user has any points or not
        @StringRes int titleId = enabled ? R.string.pco_offers_points_title : R.string.pco_offers_points_zero_title;
        titleTextView.setText(titleId);
    }
}
