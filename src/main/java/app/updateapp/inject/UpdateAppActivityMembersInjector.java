/*
 * Fills three members of an UpdateAppActivity after it is built: toolbar delegate, presenter and
 * conference settings. Each is set by a static BaseActivityInjector helper given the matching
 * provider. The cast comes before the null check, so an object of another type throws
 * ClassCastException, while null reaches the explicit NullPointerException. Nothing is injected in
 * either case.
 */
package app.updateapp.inject;

import com.calmetix.ui.updateapp.UpdateAppActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import base.BaseActivityInjector;
import app.features.ConferenceSettings;

public final class UpdateAppActivityMembersInjector {
    public final javax.inject.Provider<ToolbarDelegate> toolbarDelegateProvider;
    public final javax.inject.Provider<UpdateAppPresenter> updateAppPresenterProvider;
    /**
     * Despite its name, this supplies the ConferenceSettings given to injectConferenceSettings.
     */
    public final javax.inject.Provider<ConferenceSettings> appConfigProvider;

    /**
     * Only stores the three providers; none is called here.
     */
    public UpdateAppActivityMembersInjector(javax.inject.Provider<ToolbarDelegate> toolbarDelegateProvider, javax.inject.Provider<UpdateAppPresenter> updateAppPresenterProvider, javax.inject.Provider<ConferenceSettings> appConfigProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.updateAppPresenterProvider = updateAppPresenterProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public final void injectMembers(Object obj) {
        UpdateAppActivity updateAppActivity = (UpdateAppActivity) obj;
        if (updateAppActivity != null) {
            // Injection runs in a fixed order: toolbar delegate, then presenter, then conference
            // settings.
            BaseActivityInjector.injectToolbarDelegate(updateAppActivity, this.toolbarDelegateProvider);
            BaseActivityInjector.injectPresenter(updateAppActivity, this.updateAppPresenterProvider);
            BaseActivityInjector.injectConferenceSettings(updateAppActivity, this.appConfigProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

}
