/*
 * Holds login session data: host app and user ids, tokens, login mode, channel and platform, and
 * extra payload. It is shared through a static INSTANCE or built fresh with the nested Builder.
 * The Builder writes straight into one CgInfo. parseInfo runs the raw data string through
 * Codec.transform, parses the result as JSON, and takes the others_extra value and a YybInfo from
 * it. loginChannel also sets the matching ePlatform, and build marks the object valid.
 */
package login.cg;

import android.text.TextUtils;

import com.tencent.ysdk.framework.common.ePlatform;

import org.json.JSONObject;

import app.log3.Logger2;
import codec.Codec;

public class CgInfo {

    /**
     * INSTANCE starts with default values and valid false; Builder creates separate objects and
     * does not fill INSTANCE.
     */
    public static final CgInfo INSTANCE = new CgInfo();

    public String source;
    public String hostAppid;
    public String hostUserId;
    public String hostUserToken;
    /**
     * Defaults to 6, the same default as CgInitInfo.loginMode.
     */
    public int loginMode = 6;
    public String offerId = "";
    public String payToken = "";
    public int hostUserType;
    public String cloudUserId = "";
    public String cloudUserToken = "";
    public String data = "";
    public String cgExtra = "";
    /**
     * Starts as YybInfo.DEFAULT and is replaced only when parseInfo receives data other than empty
     * or "none".
     */
    public YybInfo yybInfo = YybInfo.DEFAULT;
    public int loginChannel;
    public boolean valid;
    public ePlatform platform = ePlatform.None;
    public String proxyCode = "";
    public String refreshToken="";

    public CgInfo(){}

    public static CgInfo getInstance(){
        return INSTANCE;
    }

    /**
     * Treats a null reference as invalid, so callers need no separate null check.
     */
    public static boolean isValid(CgInfo cgInfo){
        return cgInfo != null && cgInfo.isValid();
    }

    public String getSource() {
        return source;
    }
    public String getProxyCode() {
        return proxyCode;
    }
    public String getHostUserId() {
        return hostUserId;
    }
    public String getRefreshToken() {
        return refreshToken;
    }
    public String getCloudUserToken() {
        return cloudUserToken;
    }
    public boolean isValid() {
        return valid;
    }

    public ePlatform getPlatform() {
        return platform;
    }
    public String getCloudUserId() {
        return cloudUserId;
    }

    public String getHostAppid() {
        return hostAppid;
    }

    public int getLoginMode() {
        return loginMode;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPayToken() {
        return payToken;
    }

    @Override
    public String toString() {
        return "CGInfo{" +
                "source='" + source + '\'' +
                ", hostAppid='" + hostAppid + '\'' +
                ", hostUserId='" + hostUserId + '\'' +
                ", hostUserToken='" + hostUserToken + '\'' +
                ", loginMode=" + loginMode +
                ", offerId='" + offerId + '\'' +
                ", payToken='" + payToken + '\'' +
                ", hostUserType=" + hostUserType +
                ", cloudUserId='" + cloudUserId + '\'' +
                ", cloudUserToken='" + cloudUserToken + '\'' +
                ", data='" + data + '\'' +
                ", cgExtra='" + cgExtra + '\'' +
                ", yybInfo=" + yybInfo +
                ", loginChannel=" + loginChannel +
                ", isValid=" + valid +
                ", platform=" + platform +
                ", proxyCode='" + proxyCode + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }



    public static class Builder {

        /**
         * Each Builder owns one CgInfo and build returns that same object, so values set after
         * build, or a second build, change the object already handed out.
         */
        public CgInfo info = new CgInfo();

        public Builder() {
        }

        public Builder source(String source) {
            this.info.source = source;
            return this;
        }

        public Builder hostAppid(String hostAppid) {
            this.info.hostAppid = hostAppid;
            return this;
        }

        public Builder hostUserId(String hostUserId) {
            this.info.hostUserId = hostUserId;
            return this;
        }

        public Builder hostUserToken(String hostUserToken) {
            this.info.hostUserToken = hostUserToken;
            return this;
        }

        public Builder loginMode(int loginMode) {
            this.info.loginMode = loginMode;
            return this;
        }

        public Builder offerId(String offerId) {
            this.info.offerId = offerId;
            return this;
        }

        public Builder payToken(String payToken) {
            this.info.payToken = payToken;
            return this;
        }

        public Builder hostUserType(int hostUserType) {
            this.info.hostUserType = hostUserType;
            return this;
        }

        public Builder cloudUserId(String cloudUserId) {
            this.info.cloudUserId = cloudUserId;
            return this;
        }

        public Builder cloudUserToken(String cloudUserToken) {
            this.info.cloudUserToken = cloudUserToken;
            return this;
        }

        public Builder parseInfo(String data) {
            // Null, empty or the literal "none" clears data and leaves cgExtra and yybInfo at
            // their defaults, "" and YybInfo.DEFAULT.
            if (TextUtils.isEmpty(data) || "none".equals(data)) {
                this.info.data = "";
                return this;
            }

            String ret = Codec.transform(data);
            this.info.data = ret;
            JSONObject jsonObject = parseJsonObject(ret);
            // When others_extra is missing or empty, cgExtra becomes "none", unlike the "" default
            // kept by empty input above.
            this.info.cgExtra = extractOthersExtra(jsonObject);
            this.info.yybInfo = YybInfo.parse(jsonObject);
            return this;
        }

        /**
         * Code 0 maps to ePlatform.QQ and 1 maps to ePlatform.WX; any other value, for example 2
         * or -1, maps to ePlatform.None.
         */
        public final ePlatform platformFromCode(int loginChannel) {
            switch (loginChannel) {
                case 0:
                    return ePlatform.QQ;
                case 1:
                    return ePlatform.WX;
                default:
                    return ePlatform.None;
            }
        }

        public Builder loginChannel(int loginChannel) {
            this.info.loginChannel = loginChannel;
            // Setting the channel always recomputes platform, so the two stay consistent when set
            // through the builder.
            this.info.platform = platformFromCode(loginChannel);
            return this;
        }

        public CgInfo build() {
            info.valid = true;
            return info;
        }

        public Builder proxyCode(String proxyCode) {
            this.info.proxyCode = proxyCode;
            return this;
        }

        public final JSONObject parseJsonObject(String data) {
            // Never returns null: empty input or text that fails to parse both give an empty
            // JSONObject, so extractOthersExtra and YybInfo.parse always receive an object.
            if (TextUtils.isEmpty(data)) {
                return new JSONObject();
            } else {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                } catch (Exception e) {
                    Logger2.warn("YSDK", e.getMessage());
                }

                return jsonObject == null ? new JSONObject() : jsonObject;
            }
        }

        public final String extractOthersExtra(JSONObject jsonObject) {
            String othersExtra = jsonObject.optString("others_extra");
            return TextUtils.isEmpty(othersExtra) ? "none" : othersExtra;
        }

    }

}
