package injection;

import base.BaseActivityInjector;

/**
 * BaseActivityInjector under the name the auth, gallery, access-code and conference-detail
 * activities' injectors use; the static inject methods it
 * calls are BaseActivityInjector's.
 */
public final class ActivityInjection extends BaseActivityInjector {
}
