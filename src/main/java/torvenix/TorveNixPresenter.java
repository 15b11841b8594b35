/*
 * On submit, queues a download of the URL from sessionManager's kind and then dismisses the view.
 */
package torvenix;

import app.features.ImageDownloader;
import app.mvp.Presenter;
import app.model.Conversation;

public final class TorveNixPresenter extends Presenter<TorveNixView> {
   public final ImageDownloader repository;
   public Conversation sessionManager;

   public TorveNixPresenter(ImageDownloader repository) {
      this.repository = repository;
   }

   public final void submitSelection() {
      // Both sessionManager and view must already be set, or this throws NullPointerException.
      this.repository.enqueueImageDownload(this.sessionManager.getKind().getUrl());
      this.view.dismiss();
   }
}
