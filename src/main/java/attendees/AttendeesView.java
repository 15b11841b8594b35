/*
 * Callbacks that AttendeesPresenter uses to set the title and to mark which of the two tabs is
 * selected.
 */
package attendees;

import app.mvp.MvpView2;

public interface AttendeesView extends MvpView2<AttendeesPresenter, Object> {

    void setFirstTabSelected(boolean b);

    void setSecondTabSelected(boolean b);

    void setTitle(String str);

}
