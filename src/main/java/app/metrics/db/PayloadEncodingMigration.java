/*
 * Adds a nullable payload_encoding text column to events; existing rows get NULL.
 */
package app.metrics.db;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration {
    public static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

    public final void migrate(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
