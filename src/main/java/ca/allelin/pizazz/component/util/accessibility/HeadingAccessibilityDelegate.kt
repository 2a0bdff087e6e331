package ca.allelin.pizazz.component.util.accessibility

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility `AccessibilityDelegate` that determines if the View that it is attached to can
 * behave as a Heading for Accessibility functionality.
 */
class HeadingAccessibilityDelegate(private val isHeading: Boolean) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The heading flag is written after the default initialization so it overrides whatever
        // value the base delegate filled in.
        info?.isHeading = this.isHeading
    }
}
