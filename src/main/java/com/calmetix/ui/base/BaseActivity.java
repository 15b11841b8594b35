package com.calmetix.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;
import app.features.ConferenceSettings;
import app.lifecycle.BaseLifecycleActivity;
import app.mvp.Component;
import app.mvp.MvpHelper;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;
import java.util.UUID;

/**
 * Base for MVP screens: binds the layout, themes the toolbar from the conference settings and
 * forwards lifecycle callbacks to the presenter.
 */
public abstract class BaseActivity<P extends Presenter, C> extends BaseLifecycleActivity implements MvpView2<P, C> {
	@BindView(R.id.error_message) public TextView mErrorMessage;
	@BindView(R.id.toolbar) public Toolbar mToolbar;
	@BindView(R.id.toolbar_title) public TextView mToolbarTitle;
	@BindView(R.id.toolbar_icon) public IconTextView mToolbarIcon;
	@BindView(R.id.toolbar_menu_icon) public IconTextView mToolbarMenuIcon;

	public ConferenceSettings conferenceSettings;
	public P presenter;

	public Unbinder unbinder;
	public C component;
	public UUID componentId;
	public ToolbarDelegate toolbarDelegate;
	public boolean stateSaved;

	/**
	 * The screen's messages with an action (see ToastHelper); screens set the action in their
	 * view setup.
	 */
	public final com.calmetix.ui.util.ToastHelper toastHelper = new com.calmetix.ui.util.ToastHelper(this);

	/**
	 * Final so every activity gets its base context wrapped the same way before anything reads
	 * resources.
	 */
	@Override public final void attachBaseContext(Context newBase) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Must run before anything below reads conferenceSettings or presenter, since onCreate
		// uses both without a null check.
		MvpHelper.attach(this, savedInstanceState);

		// A layout id of 0 means no layout; then no views are bound, unbinder stays null and every
		// bound field is null.
		if (getLayoutId() != 0) {
			setContentView(getLayoutId());
			unbinder = ButterKnife.bind(this);
		}
		// Runs after the activity binding so mToolbar is already set; it is skipped when either
		// the delegate or the toolbar is absent.
		if (toolbarDelegate != null && mToolbar != null) {
			ButterKnife.bind(toolbarDelegate, mToolbar);
		}

		int textColor = conferenceSettings.getTextColor();

		// Each toolbar view is optional in a layout, so each one is checked separately before it
		// is styled.
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
			mToolbar.setBackgroundColor(conferenceSettings.getPrimaryColor());
		}
		if (mToolbarTitle != null) mToolbarTitle.setTextColor(textColor);
		if (mToolbarIcon != null) mToolbarIcon.setTextColor(textColor);
		if (mToolbarMenuIcon != null) mToolbarMenuIcon.setTextColor(textColor);

		// Cleared on every create, so a recreated activity does not report the previous instance's
		// saved state.
		stateSaved = false;

		// give the task in the recents list the app's color and launcher icon
		int color = ContextCompat.getColor(this, R.color.colorPrimaryDark);
		Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
		setTaskDescription(new ActivityManager.TaskDescription(null, icon, color));
		// The bitmap is recycled right after the task description is built, so it must not be used
		// again here.
		icon.recycle();

		// The view is attached before onInitialize, so subclasses can call the presenter from
		// their setup.
		readIntentExtras();
		presenter.attachView(this);
		initViews(savedInstanceState);
		setupViews(savedInstanceState);
		onInitialize(savedInstanceState);

		if (mErrorMessage != null) {
			mErrorMessage.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		MvpHelper.detach(this);
		// Null when getLayoutId() returned 0, because nothing was bound.
		if (unbinder != null) unbinder.unbind();
	}

	@Override public void onPause() {
		super.onPause();
		presenter.onPause();
	}

	@Override public void onResume() {
		super.onResume();
		presenter.resume();
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		MvpHelper.saveState(this, outState);
		// Set after the super call and the helper save, so it reports true only once the state is
		// written; onCreate and onStart reset it.
		stateSaved = true;
	}

	@Override public final void onStart() {
		super.onStart();
		stateSaved = false;
		presenter.onStart();
	}

	@Override public final void onStop() {
		super.onStop();
		// Nothing is forwarded on stop; this only fails fast if the presenter has been cleared.
		Objects.requireNonNull(presenter);
	}

	@Override public final boolean isStateSaved() {
		return stateSaved;
	}

	@Override public final P getPresenter() {
		return presenter;
	}

	@Override public final void showToast(String message) {
		MvpHelper.showToast(this, message, Toast.LENGTH_SHORT);
	}

	@Override public final void showLongToast(String message) {
		MvpHelper.showToast(this, message, Toast.LENGTH_LONG);
	}

	@Override public final void setComponent(C component) {
		this.component = component;
	}

	@Override public final C getComponent() {
		return component;
	}

	@Override public final void onBindViews() {
	}

	@Override public void onUnbindViews() {
	}

	public void onInitialize(Bundle savedInstanceState) {
	}

	/**
	 * Copies the starting intent's extras into the presenter; runs before the presenter gets the
	 * view, so its first load already sees them.
	 */
	public void readIntentExtras() {
	}

	/**
	 * Sets up the bound views (lists, listeners, toolbar); runs once the view is attached, just
	 * before onInitialize.
	 */
	public void initViews(Bundle savedInstanceState) {
	}

	/**
	 * Same place as initViews, for the screens that name their setup so.
	 */
	public void setupViews(Bundle savedInstanceState) {
	}

	@Override public final Activity getActivity2() {
		return this;
	}

	@Override public final UUID getComponentId() {
		return componentId;
	}

	@Override public final void setComponentId(UUID componentId) {
		this.componentId = componentId;
	}
}
