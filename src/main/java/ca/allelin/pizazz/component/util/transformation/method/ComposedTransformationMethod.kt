package ca.allelin.pizazz.component.util.transformation.method

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

import ca.allelin.pizazz.component.extension.removeIfMetsCondition

/**
 * Overrides a native TransformationMethod to support stacking
 * of multiple [TransformationMethod] type operations.
 */
class ComposedTransformationMethod : TransformationMethod {

    /**
     * [ArrayList] container for the [TransformationMethod] properties.
     *
     * They each have some effect of manipulating an underlying [CharSequence]
     * which is applied by the [getTransformation] method implementation.
     */
    private val transformationMethods = ArrayList<TransformationMethod>()

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        for (transformation in transformationMethods) {
            // Every method gets the focus event with the original sourceText, not the output of
            // earlier methods.
            transformation.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect)
        }
    }

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        var sourceToManipulate: CharSequence? = source

        for (transformation in transformationMethods) {
            // Methods run in the order they were added, each taking the previous output, so add
            // order decides the result.
            sourceToManipulate = transformation.getTransformation(sourceToManipulate, view)
        }

        // An empty list returns the source unchanged, including null.
        return sourceToManipulate
    }

    /**
     * Will clone an instance of the [ComposedTransformationMethod] and return it.
     *
     * @return [ComposedTransformationMethod] clone.
     */
    fun clone(): ComposedTransformationMethod {
        val clone = ComposedTransformationMethod()
        // The copy has its own list but shares the same method instances, so state inside a method
        // is seen by both.
        clone.transformationMethods.addAll(transformationMethods)
        return clone
    }

    /**
     * Adds a new [TransformationMethod] to the underlying [ArrayList] of
     * [TransformationMethod] properties.
     *
     * @param [transformationMethod] new [TransformationMethod] to set and manage.
     */
    fun add(transformationMethod: TransformationMethod) {
        transformationMethods.add(transformationMethod)
    }

    /**
     * Removes all [TransformationMethod] (if they exist) that match the given
     * class type.
     *
     * @param [clazz] class type to remove all [TransformationMethod]'s
     * that are a subclass or match the exact given [clazz] [Class].
     */
    fun <T : TransformationMethod> removeOfType(
        clazz: Class<T>
    ) {
        // Matches subclasses too, so removing by an interface type drops every implementation,
        // such as all TextCaseTransformationMethod entries.
        transformationMethods.removeIfMetsCondition {
            clazz.isAssignableFrom(it::class.java)
        }
    }
}
