/*
 * Opens a feed filtered by one hash tag. The launching intent must carry the tag under
 * HASH_TAG_EXTRA and may carry FROM_GLOBAL_FEED_EXTRA, and onUnbindViews copies both into the
 * HashTagPresenter. The two view callbacks each do one job: showTag sets the toolbar, and
 * showTagWithFlag places a HomeFragment in the content container with the tag and flag under the
 * fragment's own argument keys. The component built in createComponent supplies the presenter and
 * the toolbar delegate.
 */
package com.calmetix.ui.hashtag;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.actions.ActivityAction;
import app.di.factory.AppComponent;
import app.hashtag.HashTagPresenter;
import app.hashtag.HashTagView;
import injection.ActivityInjector;
import app.mvp.Component;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.home.HomeFragment;

import typeadapter.ClassNameUtils;

import java.util.Objects;

/**
 * Shows a {@link HomeFragment} that has all the items that have the specific hash tag passed to this activity.
 */
public class HashTagActivity extends BaseActivity<HashTagPresenter, Object> implements HashTagView {
    /**
     * Intent key for the required tag string. If it is absent, onUnbindViews throws
     * IllegalArgumentException.
     */
    public static final String HASH_TAG_EXTRA = ClassNameUtils.nameWithSuffix(HashTagActivity.class, new StringBuilder(), ".hashTagExtra");
    /**
     * Optional boolean key. It is read with a default of false.
     */
    public static final String FROM_GLOBAL_FEED_EXTRA = ClassNameUtils.nameWithSuffix(HashTagActivity.class, new StringBuilder(), ".fromGlobalFeedExtra");

    @Override
    public final Component createComponent(AppComponent appComponent) {
        HashTagComponent.Builder builder = new HashTagComponent.Builder();
        // The null check runs before the field is set, so a null app component fails here rather
        // than when a provider first calls into it.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.module = new ActivityInjector();
        return new HashTagComponent(builder);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_hash_tag;
    }

    @Override
    public final void onUnbindViews() {
        Intent intent = getIntent();
        if (!intent.hasExtra(HASH_TAG_EXTRA)) {
            throw new IllegalArgumentException("Need a hash tag to start the HashTagActivity!");
        }
        HashTagPresenter presenter = this.presenter;
        String hashTag = getIntent().getStringExtra(HASH_TAG_EXTRA);
        // A missing global-feed extra becomes false here. HomeFragment's own reader defaults the
        // same flag to true, but showTagWithFlag always writes it.
        boolean fromGlobalFeed = getIntent().getBooleanExtra(FROM_GLOBAL_FEED_EXTRA, false);
        presenter.tag = hashTag;
        presenter.refreshRequested = fromGlobalFeed;
    }

    @Override
    public final void showTag(String tag) {
        toolbarDelegate.setTitle(tag);
        toolbarDelegate.setNavigationAction(new ActivityAction(this, 3));
    }

    @Override
    public final void showTagWithFlag(String tag, boolean flag) {
        // Put a hash tag feed into the content container
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The tag and flag are copied from this activity's keys into HomeFragment's keys, which
        // take the hash tag branch of its onUnbindViews.
        Fragment fragment = new HomeFragment();
        bundle.putString(HomeFragment.HASH_TAG_EXTRA, tag);
        bundle.putBoolean(HomeFragment.FROM_GLOBAL_FEED_EXTRA, flag);
        fragment.setArguments(bundle);
        // replace removes whatever fragment already sits in the content container, so a repeated
        // call leaves one feed instead of stacking them. The null tag means the fragment cannot be
        // found by tag later.
        fragmentTransaction.replace(R.id.content, fragment, null);
        // commit schedules the transaction rather than running it at once. It throws
        // IllegalStateException if called after the activity has saved its state.
        fragmentTransaction.commit();
    }
}
