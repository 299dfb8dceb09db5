// Part of the replacement of the app's backend server (stubs/backend): one path's handler. It
// answers the whole reply body, usually Backend.ok(data) or Backend.fail(code, message).
package backend;

import com.google.gson.JsonObject;

public interface Route {
    JsonObject handle(Call call) throws Exception;
}
