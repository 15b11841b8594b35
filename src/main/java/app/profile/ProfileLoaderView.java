package app.profile;

/**
 * The part of the email sign-in screen that follows the form's validity: its login button is
 * enabled, and coloured, only while the email and password are valid.
 */
public interface ProfileLoaderView {
    void setActionEnabled(boolean enabled);

    /**
     * Takes a colour resource id.
     */
    void setActionColor(int colorRes);
}
