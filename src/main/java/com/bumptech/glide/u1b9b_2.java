/*
 * Final concrete subtype; equality needs this same type plus equal base-class state, and hashing
 * reuses the base hash.
 */
package com.bumptech.glide;

public final class u1b9b_2<TranscodeType> extends u3677_2<u1b9b_2<TranscodeType>, TranscodeType> {

    @Override
    public boolean equals(Object obj) {
        return obj instanceof u1b9b_2 && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
