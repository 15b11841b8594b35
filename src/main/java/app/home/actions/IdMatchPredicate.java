/*
 * Guava Predicate that matches an object by integer id, with the kind choosing whether the object
 * is a news feed adapter item or a media reference.
 */
package app.home.actions;

import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.schedule.SchedulePresenter;

import app.model.MediaReference;

public final class IdMatchPredicate implements com.google.common.base.Predicate {
    public final int kind;
    public final int targetId;

    /**
     * The id comes first and the kind second, the reverse of the field order.
     */
    public IdMatchPredicate(int i, int i2) {
        this.kind = i2;
        this.targetId = i;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean z = false;
        // kind 0 compares feed item ids, any other kind compares the ids of referenced media
        switch (this.kind) {
            case 0:
                int i = this.targetId;
                String str = HomeFragment.RECYCLER_VIEW_POSITION;
                // The cast throws ClassCastException if a kind 0 predicate is applied to anything
                // other than a NewsFeedAdapterItem.
                if (((NewsFeedAdapterItem) obj).getIdentifier() == i) {
                    z = true;
                }
                return z;
            default:
                int i2 = this.targetId;
                org.threeten.bp.format.DateTimeFormatter monthFormat = SchedulePresenter.MONTH_FORMAT;
                if (((MediaReference) obj).getMedia().getId() == i2) {
                    z = true;
                }
                return z;
        }
    }
}
