/*
 * PopupWindow that dims its host activity while shown. Each showAsDropDown overload shows the
 * popup first and then calls LDView.showWindowShade; dismiss removes the shade after closing.
 */
package com.allelin.common.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

import com.allelin.common.util.LDView;

public class LDPopupWindow extends PopupWindow {


    /**
     * Kept apart from the popup's context because the shade is applied to this activity.
     */
    private Activity mActivityRef;

    public LDPopupWindow(Context context, Activity activity) {
        super(context);
        this.mActivityRef = activity;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        LDView.showWindowShade(mActivityRef);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        LDView.showWindowShade(mActivityRef);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        LDView.showWindowShade(mActivityRef);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The shade is removed after super.dismiss, so it goes away once the popup window has
        // closed.
        LDView.hideWindowShade(mActivityRef);
    }
}
