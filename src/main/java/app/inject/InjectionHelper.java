package app.inject;

import base.BaseActivityInjector;

/**
 * BaseActivityInjector under the name the single-post activity's injector uses; the static inject methods it
 * calls are BaseActivityInjector's.
 */
public final class InjectionHelper extends BaseActivityInjector {
}
