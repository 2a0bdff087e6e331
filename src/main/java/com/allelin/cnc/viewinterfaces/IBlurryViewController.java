/*
 * Gives any implementing view a default way to show a bitmap through a blur transformation,
 * loading it with Glide into an ImageView.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelin.common.ui.utils.BlurTransformation;

public interface IBlurryViewController {
    default void applyBlur(Context context, Bitmap bitmap, ImageView result) {
        BlurTransformation ssTransformation = BlurTransformation.getSSTransformation(context);
        RequestOptions requestOptions = new RequestOptions().transform(ssTransformation);
        // Glide loads and transforms asynchronously, so the ImageView is updated after this method
        // has returned.
        Glide.with(context).load(bitmap).apply(requestOptions).into(result);
    }
}
