/*
 * Kotlin one-argument callback that takes a list, hands it to the presenter's view to display,
 * then turns off the loading indicator.
 */
package app.attachment.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowItemsAction implements Function1 {
    public final AttachmentPresenter presenter;

    public ShowItemsAction(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        AttachmentPresenter attachmentPresenter = this.presenter;
        // The argument arrives untyped, so anything other than a List throws ClassCastException
        // here.
        List list = (List) obj;
        ((AttachmentView) attachmentPresenter.view).showItems(list);
        ((AttachmentView) attachmentPresenter.view).setLoading(false);
        return Unit.INSTANCE;
    }
}
