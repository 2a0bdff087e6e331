/*
 * Applies tint colours and text styles from Attribute values to a TextView. setTextStyle sets the
 * font and size, then swaps the text-case step inside the shared ComposedTransformationMethod and
 * gives the view a clone of it, so other steps in that method persist across calls.
 */
package ca.allelin.pizazz.component.extension

import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import ca.allelin.pizazz.TextCase
import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.component.util.transformation.method.CamelCaseTransformationMethod
import ca.allelin.pizazz.component.util.transformation.method.ComposedTransformationMethod
import ca.allelin.pizazz.component.util.transformation.method.LowerCaseTransformationMethod
import ca.allelin.pizazz.component.util.transformation.method.TextCaseTransformationMethod
import ca.allelin.pizazz.component.util.transformation.method.UpperCaseTransformationMethod

/**
 * Tints both relative and absolute compound drawables; filterNotNull skips empty drawable slots.
 */
fun TextView.setCompoundTintColor(attribute: Attribute.TintColor) {
    compoundDrawablesRelative.filterNotNull().forEach {
        it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, attribute.color), attribute.mode)
    }
    compoundDrawables.filterNotNull().forEach {
        it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, attribute.color), attribute.mode)
    }
}

fun TextView.setTextStyle(attribute: Attribute.Text, transformationMethod: ComposedTransformationMethod) {
    typeface = ResourcesCompat.getFont(context, attribute.style.font)
    // getDimension already returns pixels, so the px unit stops a second density scaling.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(attribute.style.fontSize))
    setTextCasing(attribute.style.textCase, transformationMethod)
}

private fun TextView.setTextCasing(textCase: TextCase, parentMethod: ComposedTransformationMethod) {
    // Removing any earlier case step first keeps repeated styling from stacking casings, and it
    // means NONE clears casing.
    parentMethod.removeOfType(TextCaseTransformationMethod::class.java)

    when (textCase) {
        TextCase.UPPER -> parentMethod.add(UpperCaseTransformationMethod())
        TextCase.LOWER -> parentMethod.add(LowerCaseTransformationMethod())
        TextCase.CAMEL -> parentMethod.add(CamelCaseTransformationMethod())
        TextCase.NONE -> Unit
    }

    transformationMethod = parentMethod.clone()
}
