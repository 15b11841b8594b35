/*
 * Presenter for the rate-app dialog that holds a navigator and a UserSession. Constructing one
 * records today's date, in LocalDate's ISO text form, under lastTimeReviewPromptShown in the
 * session preferences.
 */
package rateapp;

import app.data.UserPreferences.PreferenceKey;
import app.features.UserSession;
import app.mvp.Presenter;

import com.calmetix.ui.util.ActivityNavigator;

import org.threeten.bp.LocalDate;

public final class RateAppPresenter extends Presenter<RateAppView> {
    public final ActivityNavigator navigator;

    public final UserSession analyticsTracker;

    public RateAppPresenter(ActivityNavigator activityNavigator, UserSession userSession) {
        this.navigator = activityNavigator;
        this.analyticsTracker = userSession;
        analyticsTracker.preferences.put(PreferenceKey.lastTimeReviewPromptShown, LocalDate.now().toString());
    }
}
