package app.metrics.db;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;
import time.MonotonicClock;
import time.WallClock;

/**
 * Only the schema manager and database name are injected. The clocks and store config always come
 * from their fixed factory instances.
 */
public final class EventStoreFactory implements Provider
{
    public final Provider<StoreConfig> config;
    public final Provider<String> dbName;
    public final Provider<Clock> monotonicClock;
    public final Provider<SchemaManager> schemaManager;
    public final Provider<Clock> wallClock;

    public EventStoreFactory(Provider schemaManager, Provider dbName)
    {
        WallClock wallClock = WallClock.Factory.INSTANCE;
        MonotonicClock monotonicClock = MonotonicClock.Factory.INSTANCE;
        StoreConfigFactory config = StoreConfigFactory.Factory.INSTANCE;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.dbName = dbName;
    }

    @Override
    public final Object get()
    {
        Clock wallTime = this.wallClock.get();
        Clock monotonicTime = this.monotonicClock.get();
        Object storeConfig = this.config.get();
        Object manager = this.schemaManager.get();
        Provider<String> dbNameProvider = this.dbName;
        // Each call builds a new helper. The name goes in as a provider, so it isn't resolved
        // here.
        return new SqlCursorHelper(wallTime, monotonicTime, (StoreConfig) storeConfig, (SchemaManager) manager, dbNameProvider);
    }
}
