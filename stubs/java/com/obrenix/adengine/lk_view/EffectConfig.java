// Stand-in for the ad engine's (com.obrenix.adengine, served by no registry) particle settings
// that ParticleEffect reads.
package com.obrenix.adengine.lk_view;

import com.obrenix.adengine.lk_expression.Expression;

public class EffectConfig {
    public int count;
    public Expression divisorExpression;
    public Expression speedExpression;
    public Expression fadeExpression;
}
