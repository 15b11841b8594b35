package app.metrics.db;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * The event store (datatransport's SQLiteEventStore, through its public API) as OldEventDeleter,
 * the store's step that drops events older than a cutoff, uses it: the step runs as a
 * DatabaseOperation on the store's database, and each row of its per-transport count is handed to
 * a ResultHandler, which records the dropped events on the store.
 */
public final class SqlCursorHelper {

    public final SQLiteEventStore store;

    public SqlCursorHelper(SQLiteEventStore store) {
        this.store = store;
    }

    /**
     * One step run on the store's database; input is the SQLiteDatabase.
     */
    public interface DatabaseOperation {
        Object execute(Object input);
    }

    /**
     * Hands every row of the cursor to the handler, then closes the cursor (also when the handler
     * throws).
     */
    public static void forEachRow(Cursor cursor, ResultHandler handler) {
        try {
            while (cursor.moveToNext()) {
                handler.handleRow(cursor);
            }
        } finally {
            cursor.close();
        }
    }
}
