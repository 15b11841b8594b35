/*
 * Drives the actions sheet for a feed item. When the view attaches, it decides whether the post
 * has a usable photo at selectedIndex or else a video URL, and labels the download action to
 * match. downloadCurrent then queues that URL and closes the sheet. mediaState and selectedIndex
 * must be set before attach, and bindActivity must run before a positive click.
 */
package app.garsavel;

import com.calmetix.R;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.home.postnonowneractionsbottomsheet.GarsaVelActionsBottomSheetDialogFragment;

import com.google.common.base.Strings;

import app.features.ConferenceSettings;
import app.features.ImageDownloader;
import app.model.NewsFeedItem;
import app.mvp.MvpView;
import app.mvp.Presenter;

public final class GarsaVelActionsPresenter extends Presenter<GarsaVelView> implements SimpleMessageDialog.Listener
{
    public final ImageDownloader downloader;
    public final ConferenceSettings userSession;

    public ConfirmListener confirmListener;
    public NewsFeedItem mediaState;

    /**
     * Position in the post's photo list. hasDownloadableMedia and downloadCurrent both read the
     * photo here, so it must lie within that list whenever the post has photos.
     */
    public int selectedIndex;

    public interface ConfirmListener extends MvpView
    {
        void onConfirmed();
    }

    public GarsaVelActionsPresenter(ImageDownloader downloader, ConferenceSettings userSession)
    {
        this.downloader = downloader;
        this.userSession = userSession;
    }

    @Override
    public final void onPositiveClick(String tag)
    {
        // Only the flag confirmation's tag acts: the bound listener is told first, then the sheet
        // closes. Positive clicks from other dialogs are ignored.
        if (GarsaVelActionsBottomSheetDialogFragment.CONFIRM_FLAG_DIALOG_TAG.equals(tag))
        {
            confirmListener.onConfirmed();
            view.dismiss();
        }
    }

    public final void onViewCreated()
    {
    }

    @Override
    public final void onViewAttached()
    {
        // Example: a post with no photos but a video with a non-empty URL gives true and the video
        // label. A usable photo at selectedIndex gives the photo label instead.
        boolean hasDownload = hasDownloadableMedia()
                || (mediaState.hasPost() && mediaState.getPost().getVideo() != null
                && !Strings.isNullOrEmpty(mediaState.getPost().getVideo().getUrl()));
        view.setDownloadEnabled(hasDownload);

        if (hasDownload)
            view.showMessage(hasDownloadableMedia()
                    ? resources.getString(R.string.fa_download_download_photo)
                    : resources.getString(R.string.fa_download_download_video));

        if (userSession.isAdmin()) view.showUpgradePrompt();
    }

    public final boolean hasDownloadableMedia()
    {
        return mediaState.hasPost() && mediaState.getPost().getPhotos() != null
                && !mediaState.getPost().getPhotos().isEmpty()
                && !Strings.isNullOrEmpty(mediaState.getPost().getPhotos().get(selectedIndex).getUrl());
    }

    public final void downloadCurrent()
    {
        // The same photo-first choice as onViewAttached picks which URL is queued.
        downloader.enqueueImageDownload(hasDownloadableMedia()
                ? mediaState.getPost().getPhotos().get(selectedIndex).getUrl()
                : mediaState.getPost().getVideo().getUrl());
        view.dismiss();
    }

    @Override
    public final Class<? extends MvpView> getViewClass()
    {
        return ConfirmListener.class;
    }

    @Override
    public final void bindActivity(MvpView activity)
    {
        // The cast fails unless the bound activity implements ConfirmListener, the type
        // getViewClass reports.
        confirmListener = (ConfirmListener) activity;
    }

    /**
     * Cancel on the flag confirmation: the post is not flagged and the sheet stays open.
     */
    @Override
    public final void onNegativeClick()
    {
        timber.log.Timber.d("Flag cancelled");
    }
}
