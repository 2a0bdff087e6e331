/*
 * Holds gradient colours and their stop positions and returns the arrays as stored. The
 * single-colour constructor gives one colour and an empty positions array.
 */
package com.allelin.common.ui.utils;

import androidx.annotation.ColorInt;

public class GradientColor {
	private final int[] colors;
	private final float[] positions;

	public GradientColor(int[] colors, float[] positions) {
		this.colors = colors;
		this.positions = positions;
	}

	public GradientColor(@ColorInt int color) {
		this.colors = new int[] { color };
		this.positions = new float[0];
	}

	public int[] getColors() {
		return colors;
	}

	public float[] getPositions() {
		return positions;
	}
}
