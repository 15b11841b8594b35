package app.dorlalin.inject;

import com.calmetix.ui.dorlalin.DorlalinFragment;
import com.calmetix.ui.dorlalin.DorlalinPresenter;

import app.injection.FragmentInjector;

/**
 * Sets the presenter on a DorlalinFragment from the provider; a null target is rejected before
 * any injection happens.
 */
public final class DorlalinFragmentMembersInjector {
    public final javax.inject.Provider<DorlalinPresenter> presenterProvider;

    public DorlalinFragmentMembersInjector(javax.inject.Provider<DorlalinPresenter> provider)
    { presenterProvider = provider; }

    public final void injectMembers(Object obj)
    {
        // The cast runs before the null check, so a non-null object of another type throws
        // ClassCastException, not the message below.
        DorlalinFragment fragment = (DorlalinFragment) obj;
        if (fragment != null)
        {
            FragmentInjector.injectPresenter(fragment, presenterProvider);
        } else
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }

}
