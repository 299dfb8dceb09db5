// Part of the replacement of the app's backend server (stubs/backend; the game SDK's servers can't
// be reached from this machine): the SDK's login paths. A visitor's token (/auth/guest_token) comes
// with the anti-addiction rules the backend decides from the visitor's data: an uncertified
// visitor may play visitorLimitSeconds in all, a certified minor minorLimitSeconds, a certified
// adult without limit; at the limit a login is denied and the play-time reports
// (/hope/judgeTiming) answer a logout instruction. /hope/queryCertification answers the
// certification state, /hope/reportExecute keeps the executed instructions, and
// /auth/wx_scan_code_login signs the parameters of a WeChat QR login for a registered game.
// Replies are the SDK's {ret, flag, msg, ...}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SdkLoginRoutes implements RouteGroup {
    /** A visitor as the backend keeps it. */
    public static final class Visitor {
        public final String openId;
        public String regChannel;
        public int playedSeconds;
        public boolean certified;
        public boolean adult;
        public final List<String> executed = new ArrayList<>();

        Visitor(String openId, String regChannel) {
            this.openId = openId;
            this.regChannel = regChannel;
        }
    }

    /** Play time an uncertified visitor has in all, and how near its end a login gets a tip. */
    public static int visitorLimitSeconds = 3600;
    /** Play time a certified minor has in all. */
    public static int minorLimitSeconds = 3600;
    public static int tipBeforeSeconds = 600;
    /** Off: an uncertified user may not play at all. */
    public static boolean visitorMode = true;
    /** Games registered for the QR login: QQ app id (openappid) to WeChat app id and ticket. */
    public static final Map<String, String[]> scanApps = new LinkedHashMap<>();
    static final Map<String, Visitor> visitors = new LinkedHashMap<>();
    private static int issued;

    static {
        reset();
    }

    /** Back to the start: no visitors, the default limits, the app's game registered. */
    public static synchronized void reset() {
        visitors.clear();
        issued = 0;
        visitorLimitSeconds = 3600;
        minorLimitSeconds = 3600;
        tipBeforeSeconds = 600;
        visitorMode = true;
        scanApps.clear();
        scanApps.put("YOUR_QQ_APP_ID", new String[]{"YOUR_WX_APP_ID", "ticket-" + Integer.toHexString("YOUR_QQ_APP_ID".hashCode())});
    }

    public static synchronized Visitor visitor(String openId) {
        return visitors.get(openId);
    }

    @Override
    public void register(Backend backend) {
        backend.route("/auth/guest_token", this::token);
        backend.route("/hope/judgeTiming", this::judgeTiming);
        backend.route("/hope/queryCertification", this::queryCertification);
        backend.route("/hope/reportExecute", this::reportExecute);
        backend.route("/auth/wx_scan_code_login", this::scanLogin);
    }

    /** Whether the user's play time is limited: all but a certified adult. */
    static boolean limited(Visitor v) {
        return !v.certified || !v.adult;
    }

    /** A limited user's play time in all: a certified minor's or an uncertified visitor's. */
    static int limit(Visitor v) {
        return v.certified ? minorLimitSeconds : visitorLimitSeconds;
    }

    /** The instruction for a user at the limit (rule family visitor_ or minor_time_limit). */
    private static JsonObject limitInstruction(Visitor v) {
        return v.certified
                ? instruction(2, "minor_time_limit", "未成年人游戏时长已用完，请注意休息")
                : instruction(2, "visitor_time_limit", "游客体验时长已用完，请实名登记后继续游戏");
    }

    static JsonObject sdk(int ret, int flag, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("flag", flag);
        o.addProperty("msg", msg);
        return o;
    }

    /** A new visitor when openid is empty; a check (checkType > 0) needs a known one. */
    private JsonObject token(Call call) {
        synchronized (SdkLoginRoutes.class) {
            String openId = call.param("openid", "");
            String channel = call.param("regChannel", "");
            boolean check = call.intParam("checkType", 0) > 0;
            Visitor v = openId.isEmpty() ? null : visitors.get(openId);
            if (v == null && check) {
                return sdk(1, 100106, "no visitor to check");
            }
            boolean first = false;
            if (v == null) {
                if (openId.isEmpty()) {
                    openId = String.format("GUEST%08d", ++issued);
                }
                v = new Visitor(openId, channel);
                visitors.put(openId, v);
                first = true;
            }
            JsonObject o = sdk(0, 0, "ok");
            o.addProperty("open_id", v.openId);
            o.addProperty("login_source", "guest");
            o.addProperty("pf", "desktop_m_guest-" + v.regChannel);
            o.addProperty("pf_key", sha1(v.openId + ":" + v.regChannel).substring(0, 16));
            o.addProperty("reg_channel", v.regChannel);
            o.addProperty("user_type", first ? 1 : 0);
            JsonObject rules = new JsonObject();
            rules.addProperty("open_id", v.openId);
            rules.addProperty("visitor", v.certified ? 0 : 1);
            rules.addProperty("played", v.playedSeconds);
            JsonArray instructions = new JsonArray();
            if (!v.certified && !visitorMode) {
                instructions.add(instruction(2, "realname_required", "请先完成实名登记再进入游戏"));
            } else if (limited(v) && v.playedSeconds >= limit(v)) {
                instructions.add(limitInstruction(v));
            } else if (limited(v) && limit(v) - v.playedSeconds <= tipBeforeSeconds) {
                int minutes = (limit(v) - v.playedSeconds + 59) / 60;
                instructions.add(v.certified
                        ? instruction(1, "minor_time_tip", "未成年人游戏时长还剩" + minutes + "分钟")
                        : instruction(1, "visitor_time_tip", "游客体验时长还剩" + minutes + "分钟"));
            }
            rules.add("instructions", instructions);
            o.add("rules", rules);
            JsonObject flags = new JsonObject();
            flags.addProperty("realname_required", 3101);
            flags.addProperty("visitor_time_limit", 3103);
            flags.addProperty("minor_time_limit", 3103);
            o.add("extra_rules", flags);
            return o;
        }
    }

    /** Adds the reported play time; a user at the limit (uncertified or minor) gets a logout instruction. */
    private JsonObject judgeTiming(Call call) {
        synchronized (SdkLoginRoutes.class) {
            Visitor v = visitors.get(call.param("openid", ""));
            if (v == null) {
                return sdk(1, 1001, "unknown user");
            }
            int duration = call.intParam("duration", 0);
            if (duration < 0 || duration > 300) {
                return sdk(1, 1002, "bad duration");
            }
            v.playedSeconds += duration;
            JsonObject o = sdk(0, 0, "ok");
            o.addProperty("played", v.playedSeconds);
            o.addProperty("limit", limited(v) ? limit(v) : 0);
            if (limited(v) && v.playedSeconds >= limit(v)) {
                o.add("instruction", limitInstruction(v));
            }
            return o;
        }
    }

    private JsonObject queryCertification(Call call) {
        synchronized (SdkLoginRoutes.class) {
            Visitor v = visitors.get(call.param("openid", ""));
            if (v == null) {
                return sdk(1, 1001, "unknown user");
            }
            JsonObject o = sdk(0, 0, "ok");
            o.addProperty("certified", v.certified ? 1 : 0);
            o.addProperty("adult", v.adult ? 1 : 0);
            return o;
        }
    }

    private JsonObject reportExecute(Call call) {
        synchronized (SdkLoginRoutes.class) {
            Visitor v = visitors.get(call.param("openid", ""));
            if (v == null) {
                return sdk(1, 1001, "unknown user");
            }
            v.executed.add(call.param("ruleName", "") + "@" + call.param("instrTraceId", ""));
            return sdk(0, 0, "ok");
        }
    }

    /** Signs appid, noncestr, the game's ticket and timestamp (sorted key=value pairs, SHA-1). */
    private JsonObject scanLogin(Call call) {
        synchronized (SdkLoginRoutes.class) {
            String openAppId = call.param("openappid", "");
            String[] app = scanApps.get(openAppId);
            if (app == null) {
                return sdk(1, 1003, "app not registered for scan login");
            }
            String nonce = call.param("noncestr", "");
            if (nonce.isEmpty()) {
                return sdk(1, 1004, "noncestr missing");
            }
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject o = sdk(0, 0, "ok");
            o.addProperty("appid", app[0]);
            o.addProperty("openappid", openAppId);
            o.addProperty("scope", call.param("scope", ""));
            o.addProperty("noncestr", nonce);
            o.addProperty("timestamp", timestamp);
            o.addProperty("signature", sha1("appid=" + app[0] + "&noncestr=" + nonce + "&sdk_ticket=" + app[1]
                    + "&timestamp=" + timestamp));
            return o;
        }
    }

    private static JsonObject instruction(int type, String ruleFamily, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", "健康游戏提示");
        o.addProperty("msg", msg);
        o.addProperty("modal", type == 2 ? 1 : 0);
        o.addProperty("ruleFamily", ruleFamily);
        o.addProperty("ruleName", ruleFamily);
        o.addProperty("traceId", "HP" + System.nanoTime());
        o.addProperty("url", "");
        return o;
    }

    static String sha1(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
