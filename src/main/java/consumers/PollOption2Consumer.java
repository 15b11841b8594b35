package consumers;

import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;

import io.reactivex.functions.Consumer;

/**
 * Edits of the poll's second option field: the text becomes option 2 (index 1) of the poll being
 * written.
 */
public final class PollOption2Consumer implements Consumer<String> {

    public final CreatePostAdapterItem item;
    public final int kind;

    public PollOption2Consumer(CreatePostAdapterItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void accept(String option) {
        ((CreatePostPresenter) item.listener).setPollOption(1, option);
    }
}
