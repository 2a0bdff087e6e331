package ca.allelin.pizazz.component.util.transformation.method

import android.graphics.Rect
import android.view.View

import ca.allelin.pizazz.component.extension.toCamelCase

/**
 * [TransformationMethod] that will convert it's [String] representative [CharSequence]
 * input to camel case.
 */
class CamelCaseTransformationMethod : TextCaseTransformationMethod {
    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // no-op
    }

    /**
     * A null source becomes the text "null" here, because toString on a null receiver returns that
     * string.
     */
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return source.toString().toCamelCase()
    }
}
