/*
 * Room migration from schema 56 to 57 that adds a nullable injectJs text column to rssSources,
 * leaving existing rows with null.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_56_57_Impl extends Migration {

  public AppDatabase_AutoMigration_56_57_Impl() {
    super(56, 57);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `rssSources` ADD COLUMN `injectJs` TEXT DEFAULT NULL");
  }
}
