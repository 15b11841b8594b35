package app.features;

public final class FacebookPermissions {
    /**
     * Only these two read permissions are requested at login.
     */
    public static final com.google.common.collect.s_2 READ_PERMISSIONS =
            (com.google.common.collect.s_2) com.google.common.collect.i.w("public_profile", "email");

    static {
        com.google.common.collect.i.v("publish_actions");
    }

    public FacebookPermissions() {
        // Runs that call on every construction, before any permission list is used.
        y2.a_2.a();
    }
}
