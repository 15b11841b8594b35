/*
 * Base class for the app's MVP fragments. onCreate attaches the MVP parts and onCreateView
 * inflates and binds the layout. onViewCreated links the presenter to a host presenter, runs the
 * setup hooks and then attaches the view. The presenter is paused, resumed and started along with
 * the fragment and detached in onDetach. stateSaved records whether instance state has been
 * written since the last resume.
 */
package com.calmetix.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.lifecycle.LifecycleEventFragment;
import app.mvp.Component;
import app.mvp.MvpHelper;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import app.mvp.MvpView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calmetix.R;

import java.util.Objects;
import java.util.UUID;

import timber.log.Timber;

/**
 * The presenter field must be set by the time onCreateView or onViewCreated runs, since later
 * lifecycle methods call it without a null check.
 */
public abstract class BaseFragment<P extends Presenter, C> extends LifecycleEventFragment implements MvpView2<P, C> {
	@BindView(R.id.error_message) public TextView mErrorMessage;

	public P presenter;

	public Unbinder unbinder;
	public C component;
	public boolean stateSaved;
	public UUID componentId;

	@Override public final void showToast(String message) {
		// requireActivity throws IllegalStateException when the fragment is not attached, so a
		// toast shown after detach fails loudly instead of being dropped.
		MvpHelper.showToast(requireActivity(), message, Toast.LENGTH_SHORT);
	}

	@Override public final void showLongToast(String message) {
		MvpHelper.showToast(requireActivity(), message, Toast.LENGTH_LONG);
	}

	public void onViewInflated(Bundle savedInstanceState) {
	}

	/**
	 * Copies the fragment's arguments into the presenter; runs before the presenter gets the view.
	 */
	public void readArguments() {
	}

	/**
	 * Sets up the bound views; runs in onViewCreated, before the presenter gets the view. The
	 * hooks below run at the same place, one after the other, for the screens that name it so.
	 */
	public void initViews(Bundle savedInstanceState) {
	}

	public void setupViews(Bundle savedInstanceState) {
	}

	public void setUpViews(Bundle savedInstanceState) {
	}

	public void onViewCreated(Bundle savedInstanceState) {
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MvpHelper.attach(this, savedInstanceState);
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a layout id of 0 nothing is inflated and the unbinder stays null. onViewInflated
		// still runs, but no views are bound.
		if (getLayoutId() != 0) {
			View root = inflater.inflate(getLayoutId(), container, false);

			unbinder = ButterKnife.bind(this, root);
			// Runs after binding, so subclasses can use their bound views here.
			onViewInflated(savedInstanceState);

			if (mErrorMessage != null) {
				mErrorMessage.setMovementMethod(LinkMovementMethod.getInstance());
			}

			return root;
		}

		onViewInflated(savedInstanceState);
		return null;
	}

	@Override public void onDestroy() {
		super.onDestroy();
		MvpHelper.detach(this);
	}

	@Override public final void onDetach() {
		super.onDetach();

		// The presenter drops the view before the bindings are cleared, so it cannot reach views
		// that have just been nulled.
		presenter.detachView();

		if (unbinder != null) unbinder.unbind();
	}

	@Override public void onPause() {
		super.onPause();
		presenter.onPause();
	}

	@Override public void onResume() {
		super.onResume();
		// Reset on resume, so isInstanceStateSaved is true only between a save and the next
		// resume.
		stateSaved = false;
		presenter.resume();
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		stateSaved = true;
		MvpHelper.saveState(this, outState);
	}

	@Override public final void onStart() {
		super.onStart();
		presenter.onStart();
	}

	@Override public final void onStop() {
		super.onStop();
		Objects.requireNonNull(presenter);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// hand this presenter the activity's or the parent fragment's presenter when that one implements its interactor
		if (presenter.getViewClass() != null) {
			// The host activity is cast to BaseActivity without a check, so a host of another type
			// throws ClassCastException here. For example, if getViewClass returns an interface
			// that the activity's presenter implements, that presenter is passed to bindActivity,
			// and the parent fragment is not consulted.
			if (presenter.getViewClass().isAssignableFrom(((BaseActivity) requireActivity()).presenter.getClass())) {
				presenter.bindActivity((MvpView) ((BaseActivity) requireActivity()).presenter);
			} else if (getParentFragment() != null && presenter.getViewClass().isAssignableFrom(((BaseFragment) getParentFragment()).presenter.getClass())) {
				presenter.bindActivity((MvpView) ((BaseFragment) getParentFragment()).presenter);
			} else if (getParentFragment() == null) {
				Timber.d("No parent(s) implements the Fragment presenter interactor for the presenter %s", presenter);
			}
		}

		// The arguments reach the presenter and the bound views are set up before the presenter
		// gets the view, so its first load finds them ready.
		readArguments();
		// All four hooks run on every view creation, in this fixed order, so a subclass may
		// override any of them.
		initViews(savedInstanceState);
		setupViews(savedInstanceState);
		setUpViews(savedInstanceState);
		onViewCreated(savedInstanceState);

		presenter.attachView(this);

		// Forces portrait on the host activity each time a view is created.
		requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public final boolean isInstanceStateSaved() {
		return stateSaved;
	}

	@Override public final P getPresenter() {
		return presenter;
	}

	@Override public final void setComponent(C component) {
		this.component = component;
	}

	@Override public final C getComponent() {
		return component;
	}

	/**
	 * Returns the activity rather than null, so callers of getContext get an exception once the
	 * fragment is detached.
	 */
	@Override public final Context getContext() {
		return requireActivity();
	}

	@Override public final void onBindViews() {
	}

	@Override public void onUnbindViews() {
	}

	@Override public final UUID getComponentId() {
		return componentId;
	}

	@Override public final Activity getActivity2() {
		return requireActivity();
	}

	@Override public final void setComponentId(UUID componentId) {
		this.componentId = componentId;
	}
}
