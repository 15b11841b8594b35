package app.activity;

import app.features.ConferenceSettings;
import base.BaseActivityInjector;
import com.calmetix.ui.base.BaseActivity;
import javax.inject.Provider;

/**
 * BaseActivityInjector under the name the edit-profile activity's injector uses; the static inject methods it
 * calls are BaseActivityInjector's.
 */
public final class ActivityMemberInjector extends BaseActivityInjector {

    /**
     * Sets the activity's ConferenceSettings, as injectConferenceSettings does.
     */
    public static void injectRepository(BaseActivity instance, Provider<ConferenceSettings> conferenceSettings) {
        injectConferenceSettings(instance, conferenceSettings);
    }
}
