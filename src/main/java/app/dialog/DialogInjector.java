package app.dialog;

import app.injection.FragmentInjector;

/**
 * FragmentInjector under the name the comment bottom sheet's injector uses; the static inject methods it
 * calls are FragmentInjector's.
 */
public final class DialogInjector extends FragmentInjector {
}
