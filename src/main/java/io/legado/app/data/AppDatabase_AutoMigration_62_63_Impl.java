/*
 * Room migration from schema 62 to 63 adding a required isAddShelf integer to books, filled with 0
 * on every existing row.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_62_63_Impl extends Migration {

  public AppDatabase_AutoMigration_62_63_Impl() {
    super(62, 63);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `books` ADD COLUMN `isAddShelf` INTEGER NOT NULL DEFAULT 0");
  }
}
