/*
 * Room migration from schema 51 to 52 that adds a nullable example text column to txtTocRules,
 * leaving existing rows with null.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_51_52_Impl extends Migration {

  public AppDatabase_AutoMigration_51_52_Impl() {
    super(51, 52);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `txtTocRules` ADD COLUMN `example` TEXT DEFAULT NULL");
  }
}
