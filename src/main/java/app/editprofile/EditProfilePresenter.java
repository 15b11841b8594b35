/*
 * Feeds the edit-profile screen from the stored user: names, email, avatar, organization, plus
 * class year, location and website read from preferences by string key. Each preference read falls
 * back to a default and logs a warning through Timber when the stored value has the wrong type.
 * Picked or typed interests go through saveInterests, which trims the text and refreshes the view.
 * These methods use view with no null check, so they run only while a view is attached.
 */
package app.editprofile;

import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.util.ActivityNavigator;

import app.data.UserPreferences;

import com.google.common.base.Strings;

import errors.Tracker;
import app.features.AutocompleteGateway;
import app.features.FeatureFlags;
import app.features.UserSession;

import app.model.User;

import app.analytics.AnalyticsEvents;
import timber.log.Timber;
import app.attachment.ui.AttachmentPresenter;

public final class EditProfilePresenter extends AttachmentPresenter<EditProfileView>
    implements SimpleMessageDialog.Listener {
  public final FeatureFlags featureFlags;
  /**
   * The stored user, the same session as repository; the screen compares the form with it.
   */
  public final UserSession session;

  /**
   * config goes both to the superclass and into session, while the AutocompleteGateway parameter
   * named session goes to the superclass only.
   */
  public EditProfilePresenter(ActivityNavigator util, UserSession config, Tracker analytics,
      AutocompleteGateway session, FeatureFlags featureFlags) {
    super(util, config, analytics, session);
    this.featureFlags = featureFlags;
    this.session = config;
  }

  @Override public final void onPositiveClick(String tag) {
    view.dismiss();
  }

  @Override public final void onViewAttached() {
    super.onViewAttached();
    // A null first name becomes empty; the last name is passed on unchanged.
    view.showMessage(Strings.nullToEmpty(repository.getFirstName()));
    view.showError(repository.getLastName());
  }

  @Override public final void onStart() {
    view.showMessage2(repository.getEmail());
  }

  @Override public final String getTitle() {
    UserPreferences preferences = repository.preferences;
    // The -1 default is under the 1000 cutoff below, so a missing or mistyped year gives an empty
    // title.
    Integer classYear = -1;
    try {
      classYear = preferences.preferences.get("user_class_year", Integer.class, classYear);
    } catch (ClassCastException e) {
      Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "user_class_year");
    }
    int year = (Integer) classYear;
    // values below 1000 are not real years
    return year < 1000 ? "" : String.valueOf(year);
  }

  @Override public final String getSubject() {
    UserPreferences preferences = repository.preferences;
    Object location = null;
    try {
      // A mistyped location leaves null here, which becomes an empty string on return.
      location = preferences.preferences.get("user_location", String.class, null);
    } catch (ClassCastException e) {
      Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "user_location");
    }
    return Strings.nullToEmpty((String) location);
  }

  @Override public final String getEmptyMessage() {
    UserPreferences preferences = repository.preferences;
    Object website = "";
    try {
      // Falls back to the empty-string default on a wrong type.
      website = preferences.preferences.get("user_website", String.class, "");
    } catch (ClassCastException e) {
      Timber.w(e, "Unable to get data for key \"%s\"... falling back to default", "user_website");
    }
    return (String) website;
  }

  public final void onDestroy() {}

  @Override public final void onVideoSelected(User user) {
    view.showProfile(user);
  }

  /**
   * The avatar URL is returned as stored, with no null-to-empty step unlike getDescription.
   */
  @Override public final String getSubtitle() {
    return repository.getAvatarUrl();
  }

  @Override public final String getDescription() {
    return Strings.nullToEmpty(repository.getOrganization());
  }

  @Override public final AnalyticsEvents getRequest() {
    return AnalyticsEvents.EDIT_PROFILE;
  }

  /**
   * Trims first, so " chess " is shown as "chess"; the view is cleared before the trimmed text is
   * set and shown. A null argument throws NullPointerException on trim.
   */
  public final void saveInterests(String interests) {
    String trimmed = interests.trim();
    view.clearInterests();
    view.setInterestText(trimmed);
    view.showInterests(trimmed);
  }

  /**
   * Cancel on the leave confirmation keeps the screen open; the dialog closes itself.
   */
  @Override public final void onNegativeClick() {
    timber.log.Timber.d("Leaving the profile editor cancelled");
  }

  /**
   * The stored city, as the form shows it.
   */
  public final String getCity() {
    // City is the user_location preference, so it matches getSubject exactly.
    return getSubject();
  }

  public final String getOrganization() {
    // Same result as getDescription.
    return Strings.nullToEmpty(repository.getOrganization());
  }
}
