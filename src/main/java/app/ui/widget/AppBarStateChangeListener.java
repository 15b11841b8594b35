package app.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's scroll offset into three states and reports only the changes: EXPANDED
 * at offset 0, COLLAPSED once the whole scroll range is used, IDLE in between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

  public enum State {
    EXPANDED,
    COLLAPSED,
    IDLE
  }

  /**
   * The last state reported; IDLE before the first offset arrives.
   */
  public State currentState = State.IDLE;

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    State state;
    if (verticalOffset == 0) {
      state = State.EXPANDED;
    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
      state = State.COLLAPSED;
    } else {
      state = State.IDLE;
    }
    if (state != currentState) {
      currentState = state;
      onStateChanged(state);
    }
  }

  public abstract void onStateChanged(State state);
}
