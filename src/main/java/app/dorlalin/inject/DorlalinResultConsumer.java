/*
 * One Consumer class serves two subscriptions to a presenter's konnection load, selected by kind.
 * Kind 0 sends a Throwable to DorlalinPresenter.showErrorMessage. Any other kind takes the loaded
 * list of Konnection, switches the view to content and replaces the presenter's items and dorlalin
 * lists. When a view is attached, it then builds the rows through addKonnectionItem and shows
 * them. Both lists are replaced on every emission, so rows from an earlier load do not pile up.
 */
package app.dorlalin.inject;

import android.app.Activity;

import com.calmetix.ui.dorlalin.DorlalinPresenter;

import app.model.Konnection;
import app.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class DorlalinResultConsumer implements Consumer {
    /**
     * Fixed at construction; 0 selects the error path and every other value the list path.
     */
    public final int kind;
    public final DorlalinPresenter presenter;

    public DorlalinResultConsumer(DorlalinPresenter dorlalinPresenter, int kind) {
        this.kind = kind;
        this.presenter = dorlalinPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 handles a failure; any other kind handles the loaded list.
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                DorlalinPresenter.showErrorMessage(this.presenter, throwable);
                return;
            default:
                DorlalinPresenter dorlalinPresenter = this.presenter;
                List<Konnection> list = (List) obj;
                if (dorlalinPresenter.view != null) {
                    ((DorlalinView) dorlalinPresenter.view).setViewState(MvpView.ViewState.CONTENT);
                }
                // A fresh, empty list is sized for the result; addKonnectionItem fills it below.
                // With no view attached it stays empty, while dorlalin still holds the data.
                dorlalinPresenter.items = new ArrayList<>(list.size());
                List<Konnection> list2 = (List) obj;
                // dorlalin keeps its own copy, so later changes to the received list do not
                // reach it.
                dorlalinPresenter.dorlalin = new ArrayList<>(list2);
                // The chat flag is read once and shared by every row built in the loop.
                boolean isChatEnabled = dorlalinPresenter.session.isChatEnabled();
                if (dorlalinPresenter.view != null) {
                    Activity activity2 = ((DorlalinView) dorlalinPresenter.view).getHostActivity();
                    // The size comes from list and the elements from list2, which are the same
                    // object; 4 konnections means 4 addKonnectionItem calls.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        dorlalinPresenter.addKonnectionItem(list2.get(i), dorlalinPresenter.items, isChatEnabled, activity2);
                    }
                    ((DorlalinView) dorlalinPresenter.view).showDorlalin(dorlalinPresenter.items);
                }
                return;
        }
    }
}
