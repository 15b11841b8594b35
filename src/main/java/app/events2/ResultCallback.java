package app.events2;

import android.database.Cursor;
import android.util.JsonReader;

import com.calmetix.ui.choiceaward.ChoiceAwardActivity;
import com.calmetix.ui.main.MainActivity;

import java.io.IOException;

import dialogs.DialogHelper;
import com.facebook.internal.FeatureManager;
import logging.CallbackRegistry;
import persistence.EventStore;
import timber.log.Timber;
import purchases.AutoLogger;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import sdk.Sdk;
import serialization.ReportJsonTransform;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Callback object for several interfaces; kind only changes accept, where 4 reports the
 * error and every other value ignores it.
 */
public final class ResultCallback implements FeatureManager.Callback, EventStore.StoreFunction, ReportJsonTransform.ObjectParser, SuccessContinuation, Consumer, Predicate, DialogHelper.Listener,
        androidx.activity.result.ActivityResultCallback {
    public static final ResultCallback FIRST = new ResultCallback(0);
    public static final ResultCallback SECOND = new ResultCallback(1);
    public static final ResultCallback THIRD = new ResultCallback(3);
    public static final ResultCallback FOURTH = new ResultCallback(4);
    public static final ResultCallback FIFTH = new ResultCallback(5);
    public static final ResultCallback SIXTH = new ResultCallback(6);
    public static final ResultCallback SEVENTH = new ResultCallback(7);
    public static final ResultCallback EIGHTH = new ResultCallback(8);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        // True while rows remain; each call moves the cursor forward one row.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override
    public final boolean test(Object obj) {
        CharSequence sequence = (CharSequence) obj;
        String str = ChoiceAwardActivity.FEED_FRAGMENT_TAG;
        // Only text of three or more characters counts as long enough.
        return sequence.length() > 2;
    }

    public ResultCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 4) {
            Timber.e((Throwable) obj);
        } else {
            ResultCallback callback = CallbackRegistry.DEFAULT;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = MainActivity.DEFAULT_TAB;
        bool.booleanValue();
    }

    @Override
    public final void onCompleted(boolean z) {
        if (z) {
            AutoLogger autoLogger = AutoLogger.INSTANCE;
            if (!CrashShieldHandler.isObjectCrashing(AutoLogger.class)) {
                try {
                    try {
                        Sdk sdk = Sdk.INSTANCE;
                        // Failure to get the executor or to submit the task is swallowed, so
                        // activation does not fail.
                        Sdk.getExecutor().execute(SchedulerProvider.task);
                    } catch (Exception unused) {
                        Sdk sdk = Sdk.INSTANCE;
                        Sdk sdk2 = Sdk.INSTANCE;
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, AutoLogger.class);
                }
            }
        }
    }

    @Override
    public final Task then(Object obj) {
        // Always continues with a task already completed with null, whatever the input.
        return Tasks.forResult(null);
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return ReportJsonTransform.parseValue(jsonReader);
    }
}
