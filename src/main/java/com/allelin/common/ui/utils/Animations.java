/*
 * Fades a view between two alpha values by building and starting an AlphaAnimation; the shorter
 * overload delegates with no listener.
 */
package com.allelin.common.ui.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class Animations {

	public static void alpha(View view, float fromAlpha, float toAlpha, long durationMs) {
		alpha(view, fromAlpha, toAlpha, durationMs, null);
	}
	public static void alpha(View view, float fromAlpha, float toAlpha, long durationMs, Animation.AnimationListener animationListener) {
		AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
		animation.setDuration(durationMs);
		// Without fill-after the view would jump back to its original alpha when the animation
		// ends.
		animation.setFillAfter(true);
		animation.setAnimationListener(animationListener);
		view.startAnimation(animation);
	}
}
