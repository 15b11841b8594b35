/*
 * Creates a new GalleryPresenter on every get call from the current MediaRepository and
 * ActivityNavigator values. It uses the raw Provider type, so the result is returned as Object.
 */
package app.di.gallery;

import com.calmetix.ui.util.ActivityNavigator;

import data.MediaRepository;

import javax.inject.Provider;
import injection.ActivityInjector;

public final class GalleryPresenterProvider implements Provider {
  public final ActivityInjector module;

  public final Provider<MediaRepository> mediaRepositoryProvider;

  public final Provider<ActivityNavigator> helperProvider;

  public GalleryPresenterProvider(ActivityInjector module,
      Provider<MediaRepository> mediaRepositoryProvider, Provider<ActivityNavigator> helperProvider) {
    this.module = module;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    // The argument order must match the constructor: repository first, then navigator.
    return new GalleryPresenter(
        mediaRepositoryProvider.get(),
        helperProvider.get());
  }
}
