/*
 * Returns true only when the given filter is an InputFilter.LengthFilter instance.
 */
package ca.allelin.pizazz.component.widget

import android.text.InputFilter

internal object PcExpressInputBoxSetMaxLengthIsLengthFilterClosure : (InputFilter) -> Boolean {
    override fun invoke(filter: InputFilter): Boolean = filter is InputFilter.LengthFilter
}
