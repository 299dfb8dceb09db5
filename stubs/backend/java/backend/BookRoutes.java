// Part of the replacement of the app's backend server (stubs/backend): the book city, lists,
// rankings, categories, search, comments, the shelf and the last-read book. Lists page by the
// cursor the app sends (begin_index = the sequence value of the last book it holds).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class BookRoutes implements RouteGroup {
    /** Books per page of a paged list; picks and side lists hold the first few. */
    static final int PAGE = 4;
    static final int PICKS = 3;
    static final int COMMENT_PAGE = 10;

    @Override
    public void register(Backend b) {
        b.route("/book/book_info", c -> forUser(c, bookInfo(c)));
        b.route("/book/book_assort_info", c -> forUser(c, assortInfo(c)));
        b.route("/book/category_assort_info", c -> forUser(c, categoryInfo(c)));
        b.route("/book/choice_books", c -> forUser(c, choiceBooks(c)));
        b.route("/book/search", c -> forUser(c, search(c)));
        b.route("/book/book_comment", this::comments);
        b.route("/book/bookshelf", c -> forUser(c, bookshelf(c)));
        b.route("/book/last_read", this::lastRead);
    }

    /**
     * The answer with each listed book as the user asking sees it: unclaimed_chapter_num is the
     * book's chapter count less the chapters rewarded in it (those before the one reached).
     */
    private static JsonObject forUser(Call c, JsonObject answer) {
        JsonElement data = answer.get("data");
        for (JsonElement list : data.isJsonObject() ? data.getAsJsonObject().asMap().values() : List.of(data)) {
            JsonArray books = list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
            for (int i = 0; i < books.size(); i++) {
                JsonObject book = books.get(i).getAsJsonObject().deepCopy();
                book.addProperty("unclaimed_chapter_num", unclaimed(c.user(), book));
                books.set(i, book);
            }
        }
        return answer;
    }

    private static int unclaimed(Store.User u, JsonObject book) {
        int rewarded = u == null ? 0 : u.reached.getOrDefault(book.get("_id").getAsString(), 0);
        return Math.max(0, book.get("chaptercount").getAsInt() - rewarded);
    }

    /** The books matching the filter, ordered by the numeric field, after the cursor, at most limit. */
    static JsonArray page(Store store, Predicate<JsonObject> filter, String field, String cursor, int limit) {
        double after = 0;
        try {
            after = cursor == null || cursor.isEmpty() ? 0 : Double.parseDouble(cursor);
        } catch (NumberFormatException ignored) {
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : store.books) {
            if (filter.test(b) && b.get(field).getAsDouble() > after) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparingDouble(b -> b.get(field).getAsDouble()));
        JsonArray out = new JsonArray();
        for (JsonObject b : list) {
            if (out.size() < limit) {
                out.add(b);
            }
        }
        return out;
    }

    private static Predicate<JsonObject> gender(String gender) {
        return b -> b.get("gender").getAsString().equals(gender);
    }

    /**
     * BookCityFragment (begin_index only): top_picks_info on the first page and like_info paged by
     * book_sequence. BookListActivity (type popular / recommend / end / new / category + cate_id)
     * and RankingActivity (type gender + gender 1 male, 0 female): book_info.
     */
    private JsonObject bookInfo(Call c) {
        Store store = c.backend().store();
        String type = c.param("type");
        String cursor = c.param("begin_index", "0");
        JsonObject data = new JsonObject();
        if (type == null) {
            data.add("top_picks_info", isFirst(cursor)
                    ? page(store, b -> true, "book_sequence_recommend", "0", PICKS) : new JsonArray());
            data.add("like_info", page(store, b -> true, "book_sequence", cursor, PAGE));
            return Backend.ok(data);
        }
        JsonArray list;
        switch (type) {
            case "popular":
                list = page(store, b -> true, "book_sequence_popular", cursor, PAGE);
                break;
            case "recommend":
                list = page(store, b -> true, "book_sequence_recommend", cursor, PAGE);
                break;
            case "end":
                list = page(store, b -> b.get("status").getAsInt() == 1, "book_sequence", cursor, PAGE);
                break;
            case "category":
                String cate = c.param("cate_id", "");
                list = page(store, b -> b.get("cate_id").getAsString().equals(cate), "book_sequence", cursor, PAGE);
                break;
            case "gender":
                String g = c.intParam("gender", 1) == 1 ? "male" : "female";
                list = page(store, gender(g), "book_sequence", cursor, PAGE);
                break;
            default:
                list = page(store, b -> true, "book_sequence", cursor, PAGE);
                break;
        }
        data.add("book_info", list);
        return Backend.ok(data);
    }

    private static boolean isFirst(String cursor) {
        return cursor == null || cursor.isEmpty() || "0".equals(cursor);
    }

    /**
     * The book city tabs ask for another page while the pages they loaded after the first are
     * fewer than the books of the last page, so pages of n books reach n * (n + 1) books: the
     * page holds PAGE books, more where the list is longer, so that every list pages to its end.
     */
    static int assortPage(int books) {
        int n = PAGE;
        while (n * (n + 1) < books) {
            n++;
        }
        return n;
    }

    /**
     * The book city tabs. recommend: book_info paged by book_recommend_tab_sequence, reco_book_info
     * (most popular) on the first page. male / female: book_info of that gender paged by its
     * per-gender sequence; end_info, recommend_info and score_info on the first page. Pages are
     * assortPage books long.
     */
    private JsonObject assortInfo(Call c) {
        Store store = c.backend().store();
        String type = c.param("type", "recommend");
        String cursor = c.param("begin_index", "0");
        boolean first = isFirst(cursor);
        JsonObject data = new JsonObject();
        if ("male".equals(type) || "female".equals(type)) {
            Predicate<JsonObject> g = gender(type);
            int size = assortPage((int) store.books.stream().filter(g).count());
            data.add("book_info", page(store, g, "male".equals(type) ? "book_boy_sequence" : "book_girl_sequence", cursor, size));
            data.add("end_info", first ? page(store, g.and(b -> b.get("status").getAsInt() == 1), "book_sequence", "0", PICKS) : new JsonArray());
            data.add("recommend_info", first ? page(store, g, "book_sequence_recommend", "0", PICKS) : new JsonArray());
            data.add("score_info", first ? byScore(store, g, PICKS) : new JsonArray());
            return Backend.ok(data);
        }
        data.add("book_info", page(store, b -> true, "book_recommend_tab_sequence", cursor, assortPage(store.books.size())));
        data.add("reco_book_info", first ? page(store, b -> true, "book_sequence_popular", "0", PICKS) : new JsonArray());
        return Backend.ok(data);
    }

    private static JsonArray byScore(Store store, Predicate<JsonObject> filter, int limit) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : store.books) {
            if (filter.test(b)) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparingDouble((JsonObject b) -> b.get("book_score").getAsDouble()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject b : list) {
            if (out.size() < limit) {
                out.add(b);
            }
        }
        return out;
    }

    /** BookClassActivity: the books of the cate_id list, paged by book_recommend_tab_sequence; total_page of the whole list. */
    private JsonObject categoryInfo(Call c) {
        Store store = c.backend().store();
        Set<String> cates = new HashSet<>();
        JsonElement ids = c.biz().get("cate_id");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                cates.add(e.getAsString());
            }
        } else if (c.param("cate_id") != null) {
            cates.add(c.param("cate_id"));
        }
        Predicate<JsonObject> inCates = b -> cates.contains(b.get("cate_id").getAsString());
        int total = page(store, inCates, "book_recommend_tab_sequence", "0", Integer.MAX_VALUE).size();
        JsonObject data = new JsonObject();
        data.addProperty("total_page", (total + PAGE - 1) / PAGE);
        data.add("book_info", page(store, inCates, "book_recommend_tab_sequence", c.param("begin_index", "0"), PAGE));
        return Backend.ok(data);
    }

    /** The search screen's picks: the most popular books. */
    private JsonObject choiceBooks(Call c) {
        JsonObject data = new JsonObject();
        data.add("book_info", page(c.backend().store(), b -> true, "book_sequence_popular", "0", PAGE));
        return Backend.ok(data);
    }

    /** Books whose name or author contains msg (ignoring case); data is the array itself. */
    private JsonObject search(Call c) {
        String msg = c.param("msg", "").trim().toLowerCase();
        JsonArray out = new JsonArray();
        if (!msg.isEmpty()) {
            for (JsonObject b : c.backend().store().books) {
                if (b.get("book_name").getAsString().toLowerCase().contains(msg)
                        || b.get("author").getAsString().toLowerCase().contains(msg)) {
                    out.add(b);
                }
            }
        }
        return Backend.ok(out);
    }

    /** A book's score, counts, star scale (5 stars down to 1, in percent) and comments from begin_index (a count), COMMENT_PAGE at a time. */
    private JsonObject comments(Call c) {
        Store store = c.backend().store();
        String id = c.param("book_id", "");
        JsonObject book = store.book(id);
        if (book == null) {
            return Backend.fail(0, "book not found");
        }
        JsonArray all = store.object("comments").has(id) ? store.object("comments").getAsJsonArray(id) : new JsonArray();
        int from = Math.max(0, c.intParam("begin_index", 0));
        int[] stars = new int[5];
        for (JsonElement e : all) {
            int star = e.getAsJsonObject().get("star").getAsInt();
            stars[Math.max(1, Math.min(5, star)) - 1]++;
        }
        JsonArray texts = new JsonArray();
        JsonArray users = new JsonArray();
        for (int i = from; i < all.size() && i < from + COMMENT_PAGE; i++) {
            JsonObject comment = all.get(i).getAsJsonObject();
            texts.add(comment.get("text").getAsString());
            JsonObject user = new JsonObject();
            user.addProperty("uid", comment.get("uid").getAsString());
            user.addProperty("head", c.backend().baseUrl() + "/static/cover.png?user=" + comment.get("uid").getAsString());
            user.addProperty("name", comment.get("name").getAsString());
            users.add(user);
        }
        JsonArray scale = new JsonArray();
        for (int i = 4; i >= 0; i--) {
            scale.add(all.size() == 0 ? 0 : stars[i] * 100 / all.size());
        }
        JsonObject data = new JsonObject();
        data.addProperty("book_score", book.get("book_score").getAsDouble());
        data.addProperty("reading_num", book.get("popularity").getAsInt());
        data.addProperty("comment_num", all.size());
        data.addProperty("commenting_num", all.size());
        data.add("comment_list", texts);
        data.add("comment_user_info", users);
        data.add("star_scale", scale);
        return Backend.ok(data);
    }

    /** Books recommended onto the shelf (one per configured seat), the user's gender first, when reco_switch is on. */
    private JsonObject bookshelf(Call c) {
        Store store = c.backend().store();
        Store.User u = c.user();
        int seats = store.object("conf").getAsJsonArray("bookshelf_recommend_seat").size();
        JsonArray list = new JsonArray();
        if (u == null || u.reco_switch == 1) {
            String g = u == null ? "" : u.gender;
            List<JsonObject> books = new ArrayList<>(store.books);
            books.sort(Comparator.comparingInt((JsonObject b) -> b.get("gender").getAsString().equals(g) ? 0 : 1)
                    .thenComparingInt(b -> b.get("book_sequence_recommend").getAsInt()));
            for (JsonObject b : books) {
                if (list.size() < seats) {
                    list.add(b);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("recommend_list", list);
        return Backend.ok(data);
    }

    /** The user's last-read book with the chapter reached in it; code 0 when there is none. */
    private JsonObject lastRead(Call c) {
        Store.User u = c.user();
        JsonObject book = u == null || u.last_read_book == null ? null : c.backend().store().book(u.last_read_book);
        if (book == null) {
            return Backend.fail(0, "暂无阅读记录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("author", book.get("author").getAsString());
        data.addProperty("book_id", book.get("_id").getAsString());
        data.addProperty("book_name", book.get("book_name").getAsString());
        data.addProperty("cover_url", book.get("cover").getAsString());
        // The chapter reached (the first when none is kept); the book's last one for a book without chapters.
        JsonArray chapters = c.backend().store().object("chapters").getAsJsonArray(u.last_read_book);
        int reached = Math.min(u.reached.getOrDefault(u.last_read_book, 0), chapters == null ? -1 : chapters.size() - 1);
        data.addProperty("last_chapter_title", reached < 0 ? book.get("last_chapter_title").getAsString()
                : chapters.get(reached).getAsJsonObject().get("title").getAsString());
        data.addProperty("status", book.get("status").getAsInt());
        data.addProperty("total_chapter_num", book.get("chaptercount").getAsInt());
        data.addProperty("unclaimed_chapter_num", unclaimed(u, book));
        data.addProperty("words", book.get("words").getAsInt());
        return Backend.ok(data);
    }
}
