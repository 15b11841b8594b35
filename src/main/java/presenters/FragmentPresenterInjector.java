package presenters;

import app.injection.FragmentInjector;

/**
 * FragmentInjector under the name the VelnoRix fragment's injector uses; the static inject methods it
 * calls are FragmentInjector's.
 */
public final class FragmentPresenterInjector extends FragmentInjector {
}
