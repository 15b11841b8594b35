package app.comment;

import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;

import app.mvp.MvpView;
import app.mvp.Presenter;

/**
 * Presenter whose router is the bound activity.
 */
public final class CommentPresenter extends Presenter<CommentView> implements SimpleMessageDialog.Listener {
    public Router router;

    public interface Router extends MvpView {
        void onFinish();

        void onRetry();
    }

    public void onStop() {
    }

    /**
     * Calls router first; bindActivity must have run or this throws.
     */
    public void onMessageDismissed(String message) {
        router.onFinish();
        view.showProgress();
    }

    public Class<? extends MvpView> getViewClass() {
        return Router.class;
    }

    /**
     * The activity must implement Router, the type getViewClass names.
     */
    public void bindActivity(MvpView activity) {
        this.router = (Router) activity;
    }
}
