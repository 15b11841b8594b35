/*
 * Picks which of the two attendees tabs is shown when the view attaches, based on the tab field,
 * and pushes the title and both tab selection flags to the view.
 */
package attendees;

import com.calmetix.ui.attendees.AttendeesFragment;

import app.mvp.Presenter;
import android.text.TextUtils;

public final class AttendeesPresenter extends Presenter<AttendeesView> {
    public String tab;

    @Override
    public void onViewAttached() {
        String str = this.tab;
        // Only an exact match with attendeesPage selects it, so null, empty or any other value
        // falls back to vendorsPage.
        if (!TextUtils.isEmpty(str) && AttendeesFragment.attendeesPage.equals(str)) {
            showTab(AttendeesFragment.attendeesPage);
        } else {
            showTab(AttendeesFragment.vendorsPage);
        }
    }

    public void showTab(String str) {
        this.view.setTitle(str);
        // Both flags come from the same string, so an unknown tab leaves both tabs unselected.
        this.view.setFirstTabSelected(AttendeesFragment.attendeesPage.equals(str));
        this.view.setSecondTabSelected(AttendeesFragment.vendorsPage.equals(str));
    }
}
