package app.injection;

import app.features.ConferenceSettings;
import base.BaseActivityInjector;
import com.calmetix.ui.base.BaseActivity;
import javax.inject.Provider;

/**
 * BaseActivityInjector under the name the profile host activity's injector uses; the static inject methods it
 * calls are BaseActivityInjector's.
 */
public final class HostActivityInjector extends BaseActivityInjector {

    /**
     * Sets the activity's ConferenceSettings, as injectConferenceSettings does.
     */
    public static void injectNavigator(BaseActivity instance, Provider<ConferenceSettings> conferenceSettings) {
        injectConferenceSettings(instance, conferenceSettings);
    }
}
