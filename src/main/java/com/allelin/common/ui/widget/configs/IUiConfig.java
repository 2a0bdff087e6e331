/*
 * Combines every smaller config interface into one brand-wide config that widgets query for
 * colors, drawables, tints and other int values. Implementors supply the abstract getters, and the
 * defaults add three behaviors: mapping a TextClass and TextStyle to an entry of an
 * ITextStyleSheet, forwarding the two-argument input background call with Border.NONE, and
 * building a bordered LayerDrawable from XML attributes or Border flags. All createBorder
 * overloads end in the three-argument one, which does the real work.
 */
package com.allelin.common.ui.widget.configs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import ca.allelin.pizazz.ITextStyleSheet;
import ca.allelin.pizazz.TextStyle;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.interfaces.ILDConstraintLayout;
import com.allelin.common.ui.widget.interfaces.ILDDrawerBackgroundView;
import com.allelin.common.ui.widget.interfaces.ILDFloatingActionButton;
import com.allelin.common.ui.widget.interfaces.ILDImageView;
import com.allelin.common.ui.widget.interfaces.ILDInputWidget;
import com.allelin.common.ui.widget.interfaces.ILDSnackbar;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDTooltipLayout;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

import java.util.HashMap;

// Overall Brand Config
@SuppressWarnings("unused")
public interface IUiConfig extends IWidgetUiConfig, IButtonUiConfig, ITextViewUiConfig, ICartUiConfig, ILDToolbarUiConfig, IStepperUiConfig {

    /**
     * Get all cross merchandising pages.
     * @return Page constants.
     */
    int[] getCorporatePages();

    /**
     * Background color of the given navigation drawer section.
     * @param section The drawer section (top or bottom)
     * @return The color of the section
     */
    int getNavDrawerBackgroundColor(ILDDrawerBackgroundView.Section section);

    Optional<ColorStateList> getDrawableTint(Context context, ILDWidget.WidgetColor widgetColor);

    /**
     * Picks the style sheet entry by text class; textStyle matters only for the Link2 group, the
     * Body2 group and the default Body1 group, and every other class ignores it. Example: Label4
     * with Bold returns getLink2Bold, while Label4 with Oblique returns getLink2.
     */
    default TextStyle getTextStyle(ITextStyleSheet textStyleSheet, ILDTextWidget.TextClass textClass, ILDTextWidget.TextStyle textStyle) {
        // A null class falls back to body1 regardless of textStyle.
        if (textClass == null) {
            return textStyleSheet.getBody1();
        }
        switch (textClass) {
            case Header1:
            // None shares header1 with Header1 and Value1.
            case None:
            case Value1:
                return textStyleSheet.getHeader1();
            case Header2:
            case Header3:
            case Header4:
            case Value2:
                return textStyleSheet.getHeader2();
            case CTA:
            case Label4:
            case Link2:
                return (textStyle == ILDTextWidget.TextStyle.Bold)
                        ? textStyleSheet.getLink2Bold() : textStyleSheet.getLink2();
            case Link3:
                return textStyleSheet.getLink3();
            case Link1:
                return textStyleSheet.getLink1();
            case Label5:
                return textStyleSheet.getBody3();
            case Value4:
            case Label2:
            case Body2:
            case Input2:
                // textStyle must be non-null here, since switching on a null enum throws
                // NullPointerException; Regular, Alternate and any other style give plain body2.
                switch (textStyle) {
                    case Oblique:
                        return textStyleSheet.getBody2Oblique();
                    case Bold:
                        return textStyleSheet.getBody2Bold();
                    case Regular:
                    case Alternate:
                    default:
                        return textStyleSheet.getBody2();
                }
            case NavBar:
            case Label6:
            case NavTitle:
                return textStyleSheet.getBody4();
            case Body1:
            case Label1:
            case Label3:
            case Value3:
            // Input1, NavTab and any class not listed above also land here, giving body1 or
            // body1Bold.
            default:
                return (textStyle == ILDTextWidget.TextStyle.Bold)
                        ? textStyleSheet.getBody1Bold() : textStyleSheet.getBody1();
        }
    }

    Drawable getInputBackgroundDrawable(ILDInputWidget widget, Context context, ILDWidget.Border border);

    int getTabIndicatorColor();

    int getInputBackground(ILDInputWidget.InputClass inputClass);

    int getColorForConstraintLayoutClass(ILDConstraintLayout.LayoutClass layoutClass);

    int getLogoForLogin();

    int getHomepageTitle();

    int getLoginWelcomeString();

    int getHomepageSubtitle();

    int getLogoForDarkBackground();

    int getLogoForLightBackground();

    int getApplicationImage();

    int getHomeHeroBackgroundImage();

    int getBackgroundColor();

    int getBottomNavBackgroundColor();

    int getRatingBarProgressBackgroundTintColor();

    int getRatingBarProgressTintColor();

    int getSnackbarBackgroundColor(ILDSnackbar.SnackbarClass snackbarClass);

    int getTooltipColor(ILDTooltipLayout.TooltipClass tooltipClass);

    int getIndeterminateProgressBarDrawable();

    ColorStateList getSwitchThumbColors(Context context);

    ColorStateList getSwitchTrackColors(Context context);

    ColorStateList getControlWidgetColorStates(Context context);

    StateListDrawable getToggleButtonBackground(Context context);

    ColorStateList getToggleButtonForegroundColor(Context context);

    ColorStateList getImageTints(Context context, ILDImageView.ImageClass imageClass);

    HashMap<ILDWidget.State, Integer> getFloatingButtonBackgroundColors(ILDFloatingActionButton.FABClass fabClass);

    /**
     * Convenience overload that asks for an unbordered background.
     */
    default Drawable getInputBackgroundDrawable(ILDInputWidget widget, Context context) {
        return getInputBackgroundDrawable(widget, context, ILDWidget.Border.NONE);
    }

    /**
     * Reads the widgetBorder flags from the LDWidget styleable, defaulting to NONE when absent,
     * and passes -1 so the drawable keeps its own border color.
     */
    default Drawable createBorder(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LDWidget);
        int borderFlags = typedArray.getInt(R.styleable.LDWidget_widgetBorder, ILDWidget.Border.NONE.getValue());
        // A recycled TypedArray must not be read again, so the flags are copied out before this
        // call.
        typedArray.recycle();
        return createBorder(context, ILDWidget.Border.from(borderFlags), -1);
    }

    default Drawable createBorder(Context context, ILDWidget.Border border) {
        return createBorder(context, border, -1);
    }

    // A border color of -1 keeps the drawable's own border color
    default Drawable createBorder(Context context, ILDWidget.Border border, int borderColor) {
        // NONE yields null, so callers must handle having no border drawable.
        if (border == ILDWidget.Border.NONE) {
            return null;
        }

        // The cast requires this resource to be a layer list, and the lookups below require it to
        // define layers with the shape_border and shape_background ids.
        LayerDrawable borderedView = (LayerDrawable) context.getResources().getDrawable(R.drawable.shape_white_bordered_rectangle, null);
        // Because -1 is also opaque white as an ARGB int, white cannot be applied through this
        // parameter; any other value tints the border layer with OVERLAY blending.
        if (borderColor != -1) {
            borderedView.findDrawableByLayerId(R.id.shape_border).setColorFilter(borderColor, PorterDuff.Mode.OVERLAY);
        }

        // A side is flagged when OR-ing its bit leaves the value unchanged, meaning the bit is
        // already set. Example: a border with the LEFT and BOTTOM bits set gives insets 3, 0, 0,
        // 3.
        int left = (border.getValue() | ILDWidget.Border.LEFT.getValue()) == border.getValue() ? 3 : 0;
        int top = (border.getValue() | ILDWidget.Border.TOP.getValue()) == border.getValue() ? 3 : 0;
        int right = (border.getValue() | ILDWidget.Border.RIGHT.getValue()) == border.getValue() ? 3 : 0;
        int bottom = (border.getValue() | ILDWidget.Border.BOTTOM.getValue()) == border.getValue() ? 3 : 0;

        // Shrinks only the background layer, by 3 pixels on each flagged side; insets of the other
        // layers stay as loaded.
        borderedView.setLayerInset(
                borderedView.findIndexByLayerId(R.id.shape_background),
                left,
                top,
                right,
                bottom
        );

        return borderedView;
    }
}
