package io.legado.app.data

import app.util.AppContext

/** The one store of the app, opened on first use (Java callers: AppDatabaseKt.getAppDb()). */
val appDb: AppDatabase by lazy {
    AppDatabase.createDatabase(AppContext.getContext())
}
