/*
 * Each get() first pulls one value from each of the six providers and only then checks the module.
 * So a null module fails after every provider has already been invoked. The module itself is never
 * handed to the presenter. The presenter receives five of the values: repository, tracker,
 * conference settings, navigator and session.
 */
package app.dorlalin.inject;

import java.util.Objects;

import errors.Tracker;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.util.ActivityNavigator;
import app.features.ConferenceSettings;
import app.features.KonnectionRepository;
import app.features.UserSession;
import modules.KonnectionsModule;
import app.notification.FcmMessageParser;

/**
 * Provider that builds a new DorlalinPresenter on every get(). Field names do not match their
 * types: dorlalinApiProvider holds the Tracker, dorlalinCacheProvider the FcmMessageParser,
 * dorlalinFilterProvider the ConferenceSettings, resourceHelperProvider the ActivityNavigator,
 * stringsProvider the UserSession.
 */
public final class DorlalinPresenterFactory implements dagger.internal.Factory
{

    /**
     * Only stores references; no provider is called until get(). Parameter order must match the
     * caller's, because the types differ and the field names do not describe them.
     */
    public DorlalinPresenterFactory(KonnectionsModule DorlalinModule1, javax.inject.Provider<KonnectionRepository>  konnectionRepository, javax.inject.Provider<Tracker> tracker, javax.inject.Provider<FcmMessageParser> fcmMessageParser, javax.inject.Provider<ConferenceSettings> conferenceSettings, javax.inject.Provider<ActivityNavigator> activityNavigator, javax.inject.Provider<UserSession> userSession) {
        module = DorlalinModule1;
        this.dorlalinRepositoryProvider = konnectionRepository;
        this.dorlalinApiProvider = tracker;
        this.dorlalinCacheProvider = fcmMessageParser;
        this.dorlalinFilterProvider = conferenceSettings;
        this.resourceHelperProvider = activityNavigator;
        this.stringsProvider = userSession;
    }

    public final KonnectionsModule module;
    public final javax.inject.Provider<KonnectionRepository> dorlalinRepositoryProvider;
    public final javax.inject.Provider<Tracker> dorlalinApiProvider;
    public final javax.inject.Provider<FcmMessageParser> dorlalinCacheProvider;
    public final javax.inject.Provider<ConferenceSettings> dorlalinFilterProvider;
    public final javax.inject.Provider<ActivityNavigator> resourceHelperProvider;
    public final javax.inject.Provider<UserSession> stringsProvider;

    @Override
    public final Object get()
    {
        KonnectionsModule module = this.module;
        // Providers are called in field order on every get(), so a non-singleton provider yields
        // fresh values for each new presenter.
        KonnectionRepository konnectionRepository = dorlalinRepositoryProvider.get();
        Tracker tracker = dorlalinApiProvider.get();
        FcmMessageParser fcmMessageParser = dorlalinCacheProvider.get();
        ConferenceSettings conferenceSettings = dorlalinFilterProvider.get();
        ActivityNavigator activityNavigator = resourceHelperProvider.get();
        UserSession userSession = stringsProvider.get();

        // This check is the only use of the module; it makes a factory built with a null module
        // throw NullPointerException here.
        Objects.requireNonNull(module);
        // Argument order follows the presenter constructor: repository, tracker, conference
        // settings, navigator, session.
        return new DorlalinPresenter(konnectionRepository, tracker, conferenceSettings, activityNavigator, userSession);
    }
}
