package pages;

import android.text.SpannableStringBuilder;

import app.mvp.MvpView2;

/**
 * Named by app.callbacks2.VendorErrorHandler (its default case): the view of a paged list screen,
 * which shows a load state and a load error.
 */
public interface PageView extends MvpView2<PagePresenter, Object> {
    void showState(MvpView2.ViewState state);

    void showLoadError(SpannableStringBuilder message);
}
