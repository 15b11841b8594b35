/*
 * Declares the calls an access-code screen takes from its presenter: listing events, setting the
 * enter-event and event text, showing or hiding the error and loading states, and setting a
 * listener for a view state.
 */
package app.di.accesscode;

import android.text.SpannableStringBuilder;

import java.util.List;

import app.model.Event;
import app.mvp.MvpView2;
import com.calmetix.ui.accesscode.AccessCodePresenter;

public interface AccessCodeView extends MvpView2<AccessCodePresenter, Object> {
    void setListener(MvpView2.ViewState viewType);

    void showCodeList(List<Event> events);

    void showEnterEventText(SpannableStringBuilder text);

    void showEventText(SpannableStringBuilder text);

    void setErrorVisible(boolean show);

    void setLoading(boolean show);
}
