package app.metrics.db;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * A row handler of the event store's clean-up (named by OldEventDeleter). Kind 0 reads a row of
 * "SELECT COUNT(*), transport_name ... GROUP BY transport_name" and records that many events of
 * that transport as dropped for being too old.
 */
public final class ResultHandler {

    public final SqlCursorHelper helper;
    public final int kind;

    public ResultHandler(SqlCursorHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    public final void handleRow(Cursor cursor) {
        switch (kind) {
            default:
                // Column 0 is the count, column 1 the transport name.
                helper.store.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
    }
}
