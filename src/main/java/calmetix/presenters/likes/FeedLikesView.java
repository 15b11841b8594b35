/*
 * View contract for the likes presenter, which receives the attendees page fragment to display.
 */
package calmetix.presenters.likes;

import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;

import app.mvp.MvpView;

public interface FeedLikesView extends app.mvp.MvpView2<FeedLikesPresenter, Object> {
    void showAttendeesPage(AttendeesPageFragment attendeesPageFragment);
}
