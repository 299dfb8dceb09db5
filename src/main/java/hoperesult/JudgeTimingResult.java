package hoperesult;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONObject;

import app.util2.SafeJsonObject;

/**
 * The reply of /hope/judgeTiming: the play time the backend counts for the user, its limit, and
 * the instruction to carry out when a rule applies (null when none).
 */
public class JudgeTimingResult extends g {
    public int playedSeconds;
    public int limitSeconds;
    public JSONObject instruction;

    @Override
    public void b(SafeJsonObject json) {
        super.a(json);
        if (a != 0) {
            return;
        }
        playedSeconds = json.optInt("played", 0);
        limitSeconds = json.optInt("limit", 0);
        instruction = json.optJSONObject("instruction");
    }
}
