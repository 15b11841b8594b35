package clicks;

import android.view.View;

import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;

/**
 * The poll's remove icon: leaves poll mode, which hides the poll and brings back the plain post
 * hint.
 */
public final class RemovePollClickListener implements View.OnClickListener {

    public final CreatePostAdapterItem item;
    public final CreatePostAdapterItem.ViewHolder holder;
    public final int kind;

    public RemovePollClickListener(CreatePostAdapterItem item, CreatePostAdapterItem.ViewHolder holder, int kind) {
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((CreatePostPresenter) item.listener).togglePollMode();
    }
}
