package app.math.keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * A key over (p, q, a) parameters, as Bouncy Castle's GOST3410KeyParameters but taking IntTriple.
 */
public class TripleKeyBase extends AsymmetricKeyParameter {
    public IntTriple parameters;

    public TripleKeyBase(boolean isPrivate, IntTriple parameters) {
        super(isPrivate);
        this.parameters = parameters;
    }
}
