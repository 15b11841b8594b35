/*
 * Holds a set of Disposable resources and disposes them together, at most once. A volatile
 * disposed flag lets each method return early without locking once disposal has happened.
 * Otherwise the flag and the set are read and changed only inside synchronized(this). After
 * dispose the set is dropped, and any later add disposes its argument at once.
 */
package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created by the first add and set back to null by dispose, so null means either that nothing
     * has been added yet or that the container is disposed.
     */
    public OpenHashSet<Disposable> disposables;
    public volatile boolean disposed;

    public final void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List list = null;
        // The instanceof test also skips any null entries in the returned array.
        Object[] array = set.keys();
        for (Object obj : array) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    // Fatal errors are rethrown at once. Other errors are collected so that the
                    // remaining members are still disposed before anything is thrown.
                    Exceptions.throwIfFatal(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        // A single failure is rethrown through ExceptionHelper.wrapOrThrow; two or more are
        // bundled into one CompositeException.
        if (list != null) {
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    @Override
    public final boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        if (!this.disposed) {
            synchronized (this) {
                // Checked again under the lock, because another thread may dispose between the
                // unlocked read and taking the monitor.
                if (!this.disposed) {
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the argument is disposed
        // immediately instead of being kept, and false is returned.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        // Takes the item out without disposing it. remove builds on this and disposes the item
        // only when it was actually present.
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = this.disposables;
            if (set != null) {
                if (set.remove(disposable)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        // The set is detached under the lock but disposed after the lock is released, so members'
        // dispose calls never run while this monitor is held.
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    public final int size() {
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (this.disposed) {
                return 0;
            }
            OpenHashSet<Disposable> set = this.disposables;
            int i = 0;
            if (set != null) {
                i = set.size();
            }
            return i;
        }
    }
}
