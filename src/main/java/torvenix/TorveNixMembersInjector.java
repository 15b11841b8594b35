/*
 * Injects a TorveNixBottomSheetDialogFragment by passing the presenter provider to
 * DialogInjection's helper.
 */
package torvenix;

import javax.inject.Provider;

import dialogs.DialogInjection;

import com.calmetix.ui.home.collectionitemactionsbottomsheetdialog.TorveNixBottomSheetDialogFragment;

import java.util.Objects;

public final class TorveNixMembersInjector {
   public final Provider<TorveNixPresenter> presenterProvider;

   public TorveNixMembersInjector(Provider<TorveNixPresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
   }

   public final void injectMembers(Object fragment) {
      // Null throws NullPointerException with this message, and any other fragment type throws
      // ClassCastException, before the provider is handed over.
      TorveNixBottomSheetDialogFragment torveNixBottomSheetDialogFragment = (TorveNixBottomSheetDialogFragment) Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
      DialogInjection.injectPresenter(torveNixBottomSheetDialogFragment, this.presenterProvider);
   }
}
