package player;

import app.support2.AppUtils;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Creates a new VideoPlayerPresenter on every get call. The module is only checked for null; the
 * presenter needs nothing from it.
 */
public final class VideoPlayerPresenterFactory implements Provider<VideoPlayerPresenter> {

    public final AppUtils module;

    public VideoPlayerPresenterFactory(AppUtils module) {
        this.module = module;
    }

    @Override
    public final VideoPlayerPresenter get() {
        Objects.requireNonNull(module);
        return new VideoPlayerPresenter();
    }
}
