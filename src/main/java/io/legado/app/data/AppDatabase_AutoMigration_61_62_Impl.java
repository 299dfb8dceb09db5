/*
 * Room migration from schema 61 to 62 adding a required isRead integer to chapters, filled with 0
 * on every existing row.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_61_62_Impl extends Migration {

  public AppDatabase_AutoMigration_61_62_Impl() {
    super(61, 62);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `chapters` ADD COLUMN `isRead` INTEGER NOT NULL DEFAULT 0");
  }
}
