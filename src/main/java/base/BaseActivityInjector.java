package base;

import app.features.ConferenceSettings;
import app.mvp.Presenter;

import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import javax.inject.Provider;

/**
 * Fills the fields every BaseActivity declares: its ToolbarDelegate, its presenter and the
 * ConferenceSettings. The activities' *MembersInjector classes call these static methods; each
 * provider is read once per injection, so a memoized provider hands the activity the same
 * presenter its component holds.
 */
public class BaseActivityInjector {

    public static void injectToolbarDelegate(BaseActivity instance, Provider<ToolbarDelegate> toolbarDelegate) {
        instance.toolbarDelegate = toolbarDelegate.get();
    }

    public static void injectPresenter(BaseActivity instance, Provider<? extends Presenter> presenter) {
        instance.presenter = presenter.get();
    }

    public static void injectConferenceSettings(BaseActivity instance, Provider<ConferenceSettings> conferenceSettings) {
        instance.conferenceSettings = conferenceSettings.get();
    }

    /**
     * Same field as injectConferenceSettings, under the name some injectors use.
     */
    public static void injectSettings(BaseActivity instance, Provider<ConferenceSettings> conferenceSettings) {
        injectConferenceSettings(instance, conferenceSettings);
    }
}
