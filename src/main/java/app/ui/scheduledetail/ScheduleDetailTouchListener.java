/*
 * Turns a finger lift on a view of ScheduleDetailActivity into a call to onRatingClicked on the
 * activity's presenter, cast to SchedulePresenter. It returns true for every event, so this
 * listener consumes the whole gesture.
 */
package app.ui.scheduledetail;

import android.view.MotionEvent;
import android.view.View;

import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.schedule.detail.ScheduleDetailActivity;

import java.util.Objects;

public final class ScheduleDetailTouchListener implements View.OnTouchListener {
   public final ScheduleDetailActivity scheduleDetail;

   public ScheduleDetailTouchListener(ScheduleDetailActivity scheduleDetail) {
      this.scheduleDetail = scheduleDetail;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      BaseActivity activity = this.scheduleDetail;
      String extraEvent = ScheduleDetailActivity.EXTRA_EVENT;
      Objects.requireNonNull(activity);
      // Action 1 is MotionEvent.ACTION_UP, so the call happens once, when the finger lifts, not on
      // down or move.
      if (event.getAction() == 1) {
         ((SchedulePresenter)activity.presenter).onRatingClicked();
      }

      return true;
   }
}
