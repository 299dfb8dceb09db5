// Part of the replacement of the app's backend server (stubs/backend): the seeded store. The seed
// file backend/seed.json ships books, categories, comments, the sign-in schedule, chapter tasks,
// reading levels, withdrawal tiers, lottery prizes, the new-user reward and a few users; the
// server keeps its changes (new users, balances, sign-ins, claims, withdrawals) in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    public final JsonObject seed;
    /** The books in seed order, each with its sequences and an absolute cover URL. */
    public final List<JsonObject> books = new ArrayList<>();
    public final Map<String, User> usersByYid = new LinkedHashMap<>();
    /** What /agreement_report and /shumeng_report were sent (kind:user_id:value), oldest first. */
    public final List<String> reports = new ArrayList<>();

    /** A user's state; fields named as the seed file names them. */
    public static final class User {
        public String yid;
        public String user_id;
        public String user_name;
        public String nickname = "";
        public String headimgurl = "";
        public String gender = "";
        public String dev_token;
        public String wechat_openid;
        public boolean is_tourist = true;
        public double cash_balance;
        public int reco_switch = 1;
        public long create_time;
        public int total_chapters;
        public String last_read_book;
        /** Per book, the zero-based chapter the user has reached: the one after the last chapter rewarded. */
        public Map<String, Integer> reached = new HashMap<>();
        /** A chapter reward asked for and not yet claimed; its claim counts the chapter read. */
        public boolean chapter_pending;
        /** Chapters read per day (yyyy-MM-dd). */
        public Map<String, Integer> chapters = new HashMap<>();
        /** Sign-in slot ids claimed per day. */
        public Map<String, List<String>> signed = new HashMap<>();
        /** Claimed task keys: day|type|id. */
        public List<String> claimed = new ArrayList<>();
        /** Rewarded videos and lottery draws per day. */
        public Map<String, Integer> videos = new HashMap<>();
        public Map<String, Integer> draws = new HashMap<>();
        /** Money earned per day. */
        public Map<String, Double> earned = new HashMap<>();
        public List<JsonObject> records = new ArrayList<>();
        /** Fund (tg) videos watched in all. */
        public int tg_videos;

        public int chaptersToday() {
            return chapters.getOrDefault(today(), 0);
        }

        public List<String> signedToday() {
            return signed.computeIfAbsent(today(), d -> new ArrayList<>());
        }

        /** Days since the account was made, counting the first as 1. */
        public int dayAge() {
            long days = (System.currentTimeMillis() - create_time) / 86_400_000L;
            return (int) Math.max(1, days + 1);
        }

        public void credit(double amount) {
            cash_balance = money(cash_balance + amount);
            earned.merge(today(), amount, (a, b) -> money(a + b));
        }
    }

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store load(String baseUrl) {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json could not be read", e);
        }
        Store store = new Store(seed);
        for (JsonElement e : seed.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject().deepCopy();
            book.addProperty("cover", baseUrl + "/static/cover.png?book=" + book.get("_id").getAsString());
            book.addProperty("book_index", store.books.size());
            store.books.add(book);
        }
        store.number("book_sequence", Comparator.comparing((JsonObject b) -> b.get("update_time").getAsString()).reversed(), null, true);
        store.number("book_sequence_popular", Comparator.comparingInt((JsonObject b) -> b.get("popularity").getAsInt()).reversed(), null, true);
        store.number("book_sequence_recommend", Comparator.comparingInt((JsonObject b) -> b.get("recommend").getAsInt()).reversed(), null, true);
        store.number("book_recommend_tab_sequence", Comparator.comparingInt((JsonObject b) -> b.get("recommend").getAsInt()).reversed(), null, false);
        Comparator<JsonObject> byRecommend = Comparator.comparingInt((JsonObject b) -> b.get("recommend").getAsInt()).reversed();
        store.number("book_boy_sequence", byRecommend, "male", false);
        store.number("book_boy_sequence", byRecommend, "female", false);
        store.number("book_girl_sequence", byRecommend, "female", false);
        store.number("book_girl_sequence", byRecommend, "male", false);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User user = Backend.GSON.fromJson(e, User.class);
            store.usersByYid.put(user.yid, user);
        }
        return store;
    }

    /** Numbers the books (of a gender, or all) 1, 2, ... in the given order into field. */
    private void number(String field, Comparator<JsonObject> order, String gender, boolean asString) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : books) {
            if (gender == null || gender.equals(b.get("gender").getAsString())) {
                list.add(b);
            }
        }
        list.sort(order);
        for (int i = 0; i < list.size(); i++) {
            if (asString) {
                list.get(i).addProperty(field, String.valueOf(i + 1));
            } else {
                list.get(i).addProperty(field, i + 1);
            }
        }
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public static double money(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    public User userByYid(String yid) {
        return yid == null ? null : usersByYid.get(yid);
    }

    public User userBy(java.util.function.Predicate<User> test) {
        for (User u : usersByYid.values()) {
            if (test.test(u)) {
                return u;
            }
        }
        return null;
    }

    /** A new account (tourist or WeChat), its balance the seed's new_user_reward. */
    public User newUser(boolean tourist) {
        User u = new User();
        u.yid = "y" + UUID.randomUUID().toString().replace("-", "");
        long last = 100000;
        for (User other : usersByYid.values()) {
            try {
                last = Math.max(last, Long.parseLong(other.user_id));
            } catch (NumberFormatException ignored) {
            }
        }
        u.user_id = String.valueOf(last + 1);
        u.user_name = (tourist ? "游客" : "书友") + u.user_id;
        u.nickname = u.user_name;
        u.is_tourist = tourist;
        u.create_time = System.currentTimeMillis();
        u.credit(seed.get("new_user_reward").getAsDouble());
        usersByYid.put(u.yid, u);
        return u;
    }

    public JsonObject book(String id) {
        for (JsonObject b : books) {
            if (b.get("_id").getAsString().equals(id)) {
                return b;
            }
        }
        return null;
    }

    public JsonArray array(String key) {
        return seed.getAsJsonArray(key);
    }

    public JsonObject object(String key) {
        return seed.getAsJsonObject(key);
    }

    /** The user's reading level entry: the highest seed level whose chapter count is reached. */
    public JsonObject level(User u) {
        JsonObject current = null;
        for (JsonElement e : array("levels")) {
            JsonObject level = e.getAsJsonObject();
            if (u.total_chapters >= level.get("chapters").getAsInt()) {
                current = level;
            }
        }
        return current;
    }

    /** The seed level after the user's, or null at the top. */
    public JsonObject nextLevel(User u) {
        for (JsonElement e : array("levels")) {
            JsonObject level = e.getAsJsonObject();
            if (u.total_chapters < level.get("chapters").getAsInt()) {
                return level;
            }
        }
        return null;
    }
}
