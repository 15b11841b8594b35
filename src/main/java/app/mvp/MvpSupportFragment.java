/*
 * Support-fragment base that routes its lifecycle to a presenter through MvpHelper and keeps its
 * inflated root view for the fragment's whole life. onCreate resolves the component; onViewCreated
 * binds the parent presenter when it matches, attaches this view and then calls the onViewReady
 * hook. onCreate, onDestroy and onPause stay overridable, unlike the other lifecycle methods.
 */
package app.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.lifecycle.RxLifecycleFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.base.BaseFragment;

import java.util.UUID;

public abstract class MvpSupportFragment<P extends Presenter,
    C> extends RxLifecycleFragment implements MvpView2<P, C> {

  public boolean stateSaved;
  public P presenter;
  public Unbinder unbinder;
  public C component;
  public UUID componentId;
  public View rootView;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root is inflated and bound once; when the framework asks for the view again the same
    // view is handed back, and a zero layout id returns null.
    if (rootView == null && getLayoutId() != 0) {
      rootView = inflater.inflate(getLayoutId(), container, false);
      unbinder = ButterKnife.bind(this, rootView);
    }
    return rootView;
  }


  /**
   * Overrides must call super, or MvpHelper.attach never runs.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MvpHelper.attach(this, savedInstanceState);
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    presenter.detachView();
    // Bindings live as long as rootView and are released here, not when the view is destroyed.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    MvpHelper.detach(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    stateSaved = false;
    presenter.resume();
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

  /**
   * For a top-level fragment requireActivity throws IllegalStateException if there is no host; a
   * host that is not BaseActivity or BaseFragment throws ClassCastException.
   */
  private Presenter findParentPresenter() {
    if (getParentFragment() == null)
      return ((BaseActivity)requireActivity()).presenter;

    return ((BaseFragment)getParentFragment()).presenter;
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

  /**
   * Called first when the view is attached by MvpHelper
   */
  @Override
  public final void onBindViews() {
  }

  @Override
  public void onUnbindViews() {

  }

  /**
   * Called once the view is created and attached to the presenter
   */
  public void onViewReady(Bundle savedInstanceState) {
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding happens only when the presenter's view class is non-null and the parent presenter is
    // an instance of it.
    if (getPresenter().getViewClass() != null
        && getPresenter().getViewClass().isAssignableFrom(findParentPresenter().getClass()))
      getPresenter().bindActivity((MvpView)findParentPresenter());

    presenter.attachView(this);
    // onViewReady runs after attachView, so the presenter already holds this view.
    onViewReady(savedInstanceState);
    // Portrait is forced after the hook runs.
    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }
}
