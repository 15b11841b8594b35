/*
 * Dagger factory that builds a fresh EditProfilePresenter on every get call, using six providers
 * plus the SignUpModule. The single ActivityNavigator from helperProvider becomes both the
 * superclass helper and the presenter's router. Provider values are passed in constructor order:
 * navigator, user session, tracker, autocomplete gateway, conference settings, auth analytics.
 * Resources and the analytics tracker are not set here; EditProfileInjector sets them separately.
 */
package app.profile.edit;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.features.AuthAnalytics;
import app.features.AutocompleteGateway;
import app.features.ConferenceSettings;
import app.features.UserSession;
import signupmodule.SignUpModule;
import com.calmetix.ui.util.ActivityNavigator;
import errors.Tracker;

public final class EditProfilePresenterFactory
        implements Factory {

    public final SignUpModule module;
    public final Provider<ActivityNavigator> helperProvider;
    public final Provider<UserSession> settingsProvider;
    public final Provider<Tracker> analyticsProvider;
    public final Provider<AutocompleteGateway> navigatorProvider;
    public final Provider<ConferenceSettings> sessionProvider;
    public final Provider<AuthAnalytics> mapperProvider;

    public EditProfilePresenterFactory(SignUpModule module,
                                Provider<ActivityNavigator> helperProvider,
                                Provider<UserSession> settingsProvider,
                                Provider<Tracker> analyticsProvider,
                                Provider<AutocompleteGateway> navigatorProvider,
                                Provider<ConferenceSettings> sessionProvider,
                                Provider<AuthAnalytics> mapperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        SignUpModule module = this.module;
        ActivityNavigator helper = helperProvider.get();
        UserSession settings = settingsProvider.get();
        Tracker analytics = analyticsProvider.get();
        AutocompleteGateway navigator = navigatorProvider.get();
        ConferenceSettings session = sessionProvider.get();
        AuthAnalytics mapper = mapperProvider.get();
        // The module is only null-checked. Because the check follows every provider's get, a null
        // module still triggers all six provider calls before it throws.
        Objects.requireNonNull(module);
        return new EditProfilePresenter(
                helper,
                settings, analytics,
                navigator, session,
                mapper);
    }

}
