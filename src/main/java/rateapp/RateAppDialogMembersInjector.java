/*
 * Member injector for the rate-app dialog: it casts its argument to RateAppDialogFragment and
 * passes the presenter provider to FragmentInjector.injectPresenter.
 */
package rateapp;

import app.injection.FragmentInjector;

import com.calmetix.ui.dialog.rateappdialog.RateAppDialogFragment;

import javax.inject.Provider;

public final class RateAppDialogMembersInjector {
    public final Provider<RateAppPresenter> presenterProvider;

    public RateAppDialogMembersInjector(Provider<RateAppPresenter> provider) {
        this.presenterProvider = provider;
    }

    public final void injectMembers(Object obj) {
        RateAppDialogFragment rateAppDialogFragment = (RateAppDialogFragment) obj;
        // A null target is rejected with NullPointerException; an object of another type has
        // already failed the cast.
        if (rateAppDialogFragment != null) {
            FragmentInjector.injectPresenter(rateAppDialogFragment, this.presenterProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
