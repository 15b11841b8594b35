/*
 * Chooses the main screen's first destination and drives its tab state. While a stored flag is
 * unset, the constructor clears the selected conference and then sets the flag. routeToStartScreen
 * checks in turn a remote update version, a signed-in user, a non-blank stored name and a selected
 * conference, and starts another screen at the first check that calls for one. When none does, it
 * subscribes to conference maps and vendors on the main thread and keeps both subscriptions in
 * fields that onViewDetached disposes. The router callbacks set currentTab and pendingMapPosition
 * and then call showCurrentTab, which turns that state, with scheduleItemId and
 * scheduleRequestIndex, into view calls.
 */
package com.calmetix.ui.main;

import android.content.Intent;

import chats.ui.ChatsPresenter.ChatsRouter;

import com.calmetix.ui.attendees.AttendeesFragment;
import com.calmetix.ui.attendees.vendorspage.VendorsPagePresenter.VendorsPageView;
import com.calmetix.ui.auth.socialauth.SocialAuthActivity;
import com.calmetix.ui.profile.profilesignup.ProfileSignUpActivity;
import com.calmetix.ui.schedule.detail.ScheduleDetailActivity;
import com.calmetix.ui.updateapp.UpdateAppActivity;
import com.calmetix.ui.util.ActivityNavigator;

import app.text.ListDefaults;

import timber.log.Timber;

import app.main.inject.MainView;

import app.maps.MapsPresenter.MapsRouter;

import app.mvp.Presenter;

import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.ServiceDependencies;
import app.features.UserSession;
import app.features.VendorRepository;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposables;

import app.data.UserPreferences;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;

import kotlin.text.StringsKt;

import java.util.concurrent.atomic.AtomicReference;

public final class MainPresenter extends Presenter<MainView>
        implements ChatsRouter, MapsRouter, VendorsPageView {

    public final UserSession session;
    public final ActivityNavigator navigator;
    public final ConferenceSettings conferenceStatus;
    public final ServiceDependencies keyValueStore;
    public final VendorRepository attendeesRepository;
    public final AuthSession userRepository;
    public final FeatureFlags updateChecker;
    /**
     * -1 means no schedule item: for the SCHEDULE tab, showCurrentTab opens the detail screen only
     * when this is 0 or more.
     */
    public int scheduleItemId = -1;
    /**
     * Saved as the conference id just before the schedule detail screen opens.
     */
    public int scheduleRequestIndex = -1;
    /**
     * null stands for the conference main page; showCurrentTab matches any other value against the
     * four tabs.
     */
    public Tab currentTab;
    /**
     * Applied as the map page index only when it is positive, so null or 0 leave the page
     * unchanged.
     */
    public Integer pendingMapPosition;
    /**
     * These start out as placeholders, so onViewDetached can dispose all four
     * before any subscription exists.
     */
    public AtomicReference hereCountDisposable = (AtomicReference) Disposables.empty();
    public AtomicReference attendeesDisposable = (AtomicReference) Disposables.empty();
    public Disposable compositeDisposable = Disposables.disposed();
    public AtomicReference userDisposable = (AtomicReference) Disposables.empty();

    public MainPresenter(UserSession session, ActivityNavigator navigator,
                  ConferenceSettings conferenceStatus, ServiceDependencies keyValueStore,
                  VendorRepository attendeesRepository, AuthSession userRepository,
                  FeatureFlags updateChecker) {
        this.session = session;
        this.navigator = navigator;
        this.conferenceStatus = conferenceStatus;
        this.keyValueStore = keyValueStore;
        this.attendeesRepository = attendeesRepository;
        this.userRepository = userRepository;
        this.updateChecker = updateChecker;

        UserPreferences prefs = conferenceStatus.prefs;
        Boolean hasKickedUserOutOfConference = Boolean.FALSE;
        try {
            hasKickedUserOutOfConference = prefs.preferences.get("has_kicked_user_out_of_conference", Boolean.class,
                    hasKickedUserOutOfConference);
        } catch (ClassCastException e) {
            // A stored value of another type is logged and read as FALSE, so the reset below runs
            // and overwrites it with TRUE.
            Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                    "has_kicked_user_out_of_conference");
        }
        // Done only once: clear the selected conference and remember that it happened.
        if (!(Boolean) hasKickedUserOutOfConference) {
            // -1 is the no-conference value that routeToStartScreen tests before sending the user
            // to the conference list.
            conferenceStatus.saveConferenceId(-1);
            conferenceStatus.prefs.put(UserPreferences.PreferenceKey.hasKickedUserOutOfConference,
                    Boolean.TRUE
            );
        }
    }

    // region MainPresenter LifeCycle Methods

    @Override
    public final void onViewDetached() {
        ((Disposable) hereCountDisposable).dispose();
        ((Disposable) attendeesDisposable).dispose();
        // Dispose runs on all four fields even before any routing has happened. Once
        // routeToStartScreen has replaced the placeholders, this stops the maps and vendor
        // subscriptions so their callbacks no longer reach the detached view.
        compositeDisposable.dispose();
        ((Disposable) userDisposable).dispose();
    }

    // endregion

    // region MapsRouter implementation

    public final void setMapPosition(int position) {
        // Both fields are set before showCurrentTab, which reads them. For position 12 the map tab
        // (index 1) is selected and setPageIndex(12) runs; for 0 the tab is selected but the page
        // is left as it was.
        pendingMapPosition = position;
        currentTab = Tab.MAPS;
        showCurrentTab();
    }

    /**
     * A vendor's booth on the who's here page: the map page, at that booth's map.
     */
    @Override
    public final void showVendorMap(int boothId) {
        setMapPosition(boothId);
    }

    /**
     * The map page's back arrow: back to the conference main page.
     */
    @Override
    public final void onRefresh() {
        // A null tab makes showCurrentTab clear the tab selection and show the main page.
        currentTab = null;
        showCurrentTab();
    }

    // endregion

    // region Public Methods

    public final void routeToStartScreen() {
        // The remote value is compared with the fixed 284.0: 285 opens the update screen, while
        // 284 or less goes on to the sign-in and name checks.
        boolean updateAvailable =
                284.0 < updateChecker.remoteConfig.getDouble(updateChecker.prefixedKey("update_screen_version"));
        if (updateAvailable) {
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so back cannot return to
            // this screen.
            view.startActivity(new Intent(navigator.context, UpdateAppActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else if (!session.hasUserId()) {
            view.startActivity(new Intent(navigator.context, SocialAuthActivity.class));
            view.hideLoading();
        } else {
            Object firstName;
            try {
                // A missing name reads as null, and a value of another type is logged and read as
                // null; either way it becomes an empty string below.
                firstName = session.preferences.preferences.get("user_first_name", String.class, null);
            } catch (ClassCastException e) {
                Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                        "user_first_name");
                firstName = null;
            }
            String firstNameText = Strings.nullToEmpty((String) firstName);
            Object lastName = null;
            try {
                lastName = session.preferences.preferences.get("user_last_name", String.class, null);
            } catch (ClassCastException e) {
                Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                        "user_last_name");
            }
            String lastNameText = Strings.nullToEmpty((String) lastName);
            Joiner spaceJoiner = Joiner.on(" ");

            // Both parts are non-null by now, so the joined text is at least one space. "" and ""
            // give " ", which is blank and opens profile sign-up, while "Ann" and "" give "Ann ",
            // which passes.
            if (StringsKt.isBlank(spaceJoiner.skipNulls().join(firstNameText, lastNameText))) {
                // The sign-up screen receives the current user and, because the task is cleared,
                // replaces this one.
                view.startActivity(new Intent(navigator.context, ProfileSignUpActivity.class)
                        .putExtra(ProfileSignUpActivity.EXTRA_USER, session.getUser())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                view.hideLoading();
            } else if (conferenceStatus.getConferenceId() == -1) {
                navigator.openConferences(view);
                view.hideLoading();
            } else {
                // Storing the subscription here replaces the placeholder, so onViewDetached
                // disposes the live one. Results are handled on the main thread, where the stored
                // flag is true when the result is not empty. A failure is only logged, and the
                // view is not refreshed.
                hereCountDisposable = (AtomicReference) conferenceStatus.fetchConferenceMaps()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                conferenceWithMaps -> {
                                    conferenceStatus.prefs.put(UserPreferences.PreferenceKey.conferenceHasMaps, !conferenceWithMaps.isEmpty());
                                    view.refresh();
                                },
                                throwable -> Timber.w(throwable, "Failed to fetch conference maps")
                        );

                // Vendor results go to the ListDefaults handlers on the main thread, and this
                // subscription is also disposed on detach.
                attendeesDisposable = (AtomicReference) attendeesRepository.loadVendors(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ListDefaults.defaultSortOrder, ListDefaults.defaultLayout);
            }
        }
    }

    @Override
    public final void onLoadMore() {
        // Loading more only asks the view to refresh; no data is fetched here.
        view.refresh();
    }

    // endregion

    // region Helper Methods

    public final void clearTabSelection() {
        // Index 0 is what the main page and every tab but MAPS select; MAPS selects 1.
        view.setSelectedTab(0);
    }

    /**
     * Each branch except MAPS clears the tab selection first and then makes one view call.
     * currentTab is not changed here, so callers set it before calling.
     */
    public final void showCurrentTab() {
        if (currentTab == null) {
            clearTabSelection();
            view.showMainPage();
        } else if (currentTab == Tab.WHOS_HERE_ATTENDEES) {
            clearTabSelection();
            view.setSubtitle(AttendeesFragment.attendeesPage);
        } else if (currentTab == Tab.WHOS_HERE) {
            clearTabSelection();
            view.onBackPressed2();
        } else if (currentTab == Tab.SCHEDULE) {
            clearTabSelection();
            view.showMap();

            // A negative item stops after showMap. With item 7 and request index 3, conference id
            // 3 is saved and event 7 opens with request code 100.
            if (scheduleItemId < 0) {
                return;
            }

            conferenceStatus.saveConferenceId(scheduleRequestIndex);
            view.startActivityForResult(new Intent(navigator.context, ScheduleDetailActivity.class)
                    .putExtra(ScheduleDetailActivity.EXTRA_EVENT_ID, scheduleItemId), 100);
        } else if (currentTab == Tab.MAPS) {
            view.setSelectedTab(1);

            if (pendingMapPosition != null && pendingMapPosition > 0) {
                view.setPageIndex(pendingMapPosition);
            }
        }
    }

    // endregion

    public enum Tab {
        WHOS_HERE,
        WHOS_HERE_ATTENDEES,
        SCHEDULE,
        MAPS
    }

    /**
     * A registration link's token could not be unpacked: the user is told and goes to sign-in,
     * as for a link without a token.
     */
    public final void showLoadError() {
        // The loading indicator is hidden before the toast and the move to sign-in, since this
        // screen is being left.
        view.hideLoading();
        view.showLongToast(resources.getString(com.calmetix.R.string.something_went_wrong));
        navigator.openAuth(view);
    }

    /**
     * Has the attached screen rebuild its options menu (ActionDispatcher kind 27, after the
     * entries flag changed).
     */
    public final void refreshMenu() {
        // view is null while no screen is attached, and this is the one method here that checks it
        // before calling.
        if (view != null) {
            view.invalidateMenu();
        }
    }
}
