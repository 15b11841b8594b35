/*
 * Runs the top-feed-items screen. It builds its own dependency component from the app component
 * and a fresh module, supplies its layout, and attaches the toolbar navigation listener during
 * initialization. Text passed to showToast6 becomes the toolbar title, and replaceFragment places
 * a given HomeFragment into the content container.
 */
package com.calmetix.ui.topfeeditems;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.collection.ui.CollectionActionClickListener;
import app.di.factory.AppComponent;
import app.mvp.Component;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.home.HomeFragment;

import modules.TopFeedItemsModule;

import java.util.Objects;

import topfeed.TopFeedItemsPresenter;
import topfeed.TopFeedItemsView;

public class TopFeedItemsActivity extends BaseActivity<TopFeedItemsPresenter, Object> implements TopFeedItemsView {

    public static final int DEFAULT_FEED = 0;

    @Override
    public final void onInitialize(Bundle savedInstanceState) {
       // Hands this activity and the value 10 to the listener; toolbarDelegate must be non-null by
       // the time onInitialize runs, or this line throws.
       toolbarDelegate.setNavigationListener(new CollectionActionClickListener(this, 10));
    }

    @Override
    public final void showToast6(String toastMessage) {
        // The text is shown as the toolbar title, not as a toast.
        toolbarDelegate.setTitle(toastMessage);
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        TopFeedItemsComponent.Builder builder = new TopFeedItemsComponent.Builder();
        // A null app component is rejected here, before any provider could fail on it later inside
        // get().
        Objects.requireNonNull(appComponent);
        builder.component = appComponent;
        // A new module per component, so each activity instance gets its own module and its own
        // cached presenter.
        builder.module = new TopFeedItemsModule();
        return new TopFeedItemsComponent(builder);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_top_feed_items;
    }

    @Override
    public final void replaceFragment(HomeFragment newFragment) {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // adds the fragment to the container
        ft.add(R.id.content, newFragment);
        // commit() schedules the transaction for the main thread instead of running it at once,
        // and throws if the activity's state has already been saved.
        ft.commit();
    }
}
