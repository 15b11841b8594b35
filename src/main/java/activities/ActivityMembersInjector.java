package activities;

import app.features.ConferenceSettings;
import app.mvp.Presenter;
import base.BaseActivityInjector;
import com.calmetix.ui.base.BaseActivity;
import javax.inject.Provider;

/**
 * BaseActivityInjector under the name the main, welcome and conferences activities'
 * injectors use; the static inject methods it
 * calls are BaseActivityInjector's.
 * The conferences injector hands it the presenter and settings providers under the names of
 * the fields they fill.
 */
public final class ActivityMembersInjector extends BaseActivityInjector {

    public static void injectPresenterProvider(BaseActivity instance, Provider<? extends Presenter> presenter) {
        injectPresenter(instance, presenter);
    }

    public static void injectHelperProvider(BaseActivity instance, Provider<ConferenceSettings> conferenceSettings) {
        injectConferenceSettings(instance, conferenceSettings);
    }
}
