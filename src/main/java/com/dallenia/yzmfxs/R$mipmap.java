/*
 * Holds the single logo mipmap id as a static constant.
 */
package com.dallenia.yzmfxs;

public final class R$mipmap {
    public static final int logo = 2131689494;

    private R$mipmap() {
    }
}
