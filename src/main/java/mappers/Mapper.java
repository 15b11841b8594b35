package mappers;

import androidx.core.util.Pair;

import calmetix.presenters.awards.ChoiceAwardPresenter;

import io.reactivex.functions.Consumer;

/**
 * The first page of a choice award search (ChoiceAwardActivity's search field): it becomes the
 * presenter's page state, so loading more continues the search from its next page. kind follows
 * the callers' numbering; every kind stores the page.
 */
public final class Mapper implements Consumer<Object> {
    public final ChoiceAwardPresenter presenter;
    public final int kind;

    public Mapper(ChoiceAwardPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object page) {
        presenter.awardsPage = (Pair) page;
    }
}
