/*
 * Sets a SettingsFragment's presenter field from the component's presenter provider.
 */
package app.settings2;

import java.util.Objects;

import app.mvp.MvpPreferenceFragment;

public final class SettingsFragmentMembersInjector
{
    public final javax.inject.Provider<SettingsPresenter> presenterProvider;
    
    public SettingsFragmentMembersInjector(javax.inject.Provider<SettingsPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public final void injectMembers(Object o)
    {
        MvpPreferenceFragment fragment = (SettingsFragment) o;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        // SettingsComponent passes its DoubleCheck-wrapped provider here, so this is the same
        // instance getPresenter returns.
        fragment.presenter = presenterProvider.get();
    }
}
