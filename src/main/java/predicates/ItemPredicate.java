package predicates;

import app.maps.MapsPresenter;
import app.model.Labeled;

import com.google.common.base.Predicate;

/**
 * Finds the conference map whose id the maps presenter was asked to select (a map id from a booth
 * or session tap, kept in selectedIndex).
 */
public final class ItemPredicate implements Predicate {

    public final MapsPresenter presenter;

    public ItemPredicate(MapsPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public final boolean apply(Object item) {
        return ((Labeled) item).getId() == presenter.selectedIndex;
    }
}
