package sharing;

import android.view.View;

import app.features.AnalyticsTracker;
import app.model.Conversation;
import app.text.ShareLinks;

import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;

/**
 * The share text of a collection row: remembers the item on the presenter, tracks the share and
 * asks for a short dynamic link; the presenter's onLinkCreated shares it and re-enables the row's
 * share text.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final CollectionAdapterItem item;
    public final CollectionAdapterItem.ViewHolder holder;
    public final int kind;

    public ShareClickListener(CollectionAdapterItem item, CollectionAdapterItem.ViewHolder holder, int kind) {
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CollectionPresenter presenter = (CollectionPresenter) item.mListener;
        Conversation post = item.mPost;
        if (presenter.view == null) {
            return;
        }
        // Stored first, so the link callback knows which row to re-enable.
        presenter.selectedItem = post;
        // Content type 2 marks a collection item, as 1 marks a feed post.
        presenter.analytics.trackEvent(new AnalyticsTracker.Event.ShareEvent(2, String.valueOf(post.getId())));
        ShareLinks.shareLink(presenter.view.getActivity2(), ShareLinks.buildCollectionLink(post), post.getTitle(),
                post.getKind() == null ? null : post.getKind().getPath(), presenter);
        // Disabled until the link arrives, so repeated taps cannot start a second share.
        holder.mShareText.setEnabled(false);
    }
}
