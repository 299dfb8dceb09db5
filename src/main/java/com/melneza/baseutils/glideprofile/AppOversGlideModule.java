package com.melneza.baseutils.glideprofile;

import glidemodule.GlideModuleBase;

/**
 * Adds nothing of its own; all behavior comes from GlideModuleBase.
 */
public final class AppOversGlideModule extends GlideModuleBase {
}
