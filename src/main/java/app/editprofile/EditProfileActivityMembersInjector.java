/*
 * Fills an EditProfileActivity's toolbar delegate, presenter and conference settings by handing
 * each provider to ActivityMemberInjector. All three go in, in that order, after a cast and a null
 * check on the target.
 */
package app.editprofile;

import com.calmetix.ui.profile.editprofile.EditProfileActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.activity.ActivityMemberInjector;
import app.features.ConferenceSettings;
import javax.inject.Provider;

public final class EditProfileActivityMembersInjector {
  public final Provider<ToolbarDelegate> toolbarDelegateProvider;

  public final Provider<EditProfilePresenter> presenterProvider;

  public final Provider<ConferenceSettings> repositoryProvider;

  public EditProfileActivityMembersInjector(Provider<ToolbarDelegate> toolbarDelegateProvider,
      Provider<EditProfilePresenter> presenterProvider,
      Provider<ConferenceSettings> repositoryProvider) {
    this.toolbarDelegateProvider = toolbarDelegateProvider;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public final void injectMembers(Object obj) {
    // A wrong type throws ClassCastException here, before the null check; only null reaches the
    // NullPointerException.
    EditProfileActivity injectee = (EditProfileActivity) obj;
    if (injectee == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order is toolbar delegate, then presenter, then settings; nothing else is injected.
    ActivityMemberInjector.injectToolbarDelegate(injectee, toolbarDelegateProvider);
    ActivityMemberInjector.injectPresenter(injectee, presenterProvider);
    ActivityMemberInjector.injectRepository(injectee, repositoryProvider);
  }
}
