/*
 * Describes a styled button: its background and foreground WidgetColor, its ButtonClass, and flags
 * for state-list backgrounds and color-list foregrounds. Its button-prefixed text members default
 * to None, Regular or doing nothing, and the ILDTextWidget and ILDTransformationMethodView members
 * are routed to them, so an implementor overrides only the button-prefixed pairs it needs. Because
 * the default setters discard their argument, a getter keeps returning its default unless both
 * halves of its pair are overridden.
 */
package com.allelin.common.ui.widget.interfaces;

import com.allelin.common.util.StringUtils;

// Add support for styling and customization of Button
public interface ILDButton extends ILDTextWidget {

    // For different button class based on elevation and background drawable
    enum ButtonClass {
        Flat,
        Raised,
        Tile,
        TileCart
    }


    /**
     * Same WidgetColor type that IButtonUiConfig takes to build background drawables and
     * foreground color lists.
     */
    ILDWidget.WidgetColor getButtonBackground();

    void setButtonBackground(ILDWidget.WidgetColor color);

    ILDWidget.WidgetColor getButtonForeground();

    void setButtonForeground(ILDWidget.WidgetColor color);

    ButtonClass getButtonClass();

    void setButtonClass(ButtonClass buttonClass);

    default boolean getButtonShouldUseColorListForForeground() {
        return false;
    }

    default void setButtonShouldUseColorListForForeground(boolean shouldUseColorList) {
        // Default does nothing
    }

    default boolean getButtonShouldUseStateListForBackground() {
        return false;
    }

    default void setButtonShouldUseStateListForBackground(boolean shouldUseStateList) {
        // Default does nothing
    }

    // Text functionality

    default ILDWidget.WidgetColor getButtonTextColor() {
        return ILDWidget.WidgetColor.None;
    }

    default void setButtonTextColor(ILDWidget.WidgetColor textColor) {
        // Default does nothing
    }

    /**
     * With this default, a button whose text class is passed to IUiConfig.getTextStyle resolves to
     * the header1 entry, since None maps there.
     */
    default ILDTextWidget.TextClass getButtonTextClass() {
        return ILDTextWidget.TextClass.None;
    }

    default void setButtonTextClass(ILDTextWidget.TextClass textClass) {
        // Default does nothing
    }

    /**
     * Regular makes IUiConfig.getTextStyle pick the non-bold entry for every class it checks.
     */
    default ILDTextWidget.TextStyle getButtonTextStyle() {
        return ILDTextWidget.TextStyle.Regular;
    }

    default void setButtonTextStyle(ILDTextWidget.TextStyle textStyle) {
        // Default does nothing
    }

    default StringUtils.Casing getButtonTextCasing() {
        return StringUtils.Casing.None;
    }

    default void setButtonTextCasing(StringUtils.Casing casing) {
        //Default does nothing
    }

    // ILDTextWidget or ILDTransformationMethodView compatibility

    @Override
    default ILDWidget.WidgetColor getTextClassColor() {
        // The generic text members route to the button-prefixed ones, so both views agree for any
        // caller.
        return getButtonTextColor();
    }

    @Override
    default void setTextClassColor(ILDWidget.WidgetColor color) {
        setButtonTextColor(color);
    }

    @Override
    default ILDTextWidget.TextClass getTextClass() {
        return getButtonTextClass();
    }

    @Override
    default void setTextClass(ILDTextWidget.TextClass textClass) {
        setButtonTextClass(textClass);
    }

    @Override
    default ILDTextWidget.TextStyle getTextStyle() {
        return getButtonTextStyle();
    }

    @Override
    default void setTextStyle(ILDTextWidget.TextStyle textStyle) {
        setButtonTextStyle(textStyle);
    }

    /**
     * The generic state-list flag controls the background and the color-list flag controls the
     * foreground.
     */
    @Override
    default boolean getShouldUseStateList() {
        return getButtonShouldUseStateListForBackground();
    }

    @Override
    default void setShouldUseStateList(boolean shouldUseStateList) {
        setButtonShouldUseStateListForBackground(shouldUseStateList);
    }

    @Override
    default boolean getShouldUseColorList() {
        return getButtonShouldUseColorListForForeground();
    }

    @Override
    default void setShouldUseColorList(boolean shouldUseColorList) {
        setButtonShouldUseColorListForForeground(shouldUseColorList);
    }

    @Override
    default StringUtils.Casing getCasing() {
        return getButtonTextCasing();
    }

    @Override
    default void setCasing(StringUtils.Casing casing) {
        setButtonTextCasing(casing);
    }
}
