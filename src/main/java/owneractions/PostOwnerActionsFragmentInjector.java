package owneractions;

import app.injection.FragmentInjector;
import app.mvp.Presenter;
import com.calmetix.ui.home.postowneractionsbottomsheet.PostOwnerActionsBottomSheetDialogFragment;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Sets a PostOwnerActionsBottomSheetDialogFragment's presenter from its component's memoized presenter provider.
 */
public final class PostOwnerActionsFragmentInjector {
    public final Provider<? extends Presenter> presenterProvider;

    public PostOwnerActionsFragmentInjector(Provider<? extends Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public final void injectMembers(Object instance) {
        PostOwnerActionsBottomSheetDialogFragment fragment = (PostOwnerActionsBottomSheetDialogFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        FragmentInjector.injectPresenter(fragment, presenterProvider);
    }
}
