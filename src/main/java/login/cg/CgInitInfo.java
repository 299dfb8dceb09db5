/*
 * Parses the init JSON string into a guid, a dynamic-load flag and a login mode, and falls back to
 * the shared DEFAULT instance when the input is empty or cannot be parsed.
 */
package login.cg;

import android.text.TextUtils;

import org.json.JSONObject;

import app.log3.Logger2;

public class CgInitInfo {

    /**
     * DEFAULT is one shared object with public fields, so changing it changes every fallback
     * result returned by parse.
     */
    public static final CgInitInfo DEFAULT = new CgInitInfo();

    public String guid = "";
    public boolean dynamicLoadOkhttp = false;
    public int loginMode = 6;

    public CgInitInfo(){}

    public CgInitInfo(boolean isDynamicLoadOkhttp, String guid, int loginMode) {
        this.dynamicLoadOkhttp = isDynamicLoadOkhttp;
        this.guid = guid;
        this.loginMode = loginMode;
    }


    public static CgInitInfo parse(String initDataJson) {
        if (TextUtils.isEmpty(initDataJson)) {
            return DEFAULT;
        }else {

            CgInitInfo item = new CgInitInfo();

            try {
                JSONObject jsonObject = new JSONObject(initDataJson);
                item.guid = jsonObject.optString("guid");
                // Any non-zero integer counts as true; a missing key reads as 0 and so gives
                // false.
                item.dynamicLoadOkhttp = jsonObject.optInt("isDynamicLoadOkhttp")!= 0;
                // A missing loginMode key gives 0 here, not the field default 6; only empty input
                // or bad JSON yields 6, through DEFAULT.
                item.loginMode = jsonObject.optInt("loginMode");
                return item;

            } catch (Exception e) {
                Logger2.warn("YSDK_CG_LOGIN", "createInitInfo fail."+e.getMessage());
                return DEFAULT;
            }
        }
    }

    @Override
    public String toString() {
        return "CGInitInfo{" +
                "guid='" + guid + '\'' +
                ", dynamicLoadOkhttp=" + dynamicLoadOkhttp +
                ", loginMode=" + loginMode +
                '}';
    }

    public boolean isDynamicLoadOkhttp() {
        return dynamicLoadOkhttp;
    }

    public String getGuid() {
        return guid;
    }

    public int getLoginMode() {
        return loginMode;
    }
}
