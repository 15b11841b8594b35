/*
 * Framework preference-screen base that ties its lifecycle to a presenter through MvpHelper. It
 * inflates no layout and binds no views; onViewCreated hands off to onPreferencesReady, and the
 * presenter is attached in onActivityCreated after the host activity's presenter may be bound.
 * Component id and state-saved handling follow the other MVP fragments.
 */
package app.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.Toast;

import com.calmetix.ui.base.BaseActivity;

import java.util.UUID;

public abstract class MvpPreferenceFragment<P extends Presenter,
    C> extends PreferenceFragment implements MvpView2<P, C> {

  public boolean stateSaved;
  public P presenter;
  public C component;
  public UUID componentId;

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Binds the activity's presenter only when this presenter's view class matches it; the host
    // must be a BaseActivity or the cast throws.
    if (getPresenter().getViewClass() != null
        && getPresenter().getViewClass().isAssignableFrom(((BaseActivity)getActivity()).presenter.getClass()))
      getPresenter().bindActivity((MvpView)((BaseActivity)getActivity()).presenter);

    presenter.attachView(this);
    // The activity is locked to portrait after the view is attached.
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MvpHelper.attach(this, savedInstanceState);
  }

  @Override
  public final void onDestroy() {
    // Detach runs before super.onDestroy here, the reverse of the other MVP fragments.
    MvpHelper.detach(this);
    super.onDestroy();
  }

  @Override
  public final void onDestroyView() {
    // detachView also runs in onDestroy and onDetach, so registered callbacks are disposed on each
    // of these calls.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    presenter.detachView();
  }

  @Override
  public final void onPause() {
    presenter.onPause();
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    stateSaved = false;
    // Calls onViewAttached directly rather than resume(), so no screen request is tracked and
    // onResume is not invoked.
    presenter.onViewAttached();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    stateSaved = true;
    MvpHelper.saveState(this, outState);
  }

  @Override
  public final void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public final void onStop() {
    super.onStop();

    presenter.getClass();
  }

  @Override
  public final void showToast(String text) {
    MvpHelper.showToast(getActivity(), text, Toast.LENGTH_SHORT);
  }

  @Override
  public final void showLongToast(String text) {
    MvpHelper.showToast(getActivity(), text, Toast.LENGTH_LONG);
  }

  public final boolean isInstanceStateSaved() {
    return stateSaved;
  }

  @Override
  public final P getPresenter() {
    return presenter;
  }

  @Override
  public final void setComponent(C component) {
    this.component = component;
  }

  @Override
  public final C getComponent() {
    return component;
  }

  @Override
  public final Context getContext() {
    return getActivity();
  }

  @Override
  public final UUID getComponentId() {
    return componentId;
  }

  @Override
  public final Activity getActivity2() {
    return getActivity();
  }

  /**
   * Sets the identifier of the component
   */
  @Override
  public final void setComponentId(UUID id) {
    this.componentId = id;
  }

  // The base implementation is not called; subclasses set up the preferences here
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    onPreferencesReady(savedInstanceState);
  }

  /**
   * Called first when the view is attached by MvpHelper
   */
  @Override
  public final void onBindViews() {
    // Do nothing
  }

  @Override
  public final void onUnbindViews() {
    // Do nothing
  }

  /**
   * Receives the saved state from onViewCreated, which runs before onActivityCreated attaches the
   * presenter.
   */
  public abstract void onPreferencesReady(Bundle savedInstanceState);
}
