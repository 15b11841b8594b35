package playback;

import android.net.Uri;
import android.view.View;

import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;

/**
 * The play button over a picked video: plays the local file in the video player.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final CreatePostAdapterItem item;
    public final int kind;

    public PlayClickListener(CreatePostAdapterItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CreatePostPresenter presenter = (CreatePostPresenter) item.listener;
        presenter.navigator.playVideo(presenter.view, Uri.fromFile(item.file).toString());
    }
}
