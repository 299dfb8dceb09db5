/*
 * Room migration from schema 66 to 67 that changes nothing, letting Room advance the version
 * without touching stored data.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_66_67_Impl extends Migration {

  public AppDatabase_AutoMigration_66_67_Impl() {
    super(66, 67);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // No schema changes between these versions.
  }
}
