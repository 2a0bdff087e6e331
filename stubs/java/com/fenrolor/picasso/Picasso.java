/*
 * Stand-in for the Picasso copy shaded into the flyer SDK, com.fenrolor.picasso.Picasso (no
 * registry serves it). Loading is handed on to one Picasso 2.8 instance; the 2.8 library holds
 * targets weakly, so each caller's target keeps its adapter alive here for as long as it lives.
 */
package com.fenrolor.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class Picasso {

    public enum LoadedFrom {
        MEMORY,
        DISK,
        NETWORK
    }

    private static Picasso singleton;

    private final com.squareup.picasso.Picasso delegate;
    private final Map<Target, com.squareup.picasso.Target> adapters = new WeakHashMap<>();

    private Picasso(com.squareup.picasso.Picasso delegate) {
        this.delegate = delegate;
    }

    public static synchronized Picasso with(Context context) {
        if (singleton == null) {
            singleton = new Picasso(new com.squareup.picasso.Picasso.Builder(context.getApplicationContext()).build());
        }
        return singleton;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, delegate.load(path));
    }

    public void cancelRequest(Target target) {
        com.squareup.picasso.Target adapter;
        synchronized (adapters) {
            adapter = adapters.get(target);
        }
        if (adapter != null) {
            delegate.cancelRequest(adapter);
        }
    }

    com.squareup.picasso.Target adapterFor(Target target) {
        synchronized (adapters) {
            com.squareup.picasso.Target adapter = adapters.get(target);
            if (adapter == null) {
                // The adapter reaches the target weakly, so the map's value does not keep its key.
                final WeakReference<Target> ref = new WeakReference<>(target);
                adapter = new com.squareup.picasso.Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                        Target t = ref.get();
                        if (t != null) {
                            t.onBitmapLoaded(bitmap, LoadedFrom.valueOf(from.name()));
                        }
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        Target t = ref.get();
                        if (t != null) {
                            t.onBitmapFailed(errorDrawable);
                        }
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        Target t = ref.get();
                        if (t != null) {
                            t.onPrepareLoad(placeHolderDrawable);
                        }
                    }
                };
                adapters.put(target, adapter);
            }
            return adapter;
        }
    }
}
