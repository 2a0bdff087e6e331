/*
 * Empty AppGlideModule subclass that overrides none of its base class's hooks.
 */
package com.allelin.common.di.modules;

import com.bumptech.glide.module.AppGlideModule;

public final class GlideModule extends AppGlideModule {
}
