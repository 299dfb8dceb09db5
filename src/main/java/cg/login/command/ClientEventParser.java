/*
 * Parses a JSON client event and passes its eventType and data to CGCommandFactory. An event whose
 * traceId was already seen is replaced by EmptyCommand, as are null input and bad JSON. optString
 * returns an empty string for absent keys, so a missing eventType reaches the factory's empty
 * branch.
 */
package cg.login.command;

import app.log3.Logger2;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ClientEventParser {
    // Trace ids of commands already handled, so repeated events are skipped.
    public static final Set traceIds = new HashSet();

    public ClientCommand parse(String rawData) {
        if (rawData == null) {
            return EmptyCommand.getInstance();
        }

        try {
            JSONObject jsonObject = new JSONObject(rawData);
            String eventType = jsonObject.optString("eventType");
            String payload = jsonObject.optString("data");
            String traceId = jsonObject.optString("traceId");
            // Events without a traceId are never recorded, so they are never treated as repeats.
            if (!TextUtils.isEmpty(traceId) && traceIds.contains(traceId)) {
                Logger2.info("YSDK_CG_LOGIN", "this command is executed:" + traceId);
                return EmptyCommand.getInstance();
            }

            if (!TextUtils.isEmpty(traceId)) {
                // The id is recorded before the command is built or run, and the static set only
                // grows, so a repeat is skipped even if the first attempt failed.
                traceIds.add(traceId);
                Logger2.info("YSDK_CG_LOGIN", "add this command:" + traceId);
            }

            return CGCommandFactory.create(eventType, payload);
        } catch (Exception e) {
            Logger2.error("YSDK_CG_LOGIN", "parse client event fail." + e.getMessage());
            return EmptyCommand.getInstance();
        }
    }
}
