/*
 * Adds a nullable extras BLOB column to transport_contexts and replaces the backend_name/priority
 * index with a unique one that also covers extras.
 */
package app.metrics.db;

import android.database.sqlite.SQLiteDatabase;

public final class ExtrasColumnMigration {
    public static final ExtrasColumnMigration INSTANCE = new ExtrasColumnMigration();

    public final void migrate(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The new index is created before the old one is dropped.
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
