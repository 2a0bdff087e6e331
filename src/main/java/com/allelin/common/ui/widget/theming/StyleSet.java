/*
 * Holds the style attributes of the app's custom widgets and builds them in two ways: each
 * fromXStyleArray factory reads one widget's attributes out of a TypedArray, and each
 * getDefaultXStyle factory fills a fixed preset in code. Every call returns a new instance, and
 * the factories share no state. Enum, Boolean and Float fields start as null, so a null field
 * marks an attribute that a loader did not fill. Most enum attributes arrive from XML as integers
 * and are turned back into constants by ordinal, so each enum's declaration order must match the
 * integer values its attribute uses.
 */
package com.allelin.common.ui.widget.theming;

import android.content.res.TypedArray;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.interfaces.ILDBaseToolbar;
import com.allelin.common.ui.widget.interfaces.ILDButton;
import com.allelin.common.ui.widget.interfaces.ILDConstraintLayout;
import com.allelin.common.ui.widget.interfaces.ILDContainer;
import com.allelin.common.ui.widget.interfaces.ILDFloatingActionButton;
import com.allelin.common.ui.widget.interfaces.ILDImageView;
import com.allelin.common.ui.widget.interfaces.ILDInputWidget;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.StringUtils;

import lombok.Data;

@SuppressWarnings({"unused", "WeakerAccess"})
@Data
public class StyleSet {
    // region Widget
    ILDWidget.Border widgetBorder;
    // Filled only by the text view loader and preset, which both fall back to State.None; every
    // other factory leaves it null.
    ILDWidget.State widgetDefaultState;
    // This flag and the next are filled only by the button loader and preset, and both fall back
    // to false. A null therefore means a button array read with useDefaults false that lacked the
    // attribute, or a style built by a non-button factory.
    Boolean widgetShouldUseStateListForBackground;
    Boolean widgetShouldUseColorListForForeground;
    // Shared by the progress bar loader, whose fallback is Primary, and the button loader, whose
    // fallback is None.
    ILDWidget.WidgetColor widgetDrawableTint;
    // endregion

    // region Text
    ILDTextWidget.TextStyle widgetTextStyle;
    // The fallback depends on the loader: CTA for the text view, switch and FAB arrays, Body1 for
    // the toggle button and checkbox arrays, and None for the button array.
    ILDTextWidget.TextClass widgetTextClass;
    ILDWidget.WidgetColor widgetTextColor;
    // Read only by the text view and button loaders, and both fall back to Casing.None.
    StringUtils.Casing widgetTextCasing;
    // endregion

    // region Input
    ILDInputWidget.InputClass widgetInputClass;
    // endregion

    // region FAB
    ILDFloatingActionButton.FABClass widgetFABClass;
    // A primitive int, unlike the other fields, so it is 0 rather than null whenever no loader
    // touched it. Only the FAB loader and preset write it, and both use 0 when no drawable is
    // given.
    int widgetDrawableRes;
    // endregion

    // region Button
    ILDButton.ButtonClass widgetButtonClass;
    // The foreground and background are filled by the image button factories, which fall back to
    // Transparent, and by the button factories. The text view loader also reads the background,
    // with a None fallback.
    ILDWidget.WidgetColor widgetForeground;
    ILDWidget.WidgetColor widgetBackground;
    // The button preset sets true, but fromButtonStyleArray falls back to false. A button array
    // read with useDefaults true and no such attribute therefore ends up false.
    Boolean widgetCenterDrawableAndText;
    ILDWidget.WidgetColor widgetButtonBorderColor;
    // endregion

    // region Container
    ILDContainer.Type widgetContainerClass;
    // endregion

    // region ImageView
    ILDImageView.ImageClass widgetImageClass;
    // endregion

    // region Toolbar
    ILDBaseToolbar.ToolbarClass widgetToolbarClass;

    // endregion

    // region ConstraintLayout
    ILDConstraintLayout.LayoutClass widgetConstraintLayoutClass;
    // endregion

    // region Multi-Purpose
    Float widgetTextLineSpacingExtra;
    // endregion

    // region Button text
    Boolean ignorePcoTransformation;
    // The only Boolean whose array fallback is true, matching the button preset.
    Boolean superscriptEnabled;
    // endregion


    // region Loader
    // Indices refer to the attributes of each widget's styleable declaration.
    public static StyleSet fromTextViewStyleArray(TypedArray array, boolean useDefaults) {
        // Each attribute is read only if the array has a value for it or useDefaults is true;
        // otherwise its field stays null. Example: XML that sets only widgetTextColor, read with
        // useDefaults false, yields a style where every field but widgetTextColor is null. Read
        // with useDefaults true, the missing widgetTextClass becomes CTA and the missing
        // widgetTextStyle becomes Bold.
        StyleSet styleSet = new StyleSet();

        if (array.hasValue(R.styleable.LDTextView_widgetTextLineSpacingExtra) || useDefaults) {
            // TypedArray.getDimension converts the dimension to pixels using the current display
            // metrics, so a value given in dp differs by screen density. A missing attribute read
            // under useDefaults gives 0 pixels.
            styleSet.widgetTextLineSpacingExtra = array.getDimension(R.styleable.LDTextView_widgetTextLineSpacingExtra, 0);
        }

        if (array.hasValue(R.styleable.LDTextView_widgetBorder) || useDefaults) {
            // The stored integer is used as an index into values(). With a declared integer of 2,
            // the field becomes the third constant of Border. An integer outside the enum's range
            // throws ArrayIndexOutOfBoundsException here.
            styleSet.widgetBorder = ILDWidget.Border.values()[array.getInt(R.styleable.LDTextView_widgetBorder, ILDWidget.Border.NONE.ordinal())];
        }

        if (array.hasValue(R.styleable.LDTextView_widgetTextClass) || useDefaults) {
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(R.styleable.LDTextView_widgetTextClass, ILDTextWidget.TextClass.CTA.ordinal())];
        }

        if (array.hasValue(R.styleable.LDTextView_widgetTextColor) || useDefaults) {
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDTextView_widgetTextColor, ILDWidget.WidgetColor.Light.ordinal())];
        }

        if (array.hasValue(R.styleable.LDTextView_widgetTextStyle) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(R.styleable.LDTextView_widgetTextStyle, ILDTextWidget.TextStyle.Bold.ordinal())];
        }

        if (array.hasValue(R.styleable.LDTextView_widgetDefaultState) || useDefaults) {
            styleSet.widgetDefaultState = ILDWidget.State.values()[array.getInt(R.styleable.LDTextView_widgetDefaultState, ILDWidget.State.None.ordinal())];
        }

        if (array.hasValue(R.styleable.LDTextView_widgetTextCasing) || useDefaults) {
            styleSet.widgetTextCasing = StringUtils.Casing.values()[array.getInt(R.styleable.LDTextView_widgetTextCasing, StringUtils.Casing.None.ordinal())];
        }

        if (array.hasValue(R.styleable.LDTextView_widgetBackground) || useDefaults) {
            // Falls back to WidgetColor.None, which is also the result when useDefaults is true
            // and the XML omits the background.
            styleSet.widgetBackground = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDTextView_widgetBackground, ILDWidget.WidgetColor.None.ordinal())];
        }

        return styleSet;

    }

    // Its values differ from the array fallbacks above: TextClass None, WidgetColor None and
    // Regular here, against CTA, Light and Bold there. It also leaves widgetTextLineSpacingExtra
    // and widgetBackground null, while the loader with useDefaults fills them with 0 and None.
    public static StyleSet getDefaultTextViewStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetTextClass = ILDTextWidget.TextClass.None;
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        styleSet.widgetTextColor = ILDWidget.WidgetColor.None;
        styleSet.widgetTextStyle = ILDTextWidget.TextStyle.Regular;
        styleSet.widgetDefaultState = ILDWidget.State.None;
        styleSet.widgetTextCasing = StringUtils.Casing.None;
        return styleSet;
    }

    public static StyleSet getDefaultToggleButtonStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetTextClass = ILDTextWidget.TextClass.Body1;
        styleSet.widgetTextStyle = ILDTextWidget.TextStyle.Regular;
        return styleSet;
    }

    // The fallbacks here, Body1 and Regular, match getDefaultToggleButtonStyle. An empty array
    // read with useDefaults true therefore gives an object equal to the preset.
    public static StyleSet fromToggleButtonStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDToggleButton_widgetTextClass) || useDefaults) {
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(R.styleable.LDToggleButton_widgetTextClass, ILDTextWidget.TextClass.Body1.ordinal())];
        }
        if (array.hasValue(R.styleable.LDToggleButton_widgetTextStyle) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(R.styleable.LDToggleButton_widgetTextStyle, ILDTextWidget.TextStyle.Regular.ordinal())];
        }
        return styleSet;
    }

    // The border is decoded through Border.from instead of ordinal indexing, so how the integer
    // maps to a constant is decided inside Border. The text fallbacks CTA, Light and Bold differ
    // from the switch preset's Input1, Dark and Regular.
    public static StyleSet fromSwitchStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDSwitch_widgetBorder) || useDefaults) {
            styleSet.widgetBorder = ILDWidget.Border.from(array.getInt(R.styleable.LDSwitch_widgetBorder, ILDWidget.Border.NONE.ordinal()));
        }
        if (array.hasValue(R.styleable.LDSwitch_widgetTextClass) || useDefaults) {
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(R.styleable.LDSwitch_widgetTextClass, ILDTextWidget.TextClass.CTA.ordinal())];
        }
        if (array.hasValue(R.styleable.LDSwitch_widgetTextColor) || useDefaults) {
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDSwitch_widgetTextColor, ILDWidget.WidgetColor.Light.ordinal())];
        }
        if (array.hasValue(R.styleable.LDSwitch_widgetTextStyle) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(R.styleable.LDSwitch_widgetTextStyle, ILDTextWidget.TextStyle.Bold.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultSwitchStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetTextClass = ILDTextWidget.TextClass.Input1;
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        styleSet.widgetTextColor = ILDWidget.WidgetColor.Dark;
        styleSet.widgetTextStyle = ILDTextWidget.TextStyle.Regular;
        return styleSet;
    }

    // Reads a single attribute, whose Primary fallback matches getDefaultProgressBarStyle.
    public static StyleSet fromProgressBarStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDProgressBar_widgetDrawableTint) || useDefaults) {
            styleSet.widgetDrawableTint = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDProgressBar_widgetDrawableTint, ILDWidget.WidgetColor.Primary.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultProgressBarStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetDrawableTint = ILDWidget.WidgetColor.Primary;
        return styleSet;
    }

    // Unlike the other loaders, this passes Border.NONE.getValue() rather than its ordinal as the
    // fallback, and decodes the result with Border.from.
    public static StyleSet fromInputViewStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDInputView_widgetBorder) || useDefaults) {
            styleSet.widgetBorder = ILDWidget.Border.from(array.getInt(R.styleable.LDInputView_widgetBorder, ILDWidget.Border.NONE.getValue()));
        }
        return styleSet;
    }

    public static StyleSet getDefaultInputViewStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        return styleSet;
    }

    // The border here is decoded by ordinal indexing, as in the text view and image button
    // loaders. The switch, input view, edit text and button loaders go through Border.from
    // instead. Both fallbacks match getDefaultImageViewStyle.
    public static StyleSet fromImageViewStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDImageView_widgetImageClass) || useDefaults) {
            styleSet.widgetImageClass = ILDImageView.ImageClass.values()[array.getInt(R.styleable.LDImageView_widgetImageClass, ILDImageView.ImageClass.IMAGE.ordinal())];
        }
        if (array.hasValue(R.styleable.LDImageView_widgetBorder) || useDefaults) {
            styleSet.widgetBorder = ILDWidget.Border.values()[array.getInt(R.styleable.LDImageView_widgetBorder, ILDWidget.Border.NONE.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultImageViewStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetImageClass = ILDImageView.ImageClass.IMAGE;
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        return styleSet;
    }

    // Reads four attributes whose fallbacks, Flat, Transparent, Transparent and NONE, match
    // getDefaultImageButtonStyle field for field.
    public static StyleSet fromImageButtonStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDImageButton_widgetButtonClass) || useDefaults) {
            styleSet.widgetButtonClass = ILDButton.ButtonClass.values()[array.getInt(R.styleable.LDImageButton_widgetButtonClass, ILDButton.ButtonClass.Flat.ordinal())];
        }
        if (array.hasValue(R.styleable.LDImageButton_widgetBackground) || useDefaults) {
            styleSet.widgetBackground = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDImageButton_widgetBackground, ILDWidget.WidgetColor.Transparent.ordinal())];
        }
        if (array.hasValue(R.styleable.LDImageButton_widgetForeground) || useDefaults) {
            styleSet.widgetForeground = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDImageButton_widgetForeground, ILDWidget.WidgetColor.Transparent.ordinal())];
        }
        if (array.hasValue(R.styleable.LDImageButton_widgetBorder) || useDefaults) {
            styleSet.widgetBorder = ILDWidget.Border.values()[array.getInt(R.styleable.LDImageButton_widgetBorder, ILDWidget.Border.NONE.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultImageButtonStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        styleSet.widgetButtonClass = ILDButton.ButtonClass.Flat;
        styleSet.widgetBackground = ILDWidget.WidgetColor.Transparent;
        styleSet.widgetForeground = ILDWidget.WidgetColor.Transparent;
        return styleSet;
    }

    // The FAB class falls back to Primary, while getDefaultFABStyle uses Standard. The remaining
    // fallbacks (no drawable, CTA, Light, Bold) match the preset.
    public static StyleSet fromFABStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDFloatingActionButton_widgetFABClass) || useDefaults) {
            styleSet.widgetFABClass = ILDFloatingActionButton.FABClass.values()[array.getInt(R.styleable.LDFloatingActionButton_widgetFABClass, ILDFloatingActionButton.FABClass.Primary.ordinal())];
        }
        if (array.hasValue(R.styleable.LDFloatingActionButton_widgetDrawable) || useDefaults) {
            // getResourceId returns the fallback 0 when no resource is set. When useDefaults is
            // false and the attribute is absent, the field keeps its initial 0, so both paths
            // leave 0.
            styleSet.widgetDrawableRes = array.getResourceId(R.styleable.LDFloatingActionButton_widgetDrawable, 0);
        }
        if (array.hasValue(R.styleable.LDFloatingActionButton_widgetTextClass) || useDefaults) {
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(R.styleable.LDFloatingActionButton_widgetTextClass, ILDTextWidget.TextClass.CTA.ordinal())];
        }
        if (array.hasValue(R.styleable.LDFloatingActionButton_widgetTextColor) || useDefaults) {
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDFloatingActionButton_widgetTextColor, ILDWidget.WidgetColor.Light.ordinal())];
        }
        if (array.hasValue(R.styleable.LDFloatingActionButton_widgetTextStyle) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(R.styleable.LDFloatingActionButton_widgetTextStyle, ILDTextWidget.TextStyle.Bold.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultFABStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetFABClass = ILDFloatingActionButton.FABClass.Standard;
        // Same as the field's initial value. It is written out so the preset lists every FAB field
        // it covers.
        styleSet.widgetDrawableRes = 0;
        styleSet.widgetTextClass = ILDTextWidget.TextClass.CTA;
        styleSet.widgetTextColor = ILDWidget.WidgetColor.Light;
        styleSet.widgetTextStyle = ILDTextWidget.TextStyle.Bold;
        return styleSet;
    }

    public static StyleSet getDefaultEditTextStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetInputClass = ILDInputWidget.InputClass.Default;
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        return styleSet;
    }

    // The border goes through Border.from and the input class through ordinal indexing. With
    // useDefaults true, both fallbacks match getDefaultEditTextStyle.
    public static StyleSet fromEditTextStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDEditText_widgetBorder) || useDefaults) {
            styleSet.widgetBorder = ILDWidget.Border.from(array.getInt(R.styleable.LDEditText_widgetBorder, ILDWidget.Border.NONE.ordinal()));
        }
        if (array.hasValue(R.styleable.LDEditText_widgetInputClass) || useDefaults) {
            styleSet.widgetInputClass = ILDInputWidget.InputClass.values()[array.getInt(R.styleable.LDEditText_widgetInputClass, ILDInputWidget.InputClass.Default.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultConstraintLayoutStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetConstraintLayoutClass = ILDConstraintLayout.LayoutClass.Primary;
        return styleSet;
    }

    // The only attribute read is indexed by the styleable name constraintLayoutClass rather than a
    // widget-prefixed one. Its Primary fallback matches the preset.
    public static StyleSet fromConstraintLayoutStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDConstraintLayout_constraintLayoutClass) || useDefaults) {
            styleSet.widgetConstraintLayoutClass = ILDConstraintLayout.LayoutClass.values()[array.getInt(R.styleable.LDConstraintLayout_constraintLayoutClass, ILDConstraintLayout.LayoutClass.Primary.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultCheckboxStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetTextClass = ILDTextWidget.TextClass.Body1;
        styleSet.widgetTextColor = ILDWidget.WidgetColor.Dark;
        styleSet.widgetTextStyle = ILDTextWidget.TextStyle.Regular;
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        return styleSet;
    }

    // Reads three text attributes whose fallbacks match getDefaultCheckboxStyle. The preset also
    // sets Border.NONE, which this loader never reads, so the border stays null in a loaded style.
    public static StyleSet fromCheckboxStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDCheckBox_widgetTextClass) || useDefaults) {
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(R.styleable.LDCheckBox_widgetTextClass, ILDTextWidget.TextClass.Body1.ordinal())];
        }
        if (array.hasValue(R.styleable.LDCheckBox_widgetTextColor) || useDefaults) {
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDCheckBox_widgetTextColor, ILDWidget.WidgetColor.Dark.ordinal())];
        }
        if (array.hasValue(R.styleable.LDCheckBox_widgetTextStyle) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(R.styleable.LDCheckBox_widgetTextStyle, ILDTextWidget.TextStyle.Regular.ordinal())];
        }
        return styleSet;
    }

    // Fills fourteen fields, the most of any preset. Four of them differ from
    // fromButtonStyleArray's fallbacks: a Primary background against None, a Light foreground
    // against None, centering true against false, and TextClass CTA against None.
    public static StyleSet getDefaultButtonStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetButtonClass = ILDButton.ButtonClass.Raised;
        styleSet.widgetBackground = ILDWidget.WidgetColor.Primary;
        styleSet.widgetForeground = ILDWidget.WidgetColor.Light;
        styleSet.widgetDrawableTint = ILDWidget.WidgetColor.None;
        styleSet.widgetCenterDrawableAndText = true;
        styleSet.widgetShouldUseColorListForForeground = false;
        styleSet.widgetShouldUseStateListForBackground = false;
        styleSet.widgetTextColor = ILDWidget.WidgetColor.None;
        styleSet.widgetTextClass = ILDTextWidget.TextClass.CTA;
        styleSet.widgetTextStyle = ILDTextWidget.TextStyle.Bold;
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        styleSet.widgetTextCasing = StringUtils.Casing.None;
        styleSet.ignorePcoTransformation = false;
        styleSet.superscriptEnabled = true;
        return styleSet;
    }

    // Reads fourteen button attributes, the same set the button preset fills. The four flag-style
    // attributes use getBoolean and land in Boolean fields, so an absent attribute under
    // useDefaults false stays null rather than false.
    public static StyleSet fromButtonStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(R.styleable.LDButton_widgetUseColorListForForeground) || useDefaults) {
            styleSet.widgetShouldUseColorListForForeground = array.getBoolean(R.styleable.LDButton_widgetUseColorListForForeground, false);
        }
        if (array.hasValue(R.styleable.LDButton_widgetUseStateListForBackground) || useDefaults) {
            styleSet.widgetShouldUseStateListForBackground = array.getBoolean(R.styleable.LDButton_widgetUseStateListForBackground, false);
        }
        if (array.hasValue(R.styleable.LDButton_widgetButtonClass) || useDefaults) {
            styleSet.widgetButtonClass = ILDButton.ButtonClass.values()[array.getInt(R.styleable.LDButton_widgetButtonClass, ILDButton.ButtonClass.Raised.ordinal())];
        }
        if (array.hasValue(R.styleable.LDButton_widgetCenterDrawableAndText) || useDefaults) {
            styleSet.widgetCenterDrawableAndText = array.getBoolean(R.styleable.LDButton_widgetCenterDrawableAndText, false);
        }
        if (array.hasValue(R.styleable.LDButton_widgetBackground) || useDefaults) {
            styleSet.widgetBackground = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDButton_widgetBackground, ILDWidget.WidgetColor.None.ordinal())];
        }
        if (array.hasValue(R.styleable.LDButton_widgetForeground) || useDefaults) {
            styleSet.widgetForeground = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDButton_widgetForeground, ILDWidget.WidgetColor.None.ordinal())];
        }
        if (array.hasValue(R.styleable.LDButton_widgetDrawableTint) || useDefaults) {
            styleSet.widgetDrawableTint = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDButton_widgetDrawableTint, ILDWidget.WidgetColor.None.ordinal())];
        }
        if (array.hasValue(R.styleable.LDButton_widgetTextColor) || useDefaults) {
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(R.styleable.LDButton_widgetTextColor, ILDWidget.WidgetColor.None.ordinal())];
        }
        if (array.hasValue(R.styleable.LDButton_widgetTextClass) || useDefaults) {
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(R.styleable.LDButton_widgetTextClass, ILDTextWidget.TextClass.None.ordinal())];
        }
        if (array.hasValue(R.styleable.LDButton_widgetTextStyle) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(R.styleable.LDButton_widgetTextStyle, ILDTextWidget.TextStyle.Bold.ordinal())];
        }
        if (array.hasValue(R.styleable.LDButton_widgetTextCasing) || useDefaults) {
            styleSet.widgetTextCasing = StringUtils.Casing.values()[array.getInt(R.styleable.LDButton_widgetTextCasing, StringUtils.Casing.None.ordinal())];
        }
        if (array.hasValue(R.styleable.LDButton_widgetBorder) || useDefaults) {
            styleSet.widgetBorder = ILDWidget.Border.from(array.getInt(R.styleable.LDButton_widgetBorder, ILDWidget.Border.NONE.ordinal()));
        }
        if (array.hasValue(R.styleable.LDButton_ignorePcoTransformation) || useDefaults) {
            // Falls back to false, as in getDefaultButtonStyle.
            styleSet.ignorePcoTransformation = array.getBoolean(R.styleable.LDButton_ignorePcoTransformation, false);
        }
        if (array.hasValue(R.styleable.LDButton_superscriptEnabled) || useDefaults) {
            // The one getBoolean call here with a true fallback, so enabling useDefaults turns
            // superscript on for buttons that do not mention it.
            styleSet.superscriptEnabled = array.getBoolean(R.styleable.LDButton_superscriptEnabled, true);
        }
        return styleSet;
    }

    // endregion
}
