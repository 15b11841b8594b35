/*
 * Injects a ScheduleDetailActivity through three static BaseActivityInjector helpers, in order:
 * toolbar delegate, SchedulePresenter, then ConferenceSettings. Each helper receives the Provider
 * itself. analyticsProvider is the ConferenceSettings provider, despite its name.
 */
package app.ui.scheduledetail;

import com.calmetix.ui.schedule.detail.ScheduleDetailActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import app.features.ConferenceSettings;
import javax.inject.Provider;
import base.BaseActivityInjector;

public final class ScheduleDetailMembersInjector {
   public final Provider<SchedulePresenter> presenterProvider;
   public final Provider<ToolbarDelegate> toolbarDelegateProvider;
   public final Provider<ConferenceSettings> analyticsProvider;

   public ScheduleDetailMembersInjector(Provider<ToolbarDelegate> toolbarDelegateProvider, Provider<SchedulePresenter> presenterProvider, Provider<ConferenceSettings> analyticsProvider) {
      this.toolbarDelegateProvider = toolbarDelegateProvider;
      this.presenterProvider = presenterProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public final void injectMembers(Object target) {
      ScheduleDetailActivity instance = (ScheduleDetailActivity)target;
      // A null target passes the cast and stops here, so none of the three helpers runs. A target
      // of another type fails on the cast instead.
      Objects.requireNonNull(instance, "Cannot inject members into a null reference");
      BaseActivityInjector.injectToolbarDelegate(instance, this.toolbarDelegateProvider);
      BaseActivityInjector.injectPresenter(instance, this.presenterProvider);
      BaseActivityInjector.injectConferenceSettings(instance, this.analyticsProvider);
   }
}
