/*
 * Forwards a long press on a single-post row to the presenter's post long-press handling and
 * consumes the event.
 */
package app.singlepost.wiring;

import android.view.View;

import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;

public final class SinglePostItemLongClickListener implements View.OnLongClickListener {
  public final SinglePostItem item;

  @Override public final boolean onLongClick(View it) {
    ((SinglePostPresenter) item.listener).showPostLongPress();
    // True stops a click from also firing after the long press.
    return true;
  }

  public SinglePostItemLongClickListener(SinglePostItem item) {
    this.item = item;
  }
}
