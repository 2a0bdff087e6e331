package ca.allelin.pizazz.component.util.transformation.method

import android.text.method.TransformationMethod

/**
 * Overrides a native TransformationMethod to support custom TRANSFORMATION type operations.
 */
interface TextCaseTransformationMethod : TransformationMethod
