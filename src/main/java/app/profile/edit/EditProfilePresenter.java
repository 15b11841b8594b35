package app.profile.edit;

import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;

import androidx.fragment.app.ExceptionHelpers;

import app.analytics.AnalyticsEvents;
import app.attachment.ui.AttachmentPresenter;
import app.common.NullableProvider;
import app.data.EventMapper;
import app.dispatch.EventDispatcher;
import app.disposables.Disposable;
import app.features.AuthAnalytics;
import app.features.AutocompleteGateway;
import app.features.ConferenceSettings;
import app.features.UserSession;
import app.fragments.FragmentInjector;
import app.mapping.UiCallbackDispatcher;
import app.model.User;
import app.observers.ConsumerSingleObserver;
import app.operators.SingleObserveOn;
import app.plugins.RxJavaPlugins;
import app.rx.Scheduler;
import app.rx.Single;
import app.rx.SingleObserver;
import app.schedulers.Schedulers;
import app.singles.FunctionObserver;
import app.text.StringUtils;
import app.tracking.Tracker;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class EditProfilePresenter
        extends AttachmentPresenter<EditProfileView> {

    public final ConferenceSettings session;
    public final AuthAnalytics mapper;

    /**
     * Begins as an empty holder so detaching before any request can still dispose it.
     */
    public AtomicReference disposable = (AtomicReference) NullableProvider.empty();

    /**
     * Must be set before the view attaches; every getter and onViewAttached dereference it without
     * a null check.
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
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // The prompt shows when any of headline, role text or subject has content.
        if (!StringUtils.isBlank(profileData.getHeadline())
                || !StringUtils.isBlank(profileData.getRoleText(resources))
                || !StringUtils.isBlank(profileData.getSubject())) {
            view.showError2(resources.getString(R.string.edit_your_profile));
        }
        // Nulls become empty strings so the view never receives null.
        view.showMessage(StringUtils.emptyIfNull(profileData.getMessage()));

        view.showError(StringUtils.emptyIfNull(profileData.getError()));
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
        return profileData.getTitle();
    }

    @Override
    public String getSubtitle() {
        // Subtitle is null when the profile has no location.
        return profileData.getLocation() == null ? null : profileData.getLocation().getName();
    }

    @Override
    public String getSubject() {
        return profileData.getSubject();
    }

    @Override
    public String getDescription() {
        return StringUtils.emptyIfNull(profileData.getDescription());
    }

    @Override
    public String getEmptyMessage() {
        return StringUtils.emptyIfNull(profileData.getEmptyMessage());
    }

    @Override
    public void onVideoSelected(User user) {
        if (session.getConferenceId() != -1) {

            Single request = mapper.fetchProfile(session.getConferenceId());
            EventMapper eventMapper = new EventMapper(this, 4);
            Scheduler scheduler = Schedulers.mainThread();
            EventDispatcher eventDispatcher = new EventDispatcher(this, 23);
            UiCallbackDispatcher callbackDispatcher = new UiCallbackDispatcher(this, 0);
            ConsumerSingleObserver subscriber = new ConsumerSingleObserver(callbackDispatcher, eventDispatcher);
            // Subscribes to the profile request and delivers the result on the main thread
            Objects.requireNonNull(subscriber, "s is null");
            try {
                SingleObserver observeOnObserver = new SingleObserveOn.ObserveOnSingleObserver(subscriber, scheduler);
                Objects.requireNonNull(observeOnObserver, "s is null");
                try {
                    FunctionObserver functionObserver = new FunctionObserver<>(observeOnObserver, eventMapper);
                    // onSubscribe must be called before subscribing so the downstream holds the
                    // handle ahead of any result.
                    observeOnObserver.onSubscribe(functionObserver);
                    request.subscribe(functionObserver);
                } catch (NullPointerException e) {
                    // NullPointerExceptions pass through unchanged so they are not wrapped twice.
                    throw e;
                } catch (Throwable e) {
                    // Fatal errors are rethrown; others go to the global handler, then surface
                    // wrapped in a NullPointerException with the real error as cause.
                    FragmentInjector.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionHelpers.nullPointerWithCause(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }

            // Stored only after subscribing succeeds, so onViewDetached disposes this request.
            disposable = subscriber;
        } else {
            helper.openHome(view);
        }
    }

}
