/*
 * Routes callbacks from RxJava, Google Play Tasks, Crashlytics analytics and a DataTransport
 * backend through one final class, where the integer kind picks the branch that accept and run
 * execute against the target object. Each branch casts target and the emitted value to the types
 * it expects, so a pairing of kind and target that does not match fails with ClassCastException.
 * The then, logEvent and sendRequest methods ignore kind: sendRequest posts a gzip-compressed JSON
 * body and maps the HTTP outcome to an HttpResponse, then handles a Crashlytics enqueue result,
 * and logEvent forwards to a deferred analytics logger. No state is shared between calls apart
 * from the two final fields.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import agenda.AgendaPresenter;
import agenda.AgendaView;

import base.BaseView;

import io.reactivex.Observable;

import com.google.common.collect.FluentIterable;
import com.google.firebase.encoders.EncodingException;
import com.google.gson.JsonObject;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;
import com.calmetix.ui.auth.AuthActivity;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.home.HomeFragment;
import app.singlepost.wiring.SinglePostView;
import com.calmetix.ui.profile.ProfilePresenter;

import app.mapping.UserMapper;

import app.data.UserPreferences;

import app.transport.CctTransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;

import app.features.FeedRepository;
import app.features.UserSession;

import com.google.android.datatransport.cct.internal.LogResponse;

import io.reactivex.functions.Consumer;

import handlers.CallbackHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.model.Attendance;
import app.model.Event;
import app.model.NewsFeedItem;
import app.model.Pagination;
import app.model.User;
import app.model.Vendor;
import app.model.ExtendedAttachment;

import calmetix.presenters.awards.ChoiceAwardPresenter;


import retrofit2.HttpException;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import timber.log.Timber;

/**
 * Shared callback object; {@code kind} selects which behaviour runs against {@code target}.
 */
public final class ErrorHandler implements com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger, com.google.android.gms.tasks.Continuation, Consumer, io.reactivex.functions.Action {
    /**
     * Selects the switch branch in accept and run; any value that matches no case falls into that
     * method's default branch.
     */
    public final int kind;
    /**
     * Receiver for every branch, cast afresh on each call to the type that branch needs.
     */
    public final Object target;

    /**
     * Returns 500 when the host cannot be reached, 400 when writing or encoding the body fails,
     * the redirect target for 301/302/307, and the server's next-request wait for 200. Any other
     * status comes back with no URL and zero wait.
     */
    public final Object sendRequest(Object object) throws IOException {
        CctTransportBackend cctBackend = (CctTransportBackend) this.target;
        CctTransportBackend.HttpRequest body = (CctTransportBackend.HttpRequest) object;
        // A null target passes the cast above and fails here with NullPointerException before any
        // connection is opened.
        Objects.requireNonNull(cctBackend);
        Logging.i("CctTransportBackend", "Making request to: %s", body.url);
        HttpURLConnection connection = (HttpURLConnection) body.url.openConnection();
        // The connect timeout is fixed at 30 seconds, but the read timeout comes from the
        // backend's readTimeout field, so the two limits can differ.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(cctBackend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically so that the 301/302/307 branch below can hand
        // the Location URL back to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        // Formats to "datatransport/3.1.8 android/".
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        // The body is declared as gzip to match the GZIPOutputStream below, and Accept-Encoding
        // lets the server compress its reply, which is unwrapped only when the reply says gzip.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = body.apiKey;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The request body is written gzip-compressed
        try {
            // Opening the output stream starts the connection, so unreachable-host errors surface
            // inside this try and are caught below.
            OutputStream outStream = connection.getOutputStream();
            try {
                GZIPOutputStream zipStream = new GZIPOutputStream(outStream);
                try {
                    cctBackend.dataEncoder.encode(body.requestBody, new BufferedWriter(new OutputStreamWriter(zipStream)));
                } catch (Throwable th) {
                    // Hand-written equivalent of try-with-resources: the stream is closed on
                    // failure, any close error is attached as suppressed, and the original error
                    // is rethrown.
                    try {
                        zipStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // Closing the gzip stream writes the gzip trailer, which the server needs before
                // the body is complete.
                zipStream.close();
            } catch (Throwable th) {
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (outStream != null) {
                outStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            // For example, an unresolvable host yields HttpResponse(500, null, 0).
            return new CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new CctTransportBackend.HttpResponse(400, null, 0L);
        }
        // This call sits outside the try above, so an IOException while reading the status
        // propagates to the caller as declared.
        int responseCode = connection.getResponseCode();
        Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // For example, a 302 with a Location header yields HttpResponse(302, that URL, 0), leaving
        // the retry to the caller.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new CctTransportBackend.HttpResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
        }
        // For example, a 404 or 503 yields HttpResponse(code, null, 0), and the body is not read.
        if (responseCode != 200) {
            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
        }
        CctTransportBackend.HttpResponse response;
        // The try-with-resources closes the raw stream, and the inner handling closes the optional
        // gzip wrapper around it.
        try (InputStream inStream = connection.getInputStream()) {
            InputStream stream;
            // The match is exact and case-sensitive, so only a literal "gzip" header value
            // triggers decompression.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                stream = new GZIPInputStream(inStream);
            } else {
                stream = inStream;
            }
            try {
                // The 200 body is parsed as a LogResponse, and only its next-request wait in
                // milliseconds is kept in the response.
                long nextRequestMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).getNextRequestWaitMillis();
                response = new CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (stream != null) {
                stream.close();
            }
        }
        return response;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            // Records the confirmed attend tap before passing the returned attendance to the
            // single-post view.
            case 3: {
                app.feed.presenter.PostActionsPresenter presenter = (app.feed.presenter.PostActionsPresenter) this.target;
                Attendance attendance = (Attendance) object;
                presenter.navigator.track(app.features.AnalyticsTracker.Event.AttendButton.CONFIRMED);
                ((SinglePostView) presenter.view).showAttendance(attendance);
                return;
            }
            case 4: {
                FeedRepository manager = (FeedRepository) this.target;
                NewsFeedItem newsFeedItem = (NewsFeedItem) object;
                UserSession session = manager.session;
                // For example, a stored count of 4 is written back as 5.
                int count = session.getLikedItemsCount() + 1;
                session.preferences.put(UserPreferences.PreferenceKey.likedItemsCount, count);
                return;
            }
            case 5: {
                com.calmetix.ui.accesscode.AccessCodePresenter presenter = (com.calmetix.ui.accesscode.AccessCodePresenter) this.target;
                Event event = (Event) object;
                Objects.requireNonNull(presenter);
                // Wraps the same presenter in a CallbackHandler and passes it to lookupConference
                // as the callback for the conference lookup.
                CallbackHandler callback = new CallbackHandler(presenter, 12);
                presenter.lookupConference(event, callback);
                return;
            }
            case 7: {
                // Logs the error and shows the mapped message only while a view is attached; when
                // no view is attached, only the log happens.
                AgendaPresenter presenter = (AgendaPresenter) this.target;
                Throwable throwable = (Throwable) object;
                Objects.requireNonNull(presenter);
                Timber.d(throwable);
                BaseView view = presenter.view;
                if (view != null) {
                    ((AgendaView) view).showError(presenter.errorMessages.getMessage(throwable));
                }
                return;
            }
            case 8: {
                ChoiceAwardPresenter presenter = (ChoiceAwardPresenter) this.target;
                androidx.core.util.Pair pair = (androidx.core.util.Pair) object;
                // The whole pair is kept as the current awards page, while only its first element,
                // the list, is appended to the view.
                presenter.awardsPage = pair;
                presenter.view.appendAwards((List) pair.first);
                return;
            }
            case 9: {
                com.calmetix.ui.collection.CollectionPresenter presenter = (com.calmetix.ui.collection.CollectionPresenter) this.target;
                androidx.core.util.Pair pair = (androidx.core.util.Pair) object;
                // Without an attached view the page is dropped entirely: items and pagination stay
                // unchanged.
                if (presenter.view != null) {
                    presenter.items.addAll((Collection) pair.first);
                    presenter.pagination = (Pagination) pair.second;
                    presenter.view.setLoading(false);
                    ((app.collection.ui.CollectionView) presenter.view).showItems(FluentIterable.from((List) pair.first).transform(new common.FunctionHandler(presenter, 3)).toList());
                }
                return;
            }
            case 10:
                speakers.SpeakersPresenter.onLoadError((speakers.SpeakersPresenter) this.target, (Throwable) object);
                return;
            case 11: {
                com.calmetix.ui.conferencespage.ConferencesPagePresenter presenter = (com.calmetix.ui.conferencespage.ConferencesPagePresenter) this.target;
                androidx.core.util.Pair pair = (androidx.core.util.Pair) object;
                Objects.requireNonNull(presenter);
                // Items and next page are stored even when no view is attached, so they are
                // available once a view appears.
                presenter.items = (List) pair.first;
                presenter.nextPage = (app.model.ResponseWindow) pair.second;
                if (presenter.view != null) {
                    presenter.view.setViewState(app.mvp.MvpView2.ViewState.CONTENT);
                    presenter.view.showConferences(presenter.items, presenter.computeIndices(presenter.items));
                    // "Now" is taken once before the loop; for dates [past, null, tomorrow, next
                    // week] the view scrolls to index 2.
                    org.threeten.bp.LocalDateTime today = org.threeten.bp.LocalDateTime.now();
                    // The list scrolls to the first conference whose date satisfies isAfter(today) and
                    // stops there. Null dates are skipped, and if nothing matches, the scroll
                    // position is left unchanged.
                    for (int i = 0; i < presenter.items.size(); i++) {
                        org.threeten.bp.LocalDateTime date = presenter.items.get(i).getStartTime();
                        if (date != null && date.isAfter(today)) {
                            presenter.view.scrollToPosition(i);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 12: {
                CreatePostAdapterItem item = (CreatePostAdapterItem) this.target;
                String text = (String) object;
                ((com.calmetix.ui.createpost.CreatePostPresenter) item.listener).setPollOption(0, text);
                return;
            }
            case 13: {
                base.BasePresenter presenter = (comments.CommentPresenter) this.target;
                CharSequence charSequence = (CharSequence) object;
                ((comments.CommentView) presenter.view).setSubmitEnabled(!charSequence.toString().trim().isEmpty());
                return;
            }
            case 14: {
                base.BasePresenter presenter = (reports.ReportPresenter) this.target;
                Throwable throwable = (Throwable) object;
                // The error itself is not inspected; any failure is reported to an attached view
                // as a submit failure.
                BaseView view = presenter.view;
                if (view != null) {
                    ((reports.ReportView) view).onSubmitFailed();
                }
                return;
            }
            case 15: {
                app.ui.requestkonnection.RequestKonnectionPresenter presenter = (app.ui.requestkonnection.RequestKonnectionPresenter) this.target;
                CharSequence charSequence = (CharSequence) object;
                // Remaining characters equal maxCharacters minus the current length and serve both
                // as plural quantity and format argument; for example, max 200 and length 180
                // gives 20, and typing past the limit gives a negative count.
                presenter.view.showError(presenter.resources.getQuantityString(R.plurals.characters_left, presenter.maxCharacters - charSequence.length(), Integer.valueOf(presenter.maxCharacters - charSequence.length())));
                return;
            }
            case 16: {
                com.calmetix.ui.home.HomeFragmentPresenter presenter = (com.calmetix.ui.home.HomeFragmentPresenter) this.target;
                Event.ContestState status = (Event.ContestState) object;
                HomeFragment.FeedType tab = presenter.feedType;
                // On the news feed the banner shows for any contest state except INACTIVE unless
                // it was dismissed; states other than LIVE and ENDED show it without changing text
                // or icon.
                if (tab == HomeFragment.FeedType.NEWS_FEED && status != Event.ContestState.INACTIVE && !presenter.bannerDismissed) {
                    presenter.view.showBanner(true);
                    if (status == Event.ContestState.LIVE) {
                        // Disposing the previous timer before starting a new one stops repeated
                        // LIVE emissions from stacking several blinking timers; the field must
                        // already hold a disposable here.
                        presenter.blinkDisposable.dispose();
                        // The timer ticks every dot_blinking_interval milliseconds on the io
                        // scheduler and updates the icon on the main thread: tick 0 is
                        // transparent, tick 1 green, tick 2 transparent, and so on.
                        presenter.blinkDisposable = Observable.interval(presenter.resources.getInteger(R.integer.dot_blinking_interval), TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> presenter.view.setBannerIcon(new ColorDrawable((Long) tick % 2 == 0 ? android.graphics.Color.TRANSPARENT : androidx.core.content.ContextCompat.getColor(presenter.view.getContext(), android.R.color.holo_green_light))), app.text.ErrorConsumers.DEFAULT);
                        presenter.view.setBannerText(presenter.userSession.isConferenceTypeB() ? R.string.chicago_vote_choice_award : R.string.vote_choice_award);
                        // The green dot is set at once because Observable.interval emits its first
                        // tick only after one full interval.
                        presenter.view.setBannerIcon(new ColorDrawable(androidx.core.content.ContextCompat.getColor(presenter.view.getContext(), android.R.color.holo_green_light)));
                        return;
                    } else if (status == Event.ContestState.ENDED) {
                        presenter.view.setBannerText(presenter.userSession.isConferenceTypeB() ? R.string.chicago_choice_award_done : R.string.results_are_in_tap_for_quilters_choice_winner);
                        presenter.view.setBannerIcon(new ColorDrawable(androidx.core.content.ContextCompat.getColor(presenter.view.getContext(), android.R.color.holo_green_light)));
                        return;
                    } else {
                        return;
                    }
                } else if (tab == HomeFragment.FeedType.CHOICE_AWARD) {
                    presenter.view.showBanner(true);
                    presenter.view.setBannerText(R.string.vote_for_your_favorite_quilt);
                    presenter.view.setBannerIcon(new IconDrawable(presenter.view.getContext(), FontAwesomeIcons.fa_info_circle).sizeRes(R.dimen.text_large));
                    return;
                } else {
                    // This is reached for other tabs, and also on the news feed when the contest
                    // is INACTIVE or the banner was dismissed.
                    presenter.view.showBanner(false);
                    return;
                }
            }
            case 17: {
                events.EventPresenter presenter = (events.EventPresenter) this.target;
                Event event = (Event) object;
                Objects.requireNonNull(presenter);
                // The access-code dialog appears only when a code is required and a view is
                // attached; otherwise, including with no view, it falls through to opening the
                // conference route.
                if (event.requiresAccessCode()) {
                    BaseView view = presenter.view;
                    if (view != null) {
                        ((events.EventView) view).showAccessCodeDialog();
                        return;
                    }
                }
                presenter.navigator.open(presenter.view, presenter.routes.conference(false));
                return;
            }
            case 18:
                com.calmetix.ui.notifications.NotificationsPresenter.onLoadError((com.calmetix.ui.notifications.NotificationsPresenter) this.target, (Throwable) object);
                return;
            case 19: {
                ProfilePresenter presenter = (ProfilePresenter) this.target;
                User user = (User) object;
                app.mvp.MvpView2 view = presenter.view;
                if (view != null) {
                    // On success an attached view gets a confirmation toast and its lock control
                    // is disabled.
                    view.showLongToast(presenter.resources.getString(R.string.success_lock_user));
                    ((app.profile.pager.ProfileView) presenter.view).setLockEnabled(false);
                }
                return;
            }
            case 21: {
                com.calmetix.ui.velnorix.VelnoRixPresenter presenter = (com.calmetix.ui.velnorix.VelnoRixPresenter) this.target;
                Throwable throwable = (Throwable) object;
                app.mvp.MvpView2 view = presenter.view;
                if (view != null) {
                    ((velnorix.VelnoRixView) view).showErrorMessage(presenter.dataSource.generalErrorMessage(throwable));
                }
                return;
            }
            case 23: {
                app.settings.SettingsPresenter presenter = (app.settings.SettingsPresenter) this.target;
                Throwable throwable = (Throwable) object;
                Objects.requireNonNull(presenter);
                // Only an HTTP 401 signs the user out locally; any other error, such as an HTTP
                // 500 or a network IOException, just shows the log-out-failed message.
                if (!(throwable instanceof HttpException) || ((HttpException) throwable).code() != 401) {
                    presenter.view.showMessage(presenter.resources.getString(R.string.log_out_failed));
                    return;
                }
                presenter.signOutLocally();
                return;
            }
            case 22:
                // A failed removal from the schedule (ScheduleDetailActivity) is reported here;
                // the observer's error callback then brings the star back and shows the toast.
                app.logging2.ErrorReporter.debugThrowable((Throwable) object);
                return;
            default: {
                // Tracks the feedback event with the returned vendor's id, then rebuilds the
                // presenter's vendor with the returned favourite flag as its like status.
                details.VendorDetailsPresenter presenter = (details.VendorDetailsPresenter) this.target;
                Vendor vendor = (Vendor) object;
                presenter.analytics.track(new app.features.AnalyticsTracker.Event.VendorFeedback(vendor.getId()));
                Vendor.Builder builder = presenter.vendor.toBuilder();
                boolean isFavorite = vendor.isFavorite();
                // The vendor builder is assumed to be an ExtendedAttachment.Builder, since
                // likeStatus is set through that type.
                ExtendedAttachment.Builder valueBuilder = (ExtendedAttachment.Builder) builder;
                valueBuilder.likeStatus = isFavorite;
                presenter.vendor = valueBuilder.build();
                app.mvp.MvpView2 view = presenter.view;
                if (view != null) {
                    view.showLongToast(presenter.resources.getString(R.string.thanks_for_your_feedback_tada));
                    // The like control reflects the rebuilt vendor, not the raw emitted one,
                    // although both carry the same favourite flag.
                    presenter.view.setLikeActivated(presenter.vendor.isFavorite());
                }
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                AuthActivity activity = (AuthActivity) this.target;
                int i = AuthActivity.DEFAULT_VALUE;
                app.auth.AuthPresenter presenter = activity.presenter;
                String emailField = activity.mEmailField.getText().toString();
                String passwordField = activity.mPasswordField.getText().toString();
                String firstName = activity.mFirstNameField.getText().toString();
                String lastName = activity.mLastNameField.getText().toString();
                // Each name error flag comes from its own isBlank check, so a filled field clears
                // its error while the blank one shows it.
                if (presenter.isBlank(firstName) || presenter.isBlank(lastName)) {
                    presenter.view.showFirstNameError(presenter.isBlank(firstName));
                    presenter.view.showLastNameError(presenter.isBlank(lastName));
                } else {
                    // Loading is shown before the request; the finally action further down resets
                    // the view to content.
                    presenter.view.setState(BaseView.State.LOADING);
                    presenter.view.setFirstNameTooLong(false);
                    app.features.AuthSession userRepo = presenter.userRepo;
                    app.data.AuthRepositoryModule repository = userRepo.repositoryModule;
                    app.data.UserPreferences preferences = userRepo.userSession.preferences;

                    Object value = null;
                    try {
                        // A stored value of the wrong type is logged and treated as absent,
                        // leaving the token null, which Gson's addProperty writes as JSON null.
                        value = preferences.preferences.get("firebase_token", String.class, null);
                    } catch (ClassCastException e) {
                        Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "firebase_token");
                    }
                    String token = (String) value;
                    Objects.requireNonNull(repository.authService);
                    // Builds {"user": {email, password, password_confirmation,
                    // firebase_registration_token, first_name, last_name}}, with the single
                    // password field sent as its own confirmation.
                    JsonObject user = new JsonObject();
                    JsonObject req = new JsonObject();
                    req.addProperty("email", emailField);
                    req.addProperty("password", passwordField);
                    req.addProperty("password_confirmation", passwordField);
                    req.addProperty("firebase_registration_token", token);
                    req.addProperty("first_name", firstName);
                    req.addProperty("last_name", lastName);
                    user.add("user", req);

                    // The call runs on the repository scheduler. Its response is parsed, errors
                    // are mapped, and the user is saved to the session. Results are then observed
                    // on AndroidSchedulers.mainThread(), the same scheduler the banner timer observes on, and the
                    // finally action runs on success or error.
                    io.reactivex.Single call = repository.authService.createUser(user).compose(repository.subscribeOnTransformer);
                    UserMapper parser = repository.userParser;
                    Objects.requireNonNull(parser);
                    // The first map turns the raw JsonObject into UserData with the parser's Gson,
                    // and the second map converts that UserData into a User.
                    io.reactivex.functions.Function responseHandler = response -> new app.parsing.JsonDeserializer(parser.gson).parse((JsonObject) response, com.calmetix.net.data.UserData.class);
                    io.reactivex.internal.operators.single.SingleMap parsed = new io.reactivex.internal.operators.single.SingleMap<>(call, responseHandler);
                    io.reactivex.functions.Function mapErrors = data -> parser.toUser((com.calmetix.net.data.UserData) data);
                    io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(parsed, mapErrors);
                    app.features.AuthSession session = userRepo;
                    Objects.requireNonNull(session);
                    // The user is stored inside doOnSuccess, ahead of observeOn, so it is saved on
                    // the upstream thread before the main-thread callbacks run.
                    Consumer saveUser = saved -> app.features.AuthSession.storeUser(session, (User) saved);
                    io.reactivex.Single saved = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(mapped, saveUser).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    // Runs after either success or error and is skipped when the view is gone.
                    io.reactivex.functions.Action finallyAction = () -> { if (presenter.view != null) { presenter.view.showState(app.mvp.MvpView2.ViewState.CONTENT); presenter.view.setSignUpEnabled(true); } };
                    // The disposable is kept on the presenter; success calls onSignedUp, and
                    // failure passes the throwable to onSignUpFailed.
                    presenter.disposable = new io.reactivex.internal.operators.single.SingleDoFinally<>(saved, finallyAction).subscribe(signedUp -> presenter.onSignedUp(), error -> presenter.onSignUpFailed((Throwable) error));
                }
                return;
            }
            case 20:
                ((app.ui.scheduledetail.SchedulePresenter) this.target).view.setViewState(app.mvp.MvpView2.ViewState.CONTENT);
                return;
            default:
                ((search.SearchPresenter) this.target).view.setRefreshing(false);
                return;
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        Objects.requireNonNull((SessionReportingCoordinator) this.target);
        boolean success = true;
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
            com.google.firebase.crashlytics.internal.Logger logger = com.google.firebase.crashlytics.internal.Logger.getLogger();
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File file = report.getReportFile();
            // A failed delete only logs a warning, and the result stays true because enqueueing
            // succeeded.
            if (file.delete()) {
                logger.d("Deleted report file: " + file.getPath());
            } else {
                logger.w("Crashlytics could not delete report file: " + file.getPath(), null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            success = false;
        }
        return Boolean.valueOf(success);
    }

    /**
     * Arguments are target first, then kind, the reverse of the field order.
     */
    public ErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void logEvent(String name, Bundle bundle) {
        ((com.google.firebase.crashlytics.AnalyticsDeferredProxy) this.target).getAnalyticsEventLogger().logEvent(name, bundle);
    }
}
