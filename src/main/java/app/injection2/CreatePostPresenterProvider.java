/*
 * Builds a new CreatePostPresenter on every get() from a navigator, a space search repository, a
 * user session and conference settings. It holds seven providers plus a FragmentInjector module.
 * get() asks all seven in declaration order, but the AuthAnalytics, FacebookPermissions and
 * PollRepository results are dropped, and only four values reach the constructor.
 */
package app.injection2;

import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.FacebookPermissions;
import app.features.PollRepository;
import app.features.SpaceSearchRepository;
import app.features.UserSession;

import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.util.ActivityNavigator;

import javax.inject.Provider;

import app.injection.FragmentInjector;

public final class CreatePostPresenterProvider implements Provider {
    public final FragmentInjector module;
    public final Provider<ActivityNavigator> helperProvider;
    public final Provider<AuthAnalytics> settingsProvider;
    public final Provider<SpaceSearchRepository> functionProvider;
    public final Provider<FacebookPermissions> storageProvider;
    public final Provider<PollRepository> sessionProvider;
    public final Provider<UserSession> userStoreProvider;
    public final Provider<ConferenceSettings> analyticsProvider;

    public CreatePostPresenterProvider(FragmentInjector module, Provider<ActivityNavigator> helperProvider, Provider<AuthAnalytics> settingsProvider, Provider<SpaceSearchRepository> functionProvider, Provider<FacebookPermissions> storageProvider, Provider<PollRepository> sessionProvider, Provider<UserSession> userStoreProvider, Provider<ConferenceSettings> analyticsProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
        this.settingsProvider = settingsProvider;
        this.functionProvider = functionProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.userStoreProvider = userStoreProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        ActivityNavigator helper = helperProvider.get();
        // The returned AuthAnalytics is not kept, but any work done inside that provider's get()
        // still happens once per presenter; the same holds for the two calls below.
        settingsProvider.get();
        SpaceSearchRepository spaceRepository = functionProvider.get();
        storageProvider.get();
        sessionProvider.get();
        UserSession userStore = userStoreProvider.get();
        ConferenceSettings conferenceSettings = analyticsProvider.get();
        // The constructor takes navigator, search repository, user session and conference
        // settings. This differs from the field order, so match arguments by type when editing.
        return new CreatePostPresenter(helper, spaceRepository, userStore, conferenceSettings);
    }
}
