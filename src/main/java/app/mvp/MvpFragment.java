/*
 * Bottom-sheet base that routes its lifecycle to a presenter through MvpHelper. onCreate resolves
 * or builds the component, onCreateView inflates getLayoutId and binds views, and onViewCreated
 * may link the parent presenter before attaching this view. onSaveInstanceState writes the
 * component id, so a saved-state teardown in onDestroy parks the component and the next onCreate
 * restores it with the same presenter.
 */
package app.mvp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.base.BaseFragment;

import java.util.UUID;

public abstract class MvpFragment<P extends Presenter,
    C> extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements MvpView2<P, C> {

  public boolean stateSaved;
  public P presenter;
  public Unbinder unbinder;
  public C component;
  public UUID componentId;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A zero layout id yields no view and no unbinder, which onDetach tolerates through its null
    // check.
    if (getLayoutId() != 0) {
      View view = inflater.inflate(getLayoutId(), container, false);
      unbinder = ButterKnife.bind(this, view);
      // Each time the view is created the host activity is forced to portrait.
      requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

      return view;
    }
    return null;
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before the later callbacks, which call the presenter without a null check.
    MvpHelper.attach(this, savedInstanceState);
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    // By this point onDestroy has already run MvpHelper.detach, which also detaches the view, so
    // detachView runs twice and disposes registered callbacks again.
    presenter.detachView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    MvpHelper.detach(this);
  }

  @Override
  public final void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Cleared here and set in onSaveInstanceState; isInstanceStateSaved reports it.
    stateSaved = false;
    // resume() tracks the presenter's screen request, when it has one, before calling onResume.
    presenter.resume();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    stateSaved = true;
    // Stores the component id so the next onCreate can take the parked component back from the
    // registry.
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
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The parent presenter is bound only when this presenter names a view class that the parent's
    // presenter is an instance of; the base getViewClass returns null, so by default nothing is
    // bound.
    if (getPresenter().getViewClass() != null
        && getPresenter().getViewClass().isAssignableFrom(findParentPresenter().getClass()))
      getPresenter().bindActivity((MvpView)findParentPresenter());

    presenter.attachView(this);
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
   * Nested fragments take the parent fragment's presenter, top-level ones the activity's; a host
   * that is not a BaseFragment or BaseActivity throws ClassCastException.
   */
  private Presenter findParentPresenter() {
    if (getParentFragment() == null)
      return ((BaseActivity)getActivity()).presenter;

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
   * Returns true at once when storage write access is already granted; otherwise it starts a
   * request and returns false.
   */
  public final boolean requestStoragePermission(String permission, int code) {

    if (androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

      // Request permission
      // asked by the fragment, so the answer comes back to its onRequestPermissionsResult
      requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

      // Return false that will indicate to the caller we don't have permission yet
      return false;
    }

    return true;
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
}
