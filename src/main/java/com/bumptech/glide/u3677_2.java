/*
 * Self-typed base that holds a transition factory, starting as the no-transition factory, and
 * returns itself cast to the concrete subclass so setter calls can chain. Equality and hashing
 * depend only on that factory. Cloning is the shallow Object.clone, so a copy shares the same
 * factory instance.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public abstract class u3677_2<CHILD extends com.bumptech.glide.u3677_2<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    public TransitionFactory<? super TranscodeType> ẳ;

    public u3677_2() {
        ẳ = NoTransition.getFactory();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof com.bumptech.glide.u3677_2)) {
            return false;
        }
        u3677_2<?, ?> m = (u3677_2<?, ?>) obj;
        return Util.bothNullOrEqual(ẳ, m.ẳ);
    }

    @Override
    public final CHILD clone() {
        try {
            CHILD result = (CHILD) super.clone();
            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    public final CHILD 䁒(@NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
        // Null is rejected here, but the public field can still be assigned null directly, which
        // equals and hashCode tolerate.
        ẳ = Preconditions.checkNotNull(transitionFactory);
        return 㭺();
    }

    @Override
    public int hashCode() {
        return ẳ != null ? ẳ.hashCode() : 0;
    }

    public final TransitionFactory<? super TranscodeType> ᮛ() {
        return ẳ;
    }

    public final CHILD 㭺() {
        // Unchecked cast, correct only when a subclass passes itself as CHILD, as u1b9b_2 does.
        return (CHILD) this;
    }
}
