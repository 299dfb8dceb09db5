// Part of the replacement of the app's backend server (stubs/backend; the real one can't be
// reached from this machine): a group of paths. Each group registers its routes with
// Backend.route and is listed once in Backend.GROUPS.
package backend;

public interface RouteGroup {
    void register(Backend backend);
}
