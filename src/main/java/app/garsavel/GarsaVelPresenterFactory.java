/*
 * Supplies GarsaVelActionsPresenter instances for injection by combining a DialogModule with
 * providers for the downloader and the conference settings.
 */
package app.garsavel;

import dialog.DialogModule;

import java.util.Objects;

import app.features.ConferenceSettings;
import app.features.ImageDownloader;

/**
 * Builds a new GarsaVelActionsPresenter on every get(), pulling the downloader and settings
 * from their providers each time.
 */
public final class GarsaVelPresenterFactory implements javax.inject.Provider
{
    public final DialogModule module;
    public final javax.inject.Provider<ImageDownloader> downloadHelperProvider;
    /**
     * Its ConferenceSettings becomes the presenter's userSession, which decides whether the
     * upgrade prompt is shown.
     */
    public final javax.inject.Provider<ConferenceSettings> photoRepositoryProvider;

    public GarsaVelPresenterFactory(DialogModule module, javax.inject.Provider<ImageDownloader> downloadHelperProvider, javax.inject.Provider<ConferenceSettings> photoRepositoryProvider)
    {
        this.module = module;
        this.downloadHelperProvider = downloadHelperProvider;
        this.photoRepositoryProvider = photoRepositoryProvider;
    }

    @Override
    public final Object get()
    {
        DialogModule module = this.module;
        ImageDownloader downloader = downloadHelperProvider.get();
        ConferenceSettings userSession = photoRepositoryProvider.get();
        // Both providers are called before the module's null check, and the module itself never
        // reaches the presenter; a null module still fails here.
        Objects.requireNonNull(module);
        return new GarsaVelActionsPresenter(downloader, userSession);
    }
}
