package matchers;

import app.model.PollOptionBase;

/**
 * Matches the poll option with the same id as the given one, so a voted option can be replaced
 * by its updated copy. The kind is kept from the call site.
 */
public final class MatchPredicate implements com.google.common.base.Predicate {
    public final PollOptionBase option;
    public final int kind;

    public MatchPredicate(PollOptionBase option, int kind) {
        this.option = option;
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        return java.util.Objects.equals(((PollOptionBase) obj).getId(), this.option.getId());
    }
}
