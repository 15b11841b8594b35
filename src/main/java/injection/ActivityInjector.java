package injection;

import android.content.res.Resources;

import app.features.AnalyticsTracker2;
import app.mvp.Presenter;

import javax.inject.Provider;

/**
 * Fills the fields every Presenter declares: the Resources and the AnalyticsTracker2 it reports
 * screens to (Presenter.requestScheduler). The screens' *MembersInjector classes call the static
 * methods; each provider is read once per injection.
 *
 * Components also take an instance as the screen's module: the presenter factories only
 * null-check it, so a component built without one fails when its presenter is first created.
 */
public final class ActivityInjector {

    public static void injectResources(Presenter instance, Provider<Resources> resources) {
        instance.resources = resources.get();
    }

    /**
     * Sets the tracker that Presenter.resume reports the screen request to.
     */
    public static void injectAnalyticsTracker(Presenter instance, Provider<AnalyticsTracker2> tracker) {
        instance.requestScheduler = tracker.get();
    }

    // The injectors name the tracker after the field of the screen they were written for; every
    // one of these sets the same Presenter field.

    public static void injectAnalytics(Presenter instance, Provider<AnalyticsTracker2> tracker) {
        injectAnalyticsTracker(instance, tracker);
    }

    public static void injectTracker(Presenter instance, Provider<AnalyticsTracker2> tracker) {
        injectAnalyticsTracker(instance, tracker);
    }

    public static void injectSettings(Presenter instance, Provider<AnalyticsTracker2> tracker) {
        injectAnalyticsTracker(instance, tracker);
    }

    public static void injectSessionSettings(Presenter instance, Provider<AnalyticsTracker2> tracker) {
        injectAnalyticsTracker(instance, tracker);
    }

    public static void injectService(Presenter instance, Provider<AnalyticsTracker2> tracker) {
        injectAnalyticsTracker(instance, tracker);
    }
}
