package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melneza.baseutils.glideprofile.AppOversGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Registers the app's Glide module. Glide looks this class up by name when it starts; Glide's
 * annotation processor writes it for the app module, and as the build runs no such processor it is
 * written here by hand. It hands every call on to AppOversGlideModule.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    final AppOversGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AppOversGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
