/*
 * Gives the actions bottom sheet its presenter by passing a presenter provider to
 * BottomSheetInjector.
 */
package app.garsavel;

import com.calmetix.ui.home.postnonowneractionsbottomsheet.GarsaVelActionsBottomSheetDialogFragment;

import java.util.Objects;

import base.BottomSheetInjector;

public final class GarsaVelSheetMembersInjector
{
    public final javax.inject.Provider<GarsaVelActionsPresenter> presenterProvider;

    public GarsaVelSheetMembersInjector(javax.inject.Provider<GarsaVelActionsPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public final void injectMembers(Object o)
    {
        GarsaVelActionsBottomSheetDialogFragment fragment = (GarsaVelActionsBottomSheetDialogFragment) o;
        // A null passes the cast unchanged and is reported here with a message. Any other
        // non-sheet object fails at the cast.
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        BottomSheetInjector.injectPresenter(fragment, presenterProvider);
    }
}
