package com.allelin.common.ui.widget.interfaces;

// Add support for styling and customization of TextView, Button with Text
public interface ILDTextWidget extends ILDWidget, ILDTransformationMethodView {

    // For overall style of any text
    enum TextClass {
        /**
         * The ordinal order of these constants is not relied on here; lookups go by name in
         * switches.
         */
        None,
        Header1,
        Header2,
        Header3,
        Header4,
        Label1,
        Label2,
        Label3,
        Label4,
        Label5,
        Label6,
        Value1,
        Value2,
        Value3,
        Value4,
        Input1,
        Input2,
        Body1,
        Body2,
        CTA,
        Link1,
        Link2,
        Link3,
        NavTitle,
        /**
         * NavTab, Input1 and Label classes not mapped elsewhere receive the body 1 default style.
         */
        NavTab,
        NavBar,
    }

    // For use cases where the style of text needs to be varied by style rather than class
    enum TextStyle {
        /**
         * Only Bold, and Oblique for the body 2 group, change the chosen style; Regular and
         * Alternate both give the plain variant.
         */
        Regular,
        Bold,
        Oblique,
        Alternate
    }

    @Override
    TextClass getTextClass();

    void setTextClass(TextClass textClass);

    ILDWidget.WidgetColor getTextClassColor();

    void setTextClassColor(ILDWidget.WidgetColor color);

    @Override
    TextStyle getTextStyle();

    void setTextStyle(TextStyle textStyle);
}
