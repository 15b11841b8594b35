package app.attachment.ui;

import java.io.File;

import com.calmetix.ui.util.ActivityNavigator;

import app.features.AutocompleteGateway;
import app.features.UserSession;
import app.model.User;
import app.mvp.Presenter;
import errors.Tracker;
import com.google.common.base.Strings;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Base presenter for attachment screens; subclasses supply the texts.
 */
public abstract class AttachmentPresenter<V extends AttachmentView> extends Presenter<V> {
    public final ActivityNavigator helper;
    public final AutocompleteGateway service;
    public final Tracker settings;
    public final UserSession repository;
    public File file;
    /**
     * Disposed when the view detaches.
     */
    public Disposable disposables = Disposables.empty();

    public abstract String getDescription();

    public abstract String getEmptyMessage();

    public abstract String getSubtitle();

    public abstract String getSubject();

    public abstract String getTitle();

    public abstract void onVideoSelected(User user);

    /**
     * Splits on single spaces, so double spaces count empty words; "a b c" gives 3 and returns
     * true.
     */
    public final boolean hasMoreThanTwoWords(String str) {
        return str.split(" ").length > 2;
    }

    public AttachmentPresenter(ActivityNavigator helper, UserSession repository, Tracker settings, AutocompleteGateway service) {
        this.helper = helper;
        this.repository = repository;
        this.settings = settings;
        this.service = service;
    }

    @Override
    public void onViewAttached() {
        String str;
        ((AttachmentView) this.view).setHeader(getSubject());
        V v = this.view;
        // Falls back to the title when the description test passes.
        if (Strings.isNullOrEmpty(getDescription())) {
            str = getTitle();
        } else {
            str = getDescription();
        }
        ((AttachmentView) v).setTitle(str);
        ((AttachmentView) this.view).setDescription(getEmptyMessage());
        ((AttachmentView) this.view).showContent();
        File file = this.file;
        // A set file wins over the subtitle; neither is shown when both are null.
        if (file != null) {
            ((AttachmentView) this.view).showFile(file);
        } else if (getSubtitle() != null) {
            ((AttachmentView) this.view).showSubtitle(getSubtitle());
        }
    }

    @Override
    public void onViewDetached() {
        this.disposables.dispose();
    }

    /**
     * The profile was saved: the form comes back and the screen goes on with the saved user.
     */
    public final void showUser(User user) {
        if (view == null) {
            return;
        }
        ((AttachmentView) view).setCallback(app.mvp.MvpView2.ViewState.CONTENT);
        onVideoSelected(user);
    }

    /**
     * Saving the profile failed: the form comes back with the error text shown.
     */
    public final void showSaveError(Throwable throwable) {
        timber.log.Timber.d(throwable);
        if (view == null) {
            return;
        }
        ((AttachmentView) view).setCallback(app.mvp.MvpView2.ViewState.CONTENT);
        ((AttachmentView) view).showError(settings.generalErrorMessage(throwable));
        ((AttachmentView) view).setRefreshing(true);
    }

    /**
     * The typed profile was saved. With a new picture, every avatar size and the path point at
     * the local file so it shows at once, and the picture is uploaded in the background; without
     * one, the returned avatar sizes are stored. Then the screen goes on with the user.
     */
    public final void onProfileSaved(User user) {
        if (view == null) {
            return;
        }
        if (file != null) {
            String path = com.google.common.base.Strings.nullToEmpty(file.getAbsolutePath());
            repository.preferences.put(app.data.UserPreferences.PreferenceKey.user200Avatar, path);
            repository.preferences.put(app.data.UserPreferences.PreferenceKey.user400Avatar, path);
            repository.preferences.put(app.data.UserPreferences.PreferenceKey.user600Avatar, path);
            repository.preferences.put(app.data.UserPreferences.PreferenceKey.userAvatarPath, path);
            // Only started here; the upload's result is not observed.
            repository.updateUser(null, null, null, null, file, null, null)
                    .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(saved -> timber.log.Timber.d("Avatar uploaded"),
                            error -> timber.log.Timber.d((Throwable) error));
        } else if (user.getProfile() != null) {
            repository.saveProfile(user.getProfile());
        }
        showUser(user);
    }
}
