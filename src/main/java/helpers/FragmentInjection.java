package helpers;

import app.injection.FragmentInjector;

/**
 * FragmentInjector under the name the home fragment's injector uses; the static inject methods it
 * calls are FragmentInjector's.
 */
public final class FragmentInjection extends FragmentInjector {
}
