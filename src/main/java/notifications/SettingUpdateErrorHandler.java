/*
 * Error consumer for a failed notification setting update. It keeps the value that was sent and
 * its type, and on failure it shows a message and sets the matching switch back to the opposite
 * value.
 */
package notifications;

import com.calmetix.R;


import io.reactivex.functions.Consumer;

public final class SettingUpdateErrorHandler implements Consumer {
   public final NotificationSettingsPresenter presenter;
   public final boolean enabled;
   public final int notificationType;

   public SettingUpdateErrorHandler(NotificationSettingsPresenter presenter, boolean enabled, int notificationType) {
      this.presenter = presenter;
      this.enabled = enabled;
      this.notificationType = notificationType;
   }

   @Override
   public final void accept(Object throwable) {
      NotificationSettingsPresenter presenter = this.presenter;
      boolean enabled = this.enabled;
      int notificationType = this.notificationType;
      NotificationSettingsView view = presenter.view;
      // When the view is detached, nothing is shown or reset.
      if (view != null) {
         view.showMessage(presenter.resources.getString(R.string.failed_to_update_your_setting));
         // Put the switch back to the state it had before the failed update
         switch (notificationType - 1) {
            case 0:
               presenter.view.setCommentedPostChecked(!enabled);
               break;
            // Example: turning liked post on sends enabled true with type 2, so case 1 calls
            // setLikedPostChecked(false). Setting a switch from code does not fire its change
            // listener, so no new update is sent.
            case 1:
               presenter.view.setLikedPostChecked(!enabled);
               break;
            case 2:
               presenter.view.setLikedCommentChecked(!enabled);
               break;
            case 6:
               presenter.view.setKonnectionRequestChecked(!enabled);
               break;
            case 7:
               presenter.view.setKonnectionAcceptedChecked(!enabled);
               break;
            // Types 4 and 6 have no case here, so they throw after the message has been shown.
            default:
               throw new IllegalArgumentException(new StringBuilder("Unsupported notification type ")
                       .append(notificationType).toString());
         }
      }
   }
}
