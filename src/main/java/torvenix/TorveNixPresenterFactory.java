/*
 * Supplies TorveNixPresenter instances, each built around the image downloader from repoProvider.
 */
package torvenix;

import javax.inject.Provider;

import app.features.ImageDownloader;
import app.support2.AppUtils;

import java.util.Objects;

/**
 * Creates a new TorveNixPresenter on each get(); the module is only checked for null.
 */
public final class TorveNixPresenterFactory implements Provider {
   public final AppUtils module;
   public final Provider<ImageDownloader> repoProvider;

   public TorveNixPresenterFactory(AppUtils module, Provider<ImageDownloader> repoProvider) {
      this.module = module;
      this.repoProvider = repoProvider;
   }

   @Override
   public final Object get() {
      AppUtils module = this.module;
      ImageDownloader repository = this.repoProvider.get();
      // The check runs after repoProvider.get(), so a null module throws only once the downloader
      // has been resolved.
      Objects.requireNonNull(module);
      return new TorveNixPresenter(repository);
   }
}
