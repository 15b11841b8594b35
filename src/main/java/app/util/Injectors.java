package app.util;

import app.injection.FragmentInjector;
import app.mvp.Presenter;
import com.calmetix.ui.base.BaseFragment;
import javax.inject.Provider;

/**
 * FragmentInjector under the name the attendees page fragment's injector uses; the static inject methods it
 * calls are FragmentInjector's.
 */
public final class Injectors extends FragmentInjector {

    public static void injectFragment(BaseFragment instance, Provider<? extends Presenter> presenter) {
        injectPresenter(instance, presenter);
    }
}
