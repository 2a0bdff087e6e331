package ca.allelin.pizazz.component.util.transformation.method

import android.graphics.Rect
import android.view.View

/**
 * [TransformationMethod] that will convert it's [String] representative [CharSequence]
 * input to lower case.
 */
class LowerCaseTransformationMethod : TextCaseTransformationMethod {
    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
    }

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return source.toString().lowercase()
    }
}
