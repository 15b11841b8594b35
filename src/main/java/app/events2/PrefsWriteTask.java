/*
 * A runnable with two jobs chosen by kind. Kind 0 writes one string preference, initializing the
 * holder first if needed. Any other kind reads a config storage and settles a task source with the
 * result or the failure.
 */
package app.events2;

import android.content.SharedPreferences;

import java.util.Objects;

import config.ConfigStorage;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.support2.AppUtils;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PrefsWriteTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String key = (String) this.first;
                String value = (String) this.second;
                if (!CrashShieldHandler.isObjectCrashing(PrefsHolder.class)) {
                    try {
                        AppUtils.checkNotNullNullable((Object) key, "$key");
                        AppUtils.checkNotNullNullable(value, "$value");
                        // Initialization is lazy and runs here only while the initialized flag is
                        // still unset.
                        if (!PrefsHolder.initialized.get()) {
                            PrefsHolder.INSTANCE.initialize();
                        }
                        SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                        // If no preferences object exists after initialization, this branch always
                        // ends in an exception, from throwUninitialized or from throw null, and
                        // the crash shield catches it.
                        if (sharedPreferences == null) {
                            AppUtils.throwUninitialized("sharedPreferences");
                            throw null;
                        } else {
                            // apply commits the edit asynchronously, so the value may not be on
                            // disk yet when run returns.
                            sharedPreferences.edit().putString(key, value).apply();
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, PrefsHolder.class);
                    }
                }
                return;
            }
            default: {
                ConfigStorage storage = (ConfigStorage) this.first;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.second;
                Objects.requireNonNull(storage);
                try {
                    // An Exception from read fails the task source instead of escaping run.
                    taskSource.setResult(storage.read());
                    return;
                } catch (Exception exc) {
                    taskSource.setException(exc);
                    return;
                }
            }
        }
    }

    public PrefsWriteTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
