/*
 * Deletes events older than a cutoff from the events table and returns how many rows were removed
 * as an Integer. Before deleting, it counts the rows per transport_name and passes each row to
 * ResultHandler kind 0; both statements bind the same cutoff, so the counted rows and the deleted
 * rows match.
 */
package app.metrics.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

public final class OldEventDeleter implements SqlCursorHelper.DatabaseOperation {
    public final SqlCursorHelper cursorHandler;
    /**
     * Compared strictly: with a cutoff of 1000, an event at 999 is deleted and one at 1000 is
     * kept.
     */
    public final long cutoffMs;

    public OldEventDeleter( SqlCursorHelper handler, long cutoffMs) {
        this.cursorHandler = handler;
        this.cutoffMs = cutoffMs;
    }

    @Override // app.metrics.db.SqlCursorHelper.DatabaseOperation
    public final Object execute(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        SqlCursorHelper sqlCursorHelper = this.cursorHandler;
        long cutoff = this.cutoffMs;
        Objects.requireNonNull(sqlCursorHelper);
        String[] selectionArgs = {String.valueOf(cutoff)};
        // Counts the events about to be dropped per transport before deleting them.
        Cursor cursor_results = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
        SqlCursorHelper.forEachRow(cursor_results, new ResultHandler(sqlCursorHelper, 0));
        return Integer.valueOf(db.delete("events", "timestamp_ms < ?", selectionArgs));
    }
}
