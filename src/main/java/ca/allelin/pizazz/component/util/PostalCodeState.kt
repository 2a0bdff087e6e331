/*
 * Classifies a postal code string into one of four states; getState checks emptiness, then
 * formattedPostalCode, then isPostalCode, and the first failing check decides.
 */
package ca.allelin.pizazz.component.util

import ca.allelin.pizazz.component.extension.formattedPostalCode
import ca.allelin.pizazz.component.extension.isPostalCode

enum class PostalCodeState {
    Empty, PartiallyValid, Valid, Invalid;

    companion object {
        fun getState(code: String): PostalCodeState {
            return when {
                code.isEmpty() -> Empty
                !code.formattedPostalCode() -> Invalid
                !code.isPostalCode() -> PartiallyValid
                else -> Valid
            }
        }
    }
}
