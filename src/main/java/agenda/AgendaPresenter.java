package agenda;

import base.BasePresenter;
import base.BaseView;
import errors.Tracker;

/**
 * Named by app.callbacks.ErrorHandler (kind 7): the agenda screen's presenter; a failed load shows
 * the message errorMessages gives for the error.
 */
public class AgendaPresenter extends BasePresenter<AgendaView> {
    public final Tracker errorMessages;

    public AgendaPresenter(Tracker errorMessages) {
        this.errorMessages = errorMessages;
    }

    /**
     * The last loaded agenda page (its items and its window); set by handleResult.
     */
    public androidx.core.util.Pair page;

    /**
     * The agenda page loaded (app.mapping.CallbackDispatcher kind 18): it is kept, and an attached
     * view shows its items.
     */
    public static void handleResult(AgendaPresenter presenter, androidx.core.util.Pair result) {
        presenter.page = result;
        AgendaView view = presenter.view;
        if (view != null) {
            view.setState(BaseView.State.CONTENT);
            view.showAgenda((java.util.List) result.first);
        }
    }
}
