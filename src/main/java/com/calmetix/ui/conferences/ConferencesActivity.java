/*
 * Hosts a view pager of pages supplied by GlobalPageAdapter and reacts to events that change what
 * those pages show. Launch extras are copied into the presenter. While the activity is resumed, a
 * broadcast receiver listens for completed uploads and reruns the news feed search. A result
 * coming back from the conference detail screen is passed through the presenter's view into the
 * conferences page. That step swaps the edited event into the page presenter's list and the page's
 * adapter item at the same index.
 */
package com.calmetix.ui.conferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calmetix.R;
import com.calmetix.service.UploadService;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.conferencedetail.ConferenceDetailActivity;
import com.calmetix.ui.conferencespage.ConferencesPageFragment;
import com.calmetix.ui.conferencespage.ConferencesPagePresenter;
import com.calmetix.ui.globalpage.GlobalPageFragment;
import com.calmetix.ui.widget.SafeViewPager;

import com.google.common.collect.Iterables;

import app.conferences2.GlobalPageAdapter;
import app.conferences2.ConferencesPresenter;
import app.conferences2.ConferencesView;

import app.di.factory.AppComponent;

import globalpage.GlobalPagePresenter;

import app.injection.FragmentInjector;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import matching.EventMatcher;

import app.model.Event;

import app.mvp.Component;

import typeadapter.ClassNameUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ConferencesActivity extends BaseActivity<ConferencesPresenter, Object> implements ConferencesView {

    /**
     * Each key is the class name plus a suffix, so these extras cannot collide with other screens'
     * keys.
     */
    public static final String FROM_FEED_EXTRA =
            ClassNameUtils.build(ConferencesActivity.class, new StringBuilder(), ".fromFeed");
    public static final String DEEP_LINK_EXTRA =
            ClassNameUtils.build(ConferencesActivity.class, new StringBuilder(), ".deepLink");

    @BindView(R.id.view_pager) public SafeViewPager mSafeViewPager;

    public GlobalPageAdapter pageAdapter;

    /**
     * The receiver is registered in onResume and unregistered in onPause, so it runs only while
     * the activity is in the foreground.
     */
    public final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override public final void onReceive(Context context, Intent intent) {
            presenter.view.search(GlobalPageFragment.newsFeedPageTag);
        }
    };

    @Override public final int getLayoutId() {
        return R.layout.activity_conferences;
    }

    /**
     * requireNonNull throws at once on a null parent component, rather than failing later inside a
     * provider's get().
     */
    @Override public final Component createComponent(AppComponent appComponent) {
        ConferencesComponent.Builder builder = new ConferencesComponent.Builder();
        Objects.requireNonNull(appComponent);
        builder.parentComponent = appComponent;
        builder.module = new FragmentInjector();
        return new ConferencesComponent(builder);
    }

    /**
     * Builds a new adapter on every call, replacing the pager's current one, with the feed flag
     * and deep link given to the adapter.
     */
    @Override public final void initPager(boolean fromFeed, Uri deepLink) {
        pageAdapter = new GlobalPageAdapter(getSupportFragmentManager(), this, fromFeed, deepLink);
        mSafeViewPager.setAdapter(pageAdapter);
    }

    /**
     * Does nothing unless the page currently shown is a GlobalPageFragment. Any exception from
     * showTab is sent to Crashlytics and is not rethrown, so a failed tab switch does not crash
     * the screen.
     */
    @Override public final void search(String tag) {
        Fragment page = pageAdapter.getItem(mSafeViewPager.getCurrentItem());
        if (page instanceof GlobalPageFragment) {
            GlobalPagePresenter pagePresenter = ((GlobalPageFragment) page).presenter;
            Objects.requireNonNull(pagePresenter);
            try {
                pagePresenter.showTab(tag);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override public final void showFirstPage() {
        mSafeViewPager.setCurrentItem(0);
    }

    /**
     * Reaches into the current global page's child fragments using the quilt shows tag. The
     * fragment found there is cast to ConferencesPageFragment, so that tag must hold that type.
     * Nothing happens if the page is a different type or the tag is not found.
     */
    @Override public final void updateConference(Event conference) {
        Fragment page = pageAdapter.getItem(mSafeViewPager.getCurrentItem());
        if (page instanceof GlobalPageFragment) {
            Fragment child = ((GlobalPageFragment) page).getChildFragmentManager()
                    .findFragmentByTag(GlobalPageFragment.quiltShowsTabTag);
            if (child != null) {
                ConferencesPagePresenter pagePresenter = ((ConferencesPageFragment) child).presenter;
                Objects.requireNonNull(pagePresenter);
                // Swap the matching conference into a copy of the list, then refresh that item
                ArrayList<Event> updated = new ArrayList<>(pagePresenter.items);
                // indexOf returns -1 when no item matches. In that case the copied list is
                // discarded and neither the presenter nor the view changes.
                int index = Iterables.indexOf(pagePresenter.items, new EventMatcher(conference, 18));
                if (index >= 0) {
                    updated.set(index, conference);
                    // The presenter gets a new list reference rather than an edit to the shared
                    // list, and the view is told the index that was replaced.
                    pagePresenter.items = updated;
                    pagePresenter.view.updateConference(index, conference);
                }
            }
        }
    }

    /**
     * The deep link is copied only when the extra is present, so an absent extra leaves the
     * presenter's existing deepLink as it was. fromFeed, by contrast, is always overwritten and
     * defaults to false.
     */
    @Override public final void onUnbindViews() {
        if (getIntent().hasExtra(DEEP_LINK_EXTRA)) {
            presenter.deepLink = getIntent().getParcelableExtra(DEEP_LINK_EXTRA);
        }

        presenter.fromFeed = getIntent().getBooleanExtra(FROM_FEED_EXTRA, false);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        // The open animation is set before super.onCreate, so it applies to this activity's entry
        // transition.
        overridePendingTransition(R.anim.activity_open_translate_from_bottom, R.anim.activity_no_animation);
        super.onCreate(savedInstanceState);
    }

    @Override public final void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_no_animation, R.anim.activity_close_translate_to_bottom);
        // Unregistering here pairs with the register call in onResume. Without it, the next
        // onResume would register the receiver a second time.
        unregisterReceiver(uploadReceiver);
    }

    @Override public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UploadService.UPLOAD_COMPLETED_ACTION);
        registerReceiver(uploadReceiver, intentFilter);
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. For example, code 100 with
        // RESULT_CANCELED falls through and does nothing. When handled, data is read without a
        // null check.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ConferencesPresenter presenter = this.presenter;
            Objects.requireNonNull(presenter);
            Event conference = data.getParcelableExtra(ConferenceDetailActivity.CONFERENCE_EXTRA);
            // The call goes through the presenter's view rather than calling updateConference on
            // this activity directly.
            presenter.view.updateConference(conference);
        }
    }

    /** The deep link extra under the name the link handlers use. */
    public static final String EXTRA_DEEP_LINK = DEEP_LINK_EXTRA;

    /** Set when the list opens after the welcome splash. */
    public static final String EXTRA_FROM_WELCOME =
            ClassNameUtils.build(ConferencesActivity.class, new StringBuilder(), ".fromWelcome");
}
