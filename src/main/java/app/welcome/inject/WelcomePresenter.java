/*
 * Drives the splash screen: when the view attaches it picks one of three logo setups, then starts
 * a timer that fires a UI callback after a delay read from resources. gwSplash is checked before
 * quiltspace, and the conference-logo path runs when neither is set. Detaching disposes the timer.
 */
package app.welcome.inject;

import app.analytics.AnalyticsEvents;

import app.mapping.UiCallbackDispatcher;

import com.calmetix.R;
import com.calmetix.ui.util.ActivityNavigator;

import app.data.UserPreferences;

import io.reactivex.disposables.Disposable;

import app.features.ConferenceSettings;

import com.google.common.base.Strings;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import app.model.Event;

import app.mvp.Presenter;

import io.reactivex.Single;

import io.reactivex.disposables.Disposables;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class WelcomePresenter extends Presenter<WelcomeView> {
    public Event conference;
    /**
     * Starts as an empty disposable so onViewDetached can dispose it even when no timer was
     * scheduled.
     */
    public Disposable dismissTimer = Disposables.empty();
    public final ActivityNavigator utils;
    /**
     * These flags and conference are read in onViewAttached, so they must be set before the view
     * attaches.
     */
    public boolean gwSplash;
    public boolean quiltspace;
    public final ConferenceSettings settings;

    public WelcomePresenter(ConferenceSettings conferenceSettings, ActivityNavigator activityNavigator) {
        this.settings = conferenceSettings;
        this.utils = activityNavigator;
    }

    public final void scheduleDismiss() {
        int integer;
        // The delay is in milliseconds, and quiltspace picks its resource even when gwSplash chose
        // the layout, so with both flags true the gw splash uses the quiltspace delay.
        if (this.quiltspace) {
            integer = this.resources.getInteger(R.integer.quiltspace_screen_dismiss);
        } else {
            integer = this.resources.getInteger(R.integer.welcome_screen_dismiss);
        }
        // Success is delivered on the main thread to a UiCallbackDispatcher bound to this
        // presenter; errors are only logged.
        this.dismissTimer = Single.timer((long) integer, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new UiCallbackDispatcher(this, 7), throwable -> Timber.e(throwable));
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.SPLASH_SCREEN;
    }

    @Override
    public final void onViewAttached() {
        String str;
        if (this.gwSplash) {
            ((WelcomeView) this.view).setLogoDrawable(R.drawable.gw_splash_screen);
            ((WelcomeView) this.view).showSplash();
            scheduleDismiss();
        } else if (this.quiltspace) {
            ((WelcomeView) this.view).setLogoPadding(this.resources.getDimensionPixelSize(R.dimen.conference_logo_padding));
            ((WelcomeView) this.view).setLogoDrawable(R.drawable.logo);
            ((WelcomeView) this.view).animateLogo();
            scheduleDismiss();
        } else {
            Event event = this.conference;
            if (event != null) {
                // With a conference, its category serves as the logo URL and setDefaultLogo is
                // skipped.
                str = event.getCategory();
            } else {
                UserPreferences userPreferences = this.settings.prefs;
                Object value = "";
                try {
                    // If reading the key as a String throws ClassCastException, the empty default
                    // stays and a warning is logged.
                    value = userPreferences.preferences.get("conference_splash_logo", String.class, "");
                } catch (ClassCastException e) {
                    Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "conference_splash_logo");
                }
                str = (String) value;
                ((WelcomeView) this.view).setDefaultLogo(this.settings.getPrimaryColor());
            }
            // A null or empty URL skips loading, leaving only the default logo from the preference
            // path.
            if (!Strings.isNullOrEmpty(str)) {
                ((WelcomeView) this.view).loadLogoUrl(str);
            }
            scheduleDismiss();
        }
    }

    @Override
    public final void onViewDetached() {
        this.dismissTimer.dispose();
    }
}
