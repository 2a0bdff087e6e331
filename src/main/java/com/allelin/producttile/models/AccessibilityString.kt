/*
 * Accessibility text held either as a nullable plain string or as a string resource accessor.
 */
package com.allelin.producttile.models

import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

sealed class AccessibilityString {
    data class JString(val value: String?) : AccessibilityString()
    data class Resournce(val value: StringResourceAccessor) : AccessibilityString()
}
