/*
 * Interface with a nested final Impl exposing one shared INSTANCE.
 */
package app.location;

public interface ConstantHolder {
    final class Impl implements ConstantHolder {
        public static final ConstantHolder.Impl INSTANCE = new ConstantHolder.Impl();
    }
}
