/*
 * Static helpers that colour the status bar and pick light or dark status-bar icons from the
 * colour's brightness. setStatusBarColor applies one colour, and animateStatusBarColor returns an
 * animator that blends between two colours and calls setStatusBarColor on each frame.
 */
package com.allelin.cnc.viewcontroller;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

public class StatusBar {
    private static final int BIT_SHIFT_16 = 16;
    private static final int BIT_SHIFT_8 = 8;
    private static final int DARK_COLOR_THRESHOLD = 71;

    private StatusBar(){
    }

    public static void setStatusBarColor(Activity activity, View view, int color) {
        // The window colour is set only on Lollipop and later, while the icon flag below is
        // updated on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }

        int flags = view.getSystemUiVisibility();
        // A luma at or above 71 sets the light-status-bar flag for dark icons. White (luma 255)
        // sets it, and pure blue 0xFF0000FF (luma about 18.4) clears it.
        if (isColorDark(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        view.setSystemUiVisibility(flags);
    }

    public static ValueAnimator animateStatusBarColor(Activity activity, View view, int startColor, int endColor) {
        // The caller must start the returned animator; its fraction runs from 0 to 1.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.addUpdateListener(animation -> {
            int color = blendColors(startColor, endColor, animation.getAnimatedFraction());
            setStatusBarColor(activity, view, color);
        });
        return anim;
    }

    private static int blendColors(int color1, int color2, float ratio) {
        // Linear blend per channel, alpha included, truncated to int: ratio 0.5 between red 0 and
        // red 255 gives 127.5, stored as 127.
        final float inverseRatio = 1f - ratio;
        float red = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float green = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float blue = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        float alpha = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    private static boolean isColorDark(int color) {
        return getLuma(color) >= DARK_COLOR_THRESHOLD;
    }

    private static double getLuma(int color) {
        // The weights sum to 1, so luma ranges from 0 to 255. Bits 16-23 hold red, 8-15 green and
        // 0-7 blue, and alpha is ignored.
        return ((color >> BIT_SHIFT_16) & 0xFF) * 0.2126 +
                ((color >> BIT_SHIFT_8) & 0xFF) * 0.7152 +
                (color & 0xFF) * 0.0722;
    }

}
