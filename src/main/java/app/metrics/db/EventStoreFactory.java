/*
 * Supplies the transport event store to dependency injection. The constructor fixes the wall
 * clock, uptime clock and store config from the datatransport module factories, and the caller
 * provides the schema manager and database name. On each get(), the clocks, config and schema
 * manager are read from their providers and passed with the name provider to
 * SQLiteEventStore_Factory.newInstance.
 */
package app.metrics.db;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

public final class EventStoreFactory implements Provider
{
    public final Provider config;
    public final Provider<String> dbName;
    public final Provider<Clock> monotonicClock;
    public final Provider schemaManager;
    public final Provider<Clock> wallClock;

    /**
     * Callers supply only the schema manager and the database name; the clocks and store config
     * are created here.
     */
    public EventStoreFactory(Provider schemaManager, Provider dbName)
    {
        TimeModule_EventClockFactory wallClock = TimeModule_EventClockFactory.create();
        TimeModule_UptimeClockFactory monotonicClock = TimeModule_UptimeClockFactory.create();
        Provider config = com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory.create();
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
        // The dbName provider is passed on as a provider, not as a resolved string.
        return com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory.newInstance(wallTime, monotonicTime, storeConfig, manager, dbNameProvider);
    }
}
