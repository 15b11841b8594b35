package app.singlepost.wiring;

import com.calmetix.ui.home.singlepost.SinglePostActivity;

import app.arguments.StarterArgs;
import app.starter.BaseStarter;

/**
 * Starts the single-post screen by asking the activity's presenter to reload, so the presenter
 * must already be injected before start() runs.
 */
public final class SinglePostStarter extends BaseStarter {
  public final SinglePostActivity activity;

  @Override public final void start() {
    activity.presenter.reload();
  }

  public SinglePostStarter(SinglePostActivity activity, StarterArgs args) {
    // Arguments are handed to the base starter before the activity field is set.
    super(args);
    this.activity = activity;
  }
}
