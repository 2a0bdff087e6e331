package com.allelin.common.ui.widget.toolbars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.ui.widget.interfaces.ILDBaseToolbar;

/**
 * The base toolbar our application's toolbars derive from.
 *
 */
public abstract class BaseToolbar<U extends ImageButton> extends Toolbar implements ILDBaseToolbar {

    /**
     * Constructors only forward to Toolbar; subclasses do their own setup after super returns.
     */
    public BaseToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseToolbar(final Context context) {
        super(context);
    }

    public BaseToolbar(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    /**
     * Set toolbar buttons to primary button layout
     *
     * @param toolbarButtonType the type of button to show
     */
    public abstract Optional<U> setPrimaryButtonType(ToolbarButton toolbarButtonType);

    /**
     * Set toolbar buttons to secondary toolbar buttons
     *
     * @param toolbarButtonType the type of button to show
     */
    public abstract Optional<U> setSecondaryButtonType(ToolbarButton toolbarButtonType);

    /**
     * @return the view group for secondary buttons
     */
    public abstract ViewGroup getSecondaryButtonViewGroup();

    /**
     * @return the view group for primary buttons
     */
    public abstract ViewGroup getPrimaryButtonViewGroup();

    /**
     * Shows the banner logo in place of the title.
     */
    public abstract void showLogoInsteadOfTitle();

}
