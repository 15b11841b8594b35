package actions;

import com.calmetix.ui.profile.base.BaseProfileActivity;

/**
 * Posted on the profile screen's photo sheet after a picker result has contracted the sheet into
 * the FAB (BaseProfileActivity.onActivityResult passes kind 4): runs once that layout pass is done
 * and moves the FAB back to its visible place, undoing the move that opened the sheet.
 */
public final class DeferredAction implements Runnable {
    public final BaseProfileActivity activity;
    public final int kind;

    public DeferredAction(BaseProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.animateFab(true, null);
    }
}
