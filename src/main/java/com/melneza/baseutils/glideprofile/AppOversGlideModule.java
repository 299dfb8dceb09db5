package com.melneza.baseutils.glideprofile;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds nothing of its own; all behavior comes from AppGlideModule.
 */
public final class AppOversGlideModule extends AppGlideModule {
}
