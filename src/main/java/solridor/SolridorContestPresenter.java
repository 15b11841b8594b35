package solridor;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.calmetix.R;
import com.calmetix.ui.dialog.quiltalongcontest.SolridorDialogFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.util.ActivityNavigator;

import app.analytics.AnalyticsEvents;
import app.features.FeatureFlags;
import app.mvp.Presenter;

import logging.Logger;

import thumbnails.BaseThumbnailLoader;
import thumbnails.RemoteThumbnailLoader;

import youtube.InitializationResult;
import youtube.ThumbnailLoader;

/**
 * Presents the Quilt Along contest dialog.
 */
public final class SolridorContestPresenter extends Presenter<SolridorView>
    implements SimpleMessageDialog.Listener, YouTubeThumbnailView.a_2,
    ThumbnailLoader.LoadedListener {

  public final FeatureFlags userConfig;
  public final ActivityNavigator navigator;

  public SolridorContestPresenter(ActivityNavigator navigator, FeatureFlags userConfig) {
    this.navigator = navigator;
    this.userConfig = userConfig;
  }

  /**
   * Title and body are read from remote config each time the view attaches.
   */
  @Override public final void onViewAttached() {
    view.setTitle(userConfig.remoteConfig.getString("contest_dialog_title"));
    view.setBody(userConfig.remoteConfig.getString("contest_dialog_body"));
  }

  @Override public final AnalyticsEvents getRequest() {
    return AnalyticsEvents.CONTEST_DIALOG;
  }

  @Override public final void onPositiveClick(String tag) {
    // Only the positive-button tag opens the store listing. Other tags do nothing.
    if (SolridorDialogFragment.POSITIVE_BUTTON_TAG.equals(tag)) {
      // The resources field is filled by SolridorFragmentMembersInjector, so injection must
      // finish before any click.
      navigator.openPlayStore(resources.getString(R.string.youtube_store_listing));
    }
  }
  @Override public final void onNegativeClick() {

  }

  /**
   * The video id comes from remote config. The loader's active state is checked before and after
   * the remote setVideo call. The listener is attached only if both checks pass.
   */
  @Override public final void l(ThumbnailLoader thumbnailLoader) {
    String videoId = userConfig.remoteConfig.getString("contest_dialog_youtube_video_id");
    // Loads the configured video into the thumbnail, then listens for the result
    BaseThumbnailLoader baseLoader = (BaseThumbnailLoader) thumbnailLoader;
    if (!baseLoader.isActive()) {
      throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
    }
    RemoteThumbnailLoader remoteLoader = (RemoteThumbnailLoader) baseLoader;
    try {
      remoteLoader.service.setVideo(videoId);
    } catch (RemoteException e) {
      // The checked RemoteException is rethrown unchecked, so the caller gets the same exception
      // type as for a released loader.
      throw new IllegalStateException(e);
    }
    if (!baseLoader.isActive()) {
      throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
    }
    baseLoader.listener = this;
  }

  /**
   * A failed initialization is only logged.
   */
  @Override public final void w0(InitializationResult result) {
    Logger.log("error init %s", result.toString());
  }

}
