/*
 * View controller that only inflates the debug button styles layout.
 */
package com.allelin.cnc.viewcontroller.debug

import android.content.Context
import com.allelin.cnc.R
import com.allelin.pcxcore.PcxViewController

class DebugButtonStylesViewController(
    context: Context
) : PcxViewController(context) {
    override fun getLayoutResId(): Int = R.layout.view_controller_button_styles
}
