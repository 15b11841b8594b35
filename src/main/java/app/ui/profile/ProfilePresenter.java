/*
 * Presenter for ProfileView that adds nothing to the base Presenter.
 */
package app.ui.profile;

import app.mvp.Presenter;
import app.profile.pager.ProfileView;

public final class ProfilePresenter extends Presenter<ProfileView> {
}
