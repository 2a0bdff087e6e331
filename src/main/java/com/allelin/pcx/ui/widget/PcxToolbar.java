/*
 * A toolbar built on BaseToolbar that fills two RelativeLayout slots, primary and secondary, with
 * one image button each. init inflates widget_pcx_toolbar and binds the two slot layouts through
 * ButterKnife. setPrimaryButtonType and setSecondaryButtonType fetch their slot through the
 * matching getter and pass it to buildAndAddButtonToParent, which empties the slot, creates a
 * styled button with buildImageButton, sets its icon and description for the requested
 * ToolbarButton and adds it. Each call replaces the button the slot held before, and the new
 * button is returned wrapped in an Optional.
 */
package com.allelin.pcx.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;
import com.allelin.common.ui.widget.toolbars.BaseToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

public class PcxToolbar extends BaseToolbar<ImageButton> {

    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet snsStyleSet;

    @BindView(R.id.btn_pcx_toolbar_primary_layout)
    RelativeLayout primaryButtonLayout;

    @BindView(R.id.btn_pcx_toolbar_secondary_layout)
    RelativeLayout secondaryButtonLayout;

    @Override
    public StyleSet getMarketStyleSet() {
        return marketStyleSet;
    }

    @Override
    public StyleSet getDiscountStyleSet() {
        return discountStyleSet;
    }

    @Override
    public StyleSet getHardDiscountStyleSet() {
        return hardDiscountStyleSet;
    }

    @Override
    public StyleSet getDefaultStyleSet() {
        return defaultStyleSet;
    }

    @Override
    public StyleSet getSnsStyleSet() {
        return snsStyleSet;
    }

    @Override
    public void invalidateStyle() {

    }

    public PcxToolbar(Context context) {
        super(context);
        init(context, null);
    }

    public PcxToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PcxToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.widget_pcx_toolbar, this);
        // Binding sets primaryButtonLayout and secondaryButtonLayout; until it runs the slot
        // getters return null and both button setters return Optional.nill().
        ButterKnife.bind(this);
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {

    }

    /**
     * When the button type is null or the slot is not bound, the slot is left untouched and
     * Optional.nill() is returned; otherwise the built button is wrapped with Optional.create.
     */
    @Override
    public Optional<ImageButton> setPrimaryButtonType(ToolbarButton toolbarButton) {
        ViewGroup parent = getPrimaryButtonViewGroup();
        if (parent != null && toolbarButton != null) {
            return Optional.create(buildAndAddButtonToParent(parent, toolbarButton));
        }
        return Optional.nill();
    }

    /**
     * Same flow as setPrimaryButtonType, aimed at the secondary slot.
     */
    @Override
    public Optional<ImageButton> setSecondaryButtonType(ToolbarButton toolbarButton) {
        ViewGroup parent = getSecondaryButtonViewGroup();
        if (parent != null && toolbarButton != null) {
            return Optional.create(buildAndAddButtonToParent(parent, toolbarButton));
        }
        return Optional.nill();
    }

    /**
     * Clearing the parent first keeps at most one button per slot, so calling a setter twice
     * replaces instead of stacking. Back and Close get an icon and spoken label; any other type
     * still adds a button, set INVISIBLE so it keeps its space unlike GONE, with no image and an
     * empty description, and that button is also returned.
     */
    private ImageButton buildAndAddButtonToParent(ViewGroup parentViewGroup, ToolbarButton toolbarButton) {
        parentViewGroup.removeAllViews();

        ImageButton buttonToAdd = buildImageButton();
        switch (toolbarButton) {
            case Back:
                buttonToAdd.setContentDescription(getContext().getString(com.allelin.pcx.R.string.and_toolbar_button_back_acc_label));
                buttonToAdd.setImageResource(R.drawable.ic_back);
                break;
            case Close:
                buttonToAdd.setContentDescription(getContext().getString(com.allelin.pcx.R.string.and_toolbar_button_close_acc_label));
                buttonToAdd.setImageResource(com.allelin.pcx.R.drawable.ic_close);
                break;
            default:
                buttonToAdd.setVisibility(View.INVISIBLE);
                buttonToAdd.setContentDescription("");
                buttonToAdd.setImageDrawable(null);
                break;
        }

        parentViewGroup.addView(buttonToAdd);
        return buttonToAdd;
    }

    /**
     * Sizes are in dp, converted to pixels by display density and truncated by the int cast: at
     * density 2.0, 16dp gives 32px start and end margins and 24dp a 48px minimum width and height.
     * RelativeLayout parameters match the slot type, which lets CENTER_VERTICAL center the button
     * in its slot.
     */
    private ImageButton buildImageButton() {
        ImageButton imageButton = new ImageButton(getContext());
        Resources res = getContext().getResources();
        int elementsMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics());
        int elementsSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, res.getDisplayMetrics());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMarginStart(elementsMargin);
        layoutParams.setMarginEnd(elementsMargin);
        imageButton.setLayoutParams(layoutParams);
        // The transparent background removes the default button frame, and the black color filter
        // tints whatever icon is set afterward.
        imageButton.setBackgroundColor(res.getColor(com.allelin.pcx.R.color.transparent, null));
        imageButton.setElevation(0);
        imageButton.setColorFilter(res.getColor(com.allelin.pcx.R.color.black, null));
        imageButton.setMinimumHeight(elementsSize);
        imageButton.setMinimumWidth(elementsSize);
        return imageButton;
    }

    @Override
    public void showLogoInsteadOfTitle() {

    }

    @Override
    public void applyStyling(IUiConfig uiConfig) {

    }

    @Override
    public void setWidgetState(ILDWidget.State state) {

    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return null;
    }

    @Override
    public ViewGroup getPrimaryButtonViewGroup() {
        return primaryButtonLayout;
    }

    @Override
    public ViewGroup getSecondaryButtonViewGroup() {
        return secondaryButtonLayout;
    }

}
