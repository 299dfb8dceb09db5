/*
 * Room migration from schema 64 to 65 that changes nothing, letting Room advance the version
 * without touching stored data.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_64_65_Impl extends Migration {

  public AppDatabase_AutoMigration_64_65_Impl() {
    super(64, 65);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // No schema changes between these versions.
  }
}
