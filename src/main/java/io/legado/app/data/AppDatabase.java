package io.legado.app.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import io.legado.app.data.dao.BookChapterDao;
import io.legado.app.data.dao.BookDao;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;

/**
 * The reader's local store at schema 67. The steps from older schemas are the generated
 * AppDatabase_AutoMigration_*_Impl classes, registered here as plain migrations (their schema
 * files are not kept, so they are not declared as autoMigrations). A store from a schema with no
 * path of steps to 67 is made again empty.
 */
@Database(entities = {Book.class, BookChapter.class}, version = 67, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "legado.db";

    /** Every migration, in the order of their start versions. */
    public static final Migration[] MIGRATIONS = {
            new AppDatabase_AutoMigration_46_47_Impl(),
            new AppDatabase_AutoMigration_51_52_Impl(),
            new AppDatabase_AutoMigration_52_53_Impl(),
            new AppDatabase_AutoMigration_56_57_Impl(),
            new AppDatabase_AutoMigration_57_58_Impl(),
            new AppDatabase_AutoMigration_61_62_Impl(),
            new AppDatabase_AutoMigration_62_63_Impl(),
            new AppDatabase_AutoMigration_63_64_Impl(),
            new AppDatabase_AutoMigration_64_65_Impl(),
            new AppDatabase_AutoMigration_65_66_Impl(),
            new AppDatabase_AutoMigration_66_67_Impl(),
    };

    public abstract BookDao getBookDao();

    public abstract BookChapterDao getBookChapterDao();

    /** Shelf, record and cleaning read the store on the main thread, so main-thread queries are allowed. */
    public static AppDatabase createDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                .addMigrations(MIGRATIONS)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }
}
