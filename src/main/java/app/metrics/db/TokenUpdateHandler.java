/*
 * Holds three untyped values whose meaning depends on which method is called. execute runs SQL on
 * an event store, then(Task) decides whether a local account must be saved remotely, and
 * then(Object) stores a fresh messaging token and announces it when it changed. Each method casts
 * the fields to its own types, so an instance is only valid for the method whose types its fields
 * match.
 */
package app.metrics.db;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;

import accounts.Account;
import accountsync.TaskRequest;

import app.dispatch.ActionDispatcher;

import com.google.firebase.FirebaseApp;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

public final class TokenUpdateHandler implements SuccessContinuation, Continuation {
    /**
     * For execute: the store, the statement SQL and the query SQL; for then(Task): the
     * TaskRequest, the local task and the remote task; for then(Object): the messaging instance,
     * the scope and the cached token.
     */
    public final Object owner;
    public final Object key;
    public final Object payload;

    public TokenUpdateHandler(Object owner, Object key, Object payload) {
        this.owner = owner;
        this.key = key;
        this.payload = payload;
    }


    /**
     * Runs the statement, passes the query's cursor to ActionDispatcher kind 2 and closes it, then
     * removes events with too many attempts; returns null.
     */
    public final Object execute(Object database) {
        com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore sqlCursorHelper = (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore) this.owner;
        String statementSql = (String) this.key;
        String querySql = (String) this.payload;
        SQLiteDatabase db = (SQLiteDatabase) database;
        Objects.requireNonNull(sqlCursorHelper);
        SQLiteStatement sqLiteStatement = db.compileStatement(statementSql);
        sqLiteStatement.execute();
        Cursor cursor_results = db.rawQuery(querySql, null);
        new ActionDispatcher(sqlCursorHelper, 2).execute(cursor_results);
        cursor_results.close();
        // The appended number makes the condition num_attempts >= 16, so an event at 16 attempts
        // is removed and one at 15 stays.
        SQLiteStatement deleteStatement = db.compileStatement("DELETE FROM events WHERE num_attempts >= ". concat(String.valueOf(16)));
        deleteStatement.execute();
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskRequest taskRequest = (TaskRequest) this.owner;
        Task localTask = (Task) this.key;
        Task remoteTask = (Task) this.payload;
        Objects.requireNonNull(taskRequest);
        // A failed local lookup and a successful lookup that returned null both end with false and
        // no save.
        if (!localTask.isSuccessful() || localTask.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        Account account = (Account) localTask.getResult();
        // A failed remote lookup counts as having no remote copy: with a local id of "a" and a
        // failed remote task, the account is saved.
        if (remoteTask.isSuccessful()) {
            Account remoteAccount = (Account) remoteTask.getResult();
            // Nothing to save when the remote copy already has the same id.
            if (remoteAccount != null && account.id.equals(remoteAccount.id)) {
                return Tasks.forResult(Boolean.FALSE);
            }
        }
        Task continueWith = taskRequest.remoteAccounts.save(account).continueWith(taskRequest.executor, new ResultHandler(taskRequest, 2));
        return continueWith;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object value) {
        FirebaseMessaging instance = (FirebaseMessaging) this.owner;
        String scope = (String) this.key;
        Store.Token cachedToken = (Store.Token) this.payload;
        String token = (String) value;
        Store store = FirebaseMessaging.getStore(instance.context);
        String subtype = instance.getSubtype();
        String appVersion = instance.metadata.getAppVersionCode();
        // Writes are serialized on the store, and commit writes synchronously before the lock is
        // released.
        synchronized (store) {
            String saveToStore = Store.Token.encode(token, appVersion, System.currentTimeMillis());
            // If encoding returns null, nothing is written, but the token is still compared and
            // returned below.
            if (saveToStore != null) {
                SharedPreferences.Editor edit = store.store.edit();
                edit.putString(store.createTokenKey(subtype, scope), saveToStore);
                edit.commit();
            }
        }
        // The new-token broadcast goes out only when there was no cached token or the token
        // differs, and only for the default app; other apps only store it.
        if (cachedToken == null || !token.equals(cachedToken.token)) {
            FirebaseApp app = instance.firebaseApp;
            if ("[DEFAULT]".equals(app.getName())) {
                // Level 3 is Log.DEBUG, so the message is logged only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    StringBuilder concat = new StringBuilder("Invoking onNewToken for app: ");
                    FirebaseApp logApp = instance.firebaseApp;
                    concat.append(logApp.getName());
                    Log.d("FirebaseMessaging", concat.toString());
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new FcmBroadcastProcessor(instance.context).process(intent);
            }
        }
        // The token is passed on in every case, whether or not it was stored or broadcast.
        return Tasks.forResult(token);
    }
}
