// Stand-in for Tencent YSDK's reflection helper com.tencent.ysdk.framework.dynamic.utils.Reflect
// (not served by any registry): on(className).call(staticMethod).get() through java.lang.reflect.
package com.tencent.ysdk.framework.dynamic.utils;

import java.lang.reflect.Method;

public class Reflect {
    private final Class<?> type;
    private final Object value;

    private Reflect(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static Reflect on(String className) throws ClassNotFoundException {
        return new Reflect(Class.forName(className), null);
    }

    public Reflect call(String name) throws Exception {
        Method method = type.getDeclaredMethod(name);
        method.setAccessible(true);
        Object result = method.invoke(value);
        return new Reflect(result == null ? Object.class : result.getClass(), result);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) value;
    }
}
