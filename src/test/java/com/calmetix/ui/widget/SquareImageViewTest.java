package com.calmetix.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareImageViewTest {

  @Test public void heightFollowsMeasuredWidth() {
    SquareImageView view = new SquareImageView(RuntimeEnvironment.getApplication(), null);
    view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
    assertEquals(300, view.getMeasuredWidth());
    assertEquals(300, view.getMeasuredHeight());
  }
}
