/*
 * Wires the schedule screen's dependency graph from a Builder holding an AppComponent and a
 * ModuleProvider. The constructor creates each provider from the builder and combines six of them
 * into one presenter factory. It also builds two members injectors: one fills a ScheduleFragment
 * with the presenter, the other fills a SchedulePresenter with Resources and the
 * AnalyticsTracker2. Both builder fields must be set before construction, because the providers
 * copy the AppComponent at that point and do not see later builder changes.
 */
package com.calmetix.ui.schedule;

import app.di.factory.AppComponent;
import module.ModuleProvider;
import app.mvp.Component;
import app.mvp.MvpView;
import app.mvp.Presenter;
import schedule.ScheduleFragmentMembersInjector;
import schedule.ScheduleFragmentFactory;
import schedule.ScheduleFragmentMembersInjector2;

public final class ScheduleFragmentComponent implements Component {
   public ScheduleDependencyProvider scheduleDependencyProvider;
   public ScheduleDataProvider scheduleDataProvider;
   public ScheduleRepositoryProvider scheduleRepositoryProvider;
   public ScheduleUtilProvider scheduleUtilProvider;
   public EventsProvider eventsProvider;
   public javax.inject.Provider<SchedulePresenter> presenterProvider;
   public ScheduleFragmentMembersInjector schedulePresenterFactory;
   public ResourcesProvider resourcesProvider;
   public ScheduleConfigProvider scheduleConfigProvider;
   public ScheduleFragmentMembersInjector2 factoryProvider;

   public ScheduleFragmentComponent(ScheduleFragmentComponent.Builder builder) {
      ScheduleDependencyProvider dependencyProvider = scheduleDependencyProvider = new ScheduleDependencyProvider(builder);
      ScheduleDataProvider dataProvider = scheduleDataProvider = new ScheduleDataProvider(builder);
      ScheduleRepositoryProvider repositoryProvider = scheduleRepositoryProvider = new ScheduleRepositoryProvider(builder);
      ScheduleUtilProvider utilProvider = scheduleUtilProvider = new ScheduleUtilProvider(builder);
      EventsProvider events = eventsProvider = new EventsProvider(builder);
      ModuleProvider moduleProvider = builder.moduleProvider;
      // DoubleCheck memoizes the factory, so getPresenter and the fragment injector share one
      // SchedulePresenter for this component's lifetime; the provider must exist before the
      // injector on the next line takes it.
      javax.inject.Provider presenter = presenterProvider = dagger.internal.DoubleCheck.provider(new ScheduleFragmentFactory(moduleProvider, dependencyProvider, dataProvider, repositoryProvider, utilProvider, events));
      schedulePresenterFactory = new ScheduleFragmentMembersInjector(presenter);
      ResourcesProvider resources = resourcesProvider = new ResourcesProvider(builder);
      ScheduleConfigProvider config = scheduleConfigProvider = new ScheduleConfigProvider(builder);
      factoryProvider = new ScheduleFragmentMembersInjector2(resources, config);
   }

   @Override
   public final void injectView(app.mvp.MvpView2 view) {
      // Any view other than a ScheduleFragment fails this cast with ClassCastException, as
      // injectPresenter does for anything other than a SchedulePresenter.
      ScheduleFragment fragment = (ScheduleFragment) view;
      schedulePresenterFactory.injectMembers(fragment);
   }

   @Override
   public final void injectPresenter(Presenter presenter) {
      SchedulePresenter schedulePresenter = (SchedulePresenter) presenter;
      factoryProvider.injectMembers(schedulePresenter);
   }

   @Override
   public final Presenter getPresenter() {
      return presenterProvider.get();
   }

   public static final class Builder {
      public ModuleProvider moduleProvider;
      public AppComponent appComponent;
   }
}
