// Stand-in for the type app.oaid.api.Supplier extends: a kotlin-reflect internal under a renamed
// name that the served kotlin-reflect does not contain. Nothing calls a member of it.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface u1241_2 {
}
