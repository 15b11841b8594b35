/*
 * Kotlin no-argument callback that turns off the loading indicator on the presenter's current view
 * and returns Unit, as Function0 requires.
 */
package app.attachment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideProgressAction implements Function0 {
    public final AttachmentPresenter presenter;

    public HideProgressAction(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        ((AttachmentView) this.presenter.view).setLoading(false);
        return Unit.INSTANCE;
    }
}
