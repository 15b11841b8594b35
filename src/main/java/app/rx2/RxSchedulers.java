package app.rx2;

import app.reactive.Scheduler;
import app.reactive.plugins.SchedulerPlugins;
import app.reactive.schedulers.ComputationScheduler;
import app.reactive.schedulers.IoScheduler;
import app.reactive.schedulers.MainScheduler;
import app.reactive.schedulers.SingleScheduler;
import app.reactive.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

/**
 * Creates the shared schedulers once, when the class loads.
 */
public final class RxSchedulers {

    /**
     * Holder classes defer scheduler creation until a supplier first reads them.
     */
    public static final class TrampolineHolder {
        public static final TrampolineScheduler instance = new TrampolineScheduler();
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
    public static final MainScheduler mainScheduler;

    static {
        // The plugin results for the trampoline and computation suppliers are discarded.
        SchedulerPlugins.initScheduler(new TrampolineSupplier());
        ioScheduler = SchedulerPlugins.initScheduler(new IoSchedulerSupplier());
        // computationScheduler is filled from SingleSupplier, so it holds the single-thread
        // scheduler, not ComputationScheduler.
        computationScheduler = SchedulerPlugins.initScheduler(new SingleSupplier());
        mainScheduler = MainScheduler.INSTANCE;
        SchedulerPlugins.initScheduler(new ComputationSupplier());
    }
}
