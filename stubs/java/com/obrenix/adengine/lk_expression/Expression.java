// Stand-in for the ad engine's (com.obrenix.adengine, served by no registry) attribute
// expression: a number, or the name of one of the owner's variables, else the default; setValue
// tells the listener of a change when asked to.
package com.obrenix.adengine.lk_expression;

import android.text.TextUtils;

import com.obrenix.adengine.lk_sdk.EffectItem;

public class Expression {
    private final String name;
    private final OnValueChangeListener listener;
    private final boolean notifyChanges;
    private float value;

    public Expression(EffectItem owner, String name, String expr, float def,
                      OnValueChangeListener listener, boolean notifyChanges) {
        this.name = name;
        this.listener = listener;
        this.notifyChanges = notifyChanges;
        this.value = evaluate(owner, expr, def);
    }

    private static float evaluate(EffectItem owner, String expr, float def) {
        if (TextUtils.isEmpty(expr)) {
            return def;
        }
        String text = expr.trim();
        if (owner != null && owner.variables.containsKey(text)) {
            text = owner.variables.get(text);
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        boolean changed = this.value != value;
        this.value = value;
        if (changed && notifyChanges && listener != null) {
            listener.onValueChanged(name, value);
        }
    }

    public interface OnValueChangeListener {
        void onValueChanged(String name, float value);
    }
}
