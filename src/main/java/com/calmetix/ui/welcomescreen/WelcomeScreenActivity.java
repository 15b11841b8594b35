/*
 * Splash activity that works as the view for WelcomePresenter: it builds its component, reads the
 * launch extras into presenter flags, and repaints the content frame and system bars in the colour
 * the presenter chooses. When the presenter asks for a remote logo, the activity loads it with
 * Glide. A loaded image and a failed load both call presenter.scheduleDismiss(), so the presenter
 * always gets that call back once the request completes.
 */
package com.calmetix.ui.welcomescreen;

import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.di.factory.AppComponent;
import module.ModuleProvider;
import app.mvp.Component;
import app.welcome.inject.WelcomePresenter;
import app.welcome.inject.WelcomeView;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;

import java.util.Objects;

public class WelcomeScreenActivity extends BaseActivity<WelcomePresenter, Object>
		implements WelcomeView {

	@BindView(R.id.conference_logo) public ImageView mConferenceLogo;
	@BindView(R.id.content_frame) public FrameLayout mContentFrame;

	public static final String EXTRA_CONFERENCE =
			WelcomeScreenActivity.class.getName() + ".extraConference";
	public static final String EXTRA_GW_CONFERENCE =
			WelcomeScreenActivity.class.getName() + ".extraGwConference";
	public static final String EXTRA_QUILTSPACE =
			WelcomeScreenActivity.class.getName() + ".extraQuiltspace";

	/**
	 * Set after leaving or outliving a conference: the quiltspace splash, then the global page
	 * (ConferencesActivity), as EXTRA_QUILTSPACE does.
	 */
	public static final String EXTRA_LOGGED_OUT = EXTRA_QUILTSPACE;

	/**
	 * Copies the app component into a fresh builder and adds a new ModuleProvider, then builds the
	 * component. requireNonNull rejects a null app component here, before any factory can capture
	 * it.
	 */
	@Override public Component createComponent(AppComponent appComponent) {
		WelcomeScreenComponent.Builder builder = new WelcomeScreenComponent.Builder();
		Objects.requireNonNull(appComponent);
		builder.appComponent = appComponent;
		builder.activityModule = new ModuleProvider();
		return new WelcomeScreenComponent(builder);
	}

	@Override public int getLayoutId() {return R.layout.activity_welcome_screen;}

	@Override public void onUnbindViews() {
		// The checks are exclusive and ordered, so only one flag is set: the GW extra wins over
		// quiltspace, and quiltspace wins over conference. EXTRA_LOGGED_OUT is the same key as
		// EXTRA_QUILTSPACE, so it also sets quiltspace. An intent with none of these extras leaves
		// the presenter untouched.
		if(getIntent().hasExtra(EXTRA_GW_CONFERENCE))
			presenter.gwSplash = true;
		else if ((getIntent().hasExtra(EXTRA_QUILTSPACE)))
			presenter.quiltspace = true;
		else if(getIntent().hasExtra(EXTRA_CONFERENCE))
			presenter.conference = getIntent().getParcelableExtra(EXTRA_CONFERENCE);
	}

	/**
	 * Paints the content frame, status bar and navigation bar in the GW splash colour.
	 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, or the window ignores the bar colours.
	 */
	@Override public void showSplash() {
		final int backgroundColor = ContextCompat.getColor(this, R.color.gw_splash_screen_color);
		mContentFrame.setBackgroundColor(backgroundColor);

		final Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(backgroundColor);
		window.setNavigationBarColor(backgroundColor);
	}

	/**
	 * Like showSplash, but uses a colour int supplied by the presenter instead of a resource.
	 */
	@Override public void setDefaultLogo(@ColorInt int overlayColor) {
		mContentFrame.setBackgroundColor(overlayColor);

		final Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(overlayColor);
		window.setNavigationBarColor(overlayColor);
	}

	@Override public void setLogoDrawable(@DrawableRes int drawable) {
		mConferenceLogo.setImageResource(drawable);
	}

	@Override public void setLogoPadding(int padding) {
		// Applies the same padding on all four sides. The relative form maps start and end to left
		// and right according to layout direction.
		mConferenceLogo.setPaddingRelative(padding, padding, padding, padding);
	}

	@Override public void animateLogo() {

		// Puts the auth background drawable on the window, then uses the semi-transparent overlay
		// colour for the frame and bars so the drawable shows through.
		getWindow().setBackgroundDrawableResource(R.drawable.auth_background);
		final int backgroundColor = ContextCompat.getColor(this, R.color.auth_overlay);
		mContentFrame.setBackgroundColor(backgroundColor);

		final Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(backgroundColor);
		window.setNavigationBarColor(backgroundColor);
	}

	@Override public void loadLogoUrl(String logoURL) {
		// Glide.with throws when it is given a destroyed activity, so this check returns early
		// without starting a load.
		if(isDestroyed())
			return;
		com.bumptech.glide.Glide.with(this)
				.load(logoURL)
				.into(new com.bumptech.glide.request.target.CustomViewTarget<ImageView, Drawable>(mConferenceLogo) {


					@Override public void onResourceReady(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
						mConferenceLogo.setImageDrawable(drawable);
						// The drawable is shown first, then the presenter is told it may dismiss
						// the splash.
						presenter.scheduleDismiss();
					}

					@Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
						// A failed load still schedules the dismiss, so the splash does not stay
						// on screen waiting for a logo.
						presenter.scheduleDismiss();
					}

					@Override public void onResourceCleared(@Nullable Drawable placeholder) {
						// Called when Glide clears the request; this swaps the placeholder back in
						// so the view no longer holds the recycled bitmap.
						mConferenceLogo.setImageDrawable(placeholder);
					}

				});

	}

	/** Set when the splash follows an accepted access code. */
	public static final String EXTRA_FROM_ACCESS_CODE =
			WelcomeScreenActivity.class.getName() + ".extraFromAccessCode";
}
