/*
 * Holds the Facebook read-permission names, public_profile and email, as one shared immutable
 * list.
 */
package app.features;

public final class FacebookPermissions {
    public static final com.google.common.collect.ImmutableList READ_PERMISSIONS =
            (com.google.common.collect.ImmutableList) com.google.common.collect.ImmutableList.of("public_profile", "email");

    static {
        com.google.common.collect.ImmutableList.of("publish_actions");
    }

    public FacebookPermissions() {
        com.facebook.AccessToken.getCurrentAccessToken();
    }
}
