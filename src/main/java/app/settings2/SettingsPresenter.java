package app.settings2;

import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;

import java.util.concurrent.atomic.AtomicReference;

import app.metrics.db.ItemConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import app.features.ConferenceSettings;
import app.model.User;
import app.mvp.MvpView;
import app.mvp.Presenter;

/**
 * Settings presenter: it fetches the conference when attached, rebuilds the screen on success, and
 * disposes the subscription when detached.
 */
public final class SettingsPresenter extends Presenter<SettingsView>
{
    /**
     * Starts with a placeholder from Disposables.empty(), so onViewDetached can dispose it even if the view
     * was never attached.
     */
    public AtomicReference disposable = (AtomicReference) Disposables.empty();

    public final ActivityNavigator helper;
    public final ConferenceSettings repository;
    public SettingsPresenterView settingsListener;

    public SettingsPresenter(ActivityNavigator helper, ConferenceSettings repository)
    {
        this.helper = helper;
        this.repository = repository;
    }

    @Override
    public final void onViewAttached()
    {
        // Each attach replaces the subscription; a success reloads the preferences, and errors go
        // to ItemConsumer with code 21.
        disposable = (AtomicReference) repository.fetchConference()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conference -> refreshScreen(),
                        new ItemConsumer(this, 21));
    }

    @Override
    public final void bindActivity(MvpView view)
    {
        settingsListener = (SettingsPresenterView) view;
    }

    public final void refreshScreen()
    {
        // loadPreferences has to come first, because versionPref is looked up there.
        view.loadPreferences();
        // For example, an app named Foo gives "Foo 2.16.0 (284)", the same version pair that the
        // feedback email uses.
        String versionTitle = resources.getString(R.string.app_name) + " 2.16.0 (284)";
        view.setVersionTitle(versionTitle);
        // Only a conference's admin may lock its newsfeed; the row offers the opposite of the
        // stored state, as the confirmation's toggle does.
        if (repository.getConferenceId() == -1 || !repository.isAdmin()) {
            view.hideLockConference();
        } else {
            view.setLockConferenceTitle(resources.getString(repository.isNewsfeedLocked() ? R.string.unlock_conference : R.string.lock_conference));
        }
    }

    @Override
    public final void onViewDetached()
    {
        ((Disposable) disposable).dispose();
    }

    @Override
    public final Class<? extends MvpView> getViewClass()
    {
        return SettingsPresenter.SettingsPresenterView.class;
    }

    public interface SettingsPresenterView extends MvpView
    {
        void onDeleteAccountClicked();

        void onLogOutClicked();

        void onNotificationsClicked();

        void onProfileUpdated(User user);

        void setLockConferenceEnabled(boolean enabled);
    }

    /**
     * The conference could not be fetched: the screen is filled again from the settings held
     * locally.
     */
    public final void restoreState()
    {
        refreshScreen();
    }
}
