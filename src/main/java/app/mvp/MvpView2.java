package app.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.di.factory.AppComponent;

import java.util.UUID;

/**
 * P is a raw bound and C is unbounded (screens may name Object); MvpHelper casts C to Component.
 */
public interface MvpView2<P extends Presenter,
    C> extends MvpView<P, C> {

  /**
   * MvpHelper calls this first, before it resolves the component or the presenter.
   */
  void onBindViews();

  /**
   * MvpHelper calls this only while the presenter is not yet initialized, then marks it
   * initialized.
   */
  void onUnbindViews();

  /**
   * Returns the unique identifier that is used to retrieve a component
   * between configuration changes
   */
  UUID getComponentId();

  /**
   * Returns the activity that is inflating the view
   */
  Activity getActivity2();

  /**
   * Sets the component that holds a reference to the presenter
   */
  void setComponent(C component);

  /**
   * Returns the component that holds a reference to the presenter in order to survive config changes
   */
  C getComponent();

  /**
   * Sets the unique identifier of the component
   */
  void setComponentId(UUID id);

  /**
   * Returns the layoutId that will be used to inflate the view
   */
  int getLayoutId();

  /**
   * Read by MvpHelper right after Component.attach, so attach must have set the presenter by then.
   */
  P getPresenter();

  /**
   * Displays a toast message to the user with short length
   */
  void showToast(String message);

  /**
   * Displays a toast message to the user  with long length
   */
  void showLongToast(String message);

  /**
   * Starts a new activity with the provided intent
   */
  void startActivity(Intent intent);

  /**
   * Starts a new activity with the provided intent
   */
  void startActivityForResult(Intent intent, int requestCode);

  /**
   * Starts a new activity with the provided intent
   */
  void startActivityForResult(Intent intent, int requestCode, Bundle options);

  /**
   * True between onSaveInstanceState and the next onResume; decides whether detach keeps the
   * component.
   */
  boolean isStateSaved();

  /**
   * Factory method that builds the component giving access to the presenter
   */
  C createComponent(AppComponent appComponent);

  /**
   * The activity hosting this view (the activity itself, or a fragment's activity), for the
   * presenters that build list items or start SDK flows with it.
   */
  default Activity getHostActivity() {
    return getActivity2();
  }
}
