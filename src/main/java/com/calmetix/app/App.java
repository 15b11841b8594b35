/*
 * Application subclass that, when the process starts, publishes itself as a static singleton,
 * builds the dependency graph from a set of modules, and then sets up the libraries the rest of
 * the app uses. Those libraries cover logging, font inflation, date-time zone data, icon fonts,
 * the Places client, a Firebase installation ID lookup and a remote config fetch. The static
 * instance and the component are assigned before any library setup, so code reached during that
 * setup can already use get() and the component. The disposables reference is released whenever
 * the system asks the process to trim memory.
 */
package com.calmetix.app;

import app.di.factory.AppContextHolder;
import app.di.factory.AppContextModule;
import app.di.factory.AppModule;
import app.di.factory.ContextModule;
import app.di.factory.ContextModule2;
import events.EventsModule;
import app.text.NoNetworkErrorHandler;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import butterknife.ButterKnife;

import com.google.android.libraries.places.api.Places;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.calmetix.R;

import base.SchedulerProvider;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.concurrent.atomic.AtomicReference;

import model.ModelModule;

import app.callbacks2.VendorErrorHandler;

import timber.log.Timber;

public class App extends SchedulerProvider {
    /**
     * Set in onCreate, so get() returns null if called before the application has been created.
     */
    public static App instance;
    public AppComponent component;
    public AtomicReference disposables = (AtomicReference) Disposables.empty();

    /**
     * The running application, once onCreate has started.
     */
    public static App get() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate and before the component is built, so anything
        // reached from here on can use get().
        instance = this;
        AppComponent.ComponentBuilder builder = new AppComponent.ComponentBuilder();
        builder.appModule = new AppModule(this);
        builder.contextModule2 = new ContextModule2(this);
        builder.contextModule = new ContextModule(this);
        builder.eventsModule = new EventsModule();
        builder.appContextHolder = new AppContextHolder(this);
        builder.appContextModule = new AppContextModule(this);
        // A second, separate ContextModule instance fills the secondary slot of the builder.
        builder.secondaryContextModule = new ContextModule(this);
        // Fills modelModule only when the builder's constructor left it null.
        if (builder.modelModule == null) {
            builder.modelModule = new ModelModule(7);
        }
        // Must be built before the library setup below, because the remote config step at the end
        // reads its feed repository from this component.
        this.component = new AppComponent(builder);
        ButterKnife.setDebug(false);
        // Register the error handler with the reporter
        Timber.plant(new NoNetworkErrorHandler());
        // Every inflated view gets its font from the fontPath attribute, and falls back to the
        // default font path held in a string resource when none is set.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath).setDefaultFontPath(getString(R.string.helvetica_neue_regular)).build())).build());
        // Loads time-zone data for the ThreeTen backport so date-time parsing works.
        AndroidThreeTen.init(this);
        Iconify.with(new FontAwesomeModule());
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        // Asks asynchronously for this installation's Firebase ID and delivers the result to a
        // VendorErrorHandler built with this app.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new VendorErrorHandler(this, 2));
        FirebaseRemoteConfig firebaseConfigHandler = this.component.getFeedRepository().remoteConfig;
        // Remote config is fetched and then activated.
        firebaseConfigHandler.fetchAndActivate();
    }

    @Override
    public final void onTrimMemory(int i) {
        ((Disposable) this.disposables).dispose();
        super.onTrimMemory(i);
    }

}
