package com.allelin.common.util;

import com.allelin.cnc.R;

import java.util.Locale;

/**
 * Maps the icon codes the server sends (health and safety icons) to the app's drawables: a code names
 * the drawable of the same name, lower-cased, with any character a resource name cannot hold turned
 * into '_'.
 */
public final class DrawableMapper {

    private DrawableMapper() {
    }

    /**
     * The drawable resource for the code, or 0 when the app has none.
     */
    public static int getDrawableResourceReference(String code) {
        if (code == null || code.isEmpty()) {
            return 0;
        }
        String name = code.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
        try {
            return R.drawable.class.getField(name).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }
}
