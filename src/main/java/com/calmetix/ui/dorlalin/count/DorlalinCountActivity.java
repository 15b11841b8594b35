/*
 * Hosts the dorlalin count screen. It builds its own component from the app component with a fresh
 * DorlalinCountModule, requires the user as a parcelable intent extra and puts it on the
 * presenter, shows titles in the toolbar and places an attendees page fragment in the content
 * container.
 */
package com.calmetix.ui.dorlalin.count;

import android.os.Bundle;

import app.di.countmodule.DorlalinCountModule;
import app.di.factory.AppComponent;
import app.konnectionscount.DorlalinCountPresenter;
import app.konnectionscount.DorlalinCountView;
import app.mvp.Component;

import com.calmetix.R;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.base.BaseActivity;


import java.util.Objects;

public class DorlalinCountActivity
    extends BaseActivity<DorlalinCountPresenter, Object> implements DorlalinCountView {

  /**
   * Prefixed with the class name so the extra key is specific to this activity.
   */
  public static final String USER_EXTRA =
      DorlalinCountActivity.class.getName() + ".userExtra";

  @Override
  public final void onInitialize(Bundle savedInstanceState) {
    // The toolbar's navigation click closes the activity.
    toolbarDelegate.setupToolbar(v -> finish());
  }

  @Override
  public final void onUnbindViews() {
    // retrieve user profile from extras
    if (!getIntent().hasExtra(USER_EXTRA)) {
      // Fails immediately rather than leaving presenter.user null.
      throw new IllegalArgumentException("Missing user object to start DorlalinCountActivity!");
    }

    presenter.user = getIntent().getParcelableExtra(USER_EXTRA);
  }

  // view actions
  @Override
  public final void showToast5(String message) {
    toolbarDelegate.setTitle(message);
  }

  @Override
  public final void showAttendeesPage(AttendeesPageFragment attendeesPageFragment) {
    // Uses add rather than replace, so each call stacks another fragment in R.id.content.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.content, attendeesPageFragment)
        .commit();
  }

  // dependency injection

  @Override
  public final int getLayoutId() {
    return R.layout.activity_dorlalin_count;
  }

  @Override
  public final Component createComponent(AppComponent appComponent) {
    DorlalinCountComponent.DorlalinCountComponentBuilder builder =
        new DorlalinCountComponent.DorlalinCountComponentBuilder();
    // Fails here with NullPointerException instead of later inside a provider's get().
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.appModule = new DorlalinCountModule();
    return new DorlalinCountComponent(builder);
  }
}
