package app.combine;

import java.util.ArrayList;
import java.util.List;

import app.model.Konnection;
import io.reactivex.functions.BiFunction;

/**
 * Joins the two konnection lists the profile's see-all tab loads together into the one list the
 * presenter shows: the accepted konnections first, then the pending requests.
 */
public enum KonnectionCombiner implements BiFunction<List<Konnection>, List<Konnection>, List<Konnection>> {
    MERGE;

    @Override
    public List<Konnection> apply(List<Konnection> accepted, List<Konnection> requested) {
        List<Konnection> all = new ArrayList<>(accepted.size() + requested.size());
        all.addAll(accepted);
        all.addAll(requested);
        return all;
    }
}
