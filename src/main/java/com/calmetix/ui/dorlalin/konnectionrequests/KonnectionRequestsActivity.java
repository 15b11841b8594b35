package com.calmetix.ui.dorlalin.konnectionrequests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.social.ClickDispatcher;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.dorlalin.DorlalinFragment;
import com.calmetix.ui.dorlalin.DorlalinPresenter;

/**
 * The pending Konnection requests, opened from the see-all row of a profile's dorlalin list
 * (request code 100). Each request is accepted or declined in the list; leaving the screen hands
 * back RESULT_OK with EXTRA_REQUESTS_CHANGE, true when any request changed.
 */
public class KonnectionRequestsActivity extends BaseActivity<KonnectionRequestsPresenter, Object>
        implements KonnectionRequestsView {

    /** Result extra: whether a request was accepted or declined while the screen was open. */
    public static final String EXTRA_REQUESTS_CHANGE = KonnectionRequestsActivity.class.getName() + ".requestsChange";

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Kind 8 of the shared click listener is this screen's back navigation.
        toolbarDelegate.setupToolbar(new ClickDispatcher(this, 8));
    }

    @Override
    public final void showRequests(DorlalinFragment requestsFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, requestsFragment)
                .commit();
    }

    @Override
    public final void returnResult(boolean requestsChanged) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_REQUESTS_CHANGE, requestsChanged));
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        DorlalinPresenter requestsPresenter = fragment instanceof DorlalinFragment ? ((DorlalinFragment) fragment).presenter : null;
        presenter.close(requestsPresenter);
    }

    /** The screen has the same frame as the dorlalin count screen: a toolbar over one list. */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_dorlalin_count;
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        KonnectionRequestsComponent.Builder builder = new KonnectionRequestsComponent.Builder();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        return new KonnectionRequestsComponent(builder);
    }
}
