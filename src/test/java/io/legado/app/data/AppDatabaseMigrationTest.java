/*
 * Runs each migration in AppDatabase.MIGRATIONS on a new in-memory database built by hand at the
 * migration's start version. That database has seven tables holding one "kept" row each. After
 * each step the test checks that exactly the columns listed in ADDED appeared and that the kept
 * row reads each new column's default. It also checks that every table still holds its one row. A
 * second test creates the app's named database at a version no migration starts from, then opens
 * it and expects no books.
 */
package io.legado.app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Job 5: each registered migration on a database at its start version (old tables made by hand). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseMigrationTest {
    /**
     * Every hand-made database has these tables, each with only id and name columns, and
     * columnCounts inspects exactly these.
     */
    private static final List<String> TABLES = Arrays.asList(
            "replace_rules", "txtTocRules", "book_sources", "rssSources", "book_groups", "chapters", "books");

    /** start version -> "table.column=value the kept row gets" for each column the step adds. */
    private static final Map<Integer, List<String>> ADDED = new LinkedHashMap<>();

    static {
        // The value is compared with getString's text, so 3000 must read back as "3000", and
        // "null" stands for SQL NULL.
        ADDED.put(46, Arrays.asList("replace_rules.timeoutMillisecond=3000"));
        ADDED.put(51, Arrays.asList("txtTocRules.example=null"));
        ADDED.put(52, Arrays.asList("book_sources.enabledReview=null", "book_sources.ruleReview=null"));
        ADDED.put(56, Arrays.asList("rssSources.injectJs=null"));
        ADDED.put(57, Arrays.asList("book_groups.bookSort=-1"));
        ADDED.put(61, Arrays.asList("chapters.isRead=0"));
        ADDED.put(62, Arrays.asList("books.isAddShelf=0"));
        ADDED.put(63, Arrays.asList("books.isEdit=0", "chapters.isRewardAuthor=0"));
        // An empty list means the step adds no column to these tables, so only the unchanged
        // counts and rows are checked.
        ADDED.put(64, Arrays.asList());
        ADDED.put(65, Arrays.asList("books.redProgress=0", "books.status=0", "books.words=0",
                "chapters.randomIndex=0", "chapters.readAllTime=0"));
        ADDED.put(66, Arrays.asList());
    }

    @Test
    public void eachMigrationAddsItsColumnsAndKeepsTheRows() throws Exception {
        // The sizes must match, and each migration looks up its own entry; a start version with no
        // entry gives null, and the loop below then throws.
        assertEquals(ADDED.size(), AppDatabase.MIGRATIONS.length);
        for (Migration migration : AppDatabase.MIGRATIONS) {
            List<String> added = ADDED.get(migration.startVersion);
            assertEquals(migration.startVersion + 1, migration.endVersion);
            // Each step gets its own new database, so it meets only the bare hand-made tables.
            SupportSQLiteDatabase db = oldDatabase(migration.startVersion);
            Map<String, Integer> before = columnCounts(db);

            migration.migrate(db);

            Map<String, Integer> expected = new HashMap<>(before);
            for (String column : added) {
                String table = column.substring(0, column.indexOf('.'));
                // The table must be one of TABLES, or expected.get returns null and unboxing
                // throws.
                expected.put(table, expected.get(table) + 1);
                String name = column.substring(column.indexOf('.') + 1, column.indexOf('='));
                // For example, "books.isEdit=0" gives table books, column isEdit and value "0".
                String value = column.substring(column.indexOf('=') + 1);
                try (Cursor c = db.query("SELECT `" + name + "` FROM `" + table + "` WHERE name = ?", new Object[]{"kept"})) {
                    assertEquals(migration.startVersion + " " + column, 1, c.getCount());
                    c.moveToFirst();
                    assertEquals(migration.startVersion + " " + column, value, c.isNull(0) ? "null" : c.getString(0));
                }
            }
            // Comparing whole maps catches extra columns as well as missing ones.
            assertEquals("columns after " + migration.startVersion, expected, columnCounts(db));
            db.close();
        }
    }

    @Test
    public void aStoreWithNoPathOfStepsOpensEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No migration starts at 54, so there is no chain of steps up from it. The kept row in
        // books must not appear in the opened database.
        oldDatabase(54, AppDatabase.DATABASE_NAME).close();
        AppDatabase db = AppDatabase.createDatabase(app);
        assertEquals(0, db.getBookDao().getAll().size());
        db.close();
    }

    /**
     * A null name gives an in-memory database, so each call starts empty.
     */
    private static SupportSQLiteDatabase oldDatabase(int version) {
        return oldDatabase(version, null);
    }

    private static SupportSQLiteDatabase oldDatabase(int version, String name) {
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication())
                .name(name)
                .callback(new SupportSQLiteOpenHelper.Callback(version) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        for (String table : TABLES) {
                            db.execSQL("CREATE TABLE `" + table + "` (`id` INTEGER PRIMARY KEY, `name` TEXT)");
                            db.execSQL("INSERT INTO `" + table + "` (`name`) VALUES ('kept')");
                        }
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        // Opening a new database runs onCreate, which builds the old tables under the requested
        // version.
        return new FrameworkSQLiteOpenHelperFactory().create(config).getWritableDatabase();
    }

    private static Map<String, Integer> columnCounts(SupportSQLiteDatabase db) {
        Map<String, Integer> counts = new HashMap<>();
        for (String table : TABLES) {
            // table_info returns one row per column, so its count is the column count. The next
            // query asserts that the table still has its one row, both before and after each step.
            try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
                counts.put(table, c.getCount());
            }
            try (Cursor c = db.query("SELECT COUNT(*) FROM `" + table + "`")) {
                c.moveToFirst();
                assertEquals(table + " keeps its row", 1, c.getInt(0));
            }
        }
        return counts;
    }
}
