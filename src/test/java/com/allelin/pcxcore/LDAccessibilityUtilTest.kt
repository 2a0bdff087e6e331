package com.allelin.pcxcore

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.allelin.cnc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LDAccessibilityUtilTest {

    @Test
    fun clickAccAttributeLabelsTheClickAction() {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.clickAcc, "open cart").build()
        val view = View(context)
        LDAccessibilityUtil.configureAccessibility(context, view, attrs, null)

        val info = AccessibilityNodeInfoCompat.obtain()
        ViewCompat.getAccessibilityDelegate(view)!!.onInitializeAccessibilityNodeInfo(view, info)
        val click = info.actionList.single { it.id == AccessibilityNodeInfo.ACTION_CLICK }
        assertEquals("open cart", click.label)
    }
}
