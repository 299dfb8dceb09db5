package app.config2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppContext;
import app.util.AssetReader;

/**
 * Reads the app's bundled config, the asset ad_config.json.
 */
public class ConfigBase {
    public static final String CONFIG_ASSET = "ad_config.json";

    /**
     * The parsed asset, or null when it is missing or not JSON.
     */
    public static JSONObject readConfig() {
        String text = AssetReader.readAssetText(AppContext.getContext(), CONFIG_ASSET);
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
