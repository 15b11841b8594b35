package app.mvp;

import android.content.res.Resources;

import app.analytics.AnalyticsEvents;
import app.feed.presenter.BaseDisposable;
import app.features.AnalyticsTracker2;

import java.util.HashMap;
import java.util.Objects;

/**
 * Survives configuration changes inside its component, so the view field is null between detach
 * and attach.
 */
public abstract class Presenter<V extends MvpView2> {

  public V view;
  public AnalyticsTracker2 requestScheduler;
  public Resources resources;

  /**
   * Keyed by the disposable's class name, so a second callback of the same class replaces the
   * first.
   */
  public final HashMap<String, BaseDisposable> callbacks = new HashMap<>();
  /**
   * Set by MvpHelper after the first attach, so one-time setup is skipped on later attaches.
   */
  public boolean initialized;

  /**
   * Attaches a view to the presenter
   *
   * @param view View instance attached to this presenter
   */
  public final void attachView(V view) {
    this.view = view;
    onViewAttached();

    // Only checks that no stored callback is null; nothing is resubscribed here.
    if (!callbacks.isEmpty()) {
      for (BaseDisposable value : callbacks.values()) {
        Objects.requireNonNull(value);
      }
    }
  }

  /**
   * Detaches the current view from the presenter
   */
  public final void detachView() {
    this.view = null;
    onViewDetached();

    // Disposes every callback on detach but keeps the entries, which are cleared only when the
    // component is not kept.
    if (!callbacks.isEmpty()) {
      for (BaseDisposable value : callbacks.values()) {
        value.dispose();
      }
    }
  }

  public void bindActivity(MvpView mainActivity) {
  }

  public Class<? extends MvpView> getViewClass() {
    return null;
  }

  /**
   * Called when a view is attached to the presenter
   */
  public void onViewAttached() {
    // override onViewAttached in subclasses
  }

  /**
   * Called when the view is detached from the presenter
   */
  public void onViewDetached() {
    // override onViewDetached in subclasses
  }

  public AnalyticsEvents getRequest() {
    return null;
  }

  /**
   * Calls when activity or fragment is paused
   */
  public void onPause() {
    // override onPause in subclasses
  }

  /**
   * Calls when activity or fragment is resumed
   */
  public void onResume() {
    // override onResume in subclasses
  }

  /**
   * Tracks the screen request, if any, and then calls onResume
   */
  public final void resume() {
    // getRequest is called twice, so overrides should return the same value each time;
    // requestScheduler must be set whenever it returns non-null.
    if (getRequest() != null)
      requestScheduler.trackScreen(getRequest());
    onResume();
  }

  public void onStart() {
  }

  /**
   * A null disposable throws NullPointerException at getClass.
   */
  public final void registerCallback(BaseDisposable disposable) {
    callbacks.put(disposable.getClass().getName(), disposable);
  }

  /**
   * Reports events through the injected analytics tracker (requestScheduler), as resume does for
   * the screen.
   */
  public final ScreenTracker tracker = new ScreenTracker();

  public final class ScreenTracker {
    public void trackEvent(AnalyticsEvents event) {
      requestScheduler.trackScreen(event);
    }
  }
}
