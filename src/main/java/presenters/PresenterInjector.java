package presenters;

import app.injection.FragmentInjector;

/**
 * FragmentInjector under the name the schedule fragment's injector uses; the static inject methods it
 * calls are FragmentInjector's.
 */
public final class PresenterInjector extends FragmentInjector {
}
