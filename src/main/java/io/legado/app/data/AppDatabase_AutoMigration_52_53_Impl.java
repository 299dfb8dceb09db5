/*
 * Room migration from schema 52 to 53 that adds two nullable columns to book_sources,
 * enabledReview as an integer and ruleReview as text, both null on existing rows.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_52_53_Impl extends Migration {

  public AppDatabase_AutoMigration_52_53_Impl() {
    super(52, 53);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `book_sources` ADD COLUMN `enabledReview` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `book_sources` ADD COLUMN `ruleReview` TEXT DEFAULT NULL");
  }
}
