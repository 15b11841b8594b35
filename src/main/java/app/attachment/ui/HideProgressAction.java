package app.attachment.ui;

import cf.i;

/**
 * Turns off the loading state of the presenter's view.
 */
public final class HideProgressAction implements lf.a_2 {
    public final AttachmentPresenter presenter;

    public HideProgressAction(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object b() {
        ((AttachmentView) this.presenter.view).setLoading(false);
        return i.a;
    }
}
