// Part of the replacement of the app's backend server (stubs/backend): config, reports, logins,
// the user's state (/behaviors/info), the recommendation switch, the barrage and app updates
// (the offer and the offered package, which Backend serves under /static/apk/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AccountRoutes implements RouteGroup {
    @Override
    public void register(Backend b) {
        b.route("/config", this::config);
        b.route("/agreement_report", c -> report(c, "agreement", c.param("url")));
        b.route("/shumeng_report", c -> report(c, "did", c.param("did")));
        b.route("/behaviors/info", this::info);
        b.route("/login/tourists_submit", this::touristLogin);
        b.route("/login/auto_submit", this::autoLogin);
        b.route("/login/wechat_submit", this::wechatLogin);
        b.route("/login/tourists_bind_wechat", this::bindWechat);
        b.route("/behaviors/reco_switch", this::recoSwitch);
        b.route("/behaviors/scroll_msg", this::scrollMsg);
        b.route("/app_update", this::appUpdate);
    }

    /** The app config: is_encrypt, peaking_city and config_data (activate and the ConfigBean fields). */
    private JsonObject config(Call c) {
        JsonObject config = c.backend().store().object("config").deepCopy();
        return Backend.ok(config);
    }

    private JsonObject report(Call c, String kind, String value) {
        if (value == null || value.isEmpty()) {
            return Backend.fail(0, kind + " missing");
        }
        Store.User u = c.user();
        c.backend().store().reports.add(kind + ":" + (u == null ? "" : u.user_id) + ":" + value);
        return Backend.ok(new JsonObject());
    }

    private JsonObject touristLogin(Call c) {
        Store store = c.backend().store();
        String devToken = c.param("dev_token", "");
        Store.User u = devToken.isEmpty() ? null : store.userBy(x -> x.is_tourist && devToken.equals(x.dev_token));
        if (u == null) {
            u = store.newUser(true);
            u.dev_token = devToken;
        }
        return loggedIn(c, u);
    }

    /** Finds the device's account (the one the cookie names, else the last on this dev_token), or makes a tourist. */
    private JsonObject autoLogin(Call c) {
        Store store = c.backend().store();
        String devToken = c.param("dev_token", "");
        Store.User u = c.user();
        if (u == null && !devToken.isEmpty()) {
            u = store.userBy(x -> devToken.equals(x.dev_token));
        }
        if (u == null) {
            u = store.newUser(true);
            u.dev_token = devToken;
        }
        JsonObject reply = loggedIn(c, u);
        reply.getAsJsonObject("data").addProperty("is_tourist", u.is_tourist);
        return reply;
    }

    private JsonObject wechatLogin(Call c) {
        String openid = openid(c);
        if (openid == null) {
            return Backend.fail(0, "微信授权失败");
        }
        Store store = c.backend().store();
        Store.User u = store.userBy(x -> openid.equals(x.wechat_openid));
        boolean register = u == null;
        if (register) {
            u = store.newUser(false);
            u.wechat_openid = openid;
            u.nickname = "微信用户" + u.user_id;
            u.dev_token = c.param("dev_token");
        }
        JsonObject reply = loggedIn(c, u);
        JsonObject data = reply.getAsJsonObject("data");
        data.addProperty("nickname", u.nickname);
        data.addProperty("wechat_register", register);
        return reply;
    }

    /**
     * Binds WeChat to the signed-in tourist: code 1 when bound now, 2 when it was already bound to
     * this account, 8888 with the other account when the WeChat id belongs to another user.
     */
    private JsonObject bindWechat(Call c) {
        String openid = openid(c);
        Store.User u = c.user();
        if (openid == null || u == null) {
            return Backend.fail(0, u == null ? "请先登录" : "微信授权失败");
        }
        Store.User owner = c.backend().store().userBy(x -> openid.equals(x.wechat_openid));
        if (owner != null && owner != u) {
            c.setCookie("yid", owner.yid);
            JsonObject user = new JsonObject();
            user.addProperty("yid", owner.yid);
            user.addProperty("_id", owner.user_id);
            user.addProperty("nick_name", owner.nickname);
            JsonObject data = new JsonObject();
            data.add("user", user);
            data.addProperty("headimgurl", owner.headimgurl);
            return Backend.reply(8888, "该微信已绑定其他账号", data);
        }
        int code = owner == u ? 2 : 1;
        if (owner == null) {
            u.wechat_openid = openid;
            u.is_tourist = false;
            u.nickname = "微信用户" + u.user_id;
        }
        JsonObject data = new JsonObject();
        data.addProperty("yid", u.yid);
        data.addProperty("user_id", u.user_id);
        data.addProperty("nickname", u.nickname);
        data.addProperty("min_only_read_time", c.backend().store().object("config").get("min_only_read_time").getAsInt());
        data.addProperty("headimgurl", u.headimgurl);
        return Backend.reply(code, code == 1 ? "绑定成功" : "已绑定", data);
    }

    /** The WeChat user the authorization code stands for (the WeChat stand-in's code names it). */
    private static String openid(Call c) {
        String code = c.param("wechat_code");
        return code == null || code.isEmpty() ? null : "wx_" + code;
    }

    private JsonObject loggedIn(Call c, Store.User u) {
        c.setCookie("yid", u.yid);
        JsonObject data = new JsonObject();
        data.addProperty("yid", u.yid);
        data.addProperty("user_name", u.user_name);
        data.addProperty("user_id", u.user_id);
        return Backend.reply(1, "登录成功", data);
    }

    private JsonObject info(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        Store store = c.backend().store();
        JsonObject data = new JsonObject();
        data.addProperty("reco_switch", u.reco_switch);
        data.addProperty("cash_balance", u.cash_balance);
        data.addProperty("is_tourists", u.is_tourist);
        data.addProperty("headimgurl", u.headimgurl);
        data.addProperty("nickname", u.nickname);
        data.addProperty("extra_cash_reward", String.valueOf(u.earned.getOrDefault(Store.today(), 0.0)));
        data.addProperty("gender", u.gender);
        data.addProperty("reviewer_flag", 0);
        data.addProperty("is_reviewer", "0");
        data.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.create_time)));
        JsonObject chapterTasks = TaskRoutes.chapterTaskInfo(store, u);
        data.add("chapter_task_info", chapterTasks);
        data.addProperty("bubble_balance", TaskRoutes.bubble(store, u));
        JsonObject conf = new JsonObject();
        conf.add("category_conf", store.array("categories"));
        conf.add("new_category_conf", newCategoryConf(store));
        JsonObject seedConf = store.object("conf");
        conf.add("bookshelf_recommend_seat", seedConf.get("bookshelf_recommend_seat"));
        conf.add("parameter_conf", seedConf.get("parameter_conf"));
        conf.add("text", seedConf.get("text"));
        data.add("conf", conf);
        JsonArray nearFive = new JsonArray();
        for (JsonElement e : chapterTasks.getAsJsonArray("info")) {
            if (e.getAsJsonObject().get("status").getAsInt() != 2 && nearFive.size() < 5) {
                nearFive.add(e);
            }
        }
        data.add("near_five_task", nearFive);
        data.addProperty("task_red_status", TaskRoutes.hasClaimable(chapterTasks) ? 1 : 0);
        data.addProperty("extract_red_status", WithdrawRoutes.canWithdraw(store, u) ? 1 : 0);
        data.add("url_conf", store.object("url_conf"));
        JsonObject ab = new JsonObject();
        ab.addProperty("optimization_flag", 1);
        data.add("ab_flag", ab);
        return Backend.ok(data);
    }

    /** The categories as the class screen reads them: each sub-category with its cate_id as a list. */
    private static JsonArray newCategoryConf(Store store) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("categories")) {
            JsonObject group = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("name", group.get("name").getAsString());
            g.addProperty("name_url", "");
            JsonArray list = new JsonArray();
            for (JsonElement ce : group.getAsJsonArray("cate_list")) {
                JsonObject cate = ce.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("name", cate.get("name").getAsString());
                item.addProperty("name_icon_url", store.books.get(0).get("cover").getAsString());
                item.addProperty("name_url", "");
                JsonArray ids = new JsonArray();
                ids.add(cate.get("cate_id").getAsString());
                item.add("cate_id", ids);
                list.add(item);
            }
            g.add("cate_list", list);
            out.add(g);
        }
        return out;
    }

    private JsonObject recoSwitch(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        String value = c.param("reco_switch");
        if (value == null) {
            value = c.param("status");
        }
        if (!"0".equals(value) && !"1".equals(value)) {
            return Backend.fail(0, "reco_switch must be 0 or 1");
        }
        u.reco_switch = Integer.parseInt(value);
        JsonObject data = new JsonObject();
        data.addProperty("reco_switch", u.reco_switch);
        return Backend.ok(data);
    }

    /** The latest withdrawals of all users (seeded ones included), newest first, names masked. */
    private JsonObject scrollMsg(Call c) {
        Store store = c.backend().store();
        List<JsonObject> all = new ArrayList<>();
        for (Store.User u : store.usersByYid.values()) {
            for (JsonObject r : u.records) {
                JsonObject item = new JsonObject();
                String name = u.nickname == null || u.nickname.isEmpty() ? u.user_name : u.nickname;
                item.addProperty("name", name.substring(0, 1) + "***");
                item.addProperty("money", String.valueOf(r.get("withdraw_num").getAsDouble()));
                item.addProperty("head", u.headimgurl);
                item.addProperty("time", r.get("withdraw_time").getAsString());
                all.add(item);
            }
        }
        all.sort((a, b2) -> b2.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject item : all) {
            if (list.size() < 20) {
                item.remove("time");
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("money_list", list);
        return Backend.ok(data);
    }

    /** Top-level mode/desc/fileName/url for the version the server was started with; mode "none" without one. */
    private JsonObject appUpdate(Call c) {
        JsonObject o = new JsonObject();
        String version = c.backend().updateVersion();
        String pkg = c.param("package_name", "");
        JsonObject update = c.backend().store().object("update");
        if (version == null || !update.get("package_name").getAsString().equals(pkg)) {
            o.addProperty("mode", "none");
            o.addProperty("desc", "");
            o.addProperty("fileName", "");
            o.addProperty("url", "");
            return o;
        }
        String fileName = packagePrefix(c.backend()) + c.param("channel", "") + ".apk";
        o.addProperty("mode", c.backend().updateMode());
        o.addProperty("desc", update.get("desc").getAsString().replace("{version}", version));
        o.addProperty("fileName", fileName);
        o.addProperty("url", c.backend().baseUrl() + "/static/apk/" + fileName);
        return o;
    }

    /** The start of the offered package's file name: package-version-. */
    private static String packagePrefix(Backend b) {
        return b.store().object("update").get("package_name").getAsString() + "-" + b.updateVersion() + "-";
    }

    /**
     * The package /app_update offers, made here: a zip with one entry naming the package and
     * version (nothing installs it). Null when no update is offered or the name is not the offered one's.
     */
    static byte[] updatePackage(Backend b, String fileName) throws IOException {
        if (b.updateVersion() == null || !fileName.startsWith(packagePrefix(b)) || !fileName.endsWith(".apk")) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("update.txt"));
            zip.write(fileName.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
