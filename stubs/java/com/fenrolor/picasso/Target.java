/*
 * Stand-in for the Picasso copy shaded into the flyer SDK, com.fenrolor.picasso.Target (no registry
 * serves it); the work is handed on to Picasso 2.8 (see Picasso).
 */
package com.fenrolor.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface Target {
    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

    void onBitmapFailed(Drawable errorDrawable);

    void onPrepareLoad(Drawable placeHolderDrawable);
}
