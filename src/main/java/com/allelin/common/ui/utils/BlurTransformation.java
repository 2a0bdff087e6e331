/*
 * Glide bitmap transformation that tints an image with a colour, shrinks it by the sampling
 * factor, blurs the small copy through Bitmaps.blur and scales the result back to the source size.
 * equals, hashCode and updateDiskCacheKey decide when Glide treats two instances as the same
 * transform, and all three depend on radius, sampling and color.
 */
package com.allelin.common.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.allelin.cnc.R;
import com.allelin.common.util.Bitmaps;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

	// NOTE: Do not change id or version, it breaks image caching
	private static final String ID = "loblaws.transformation.blur:1";
	private static final int VERSION = 1;
	private static final int DEFAULT_SAMPLING = 1;

	private final Context context;
	private final int radius;
	private final int sampling;
	private final int color;

	public BlurTransformation(Context context, int radius, int sampling, int color) {
		this.context = context;
		this.radius = radius;
		this.sampling = sampling;
		this.color = color;
	}

	/**
	 * Preset with radius 2, a sampling factor of 10 and the overlay colour from resources.
	 */
	public static BlurTransformation getSSTransformation(Context context) {
		return new BlurTransformation(context, 2, 10, context.getColor(R.color.ss_black_overlay));
	}

	@Override
	protected android.graphics.Bitmap transform(BitmapPool pool, android.graphics.Bitmap toTransform, int outWidth, int outHeight) {
		// The target is smaller by the sampling factor, so a 1000x600 source with sampling 10
		// gives a 100x60 pooled bitmap. Integer division drops any remainder.
		android.graphics.Bitmap scaledBitmap = pool.get(toTransform.getWidth() / sampling, toTransform.getHeight() / sampling, android.graphics.Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(scaledBitmap);
		// Scaling the canvas lets the full-size source be drawn straight into the smaller bitmap.
		canvas.scale(1.0f / sampling, 1.0f / sampling);
		Paint paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		// SRC_ATOP paints the colour over the image only where it already has pixels, so its
		// transparency is kept.
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
		canvas.drawBitmap(toTransform, 0, 0, paint);
		android.graphics.Bitmap blurRes = Bitmaps.blur(context, scaledBitmap, radius);
		// With sampling 1 the blurred bitmap is already full size, so no rescale is needed.
		if (sampling == DEFAULT_SAMPLING) {
			return blurRes;
		}
		android.graphics.Bitmap res = android.graphics.Bitmap.createScaledBitmap(blurRes, toTransform.getWidth(), toTransform.getHeight(), true);
		// The intermediate blurred bitmap is recycled once the scaled copy exists.
		blurRes.recycle();
		return res;
	}

	@Override
	public int hashCode() {
		return 1885375429 + radius * 1000 + sampling * 1000 + color * 1000;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof BlurTransformation) {
			BlurTransformation other = (BlurTransformation) o;
			return other.radius == radius && other.sampling == sampling && other.color == color && other.context == context;
		}
		return false;
	}

	@Override
	public String toString() {
		return "BlurTransformation(radius: " + radius + ", sampling: " + sampling + ", color: " + color + ")";
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// The disk key leaves out the context, so instances that differ only by context share
		// cached images.
		messageDigest.update((ID + radius + sampling + color).getBytes(CHARSET));
	}
}
