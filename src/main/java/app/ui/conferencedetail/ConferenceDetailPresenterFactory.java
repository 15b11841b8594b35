/*
 * Builds a new ConferenceDetailPresenter on each get() call from the repository, tracker and
 * navigator providers; the screen module is only null-checked.
 */
package app.ui.conferencedetail;

import javax.inject.Provider;

import app.data.ConferenceSpacesRepositoryModule;
import common.ScreenModule;
import errors.Tracker;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

public final class ConferenceDetailPresenterFactory implements Provider {
  public final ScreenModule module;

  public final Provider<ConferenceSpacesRepositoryModule> repositoryProvider;

  public final Provider<Tracker> settingsProvider;

  public final Provider<ActivityNavigator> helperProvider;

  public ConferenceDetailPresenterFactory(ScreenModule module,
      Provider<ConferenceSpacesRepositoryModule> repositoryProvider,
      Provider<Tracker> settingsProvider, Provider<ActivityNavigator> helperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    ScreenModule module = this.module;
    // All three providers are queried before the module check, so a failing provider surfaces
    // first.
    ConferenceSpacesRepositoryModule repository = repositoryProvider.get();
    Tracker tracker = settingsProvider.get();
    ActivityNavigator helper = helperProvider.get();
    Objects.requireNonNull(module);
    // The Tracker from settingsProvider becomes the presenter's error mapper, and the navigator
    // becomes its helper.
    return new ConferenceDetailPresenter(repository, tracker, helper);
  }
}
