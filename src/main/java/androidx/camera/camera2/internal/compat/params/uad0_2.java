/*
 * Declares a final class with no fields, methods or behavior.
 */
package androidx.camera.camera2.internal.compat.params;

public final class uad0_2 {}
