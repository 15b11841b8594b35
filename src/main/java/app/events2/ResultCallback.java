/*
 * One class serves several callback interfaces. They step a cursor and report a Boolean, filter
 * character sequences by length, log errors, accept an activity result, enable metadata indexing
 * when a feature is on, and continue with an already-completed task. Eight shared instances cover
 * kinds 0, 1 and 3 to 8.
 */
package app.events2;

import android.database.Cursor;
import android.util.JsonReader;

import com.calmetix.ui.choiceaward.ChoiceAwardActivity;
import com.calmetix.ui.main.MainActivity;

import java.io.IOException;

import com.facebook.internal.FeatureManager;
import timber.log.Timber;
import com.facebook.appevents.aam.MetadataIndexer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Callback object for several interfaces; kind only changes accept, where 4 reports the
 * error and every other value ignores it.
 */
public final class ResultCallback implements FeatureManager.Callback, SuccessContinuation, Consumer, Predicate,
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

    public final Object apply(Object obj) {
        // Advances the cursor one row and reports whether a row was there. It reports false at the
        // end or for an empty cursor.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override
    public final boolean test(Object obj) {
        CharSequence sequence = (CharSequence) obj;
        String str = ChoiceAwardActivity.FEED_FRAGMENT_TAG;
        // Passes only sequences of three or more characters. For example, "ab" fails and "abc"
        // passes.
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
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = MainActivity.DEFAULT_TAB;
        // The result is unboxed and then discarded.
        bool.booleanValue();
    }

    @Override
    public final void onCompleted(boolean z) {
        if (z) {
            // Only a true result enables indexing. An Exception from enable is swallowed by the
            // inner catch, so only non-Exception throwables reach the crash shield.
            if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer.class)) {
                try {
                    try {
                        MetadataIndexer.enable();
                    } catch (Exception unused) {
                    }
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, MetadataIndexer.class);
                }
            }
        }
    }

    @Override
    public final Task then(Object obj) {
        // Ignores the input and continues with a task already completed with null.
        return Tasks.forResult(null);
    }
}
