package com.allelin.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers on the activity's views.
 */
public final class LDView {

    private static final java.lang.Object WINDOW_SHADE_TAG = new java.lang.Object();
    private static final int WINDOW_SHADE_COLOR = Color.argb(0x80, 0, 0, 0);

    private LDView() {
    }

    /**
     * Dims the activity's content with a shade over it (e.g. behind a popup window); once only, however
     * often it is called.
     */
    public static void showWindowShade(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.findViewWithTag(WINDOW_SHADE_TAG) != null) {
            return;
        }
        View shade = new View(activity);
        shade.setTag(WINDOW_SHADE_TAG);
        shade.setBackgroundColor(WINDOW_SHADE_COLOR);
        decor.addView(shade, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the shade showWindowShade put over the activity, if any.
     */
    public static void hideWindowShade(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View shade = decor.findViewWithTag(WINDOW_SHADE_TAG);
        if (shade != null) {
            decor.removeView(shade);
        }
    }
}
