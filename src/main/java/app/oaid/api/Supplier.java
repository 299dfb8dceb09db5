/*
 * Supplier loads a SourceRequest and also extends interface u1241_2.
 */
package app.oaid.api;

import app.request.SourceRequest;

import kotlin.reflect.jvm.internal.impl.descriptors.u1241_2;

public interface Supplier extends u1241_2 {
    SourceRequest load();
}
