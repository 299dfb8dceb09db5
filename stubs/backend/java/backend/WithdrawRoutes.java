// Part of the replacement of the app's backend server (stubs/backend): withdrawal tiers, the
// withdrawal itself (tier and balance checked, amount deducted and recorded) and the record list.
// A tier pays its cash share of the balance; amounts above withdraw.review_above wait for review.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class WithdrawRoutes implements RouteGroup {
    @Override
    public void register(Backend b) {
        b.route("/behaviors/extract_cash_info", this::info);
        b.route("/behaviors/extract_cash", this::extract);
        b.route("/behaviors/extract_cash_record", this::records);
    }

    /** Why the user can't use the tier yet, or "" when the tier is open. */
    static String blocked(Store store, Store.User u, JsonObject tier) {
        int level = store.level(u).get("level").getAsInt();
        if (level < tier.get("limit_reading_level").getAsInt()) {
            return "阅读等级达到" + tier.get("limit_reading_level").getAsInt() + "级可提现";
        }
        if (u.chaptersToday() < tier.get("limit_daily_chapter").getAsInt()) {
            return "今日再读" + (tier.get("limit_daily_chapter").getAsInt() - u.chaptersToday()) + "章可提现";
        }
        if (u.dayAge() < tier.get("limit_login").getAsInt()) {
            return "登录满" + tier.get("limit_login").getAsInt() + "天可提现";
        }
        return "";
    }

    static double amount(Store.User u, JsonObject tier) {
        return Math.floor(u.cash_balance * tier.get("cash").getAsDouble() * 100.0 + 1e-9) / 100.0;
    }

    /** Whether some tier is open and pays at least the minimum. */
    static boolean canWithdraw(Store store, Store.User u) {
        double min = store.object("withdraw").get("min_amount").getAsDouble();
        for (JsonElement e : store.object("withdraw").getAsJsonArray("tiers")) {
            JsonObject tier = e.getAsJsonObject();
            if (blocked(store, u, tier).isEmpty() && amount(u, tier) >= min) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject tier(Store store, String id) {
        for (JsonElement e : store.object("withdraw").getAsJsonArray("tiers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String percent(int done, int need) {
        return need <= 0 ? "100" : String.valueOf(Math.min(100, done * 100 / need));
    }

    private JsonObject info(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        Store store = c.backend().store();
        JsonObject level = store.level(u);
        JsonObject withdraw = store.object("withdraw");
        JsonArray info = new JsonArray();
        for (JsonElement e : withdraw.getAsJsonArray("tiers")) {
            JsonObject tier = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", tier.get("id").getAsString());
            item.addProperty("cash", tier.get("cash").getAsDouble());
            item.addProperty("click_desc", blocked(store, u, tier));
            item.addProperty("limit_daily_chapter", tier.get("limit_daily_chapter").getAsInt());
            item.addProperty("limit_level", tier.get("limit_reading_level").getAsInt());
            item.addProperty("limit_login", tier.get("limit_login").getAsInt());
            item.addProperty("limit_reading_level", tier.get("limit_reading_level").getAsInt());
            JsonObject progress = new JsonObject();
            int needChapters = 0;
            for (JsonElement le : store.array("levels")) {
                if (le.getAsJsonObject().get("level").getAsInt() == tier.get("limit_reading_level").getAsInt()) {
                    needChapters = le.getAsJsonObject().get("chapters").getAsInt();
                }
            }
            progress.addProperty("progress1", percent(u.total_chapters, needChapters));
            progress.addProperty("progress2", percent(u.chaptersToday(), tier.get("limit_daily_chapter").getAsInt()));
            item.add("progress", progress);
            item.add("desc", tier.get("desc"));
            info.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cash_balance", u.cash_balance);
        data.addProperty("day_age", u.dayAge());
        data.addProperty("extract_ratio", level.get("extract_ratio").getAsDouble());
        data.addProperty("game_level", level.get("level").getAsInt());
        data.add("info", info);
        data.addProperty("notes", withdraw.get("notes").getAsString());
        data.addProperty("read_chapter_count", u.chaptersToday());
        data.addProperty("user_level", level.get("level").getAsInt());
        return Backend.ok(data);
    }

    /** Code 1 paid, 2 waiting for review; data.amount, reward (the amount withdrawn), next_extract_chapter_count. */
    private JsonObject extract(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        if (u.is_tourist || u.wechat_openid == null) {
            return Backend.fail(0, "请先绑定微信");
        }
        Store store = c.backend().store();
        JsonObject withdraw = store.object("withdraw");
        JsonObject tier = tier(store, c.param("tx_id", ""));
        if (tier == null) {
            return Backend.fail(0, "没有这个提现档位");
        }
        String blocked = blocked(store, u, tier);
        if (!blocked.isEmpty()) {
            return Backend.fail(0, blocked);
        }
        double amount = amount(u, tier);
        if (amount < withdraw.get("min_amount").getAsDouble()) {
            return Backend.fail(0, "余额不足，满" + withdraw.get("min_amount").getAsString() + "元可提现");
        }
        u.cash_balance = Store.money(u.cash_balance - amount);
        boolean review = amount > withdraw.get("review_above").getAsDouble();
        JsonObject record = new JsonObject();
        record.addProperty("withdraw_num", amount);
        record.addProperty("desc", review ? "审核中" : "提现到微信零钱");
        record.addProperty("withdraw_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.addProperty("extract_type", "wx");
        record.addProperty("status", review ? 0 : 1);
        record.addProperty("title", "微信提现");
        record.addProperty("tip", review ? "审核中" : "已到账");
        u.records.add(record);
        int next = 0;
        for (JsonElement e : withdraw.getAsJsonArray("tiers")) {
            int need = e.getAsJsonObject().get("limit_daily_chapter").getAsInt() - u.chaptersToday();
            if (need > 0 && (next == 0 || need < next)) {
                next = need;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", amount);
        data.addProperty("reward", amount);
        data.addProperty("next_extract_chapter_count", String.valueOf(next));
        return Backend.reply(review ? 2 : 1, review ? "提现申请已提交，等待审核" : "提现成功", data);
    }

    /** The user's withdrawals, newest first. */
    private JsonObject records(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        JsonArray list = new JsonArray();
        for (int i = u.records.size() - 1; i >= 0; i--) {
            list.add(u.records.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", list);
        data.addProperty("catch_desc", c.backend().store().object("withdraw").get("record_tip").getAsString());
        return Backend.ok(data);
    }
}
