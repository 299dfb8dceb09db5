// Part of the replacement of the app's backend server (stubs/backend): sign-in (four daily
// slots), chapter tasks, reading levels and the fund, rewarded videos, the lottery and the
// chapter-end reward (asked for when the reader leaves a chapter at its end). Each slot or task
// is credited once a day: without a video at its only_reward, after a video (/game/video with its
// task_id) at its full reward.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Random;

/**
 * Registers nine routes on the Backend that read reward rules from the Store's seed and change the
 * calling User, each answering code -1 when the call has no user. The once-a-day limits rest on
 * keys built from today's date: slot ids signed per day, claimed entries day|type|id (shared by
 * chapter tasks and lottery draws), and per-day video and draw counts. A chapter counts in two
 * steps: /game/chapter_reward sets chapter_pending and moves the book's reached index on, then
 * chapter_only_submit or a force or tg video clears the flag and adds the chapter. Reward replies
 * come from balance, which recomputes the tip and the red-dot flags.
 */
final class TaskRoutes implements RouteGroup {
    private static final Random RANDOM = new Random();

    @Override
    public void register(Backend b) {
        b.route("/tasks/task_info", this::taskInfo);
        b.route("/tasks/sign_in_list", this::signInList);
        b.route("/tasks/task_only_submit", c -> claim(c, false));
        b.route("/tasks/lucky_draw", this::luckyDraw);
        b.route("/tasks/turntable", this::turntable);
        b.route("/game/video", this::video);
        b.route("/game/chapter_only_submit", this::chapterSubmit);
        b.route("/game/chapter_reward", this::chapterReward);
        b.route("/behaviors/tg_level_info", this::fund);
    }

    // ---- chapter tasks ----

    /** chapter_task_info: only_reward, today's read_chapter_count and info[] with status 0 not reached, 1 claimable, 2 claimed. */
    static JsonObject chapterTaskInfo(Store store, Store.User u) {
        JsonObject seed = store.object("chapter_tasks");
        JsonArray info = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            String id = t.get("id").getAsString();
            int chapters = t.get("chapters").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("chapter_task_minute", chapters);
            item.addProperty("chapter_task_money", t.get("money").getAsString());
            item.addProperty("chapter_task_reward_type", t.get("reward_type").getAsInt());
            int status = u.claimed.contains(key("chapter_task", id)) ? 2 : u.chaptersToday() >= chapters ? 1 : 0;
            item.addProperty("status", status);
            info.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("only_reward", seed.get("only_reward").getAsString());
        o.addProperty("read_chapter_count", u.chaptersToday());
        o.add("info", info);
        return o;
    }

    static boolean hasClaimable(JsonObject chapterTaskInfo) {
        for (JsonElement e : chapterTaskInfo.getAsJsonArray("info")) {
            if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** The tip about the next chapter task (HTML), empty once all are claimed. */
    static String bubble(Store store, Store.User u) {
        for (JsonElement e : chapterTaskInfo(store, u).getAsJsonArray("info")) {
            JsonObject t = e.getAsJsonObject();
            String money = "<font color='#EA3F61'>" + t.get("chapter_task_money").getAsString() + "元</font>";
            if (t.get("status").getAsInt() == 1) {
                return money + "阅读红包可领取";
            }
            if (t.get("status").getAsInt() == 0) {
                return "再读" + (t.get("chapter_task_minute").getAsInt() - u.chaptersToday()) + "章可领" + money;
            }
        }
        return "";
    }

    private static String key(String type, String id) {
        return Store.today() + "|" + type + "|" + id;
    }

    private static JsonObject chapterTask(Store store, String id) {
        for (JsonElement e : store.object("chapter_tasks").getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- sign-in ----

    /** Consecutive days with a sign-in, up to today (or yesterday when today has none yet). */
    static int streak(Store.User u) {
        LocalDate day = LocalDate.now();
        if (u.signed.getOrDefault(day.toString(), java.util.Collections.emptyList()).isEmpty()) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (!u.signed.getOrDefault(day.toString(), java.util.Collections.emptyList()).isEmpty()) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** The schedule's day total (whole yuan) for the nth day of a streak (0-based, wrapping). */
    private static int dayTotal(Store store, int n) {
        JsonArray days = store.object("sign_in").getAsJsonArray("days");
        return days.get(n % days.size()).getAsInt();
    }

    /** Today's place in the streak: days signed before today. */
    private static int todayIndex(Store.User u) {
        int s = streak(u);
        return u.signedToday().isEmpty() ? s : s - 1;
    }

    private static JsonObject slot(Store store, String id) {
        for (JsonElement e : store.object("sign_in").getAsJsonArray("slots")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double slotReward(Store store, Store.User u, JsonObject slot) {
        return Store.money(dayTotal(store, todayIndex(u)) * slot.get("share").getAsDouble());
    }

    private static JsonObject signInInfo(Store store, Store.User u) {
        JsonObject seed = store.object("sign_in");
        JsonArray info = new JsonArray();
        JsonArray finished = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("slots")) {
            JsonObject slot = e.getAsJsonObject();
            String id = slot.get("id").getAsString();
            boolean done = u.signedToday().contains(id);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("begin_time", slot.get("begin_time").getAsString());
            item.addProperty("end_time", slot.get("end_time").getAsString());
            item.addProperty("reward", String.valueOf(slotReward(store, u, slot)));
            item.addProperty("check_in", done ? 1 : 0);
            info.add(item);
            if (done) {
                finished.add(id);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("check_in_total", dayTotal(store, todayIndex(u) + 1));
        o.addProperty("only_reward", seed.get("only_reward").getAsString());
        o.addProperty("sign_in_days", streak(u));
        o.add("finished", finished);
        o.add("info", info);
        return o;
    }

    private static JsonObject levelUpgradeInfo(Store store, Store.User u) {
        JsonObject level = store.level(u);
        JsonObject next = store.nextLevel(u);
        JsonObject o = new JsonObject();
        o.addProperty("level", level.get("level").getAsInt());
        o.addProperty("read_chapter_count", u.total_chapters);
        if (next == null) {
            o.addProperty("need_read_chapter_count", u.total_chapters);
            o.addProperty("desc", "已达最高阅读等级");
        } else {
            o.addProperty("need_read_chapter_count", next.get("chapters").getAsInt());
            o.addProperty("desc", "再读<font color='#F79317'>" + (next.get("chapters").getAsInt() - u.total_chapters)
                    + "</font>章升到" + next.get("level").getAsInt() + "级，提现比例提高到"
                    + Math.round(next.get("extract_ratio").getAsDouble() * 100) + "%");
        }
        return o;
    }

    private JsonObject taskInfo(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        Store store = c.backend().store();
        JsonObject data = new JsonObject();
        data.add("chapter_task_info", chapterTaskInfo(store, u));
        data.add("level_upgrade_info", levelUpgradeInfo(store, u));
        data.add("sign_in_info", signInInfo(store, u));
        return Backend.ok(data);
    }

    /** The streak's current week, wrapping as dayTotal does: its first day as MM-dd (the app puts the year before it), each schedule day with check_in "1" when signed, and its total; sign_in_days counts today. */
    private JsonObject signInList(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        Store store = c.backend().store();
        JsonArray days = store.object("sign_in").getAsJsonArray("days");
        int today = todayIndex(u) % days.size();
        boolean signedToday = !u.signedToday().isEmpty();
        LocalDate begin = LocalDate.now().minusDays(today);
        JsonArray list = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("check_in", i < today || i == today && signedToday ? "1" : "0");
            day.addProperty("check_in_total", String.valueOf(days.get(i).getAsInt()));
            list.add(day);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sign_in_begin_data", begin.format(DateTimeFormatter.ofPattern("MM-dd")));
        data.addProperty("sign_in_days", today + 1);
        data.add("sign_in_list", list);
        return Backend.ok(data);
    }

    /** Credits a sign-in slot or a claimable chapter task once today; full reward after a video, else only_reward. */
    private JsonObject claim(Call c, boolean afterVideo) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        Store store = c.backend().store();
        String type = c.param("task_type", c.param("video_type", ""));
        String id = c.param("task_id", "");
        double reward;
        if ("sign_in".equals(type)) {
            JsonObject slot = slot(store, id);
            if (slot == null) {
                return Backend.fail(0, "没有这个签到");
            }
            if (u.signedToday().contains(id)) {
                return Backend.fail(0, "红包已领取");
            }
            reward = afterVideo ? slotReward(store, u, slot) : store.object("sign_in").get("only_reward").getAsDouble();
            u.signedToday().add(id);
        } else if ("chapter_task".equals(type)) {
            JsonObject task = chapterTask(store, id);
            if (task == null) {
                return Backend.fail(0, "没有这个任务");
            }
            if (u.claimed.contains(key("chapter_task", id))) {
                return Backend.fail(0, "红包已领取");
            }
            if (u.chaptersToday() < task.get("chapters").getAsInt()) {
                return Backend.fail(0, "阅读章节不足");
            }
            reward = afterVideo ? task.get("money").getAsDouble() : store.object("chapter_tasks").get("only_reward").getAsDouble();
            u.claimed.add(key("chapter_task", id));
        } else {
            return Backend.fail(0, "unknown task_type " + type);
        }
        u.credit(reward);
        return Backend.ok(balance(store, u, reward));
    }

    /** What reward replies carry: balances, the tip and the red-dot states. */
    static JsonObject balance(Store store, Store.User u, double reward) {
        JsonObject data = new JsonObject();
        data.addProperty("cash_balance", u.cash_balance);
        data.addProperty("cash_reward", Store.money(reward));
        data.addProperty("bubble_balance", bubble(store, u));
        data.addProperty("task_red_status", hasClaimable(chapterTaskInfo(store, u)) ? 1 : 0);
        data.addProperty("extract_red_status", WithdrawRoutes.canWithdraw(store, u) ? 1 : 0);
        return data;
    }

    /**
     * A watched rewarded video: for a sign-in slot or chapter task (video_type sign_in /
     * chapter_task with task_id) its full reward; otherwise the per-video reward (force: the
     * chapter-end one), at most video.daily_limit a day. tg videos also count toward the fund;
     * a force or tg video claims a chapter reward asked for.
     */
    private JsonObject video(Call c) {
        String type = c.param("video_type", "");
        if (("sign_in".equals(type) || "chapter_task".equals(type)) && c.param("task_id") != null) {
            return claim(c, true);
        }
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        Store store = c.backend().store();
        JsonObject video = store.object("video");
        int today = u.videos.getOrDefault(Store.today(), 0);
        if (today >= video.get("daily_limit").getAsInt()) {
            return Backend.fail(0, "今日视频奖励已达上限");
        }
        u.videos.put(Store.today(), today + 1);
        if ("force".equals(type) || "tg".equals(type)) {
            countPendingChapter(u);
        }
        if ("tg".equals(type)) {
            u.tg_videos++;
        }
        double reward = video.get("force".equals(type) ? "force_reward" : "reward").getAsDouble();
        u.credit(reward);
        return Backend.ok(balance(store, u, reward));
    }

    /**
     * {book_id, chapter_id}: a chapter read to its end, once per chapter (those before the one
     * reached in that book are refused). The chapter after it becomes the one reached, and the
     * dialog's claim counts it. The level and its ratio are those the counted chapter brings;
     * reward_coin is the reward of a level it reaches.
     */
    private JsonObject chapterReward(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        Store store = c.backend().store();
        String bookId = c.param("book_id", "");
        int index = ChapterRoutes.indexOf(store, bookId, c.param("chapter_id", ""));
        if (index < 0) {
            return Backend.fail(0, "没有这个章节");
        }
        if (index < u.reached.getOrDefault(bookId, 0)) {
            return Backend.fail(0, "本章红包已领取");
        }
        u.reached.put(bookId, index + 1);
        u.chapter_pending = true;
        JsonObject level = store.level(u);
        JsonObject next = store.nextLevel(u);
        boolean levelUp = next != null && u.total_chapters + 1 >= next.get("chapters").getAsInt();
        if (levelUp) {
            level = next;
        }
        JsonObject seed = store.object("chapter_tasks");
        JsonObject data = new JsonObject();
        data.addProperty("ad_reward", store.object("video").get("reward").getAsDouble());
        data.addProperty("only_reward", seed.get("chapter_reward").getAsDouble());
        data.addProperty("cash_balance", u.cash_balance);
        data.addProperty("force_video", seed.get("force_video").getAsInt());
        data.addProperty("game_level", level.get("level").getAsInt());
        data.addProperty("level_ratio", level.get("extra_bonus").getAsInt());
        data.addProperty("reward_coin", levelUp ? level.get("reward_coin").getAsInt() : 0);
        return Backend.ok(data);
    }

    /** The claim of a chapter reward asked for: counts that chapter read, today and in all. */
    private static void countPendingChapter(Store.User u) {
        if (u.chapter_pending) {
            u.chapter_pending = false;
            u.chapters.merge(Store.today(), 1, Integer::sum);
            u.total_chapters++;
        }
    }

    /** The chapter reward taken without the video: counts the chapter and credits its only_reward. */
    private JsonObject chapterSubmit(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        if (!u.chapter_pending) {
            return Backend.fail(0, "本章红包已领取");
        }
        Store store = c.backend().store();
        countPendingChapter(u);
        double reward = store.object("chapter_tasks").get("chapter_reward").getAsDouble();
        u.credit(reward);
        return Backend.ok(balance(store, u, reward));
    }

    // ---- lottery ----

    private JsonObject turntable(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        JsonObject lottery = c.backend().store().object("lottery");
        int total = 0;
        int cash = 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : lottery.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            total += p.get("weight").getAsInt();
            if (p.get("lottery_type").getAsInt() == 0) {
                cash += p.get("weight").getAsInt();
            }
            JsonObject item = p.deepCopy();
            item.remove("weight");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("luck_draw_list", list);
        data.addProperty("lucky_probability", (total == 0 ? 0 : cash * 100 / total) + "%");
        data.addProperty("remaining_shares", String.valueOf(remainingDraws(lottery, u)));
        return Backend.ok(data);
    }

    private static int remainingDraws(JsonObject lottery, Store.User u) {
        return Math.max(0, lottery.get("daily_draws").getAsInt() - u.draws.getOrDefault(Store.today(), 0));
    }

    /** Draws a prize (by weight) for a claimable lottery chapter task, once per task, crediting cash prizes. */
    private JsonObject luckyDraw(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        Store store = c.backend().store();
        String type = c.param("type", "chapter_task");
        String id = c.param("task_id", "");
        JsonObject task = chapterTask(store, id);
        if (task == null) {
            return Backend.fail(0, "没有这个任务");
        }
        if (u.claimed.contains(key(type, id))) {
            return Backend.fail(0, "已抽过奖");
        }
        if (u.chaptersToday() < task.get("chapters").getAsInt()) {
            return Backend.fail(0, "阅读章节不足");
        }
        JsonObject lottery = store.object("lottery");
        if (remainingDraws(lottery, u) == 0) {
            return Backend.fail(0, "今日抽奖次数已用完");
        }
        int total = 0;
        for (JsonElement e : lottery.getAsJsonArray("prizes")) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        int pick = RANDOM.nextInt(Math.max(1, total));
        JsonObject prize = null;
        for (JsonElement e : lottery.getAsJsonArray("prizes")) {
            prize = e.getAsJsonObject();
            pick -= prize.get("weight").getAsInt();
            if (pick < 0) {
                break;
            }
        }
        u.draws.merge(Store.today(), 1, Integer::sum);
        u.claimed.add(key(type, id));
        int lotteryType = prize.get("lottery_type").getAsInt();
        if (lotteryType == 0) {
            u.credit(prize.get("reward").getAsDouble());
        }
        JsonObject data = new JsonObject();
        data.addProperty("cash_balance", u.cash_balance);
        data.addProperty("lottery_type", lotteryType);
        data.addProperty("reward", prize.get("reward").getAsString());
        data.addProperty("id", prize.get("id").getAsString());
        return Backend.ok(data);
    }

    // ---- fund ----

    /** The reading levels as the fund screen reads them, from the user's chapters and fund videos. */
    private JsonObject fund(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Backend.fail(-1, "未登录");
        }
        Store store = c.backend().store();
        JsonObject level = store.level(u);
        JsonObject next = store.nextLevel(u);
        int coins = 0;
        int totalCoins = 0;
        JsonArray tg = new JsonArray();
        for (JsonElement e : store.array("levels")) {
            JsonObject l = e.getAsJsonObject();
            int chapters = l.get("chapters").getAsInt();
            int reward = l.get("reward_coin").getAsInt();
            totalCoins += reward;
            if (u.total_chapters >= chapters) {
                coins += reward;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(l.get("level").getAsInt()));
            item.addProperty("reading_level", l.get("level").getAsInt());
            item.addProperty("reading_level_chaptertotal", chapters);
            item.addProperty("reading_level_chapternum", Math.min(u.total_chapters, chapters));
            item.addProperty("reading_level_reward", reward);
            item.addProperty("reading_level_extra_bonus", l.get("extra_bonus").getAsInt());
            item.addProperty("need_chapter", Math.max(0, chapters - u.total_chapters));
            item.addProperty("read_chapter_count", Math.min(u.total_chapters, chapters));
            item.addProperty("reward_coin", reward);
            tg.add(item);
        }
        JsonObject info = new JsonObject();
        info.addProperty("user_level", level.get("level").getAsInt());
        info.addProperty("total_level", store.array("levels").size());
        info.addProperty("coin_balance", coins);
        info.addProperty("total_coin_balance", totalCoins);
        info.addProperty("need_video_count", next == null ? 0 : Math.max(0, next.get("videos").getAsInt() - u.tg_videos));
        info.addProperty("next_user_level", next == null ? level.get("level").getAsInt() : next.get("level").getAsInt());
        info.addProperty("progress1", next == null ? 1f : Math.min(1f, u.total_chapters / (float) next.get("chapters").getAsInt()));
        JsonObject data = new JsonObject();
        data.add("level_info", info);
        data.add("tg_level", tg);
        return Backend.ok(data);
    }
}
