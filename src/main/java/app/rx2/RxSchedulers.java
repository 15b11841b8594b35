/*
 * Creates RxJava scheduler instances and registers them through the RxJavaPlugins init hooks, all
 * in one static block that runs when RxSchedulers is first loaded. Each scheduler sits in its own
 * holder class, created only when its supplier's call runs. The io, computation and main fields
 * expose the resulting schedulers for callers.
 */
package app.rx2;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class RxSchedulers {

    /**
     * Holder classes keep each scheduler lazy: the JVM builds the static instance only on first
     * access and does so once, even across threads.
     */
    public static final class TrampolineHolder {
        public static final TrampolineScheduler instance = TrampolineScheduler.instance();
    }

    public static final class TrampolineSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return TrampolineHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final IoScheduler instance = new IoScheduler();
    }

    public static final class IoSchedulerSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return IoHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final ComputationScheduler instance = new ComputationScheduler();
    }

    public static final class ComputationSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    public static final class SingleHolder {
        public static final SingleScheduler instance = new SingleScheduler();
    }

    public static final class SingleSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return SingleHolder.instance;
        }
    }

    public static final Scheduler ioScheduler;
    public static final Scheduler computationScheduler;
    public static final Scheduler mainScheduler;

    static {
        // Registers the trampoline scheduler as the new-thread scheduler source, so new-thread
        // work runs on the calling thread.
        RxJavaPlugins.initNewThreadScheduler(new TrampolineSupplier());
        // initIoScheduler calls the supplier, through any registered init handler, and returns the
        // scheduler it yields.
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoSchedulerSupplier());
        // This field is filled by the single-scheduler hook, so it holds the SingleScheduler from
        // SingleSupplier, one shared worker thread.
        computationScheduler = RxJavaPlugins.initSingleScheduler(new SingleSupplier());
        // Main-thread scheduler from RxAndroid, which posts work to the Android main looper.
        mainScheduler = AndroidSchedulers.mainThread();
        RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
    }
}
