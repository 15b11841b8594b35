/*
 * Acts as an RxJava Consumer for an UploadService, with kind choosing the branch. Kind 0 expects a
 * PollBase and finishes a successful upload. Any other kind expects a Throwable and hands it, with
 * the service's last intent, to handleError. A value of the wrong type throws ClassCastException.
 */
package app.injection;

import android.content.Intent;

import com.calmetix.service.UploadService;

import app.features.AnalyticsTracker;
import io.reactivex.functions.Consumer;
import app.model.PollBase;

public final class UploadServiceConsumer implements Consumer {
   public final int kind;
   public final UploadService service;

   public UploadServiceConsumer(UploadService service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
      case 0:
         UploadService uploadService = this.service;
         PollBase poll = (PollBase)value;
         uploadService.analytics.track(AnalyticsTracker.Event.UPLOAD.name);
         // Both notifications use foreground id 1, so the completed one replaces the progress
         // notification that was just shown at 100.
         uploadService.startForeground(1, uploadService.notifications.buildProgressNotification(uploadService, 100));
         // The completed notification gets the post id when it is present, otherwise the poll id.
         uploadService.startForeground(1, uploadService.notifications.buildCompletedNotification(uploadService, poll.getPostId() == null ? poll.getPollId() : poll.getPostId().intValue(), uploadService.conferenceId));
         // Passing false ends the foreground state but keeps the completed notification on screen.
         uploadService.stopForeground(false);
         uploadService.sendBroadcast((new Intent()).setAction(UploadService.ACTION_UPLOAD_COMPLETED));
         return;
      default:
         UploadService failedService = this.service;
         failedService.handleError((Throwable)value, failedService.lastIntent);
         return;
      }
   }
}
