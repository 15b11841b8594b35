package support;

import app.injection.FragmentInjector;
import app.mvp.Presenter;
import com.calmetix.ui.base.BaseFragment;
import javax.inject.Provider;

/**
 * FragmentInjector under the name the maps fragment's injector uses; the static inject methods it
 * calls are FragmentInjector's.
 */
public final class FragmentMembersInjector extends FragmentInjector {

    public static void injectPresenterProvider(BaseFragment instance, Provider<? extends Presenter> presenter) {
        injectPresenter(instance, presenter);
    }
}
