/*
 * Room migration from schema 65 to 66 adding redProgress, status and words to books and
 * readAllTime to chapters as required integers defaulting to 0, plus randomIndex on chapters,
 * which defaults to 0 but may hold null.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_65_66_Impl extends Migration {

  public AppDatabase_AutoMigration_65_66_Impl() {
    super(65, 66);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `books` ADD COLUMN `redProgress` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `books` ADD COLUMN `status` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `books` ADD COLUMN `words` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `chapters` ADD COLUMN `randomIndex` INTEGER DEFAULT 0");
    db.execSQL("ALTER TABLE `chapters` ADD COLUMN `readAllTime` INTEGER NOT NULL DEFAULT 0");
  }
}
