/*
 * Builds a new DeletePostReasonPresenter on every get call from a feed repository, a tracker and
 * conference settings taken from their providers. The module plays no part in building it beyond a
 * null check.
 */
package app.deletepost;

import java.util.Objects;

import app.features.ConferenceSettings;
import app.features.FeedRepository;
import javax.inject.Provider;
import modules.DeletePostReasonModule;
import errors.Tracker;

public final class DeletePostReasonPresenterFactory implements Provider {
  public final DeletePostReasonModule module;

  public final Provider<FeedRepository> configProvider;

  public final Provider<Tracker> analyticsProvider;

  public final Provider<ConferenceSettings> repositoryProvider;

  public DeletePostReasonPresenterFactory(DeletePostReasonModule module,
      Provider<FeedRepository> configProvider, Provider<Tracker> analyticsProvider,
      Provider<ConferenceSettings> repositoryProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    // Providers are asked in constructor order, and each call may hand back a new or a shared
    // instance, as the provider decides.
    FeedRepository feedRepository = configProvider.get();
    Tracker tracker = analyticsProvider.get();
    ConferenceSettings conferenceSettings = repositoryProvider.get();
    // This check comes after all three providers were asked, so a null module throws
    // NullPointerException only once their values are already fetched.
    Objects.requireNonNull(module);
    return new DeletePostReasonPresenter(feedRepository, tracker, conferenceSettings);
  }
}
