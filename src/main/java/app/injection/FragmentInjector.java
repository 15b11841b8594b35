package app.injection;

import app.mvp.MvpFragment;
import app.mvp.MvpPreferenceFragment;
import app.mvp.MvpSupportFragment;
import app.mvp.Presenter;

import com.calmetix.ui.base.BaseFragment;

import javax.inject.Provider;

/**
 * Sets the presenter field of the app's fragment bases. The fragments' *MembersInjector classes
 * call these static methods; the provider is read once per injection, so a memoized provider
 * gives the fragment the presenter its component holds.
 *
 * Components also take an instance as the screen's module: the presenter factories only
 * null-check it.
 */
public class FragmentInjector {

    public static void injectPresenter(BaseFragment instance, Provider<? extends Presenter> presenter) {
        instance.presenter = presenter.get();
    }

    public static void injectPresenter(MvpSupportFragment instance, Provider<? extends Presenter> presenter) {
        instance.presenter = presenter.get();
    }

    public static void injectPresenter(MvpFragment instance, Provider<? extends Presenter> presenter) {
        instance.presenter = presenter.get();
    }

    public static void injectPresenter(MvpPreferenceFragment instance, Provider<? extends Presenter> presenter) {
        instance.presenter = presenter.get();
    }

    /**
     * Same as injectPresenter, under the name the profile pager's injector uses.
     */
    public static void injectProvider(BaseFragment instance, Provider<? extends Presenter> presenter) {
        injectPresenter(instance, presenter);
    }
}
