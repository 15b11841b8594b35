package handlers;

import android.view.View;

import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;

/**
 * Click handler of the collection screen; kind picks the action and the target's type: 1 the
 * toolbar's back arrow of a CollectionActivity, 2 the like count of a CollectionAdapterItem. A
 * target that does not match its kind throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((CollectionActivity) target).finish();
                return;
            default:
                // The likers list opens only when the item has likes.
                CollectionAdapterItem item = (CollectionAdapterItem) target;
                ((CollectionPresenter) item.mListener).tryShowStats(item.mPost);
                return;
        }
    }
}
