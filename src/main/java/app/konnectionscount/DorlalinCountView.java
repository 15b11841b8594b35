package app.konnectionscount;

import app.mvp.MvpView2;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;

/**
 * View driven by DorlalinCountPresenter: the screen hosts one user's dorlalin list and shows its
 * size in the toolbar.
 */
public interface DorlalinCountView extends MvpView2<DorlalinCountPresenter, Object> {

    /** Shows the given text as the toolbar title. */
    void showToast5(String message);

    /** Puts the dorlalin list into the screen's content frame. */
    void showAttendeesPage(AttendeesPageFragment attendeesPageFragment);
}
