// Part of the replacement of the app's backend server (stubs/backend): a book's chapters for the
// reader (catalogue and text in one reply, the shape of io.legado.app.ui.book.read.BookCaEntry),
// from the seeded chapters of the book. Fetching them makes the book the user's last read one.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChapterRoutes implements RouteGroup {
    @Override
    public void register(Backend b) {
        b.route("/book/chapter_info", this::chapters);
    }

    /** The zero-based place of the chapter_id (as chapters answers it) in the book's chapters, or -1. */
    static int indexOf(Store store, String bookId, String chapterId) {
        JsonObject all = store.object("chapters");
        int count = all != null && all.has(bookId) ? all.getAsJsonArray(bookId).size() : 0;
        for (int i = 0; i < count; i++) {
            if ((bookId + "_" + (i + 1)).equals(chapterId)) {
                return i;
            }
        }
        return -1;
    }

    /** {book_id}: data.last_chapter_name and chapter_info[{_id, book_id, chapter_id, chapter_name, order_num, is_vip, word_count, update_time, content}]. */
    private JsonObject chapters(Call c) {
        Store store = c.backend().store();
        String id = c.param("book_id", "");
        JsonObject book = store.book(id);
        if (book == null) {
            return Backend.fail(0, "book not found");
        }
        JsonObject all = store.object("chapters");
        JsonArray seeded = all != null && all.has(id) ? all.getAsJsonArray(id) : new JsonArray();
        JsonArray list = new JsonArray();
        String last = "";
        for (JsonElement e : seeded) {
            JsonObject chapter = e.getAsJsonObject();
            int order = list.size() + 1;
            String text = chapter.get("text").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("_id", id + "_" + order);
            out.addProperty("book_id", id);
            out.addProperty("chapter_id", id + "_" + order);
            out.addProperty("chapter_name", chapter.get("title").getAsString());
            out.addProperty("order_num", order);
            out.addProperty("is_vip", 0);
            out.addProperty("word_count", String.valueOf(text.length()));
            out.addProperty("update_time", book.get("update_time").getAsString());
            out.addProperty("content", text);
            list.add(out);
            last = chapter.get("title").getAsString();
        }
        Store.User u = c.user();
        if (u != null) {
            u.last_read_book = id;
        }
        JsonObject data = new JsonObject();
        data.addProperty("last_chapter_name", last);
        data.add("chapter_info", list);
        return Backend.ok(data);
    }
}
