/*
 * Styles an AlertDialog after showing it and turns its button clicks into one stream.
 * showPcExpressDialog finds the title and message views, styles them through
 * applyTextViewAttributes, then styles the positive, negative and neutral buttons through
 * applyButtonViewAttributes. All of them share one ComposedTransformationMethod instance. Both
 * helpers merge style, colour and tint lists so that later lists replace conflicting earlier
 * attributes, then apply each attribute by its type.
 */
package ca.allelin.pizazz.component.extension

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import ca.allelin.pizazz.StyleSheet
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.attribute.Attribute.BackgroundColor
import ca.allelin.pizazz.attribute.Attribute.Elevation
import ca.allelin.pizazz.attribute.Attribute.TextColor
import ca.allelin.pizazz.attribute.Attribute.TintColor
import ca.allelin.pizazz.component.R
import ca.allelin.pizazz.component.style.WidgetButtonStyle
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.style.WidgetTintColor
import ca.allelin.pizazz.component.stylesheet.StyleSheetType
import ca.allelin.pizazz.component.util.transformation.method.ComposedTransformationMethod
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Gives Java callers a no-argument entry point, since Kotlin default arguments are not usable from
 * Java without overloads; every style takes its default.
 */
fun AlertDialog.showPcExpressDialogJava() = showPcExpressDialog()

/**
 * The three tint and button text style parameters are optional and add nothing when null;
 * negativeButtonTextColor lets the negative button differ from the other two.
 */
fun AlertDialog.showPcExpressDialog(
        messageTextStyle: WidgetTextStyle = WidgetTextStyle.BODY1,
        messageTextColor: WidgetTextColor = WidgetTextColor.DARK,
        messageTintColor: WidgetTintColor? = null,
        titleTextStyle: WidgetTextStyle = WidgetTextStyle.HEADER3_BOLD,
        titleTextColor: WidgetTextColor = WidgetTextColor.DARK,
        titleTintColor: WidgetTintColor? = null,
        buttonWidgetStyle: WidgetButtonStyle = WidgetButtonStyle.TEXT_LINK_PRIMARY,
        buttonTextStyle: WidgetTextStyle? = null,
        buttonTextColor: WidgetTextColor = WidgetTextColor.PRIMARY,
        negativeButtonTextColor: WidgetTextColor = WidgetTextColor.PRIMARY,
        styleSheet : StyleSheet = StyleSheetType.PCX.styleSheet

) : Observable<DialogButton> {
    // show() must come first, because AlertDialog only creates its content views and buttons then,
    // so the lookups and getButton calls below depend on it.
    show()
    // The same instance is passed to every setTextStyle call for the title, the message and all
    // three buttons.
    val transformationMethod = ComposedTransformationMethod()

    // A null window or a missing alertTitle view falls to the elvis branch and throws
    // TypeCastException, leaving the dialog shown with no Observable returned.
    val title = (window?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle) as? TextView?)
            ?:throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
    applyTextViewAttributes(
            textView = title,
            textStyle = titleTextStyle,
            textColor = titleTextColor,
            tintColor = titleTintColor,
            transformationMethod = transformationMethod,
            styleSheet = styleSheet)

    // Same lookup as the title but with the framework message id; if this view is missing, the
    // throw comes after the title has already been styled.
    val message = (window?.findViewById<TextView>(android.R.id.message) as? TextView?)
            ?: throw TypeCastException("null cannot be cast to non-null type android.widget.TextView")
    applyTextViewAttributes(
            textView = message,
            textStyle = messageTextStyle,
            textColor = messageTextColor,
            tintColor = messageTintColor,
            transformationMethod = transformationMethod,
            styleSheet = styleSheet)

    // All three buttons share buttonWidgetStyle and buttonTextStyle; only the text colour differs,
    // and the negative button takes negativeButtonTextColor.
    applyButtonViewAttributes(
            button = getButton(AlertDialog.BUTTON_POSITIVE),
            buttonStyle = buttonWidgetStyle,
            textStyle = buttonTextStyle,
            textColor = buttonTextColor,
            transformationMethod = transformationMethod,
            styleSheet = styleSheet)
    applyButtonViewAttributes(
            button = getButton(AlertDialog.BUTTON_NEGATIVE),
            buttonStyle = buttonWidgetStyle,
            textStyle = buttonTextStyle,
            textColor = negativeButtonTextColor,
            transformationMethod = transformationMethod,
            styleSheet = styleSheet)
    applyButtonViewAttributes(
            button = getButton(AlertDialog.BUTTON_NEUTRAL),
            buttonStyle = buttonWidgetStyle,
            textStyle = buttonTextStyle,
            textColor = buttonTextColor,
            transformationMethod = transformationMethod,
            styleSheet = styleSheet)
    // The window background comes from a fixed drawable resource, not from styleSheet.
    window?.setBackgroundDrawableResource(R.drawable.generic_dialog_background)
    // Each button's clicks are tagged with the matching DialogButton and merged into one stream;
    // clicks() installs its own click listener on subscription, replacing the dialog's default
    // one, so dismissal is done in doOnNext.
    return Observable.merge<DialogButton>(
            getButton(AlertDialog.BUTTON_POSITIVE).clicks().map { DialogButton.Positive },
            getButton(AlertDialog.BUTTON_NEGATIVE).clicks().map { DialogButton.Negative },
            getButton(AlertDialog.BUTTON_NEUTRAL).clicks().map { DialogButton.Neutral }

    ).doOnNext {
        // isShowing stops a second quick click from dismissing a dialog that is already gone.
        if (isShowing) dismiss()
    }
}

/**
 * Handles TextView widget assignment of textStyle, textColor and tintColor
 */
private fun AlertDialog.applyTextViewAttributes(
        textView: TextView,
        textStyle: WidgetTextStyle,
        textColor: WidgetTextColor,
        tintColor: WidgetTintColor?,
        styleSheet: StyleSheet,
        transformationMethod: ComposedTransformationMethod
) {
    // Copied into a mutable list because merge edits its receiver in place; the colour and tint
    // lists are only read.
    val textStyleAttributes = textStyle.getAttributes(context,styleSheet).toMutableList()
    val textColorAttributes = textColor.getAttributes(context, styleSheet)
    // A null tint contributes an empty list, so only the style and colour attributes get merged.
    val tintAttributes = tintColor?.getAttributes(context, styleSheet)?: emptyList()

    // Merge order sets precedence: with style [Text, TextColor A] and colour [TextColor B], if
    // conflictsWith reports A and B as conflicting, the result is [Text, TextColor B], and tint
    // attributes can likewise replace either.
    textStyleAttributes.merge(textColorAttributes)
            .merge(tintAttributes)
            .forEach {
                // A plain TextView only takes text, text colour and tint attributes; any other
                // kind, such as a background, is skipped.
                when (it) {
                    is Attribute.Text -> textView.setTextStyle(it, transformationMethod)
                    is TextColor -> textView.setTextColor(it.color)
                    is TintColor -> textView.setCompoundTintColor(it)
                    else -> {}
                }
            }
    textView.invalidate()
}

/**
 * Handles Button widget assignment of buttonStyle, textStyle and textColor
 *
 * @param textStyle, can be null
 */
private fun AlertDialog.applyButtonViewAttributes(
        button: Button,
        buttonStyle: WidgetButtonStyle,
        textStyle: WidgetTextStyle?,
        textColor: WidgetTextColor,
        styleSheet: StyleSheet,
        transformationMethod: ComposedTransformationMethod
) {

    // The button style comes first, so the text style and then the text colour replace any of its
    // attributes they conflict with.
    val buttonStyleAttributes = buttonStyle.getAttributes(context, styleSheet).toMutableList()
    val textStyleAttributes = textStyle?.getAttributes(context, styleSheet)?: emptyList() //assumed null returns empty
    val textColorAttributes = textColor.getAttributes(context, styleSheet)

    buttonStyleAttributes.merge(textStyleAttributes)
            .merge(textColorAttributes)
            .forEach {
                // Buttons also take background and elevation; a tint becomes a colour filter on
                // each compound drawable, and the null-safe call skips empty slots.
                when (it) {
                    is BackgroundColor ->  ViewCompat.setBackground(button, it.drawable)
                    is Attribute.Text -> button.setTextStyle(it, transformationMethod)
                    is TextColor -> button.setTextColor(it.color)
                    is TintColor -> button.compoundDrawables.forEach {drawable ->
                        drawable?.setColorFilter(ContextCompat.getColor(context, it.color), it.mode)
                    }
                    is Elevation -> {
                        // it.elevation is a dimension resource id, which is resolved to pixels
                        // here.
                        ViewCompat.setElevation(button, button.resources.getDimension(it.elevation))
                    }
                    else -> {}
                }
            }

    button.invalidate()
}
