package app.notifications;

import app.injection.FragmentInjector;
import app.mvp.Presenter;
import com.calmetix.ui.notifications.NotificationsFragment;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Sets a NotificationsFragment's presenter from its component's memoized presenter provider.
 */
public final class NotificationsFragmentMembersInjector {
    public final Provider<? extends Presenter> presenterProvider;

    public NotificationsFragmentMembersInjector(Provider<? extends Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public final void injectMembers(Object instance) {
        NotificationsFragment fragment = (NotificationsFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        FragmentInjector.injectPresenter(fragment, presenterProvider);
    }
}
