package app.metrics.db;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements SchemaManager.Migration {
    public static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

    @Override // app.metrics.db.SchemaManager.Migration
    public final void migrate(SQLiteDatabase database) {
        String tag = SchemaManager.TAG;
        // Rows that already exist get NULL in payload_encoding.
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
