/*
 * Runs a Runnable once on dispose. The held reference is itself the state: non-null means live and
 * null means disposed.
 */
package disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    @Override
    public final void dispose() {
        if (get() == null) {
            return;
        }
        // getAndSet(null) lets only one of several concurrent callers obtain the runnable, so it
        // runs at most once.
        Runnable runnable = (Runnable) getAndSet(null);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RunnableDisposable(disposed=");
        sb.append(get() == null);
        sb.append(", ");
        sb.append(get());
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }
}
