package com.calmetix.app;

import app.di.factory.AppContextHolder;
import app.di.factory.AppContextModule;
import modules.AppModule;
import app.di.factory.ContextModule;
import app.di.factory.ContextModule2;
import app.events2.ResultCallback;
import events.SinglePostPresenter;
import app.state.FlagHolder;
import state.StateInitializer;
import app.text.NoNetworkErrorHandler;

import providers.NullableProvider;

import butterknife.ButterKnife;

import com.google.android.libraries.places.api.Places;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.calmetix.R;

import base.SchedulerProvider;

import collections.ListFactory;

import disposables.DisposableRef;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import components.ConfigBuilder;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import consumers.ItemConsumer;

import config.ConfigHolder;
import config.ConfigHolderImpl;

import mappers.ResultMapper;

import models.ModelModule;

import initializers.Item;

import reporting.ErrorReporter;

import handlers.VendorErrorHandler;

import requests.TaskRequest;

import tasks.FetchTask;

import fonts.FontConfig;

/**
 * Application entry point; onCreate builds the dependency graph and must finish before any
 * component asks for it.
 */
public class App extends SchedulerProvider {
    public static App instance;
    public AppComponent component;
    public AtomicReference disposables = (AtomicReference) NullableProvider.create();

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before the component is built so code reached during construction can already see
        // the running application.
        instance = this;
        AppComponent.Builder builder = new AppComponent.Builder();
        builder.appModule = new AppModule(this);
        builder.contextModule2 = new ContextModule2(this);
        builder.contextModule = new ContextModule(this);
        builder.postPresenter = new SinglePostPresenter();
        builder.appContextHolder = new AppContextHolder(this);
        builder.appContextModule = new AppContextModule(this);
        builder.contextModuleCopy = new ContextModule(this);
        // Only a model module not already supplied gets the default, so a preset one is kept.
        if (builder.modelModule == null) {
            builder.modelModule = new ModelModule(7);
        }
        // The component is built last, after every module field on the builder is filled in.
        this.component = new AppComponent(builder);
        ButterKnife.setDebug(false);
        // Register the error handler with the reporter
        NoNetworkErrorHandler errorHandler = new NoNetworkErrorHandler();
        ArrayList forest = ErrorReporter.trees;
        // A handler may not be registered as the root reporter itself, which would make every log
        // call loop back into it.
        if (errorHandler == ErrorReporter.rootReporter) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList trees = ErrorReporter.trees;
        // The handler list and its array copy are updated under one lock so readers of the array
        // never see a half-added entry.
        synchronized (trees) {
            trees.add(errorHandler);
            // The array is rebuilt on every add so that logging reads a fixed snapshot without
            // taking the lock.
            ErrorReporter.reporters = (ErrorReporter.Reporter[]) trees.toArray(new ErrorReporter.Reporter[trees.size()]);
        }
        Objects.requireNonNull(FontConfig.Companion);
        ArrayList list = new ArrayList<>();
        list.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath).setDefaultFontPath(getString(R.string.helvetica_neue_regular)).build()));
        FontConfig.instance = new FontConfig(ListFactory.toList(list), true, true);
        // The flag guards against a second onCreate in one process; only the first call installs
        // the state initializer.
        if (!FlagHolder.initialized.getAndSet(true)) {
            StateInitializer stateInitializer = new StateInitializer(this);
            if (Item.initialized.get()) {
                throw new IllegalStateException("Already initialized");
            }
            // The initializer is set at most once; a value already present means a default was
            // installed first, which is treated as an error.
            if (!Item.initializer.compareAndSet(null, stateInitializer)) {
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }
        Iconify.with(new FontAwesomeModule());
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        Object lock = ConfigHolderImpl.LOCK;
        ((ConfigHolderImpl) ConfigBuilder.getInstance().get(ConfigHolder.class)).fetch().b(new VendorErrorHandler(this, 2));
        TaskRequest firebaseConfigHandler = this.component.getFeedRepository().firebaseConfigHandler;
        com.google.firebase.remoteconfig.internal.a_2 configClient = firebaseConfigHandler.configClient;
        // The stored minimum fetch interval is used when present, otherwise the client's default.
        long minimumFetchInterval = configClient.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
        // Remote config is fetched, mapped, and then handed to the feed repository's handler on
        // that handler's own executor.
        configClient.e.b().l(configClient.c, new FetchTask(configClient, minimumFetchInterval)).t(ResultMapper.INSTANCE, ResultCallback.INSTANCE).t(firebaseConfigHandler.executor, new ItemConsumer(firebaseConfigHandler, 1));
    }

    @Override
    public final void onTrimMemory(int i) {
        ((DisposableRef) this.disposables).dispose();
        super.onTrimMemory(i);
    }

}
