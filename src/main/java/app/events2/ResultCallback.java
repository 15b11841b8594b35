package app.events2;

import android.database.Cursor;
import android.util.JsonReader;

import com.calmetix.ui.choiceaward.ChoiceAwardActivity;
import com.calmetix.ui.main.MainActivity;

import java.io.IOException;

import dialogs.DialogHelper;
import features.FeatureManager;
import logging.CallbackRegistry;
import persistence.EventStore;
import plugins.ErrorReporter;
import purchases.AutoLogger;
import reactive.ValueConsumer;
import reactive.ValuePredicate;
import sdk.Sdk;
import serialization.ReportJsonTransform;
import shield.CrashShield;
import tasks.PendingResult;
import tasks.ResultContinuation;
import tasks.TaskUtils;

/**
 * Callback object for several interfaces; kind only changes handleThrowable, where 4 reports the
 * error and every other value ignores it.
 */
public final class ResultCallback implements FeatureManager.Callback, EventStore.StoreFunction, ReportJsonTransform.ObjectParser, ResultContinuation, ValueConsumer, ValuePredicate, DialogHelper.Listener,
        androidx.activity.result.b_2 {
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
    public final boolean isLongEnough(Object obj) {
        CharSequence sequence = (CharSequence) obj;
        String str = ChoiceAwardActivity.FEED_FRAGMENT_TAG;
        // Only text of three or more characters counts as long enough.
        return sequence.length() > 2;
    }

    public ResultCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void handleThrowable(Object obj) {
        int i = this.kind;
        if (i == 4) {
            ErrorReporter.report((Throwable) obj);
        } else {
            ResultCallback callback = CallbackRegistry.DEFAULT;
        }
    }

    @Override
    public final void d(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = MainActivity.DEFAULT_TAB;
        bool.booleanValue();
    }

    @Override
    public final void onActivationChanged(boolean z) {
        if (z) {
            AutoLogger autoLogger = AutoLogger.INSTANCE;
            if (!CrashShield.isDisabled(AutoLogger.class)) {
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
                    CrashShield.report(th, AutoLogger.class);
                }
            }
        }
    }

    @Override
    public final PendingResult then(Object obj) {
        // Always continues with a task already completed with null, whatever the input.
        return TaskUtils.forResult(null);
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return ReportJsonTransform.parseValue(jsonReader);
    }
}
