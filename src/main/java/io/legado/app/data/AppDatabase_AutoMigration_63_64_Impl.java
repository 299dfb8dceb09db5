/*
 * Room migration from schema 63 to 64 adding required integer columns, isEdit to books and
 * isRewardAuthor to chapters, each filled with 0 on existing rows.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_63_64_Impl extends Migration {

  public AppDatabase_AutoMigration_63_64_Impl() {
    super(63, 64);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `books` ADD COLUMN `isEdit` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `chapters` ADD COLUMN `isRewardAuthor` INTEGER NOT NULL DEFAULT 0");
  }
}
