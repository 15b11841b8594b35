/*
 * Injects the Resources and AnalyticsTracker2 providers into an existing SchedulePresenter through
 * ActivityInjector, resources first. The steps are the same as in the rate-app presenter's
 * injector, with a different target type.
 */
package schedule;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;

import com.calmetix.ui.schedule.SchedulePresenter;

import javax.inject.Provider;

import injection.ActivityInjector;

public final class ScheduleFragmentMembersInjector2 {
    public final Provider<Resources> resourcesProvider;
    public final Provider<AnalyticsTracker2> analyticsProvider;

    public ScheduleFragmentMembersInjector2(Provider<Resources> provider, Provider<AnalyticsTracker2> provider2) {
        this.resourcesProvider = provider;
        this.analyticsProvider = provider2;
    }

    public final void injectMembers(Object obj) {
        SchedulePresenter schedulePresenter = (SchedulePresenter) obj;
        // The cast runs first, so a wrong type throws ClassCastException and null throws
        // NullPointerException.
        if (schedulePresenter != null) {
            ActivityInjector.injectResources(schedulePresenter, this.resourcesProvider);
            ActivityInjector.injectAnalytics(schedulePresenter, this.analyticsProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
