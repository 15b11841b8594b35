package rateapp;

import app.data.UserPreferences.PreferenceKey;
import app.features.UserSession;
import app.mvp.Presenter;

import com.calmetix.ui.util.ActivityNavigator;

import org.threeten.bp.LocalDate;

public final class RateAppPresenter extends Presenter<RateAppView> {
    public final ActivityNavigator helper;

    public final UserSession analytics;

    public RateAppPresenter(ActivityNavigator activityNavigator, UserSession userSession) {
        this.helper = activityNavigator;
        this.analytics = userSession;
        // Every construction overwrites lastTimeReviewPromptShown with today's date, before any
        // view is attached.
        analytics.preferences.put(PreferenceKey.lastTimeReviewPromptShown, LocalDate.now().toString());
    }
}
