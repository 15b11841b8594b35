package app.di.module;

import app.injection.FragmentInjector;
import app.mvp.Presenter;
import com.calmetix.ui.base.BaseFragment;
import javax.inject.Provider;

/**
 * FragmentInjector under the name the main page fragment's injector uses; the static inject methods it
 * calls are FragmentInjector's.
 */
public final class InjectorHelper extends FragmentInjector {

    public static void injectMainPagePresenter(BaseFragment instance, Provider<? extends Presenter> presenter) {
        injectPresenter(instance, presenter);
    }
}
