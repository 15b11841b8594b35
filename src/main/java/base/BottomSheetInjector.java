package base;

import app.injection.FragmentInjector;

/**
 * FragmentInjector under the name the post actions bottom sheet's injector uses; the static inject methods it
 * calls are FragmentInjector's.
 */
public final class BottomSheetInjector extends FragmentInjector {
}
