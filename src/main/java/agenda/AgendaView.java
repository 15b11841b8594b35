package agenda;

import android.text.SpannableStringBuilder;

import base.BaseView;

/**
 * Named by app.callbacks.ErrorHandler (kind 7): the agenda screen's view.
 */
public interface AgendaView extends BaseView {
    void showError(SpannableStringBuilder message);

    /**
     * Named by agenda.AgendaPresenter.handleResult (app.mapping.CallbackDispatcher kind 18).
     */
    void setState(BaseView.State state);

    void showAgenda(java.util.List items);
}
