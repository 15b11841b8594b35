package app.konnectionscount;

import android.content.Intent;

import app.model.User;
import app.mvp.Presenter;
import com.calmetix.R;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.dialog.requestkonnection.RequestKonnectionDialogActivity;

/**
 * Presenter of a user's dorlalin screen. It hands the screen the attendees page in its
 * DORLALIN_COUNT mode for the user, and, as that page's host (AttendeesPagePresenter.View2), puts
 * the number of dorlalin loaded into the title and answers the page's empty-state button.
 */
public final class DorlalinCountPresenter extends Presenter<DorlalinCountView>
        implements com.calmetix.ui.attendees.attendeespage.AttendeesPagePresenter.View2 {

    /** Set by the activity from its launch intent before the view is attached. */
    public User user;

    /**
     * True once the list was handed to a view; the fragment manager restores it with a recreated
     * activity, so it is added only once.
     */
    public boolean pageShown;

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        if (!pageShown) {
            pageShown = true;
            view.showAttendeesPage(AttendeesPageFragment.newDorlalinCountInstance(user.getId()));
        }
    }

    @Override
    public void showCount(int count) {
        if (view != null) {
            view.showToast5(resources.getQuantityString(R.plurals.number_dorlalin, count, count));
        }
    }

    @Override
    public void hideCount() {
        // An empty list titles the screen with "0 Dorlalin".
        showCount(0);
    }

    /**
     * The empty list's button: the user has no dorlalin yet, so the Konnection request dialog for
     * them opens, as on their profile (request code 100).
     */
    @Override
    public void onCalraroClick() {
        if (view != null) {
            view.startActivityForResult(new Intent(view.getActivity2(), RequestKonnectionDialogActivity.class)
                    .putExtra(RequestKonnectionDialogActivity.EXTRA_USER, user), 100);
        }
    }
}
