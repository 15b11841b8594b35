package app.attachment.ui;

import java.util.List;

import cf.i;
import lf.l_2;

/**
 * Shows a loaded list on the presenter's view.
 */
public final class ShowItemsAction implements l_2 {
    public final AttachmentPresenter presenter;

    public ShowItemsAction(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Items are shown before loading is turned off; the input must be a List.
     */
    @Override
    public final Object i(Object obj) {
        AttachmentPresenter attachmentPresenter = this.presenter;
        List list = (List) obj;
        ((AttachmentView) attachmentPresenter.view).showItems(list);
        ((AttachmentView) attachmentPresenter.view).setLoading(false);
        return i.a;
    }
}
