/*
 * Wires the notification settings screen. Providers that read from the application component feed
 * a single presenter, which is handed to the fragment and returned by getPresenter, while the
 * resources and tracker providers feed the presenter injector. The builder must carry its
 * appComponent and module before construction, because the factories copy them at that point.
 */
package notifications;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.support2.AppUtils;

public final class NotificationsComponent implements Component {
   public SettingsProviderFactory settingsFactory;
   public UserProviderFactory userFactory;
   public Provider<NotificationSettingsPresenter> presenterProvider;
   public NotificationSettingsMembersInjector fragmentInjector;
   public ResourcesProviderFactory resourcesFactory;
   public PreferencesProviderFactory prefsFactory;
   public NotificationSettingsPresenterMembersInjector presenterInjector;

   public NotificationsComponent(NotificationsComponent.Builder builder) {
      this.settingsFactory = new SettingsProviderFactory(builder);
      this.userFactory = new UserProviderFactory(builder);
      // DoubleCheck.provider caches the first presenter, so the fragment injector and getPresenter
      // share one instance per component.
      Provider<NotificationSettingsPresenter> presenterProvider = DoubleCheck.provider(new NotificationSettingsPresenterFactory(builder.module, this.settingsFactory, this.userFactory));
      this.presenterProvider = presenterProvider;
      this.fragmentInjector = new NotificationSettingsMembersInjector(presenterProvider);
      this.resourcesFactory = new ResourcesProviderFactory(builder);
      this.prefsFactory = new PreferencesProviderFactory(builder);
      this.presenterInjector = new NotificationSettingsPresenterMembersInjector(this.resourcesFactory, this.prefsFactory);
   }

   @Override
   public final void injectView(MvpView2 fragment) {
      this.fragmentInjector.injectMembers((NotificationSettingsFragment)fragment);
   }

   @Override
   public final void injectPresenter(Presenter presenter) {
      this.presenterInjector.injectMembers((NotificationSettingsPresenter)presenter);
   }

   @Override
   public final Presenter getPresenter() {
      // Nothing is fetched from the application component until the first get, which builds and
      // caches the presenter.
      return (Presenter)this.presenterProvider.get();
   }

   public static final class Builder {
      public AppComponent appComponent;
      public AppUtils module;
   }
}
