/*
 * Exposes the configuration JSON read by ConfigBase as a static getter.
 */
package app.config2;

import org.json.JSONObject;

public class ConfigHelper extends ConfigBase {
    public static JSONObject getConfig() {
        return ConfigBase.readConfig();
    }
}
