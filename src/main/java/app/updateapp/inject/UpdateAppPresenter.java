/*
 * Presenter for the update-app screen. When a view attaches, it shows update_app_message with the
 * app name filled in as its format argument.
 */
package app.updateapp.inject;

import android.content.res.Resources;

import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;

import app.mvp.Presenter;

public final class UpdateAppPresenter extends Presenter<UpdateAppView> {
    public final ActivityNavigator resourceHelper;

    /**
     * The same navigator instance is stored in both fields.
     */
    public UpdateAppPresenter(ActivityNavigator activityNavigator) {
        resourceHelper = activityNavigator;
        navigator = activityNavigator;
    }

    /**
     * The navigator under the name the screen's Update button uses (the store page).
     */
    public final ActivityNavigator navigator;

    @Override
    public final void onViewAttached() {
        UpdateAppView updateAppView = this.view;
        // Resources are not set by the constructor, so they must be in place before a view
        // attaches, or getString fails.
        Resources resources = this.resources;
        updateAppView.showMessage(resources.getString(R.string.update_app_message, resources.getString(R.string.app_name)));
    }
}
