package com.allelin.common.ui.widget.theming;

import android.content.res.TypedArray;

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
    // Object and boxed fields stay null when a loader skips them, so null means "not set by this
    // style" rather than false or zero.
    ILDWidget.State widgetDefaultState;
    Boolean widgetShouldUseStateListForBackground;
    Boolean widgetShouldUseColorListForForeground;
    ILDWidget.WidgetColor widgetDrawableTint;
    // endregion

    // region Text
    ILDTextWidget.TextStyle widgetTextStyle;
    ILDTextWidget.TextClass widgetTextClass;
    ILDWidget.WidgetColor widgetTextColor;
    StringUtils.Casing widgetTextCasing;
    // endregion

    // region Input
    ILDInputWidget.InputClass widgetInputClass;
    // endregion

    // region FAB
    ILDFloatingActionButton.FABClass widgetFABClass;
    // A primitive int cannot be null, so an unset value reads as 0 here, the same as a style that
    // sets no drawable.
    int widgetDrawableRes;
    // endregion

    // region Button
    ILDButton.ButtonClass widgetButtonClass;
    ILDWidget.WidgetColor widgetForeground;
    ILDWidget.WidgetColor widgetBackground;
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
    // Boxed like the other flags, so an unset value stays distinct from an explicit false.
    Boolean superscriptEnabled;
    // endregion


    // region Loader
    // Indices refer to the attributes of each widget's styleable declaration.
    public static StyleSet fromTextViewStyleArray(TypedArray array, boolean useDefaults) {
        // Each block below runs only if the attribute is present or useDefaults is true. With
        // useDefaults true, a missing attribute takes the fallback given in its get call, and
        // every field this loader handles gets a value. With it false, absent attributes leave
        // their fields null.
        StyleSet styleSet = new StyleSet();

        // getDimension returns the value already converted to pixels for the current display
        // metrics.
        if (array.hasValue(13) || useDefaults) {
            styleSet.widgetTextLineSpacingExtra = array.getDimension(13, 0);
        }

        // The stored int is used directly as an index into values(), so the XML enum values must
        // match the Java enum's declaration order. An int outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException. Reordering or inserting enum constants changes which
        // style an existing layout selects.
        if (array.hasValue(8) || useDefaults) {
            styleSet.widgetBorder = ILDWidget.Border.values()[array.getInt(8, ILDWidget.Border.NONE.ordinal())];
        }

        if (array.hasValue(11) || useDefaults) {
            // With useDefaults true and no attribute, this yields CTA, not the None set by
            // getDefaultTextViewStyle. The two paths give different results for the same missing
            // value.
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(11, ILDTextWidget.TextClass.CTA.ordinal())];
        }

        if (array.hasValue(12) || useDefaults) {
            // Missing attribute with useDefaults falls back to Light. The default style uses None
            // instead.
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(12, ILDWidget.WidgetColor.Light.ordinal())];
        }

        if (array.hasValue(14) || useDefaults) {
            // Fallback here is Bold, while getDefaultTextViewStyle uses Regular.
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(14, ILDTextWidget.TextStyle.Bold.ordinal())];
        }

        if (array.hasValue(9) || useDefaults) {
            styleSet.widgetDefaultState = ILDWidget.State.values()[array.getInt(9, ILDWidget.State.None.ordinal())];
        }

        if (array.hasValue(10) || useDefaults) {
            styleSet.widgetTextCasing = StringUtils.Casing.values()[array.getInt(10, StringUtils.Casing.None.ordinal())];
        }

        if (array.hasValue(7) || useDefaults) {
            // This is the only text-view field read here that getDefaultTextViewStyle leaves null.
            styleSet.widgetBackground = ILDWidget.WidgetColor.values()[array.getInt(7, ILDWidget.WidgetColor.None.ordinal())];
        }

        return styleSet;

    }

    // This builds fixed values without reading attributes. It sets no background or line spacing,
    // so those fields stay null.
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

    // This sets only text class and style. Every other field stays null.
    public static StyleSet getDefaultToggleButtonStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetTextClass = ILDTextWidget.TextClass.Body1;
        styleSet.widgetTextStyle = ILDTextWidget.TextStyle.Regular;
        return styleSet;
    }

    // Attribute indices here follow the toggle button's own styleable, not the text view's. Index
    // 5 is skipped.
    public static StyleSet fromToggleButtonStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(4) || useDefaults) {
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(4, ILDTextWidget.TextClass.Body1.ordinal())];
        }
        if (array.hasValue(6) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(6, ILDTextWidget.TextStyle.Regular.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet fromSwitchStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(3) || useDefaults) {
            // Border is resolved through Border.from here rather than by ordinal. For the same
            // int, from may select a different constant than values()[int] does in the other
            // loaders.
            styleSet.widgetBorder = ILDWidget.Border.from(array.getInt(3, ILDWidget.Border.NONE.ordinal()));
        }
        if (array.hasValue(4) || useDefaults) {
            // The switch loader falls back to CTA, Light and Bold. getDefaultSwitchStyle instead
            // uses Input1, Dark and Regular.
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(4, ILDTextWidget.TextClass.CTA.ordinal())];
        }
        if (array.hasValue(5) || useDefaults) {
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(5, ILDWidget.WidgetColor.Light.ordinal())];
        }
        if (array.hasValue(6) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(6, ILDTextWidget.TextStyle.Bold.ordinal())];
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

    public static StyleSet fromProgressBarStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(4) || useDefaults) {
            // The fallback matches getDefaultProgressBarStyle, so both paths give Primary when the
            // attribute is absent.
            styleSet.widgetDrawableTint = ILDWidget.WidgetColor.values()[array.getInt(4, ILDWidget.WidgetColor.Primary.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultProgressBarStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetDrawableTint = ILDWidget.WidgetColor.Primary;
        return styleSet;
    }

    public static StyleSet fromInputViewStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(3) || useDefaults) {
            // The fallback passed to from is Border.NONE.getValue(), which is the value from
            // expects. Other loaders pass the ordinal instead.
            styleSet.widgetBorder = ILDWidget.Border.from(array.getInt(3, ILDWidget.Border.NONE.getValue()));
        }
        return styleSet;
    }

    public static StyleSet getDefaultInputViewStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        return styleSet;
    }

    public static StyleSet fromImageViewStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(4) || useDefaults) {
            // ImageClass and Border both index values() directly. Their XML enum values must track
            // declaration order.
            styleSet.widgetImageClass = ILDImageView.ImageClass.values()[array.getInt(4, ILDImageView.ImageClass.IMAGE.ordinal())];
        }
        if (array.hasValue(3) || useDefaults) {
            styleSet.widgetBorder = ILDWidget.Border.values()[array.getInt(3, ILDWidget.Border.NONE.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultImageViewStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetImageClass = ILDImageView.ImageClass.IMAGE;
        styleSet.widgetBorder = ILDWidget.Border.NONE;
        return styleSet;
    }

    public static StyleSet fromImageButtonStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(5) || useDefaults) {
            // Index 5 is read before 3, 6 and 4. Order does not matter because each block writes a
            // different field.
            styleSet.widgetButtonClass = ILDButton.ButtonClass.values()[array.getInt(5, ILDButton.ButtonClass.Flat.ordinal())];
        }
        if (array.hasValue(3) || useDefaults) {
            styleSet.widgetBackground = ILDWidget.WidgetColor.values()[array.getInt(3, ILDWidget.WidgetColor.Transparent.ordinal())];
        }
        if (array.hasValue(6) || useDefaults) {
            // Foreground and background both fall back to Transparent, matching
            // getDefaultImageButtonStyle.
            styleSet.widgetForeground = ILDWidget.WidgetColor.values()[array.getInt(6, ILDWidget.WidgetColor.Transparent.ordinal())];
        }
        if (array.hasValue(4) || useDefaults) {
            styleSet.widgetBorder = ILDWidget.Border.values()[array.getInt(4, ILDWidget.Border.NONE.ordinal())];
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

    public static StyleSet fromFABStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(4) || useDefaults) {
            // With useDefaults true, the fallback is Primary. getDefaultFABStyle uses Standard.
            styleSet.widgetFABClass = ILDFloatingActionButton.FABClass.values()[array.getInt(4, ILDFloatingActionButton.FABClass.Primary.ordinal())];
        }
        if (array.hasValue(3) || useDefaults) {
            // getResourceId returns 0 when the attribute is absent or is not a resource reference.
            // 0 is therefore the "no drawable" value.
            styleSet.widgetDrawableRes = array.getResourceId(3, 0);
        }
        if (array.hasValue(6) || useDefaults) {
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(6, ILDTextWidget.TextClass.CTA.ordinal())];
        }
        if (array.hasValue(7) || useDefaults) {
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(7, ILDWidget.WidgetColor.Light.ordinal())];
        }
        if (array.hasValue(8) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(8, ILDTextWidget.TextStyle.Bold.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultFABStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetFABClass = ILDFloatingActionButton.FABClass.Standard;
        // Explicit 0 repeats the int field's initial value, so it means no drawable resource.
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

    public static StyleSet fromEditTextStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(3) || useDefaults) {
            // Border goes through from, while InputClass below indexes values() directly.
            styleSet.widgetBorder = ILDWidget.Border.from(array.getInt(3, ILDWidget.Border.NONE.ordinal()));
        }
        if (array.hasValue(4) || useDefaults) {
            styleSet.widgetInputClass = ILDInputWidget.InputClass.values()[array.getInt(4, ILDInputWidget.InputClass.Default.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultConstraintLayoutStyle() {
        StyleSet styleSet = new StyleSet();
        styleSet.widgetConstraintLayoutClass = ILDConstraintLayout.LayoutClass.Primary;
        return styleSet;
    }

    public static StyleSet fromConstraintLayoutStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(0) || useDefaults) {
            // Index 0 is this styleable's first attribute. The fallback matches
            // getDefaultConstraintLayoutStyle.
            styleSet.widgetConstraintLayoutClass = ILDConstraintLayout.LayoutClass.values()[array.getInt(0, ILDConstraintLayout.LayoutClass.Primary.ordinal())];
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

    public static StyleSet fromCheckboxStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(3) || useDefaults) {
            // The fallbacks Body1, Dark and Regular match getDefaultCheckboxStyle. That default
            // also sets Border.NONE, which this loader never reads.
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(3, ILDTextWidget.TextClass.Body1.ordinal())];
        }
        if (array.hasValue(4) || useDefaults) {
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(4, ILDWidget.WidgetColor.Dark.ordinal())];
        }
        if (array.hasValue(5) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(5, ILDTextWidget.TextStyle.Regular.ordinal())];
        }
        return styleSet;
    }

    public static StyleSet getDefaultButtonStyle() {
        StyleSet styleSet = new StyleSet();
        // This is the most complete default. Every button field except widgetTextLineSpacingExtra
        // and the class fields of other widgets is non-null.
        styleSet.widgetButtonClass = ILDButton.ButtonClass.Raised;
        styleSet.widgetBackground = ILDWidget.WidgetColor.Primary;
        styleSet.widgetForeground = ILDWidget.WidgetColor.Light;
        styleSet.widgetDrawableTint = ILDWidget.WidgetColor.None;
        // Unboxed literals autobox to Boolean.TRUE or FALSE, so these flags are never null in the
        // default style.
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

    public static StyleSet fromButtonStyleArray(TypedArray array, boolean useDefaults) {
        StyleSet styleSet = new StyleSet();
        if (array.hasValue(18) || useDefaults) {
            // The boolean attributes fall back to false, except superscriptEnabled, which falls
            // back to true. The same holds in getDefaultButtonStyle.
            styleSet.widgetShouldUseColorListForForeground = array.getBoolean(18, false);
        }
        if (array.hasValue(19) || useDefaults) {
            styleSet.widgetShouldUseStateListForBackground = array.getBoolean(19, false);
        }
        if (array.hasValue(10) || useDefaults) {
            // Fallback Raised matches the default style.
            styleSet.widgetButtonClass = ILDButton.ButtonClass.values()[array.getInt(10, ILDButton.ButtonClass.Raised.ordinal())];
        }
        if (array.hasValue(11) || useDefaults) {
            // With useDefaults true, a missing attribute gives false. getDefaultButtonStyle sets
            // true.
            styleSet.widgetCenterDrawableAndText = array.getBoolean(11, false);
        }
        if (array.hasValue(7) || useDefaults) {
            // Background falls back to None here. The default style uses Primary. Foreground
            // likewise falls back to None rather than Light.
            styleSet.widgetBackground = ILDWidget.WidgetColor.values()[array.getInt(7, ILDWidget.WidgetColor.None.ordinal())];
        }
        if (array.hasValue(13) || useDefaults) {
            styleSet.widgetForeground = ILDWidget.WidgetColor.values()[array.getInt(13, ILDWidget.WidgetColor.None.ordinal())];
        }
        if (array.hasValue(12) || useDefaults) {
            styleSet.widgetDrawableTint = ILDWidget.WidgetColor.values()[array.getInt(12, ILDWidget.WidgetColor.None.ordinal())];
        }
        if (array.hasValue(16) || useDefaults) {
            styleSet.widgetTextColor = ILDWidget.WidgetColor.values()[array.getInt(16, ILDWidget.WidgetColor.None.ordinal())];
        }
        if (array.hasValue(15) || useDefaults) {
            // Text class falls back to None here. getDefaultButtonStyle uses CTA.
            styleSet.widgetTextClass = ILDTextWidget.TextClass.values()[array.getInt(15, ILDTextWidget.TextClass.None.ordinal())];
        }
        if (array.hasValue(17) || useDefaults) {
            styleSet.widgetTextStyle = ILDTextWidget.TextStyle.values()[array.getInt(17, ILDTextWidget.TextStyle.Bold.ordinal())];
        }
        if (array.hasValue(14) || useDefaults) {
            styleSet.widgetTextCasing = StringUtils.Casing.values()[array.getInt(14, StringUtils.Casing.None.ordinal())];
        }
        if (array.hasValue(8) || useDefaults) {
            // Border goes through from, unlike the ordinal indexing used for the other button
            // enums.
            styleSet.widgetBorder = ILDWidget.Border.from(array.getInt(8, ILDWidget.Border.NONE.ordinal()));
        }
        if (array.hasValue(3) || useDefaults) {
            styleSet.ignorePcoTransformation = array.getBoolean(3, false);
        }
        if (array.hasValue(6) || useDefaults) {
            // The default of true means superscript stays on unless a style explicitly disables
            // it.
            styleSet.superscriptEnabled = array.getBoolean(6, true);
        }
        return styleSet;
    }

    // endregion
}
