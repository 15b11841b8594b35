package dialogs;

import app.injection.FragmentInjector;

/**
 * FragmentInjector under the name the collection item bottom sheet's injector uses; the static inject methods it
 * calls are FragmentInjector's.
 */
public final class DialogInjection extends FragmentInjector {
}
