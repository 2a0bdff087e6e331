package com.allelin.common.di.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry point to Glide, as Glide's annotation processor generates it for the app's
 * {@link GlideModule} (an AppGlideModule with no extensions): it hands each call on to {@link Glide}.
 * Only the entry point the app calls is here.
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
