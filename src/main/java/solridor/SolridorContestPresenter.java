/*
 * Drives the contest dialog's view from remote-config strings and handles its buttons and YouTube
 * thumbnail. On attach it fills the title and body from remoteConfig keys. A positive click with
 * the positive-button tag opens a store listing through navigator, and a negative click does
 * nothing. For the thumbnail, onInitializationSuccess keeps the loader and sets the configured
 * video, a loaded or failed thumbnail releases it, and an initialization failure is only logged.
 * thumbnailLoader is the only mutable state, and at most one loader is held at a time.
 */
package solridor;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.calmetix.R;
import com.calmetix.ui.dialog.quiltalongcontest.SolridorDialogFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.util.ActivityNavigator;

import app.analytics.AnalyticsEvents;
import app.features.FeatureFlags;
import app.mvp.Presenter;

import timber.log.Timber;

/**
 * Presents the Quilt Along contest dialog.
 */
public final class SolridorContestPresenter extends Presenter<SolridorView>
    implements SimpleMessageDialog.Listener, YouTubeThumbnailView.OnInitializedListener,
    YouTubeThumbnailLoader.OnThumbnailLoadedListener {

  public final FeatureFlags userConfig;
  public final ActivityNavigator navigator;
  /**
   * Non-null only from initialization success until the thumbnail loads or fails.
   */
  private YouTubeThumbnailLoader thumbnailLoader;

  public SolridorContestPresenter(ActivityNavigator navigator, FeatureFlags userConfig) {
    this.navigator = navigator;
    this.userConfig = userConfig;
  }

  /**
   * The strings are read on each attach, so a changed remote value shows on the next attach.
   */
  @Override public final void onViewAttached() {
    view.setTitle(userConfig.remoteConfig.getString("contest_dialog_title"));
    view.setBody(userConfig.remoteConfig.getString("contest_dialog_body"));
  }

  @Override public final AnalyticsEvents getRequest() {
    return AnalyticsEvents.CONTEST_DIALOG;
  }

  @Override public final void onPositiveClick(String tag) {
    // Clicks carrying any other tag are ignored.
    if (SolridorDialogFragment.POSITIVE_BUTTON_TAG.equals(tag)) {
      // The resources field is filled by SolridorFragmentMembersInjector, so injection must
      // finish before any click.
      navigator.openPlayStore(resources.getString(R.string.youtube_store_listing));
    }
  }
  @Override public final void onNegativeClick() {

  }

  /**
   * The video id comes from remote config. The loaded thumbnail is reported back to this
   * presenter.
   */
  @Override public final void onInitializationSuccess(YouTubeThumbnailView thumbnailView,
      YouTubeThumbnailLoader thumbnailLoader) {
    // Releasing first means a repeated initialization does not leave an earlier loader held.
    releaseThumbnailLoader();
    this.thumbnailLoader = thumbnailLoader;
    String videoId = userConfig.remoteConfig.getString("contest_dialog_youtube_video_id");
    // Loads the configured video into the thumbnail, then listens for the result
    thumbnailLoader.setVideo(videoId);
    thumbnailLoader.setOnThumbnailLoadedListener(this);
  }

  @Override public final void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
    // Success and error both end the load, so both paths free the loader.
    releaseThumbnailLoader();
  }

  @Override public final void onThumbnailError(YouTubeThumbnailView thumbnailView,
      YouTubeThumbnailLoader.ErrorReason errorReason) {
    releaseThumbnailLoader();
  }

  private void releaseThumbnailLoader() {
    // The null check makes a second release, after a result has arrived, a no-op.
    if (thumbnailLoader != null) {
      thumbnailLoader.release();
      thumbnailLoader = null;
    }
  }

  @Override public final void onInitializationFailure(YouTubeThumbnailView thumbnailView,
      YouTubeInitializationResult result) {
    // On failure no loader exists to keep; the result is only logged at debug level.
    Timber.d("error init %s", result.toString());
  }

}
