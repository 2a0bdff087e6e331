/*
 * View controller that only inflates the timeslot loading layout, used as the placeholder root of
 * the timeslot navigation.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import com.allelin.cnc.R
import com.allelin.pcxcore.PcxViewController

class TimeSlotLoadingViewController(context: Context) : PcxViewController(context) {
    override fun getLayoutResId(): Int = R.layout.view_controller_timeslot_loading
}
