package com.allelin.common.ui.widget.toolbars;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.LDCartToolbarButtonLayout;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDBaseToolbar;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;

/**
 * A toolbar implementation whose buttons are LDImageButtons.
 * This base toolbar implements much of the common toolbar logic so each simple toolbar just constructs the layouts for
 * the primary and secondary buttons.
 *
 */

public abstract class BaseLDToolbar extends BaseToolbar<LDImageButton> {
    /**
     * Resolved once per instance at field initialisation, before any constructor body runs, so
     * init can bind it.
     */
    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();
    private StyleSet marketStyleSet;
    private StyleSet defaultStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet snsStyleSet;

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

    /**
     * Dark until init reads the layout attribute; setToolbarClass changes only the value, and
     * colours follow on the next applyStyling.
     */
    private ToolbarClass _toolbarClass = ToolbarClass.Dark;

    public ToolbarClass getToolbarClass() {
        return _toolbarClass;
    }

    public void setToolbarClass(ToolbarClass toolbarClass) {
        _toolbarClass = toolbarClass;
    }

    /**
     * Constructor used on inflation. We just have a constructor that accepts attributes and pass it on through our
     * {@code init} method.
     *
     * @param context Context.
     * @param attrs   User attributes root.
     */
    public BaseLDToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseLDToolbar(final Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Constructor used on inflation. We just have a constructor that accepts attributes and pass it on through our
     * {@code init} method.
     *
     * @param context Context.
     * @param attrs   User attributes root.
     */
    public BaseLDToolbar(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Child classes should call this method from their init function so that
     * the toolbar class is read and the toolbar can be dynamically themed.
     */
    public void init(final Context context, final AttributeSet attrs) {
        // The array must be recycled before returning; with null attrs every read falls back to
        // its default.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseLDToolbar);
        // index 3 of the BaseLDToolbar styleable holds the toolbar class
        int toolbarClassIndex = a.getInt(R.styleable.BaseLDToolbar_toolbarClass, ToolbarClass.Dark.ordinal());
        // The stored int is used directly as an ordinal, so attribute values must match the
        // ToolbarClass declaration order; an out-of-range value throws.
        _toolbarClass = ToolbarClass.values()[toolbarClassIndex];
        a.recycle();
        // Binding happens last, after the toolbar class is known, so styling driven by the banner
        // manager sees the right class.
        bannerViewManager.bind(this, this);
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {
    }

    @Override
    public void setWidgetState(State state) {
    }

    @Override
    public Optional<LDImageButton> setPrimaryButtonType(ToolbarButton toolbarButtonType) {
        ViewGroup primaryButtonViewGroup = getPrimaryButtonViewGroup();
        if (primaryButtonViewGroup != null && toolbarButtonType != null) {
            LDImageButton button = buildAndAddbuttonToParent(primaryButtonViewGroup, toolbarButtonType);
            invalidateStyle();
            return Optional.create(button);
        } else {
            return Optional.nill();
        }
    }

    @Override
    public Optional<LDImageButton> setSecondaryButtonType(ToolbarButton toolbarButtonType) {
        ViewGroup secondaryButtonViewGroup = getSecondaryButtonViewGroup();
        if (secondaryButtonViewGroup != null && toolbarButtonType != null) {
            LDImageButton button = buildAndAddbuttonToParent(secondaryButtonViewGroup, toolbarButtonType);
            invalidateStyle();
            return Optional.create(button);
        } else {
            return Optional.nill();
        }
    }

    /**
     * Clears the parent view, builds a button of the given type and adds it to the parent.
     *
     * @param parentView        the view to put the button in
     * @param toolbarButtonType the type of button to build
     * @return the built button
     */
    protected LDImageButton buildAndAddbuttonToParent(final ViewGroup parentView,
                                                      final ToolbarButton toolbarButtonType) {
        // Each slot holds one button: anything previously added, including a cart layout, is
        // removed first.
        parentView.removeAllViews();

        LDImageButton toolbarButton;
        // The cart button lives inside its own layout with the item count, so the layout, not the
        // button, is added to the parent.
        if (toolbarButtonType == ToolbarButton.Cart) {
            //special cart case since we need to add the item count view with count
            LDCartToolbarButtonLayout cartToolbarButtonLayout = new LDCartToolbarButtonLayout(getContext());
            toolbarButton = cartToolbarButtonLayout.getCartBtn();
            toolbarButton.setContentDescription(getContext().getString(R.string.accessibility_label_nav_cart_button));
            parentView.addView(cartToolbarButtonLayout);
        } else {
            toolbarButton = new LDImageButton(getContext());
            toolbarButton.setButtonBackground(ILDWidget.WidgetColor.Transparent);

            //buttons that have image resource only
            switch (toolbarButtonType) {
                case Menu:
                    toolbarButton.setContentDescription(getContext().getString(R.string.and_toolbar_button_drawer_acc_label));
                    toolbarButton.setImageResource(R.drawable.ic_menu_alt);
                    break;
                case Back:
                    toolbarButton.setContentDescription(getContext().getString(R.string.and_toolbar_button_back_acc_label));
                    toolbarButton.setImageResource(R.drawable.ic_back);
                    break;
                case Close:
                    toolbarButton.setContentDescription(getContext().getString(R.string.and_toolbar_button_close_acc_label));
                    toolbarButton.setImageResource(pco.offers.R.drawable.ic_close);
                    break;
                case Overflow:
                    toolbarButton.setContentDescription(getContext().getString(R.string.accessibility_hint_menu));
                    toolbarButton.setImageResource(R.drawable.ic_more);

                    break;
                case None:
                    // None still adds a transparent, imageless button, so the slot keeps a child
                    // rather than being emptied.
                    toolbarButton.setContentDescription("");
                    toolbarButton.setImageDrawable(null);
                    break;
                // Cart is handled by the branch above; this case only keeps the switch exhaustive.
                case Cart:
                    break;
            }
            parentView.addView(toolbarButton);
        }

        return toolbarButton;
    }

    @Override
    public void applyStyling(IUiConfig config) {
        // Background, button class and foreground all come from the same toolbar class, so
        // changing the class needs another applyStyling call.
        setBackgroundColor(ContextCompat.getColor(getContext(), config.getToolbarBackgroundColor(_toolbarClass)));
        // update primary buttons
        if (getPrimaryButtonViewGroup() != null) {
            int childCount = getPrimaryButtonViewGroup().getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getPrimaryButtonViewGroup().getChildAt(i);
                // Only ILDButton children are restyled; a cart layout is a plain view group, so
                // its inner button is skipped here.
                if (childView instanceof ILDButton) {
                    ILDButton button = (ILDButton) childView;
                    button.setButtonClass(config.getButtonClassForToolbar(_toolbarClass));
                    button.setButtonForeground(config.getForegroundColorForToolbar(_toolbarClass));
                    button.invalidateStyle();
                }
            }
        }
        // update secondary buttons
        if (getSecondaryButtonViewGroup() != null) {
            int childCount = getSecondaryButtonViewGroup().getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getSecondaryButtonViewGroup().getChildAt(i);
                if (childView instanceof ILDButton) {
                    ILDButton button = (ILDButton) childView;
                    button.setButtonClass(config.getButtonClassForToolbar(_toolbarClass));
                    button.setButtonForeground(config.getForegroundColorForToolbar(_toolbarClass));
                    button.invalidateStyle();
                }
            }
        }
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }
}
