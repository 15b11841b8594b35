package app.members;

import base.BaseActivityInjector;

/**
 * BaseActivityInjector under the name ProfileSignUpInjector uses; the static inject methods it
 * calls are BaseActivityInjector's.
 */
public final class ActivityMembers extends BaseActivityInjector {
}
