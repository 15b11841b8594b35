package app.ui.conferencedetail;

import af.a_2;

import app.data.ConferenceSpacesRepositoryModule;
import app.di.module.InjectorHelper;
import app.tracking.Tracker;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

public final class ConferenceDetailPresenterFactory implements a_2 {
  public final InjectorHelper module;

  public final a_2<ConferenceSpacesRepositoryModule> repositoryProvider;

  public final a_2<Tracker> settingsProvider;

  public final a_2<ActivityNavigator> helperProvider;

  public ConferenceDetailPresenterFactory(InjectorHelper module,
      a_2<ConferenceSpacesRepositoryModule> repositoryProvider,
      a_2<Tracker> settingsProvider, a_2<ActivityNavigator> helperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    // All three providers are read before the module check, so a null module fails only after they
    // have run.
    InjectorHelper module = this.module;
    ConferenceSpacesRepositoryModule repository = repositoryProvider.get();
    Tracker tracker = settingsProvider.get();
    ActivityNavigator helper = helperProvider.get();
    Objects.requireNonNull(module);
    // The module is not passed on; the presenter gets only the repository, tracker and navigator.
    return new ConferenceDetailPresenter(repository, tracker, helper);
  }
}
