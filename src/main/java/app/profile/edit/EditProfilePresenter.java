/*
 * Presenter for the profile-editing screen, built on AttachmentPresenter. profileData must be set
 * before the view attaches, because onViewAttached and the title, subtitle, subject, description
 * and empty-message getters all read it directly. On attach it shows a heading when any of first
 * name, last name or city is non-empty, and it pushes the first and last names into the view. When
 * onVideoSelected runs, it opens home at once when the conference id is -1. Otherwise it fetches
 * that conference, maps it through EventMapper, then opens home via router or shows a save error.
 * That subscription is kept in disposable and disposed on detach.
 */
package app.profile.edit;

import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;

import app.analytics.AnalyticsEvents;
import app.attachment.ui.AttachmentPresenter;
import app.data.EventMapper;
import app.features.AuthAnalytics;
import app.features.AutocompleteGateway;
import app.features.ConferenceSettings;
import app.features.UserSession;
import app.model.User;
import errors.Tracker;

import com.google.common.base.Strings;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class EditProfilePresenter
        extends AttachmentPresenter<EditProfileView> {

    public final ConferenceSettings session;
    public final AuthAnalytics mapper;
    /**
     * The same navigator as helper; home opens through it once the conference is loaded.
     */
    public final ActivityNavigator router;

    /**
     * Holds the latest conference-request subscription. It begins empty so onViewDetached can
     * dispose it before any request has run.
     */
    public AtomicReference disposable = (AtomicReference) Disposables.empty();

    /**
     * Profile being edited. It is read with no null check, so it must be assigned before attach or
     * before any getter is called.
     */
    public User profileData;

    public EditProfilePresenter(ActivityNavigator helper,
                                UserSession settings,
                                Tracker analytics,
                                AutocompleteGateway navigator,
                                ConferenceSettings session,
                                AuthAnalytics mapper) {
        super(helper, settings, analytics, navigator);
        this.session = session;
        this.mapper = mapper;
        this.router = helper;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Example: an empty first name, a null last name and a set city still show the heading,
        // because one non-empty field is enough.
        if (!Strings.isNullOrEmpty(profileData.getFirstName())
                || !Strings.isNullOrEmpty(profileData.getLastName())
                || !Strings.isNullOrEmpty(profileData.getCity())) {
            view.showError2(resources.getString(R.string.edit_your_profile));
        }
        // nullToEmpty keeps a missing name from reaching the view as null.
        view.showMessage(Strings.nullToEmpty(profileData.getFirstName()));

        view.showError(Strings.nullToEmpty(profileData.getLastName()));
    }

    @Override
    public void onViewDetached() {
        ((Disposable) disposable).dispose();
    }

    @Override
    public AnalyticsEvents getRequest() {
        return AnalyticsEvents.AUTH_EDIT_PROFILE;
    }

    @Override
    public String getTitle() {
        return profileData.getOrganization();
    }

    @Override
    public String getSubtitle() {
        // Subtitle (the avatar's address) is null when the profile has no avatar.
        return profileData.getAvatar() == null ? null : profileData.getAvatar().getUrl();
    }

    @Override
    public String getSubject() {
        return profileData.getCity();
    }

    @Override
    public String getDescription() {
        return Strings.nullToEmpty(profileData.getOrganization());
    }

    @Override
    public String getEmptyMessage() {
        return Strings.nullToEmpty(profileData.getWebsite());
    }

    @Override
    public void onVideoSelected(User user) {
        // A conference id of -1 skips loading and opens home directly through helper; any other id
        // is fetched first.
        if (session.getConferenceId() != -1) {

            Single request = mapper.fetchConference(session.getConferenceId());
            // SingleFlatMapCompletable uses this mapper to turn the fetched conference into a
            // Completable that must finish before home opens.
            EventMapper eventMapper = new EventMapper(this, 4);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            io.reactivex.functions.Action eventDispatcher = () -> router.showHome(view);
            io.reactivex.functions.Consumer<Throwable> callbackDispatcher = this::showSaveError;
            // CallbackCompletableObserver takes the error consumer first and the completion action
            // second, so completion opens home and failure goes to showSaveError.
            CallbackCompletableObserver subscriber = new CallbackCompletableObserver(callbackDispatcher, eventDispatcher);
            // Subscribes to the profile request and delivers the result on the main thread
            new CompletableObserveOn(new SingleFlatMapCompletable<>(request, eventMapper), scheduler).subscribe(subscriber);

            // Keeping the observer lets onViewDetached cancel the chain, so showHome is not called
            // for a detached view.
            disposable = subscriber;
        } else {
            helper.openHome(view);
        }
    }

}
