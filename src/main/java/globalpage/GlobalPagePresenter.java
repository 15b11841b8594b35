/*
 * Runs the global page screen. When the view attaches, it configures the view from feature flags,
 * settings and the user session, then picks the first tab from pendingUri and hasLaunchedFromLink.
 * When the screen resumes, it starts three asynchronous loads whose results are delivered on the
 * main thread. Pause disposes the two Rx subscriptions. spaceId holds the tab that was last shown.
 * pendingUri and hasLaunchedFromLink are only read in this class, so they must be set before
 * onViewAttached. The class also handles the dialog's positive button, and reloadList and
 * onSubmitRequested are callbacks that other presenters invoke.
 */
package globalpage;

import android.net.Uri;

import com.calmetix.R;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.globalpage.GlobalPageFragment;
import com.calmetix.ui.notifications.NotificationsPresenter;
import com.calmetix.ui.velnorix.VelnoRixPresenter;
import com.calmetix.ui.util.ActivityNavigator;

import app.callbacks.InitializeMapper;
import app.data.CollectionItemResponseMapper;
import app.data.CollectionsRepository;
import app.features.ConferenceSettings;
import app.features.FeatureFlags;
import app.features.UserSession;
import app.callbacks2.VendorErrorHandler;
import app.mvp.Presenter;
import app.text.ErrorConsumers;
import app.text.ShareLinks;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.operators.single.SingleMap;

import timber.log.Timber;

public final class GlobalPagePresenter extends Presenter<GlobalPageView> implements
    NotificationsPresenter.NotificationsView,
    VelnoRixPresenter.VelnoRixView,
    SimpleMessageDialog.Listener {

    public final ConferenceSettings feedRepository;
    public final UserSession conferenceRepository;
    public final CollectionsRepository serviceClient;
    public final FeatureFlags collectionsRepository;
    public final CuratedVideosAvailabilityManager settingsProvider;

    public final ActivityNavigator utils;
    /**
     * Tag of the tab last passed to showTab; comparing against it decides whether the list is
     * cleared.
     */
    public String spaceId;
    public Uri pendingUri;
    public String spaceApiId;
    public boolean hasLaunchedFromLink;
    /**
     * Both subscriptions start out as empty disposables, so onPause or onViewDetached can dispose
     * them even before onResume has run.
     */
    public AtomicReference feedSubscription = (AtomicReference) Disposables.empty();
    public AtomicReference contestSubscription = (AtomicReference) Disposables.empty();

    public GlobalPagePresenter(ConferenceSettings feedRepository, ActivityNavigator utils, UserSession conferenceRepository, CollectionsRepository serviceClient, FeatureFlags collectionsRepository, CuratedVideosAvailabilityManager settingsProvider) {
        this.feedRepository = feedRepository;
        this.utils = utils;
        this.conferenceRepository = conferenceRepository;
        this.serviceClient = serviceClient;
        this.collectionsRepository = collectionsRepository;
        this.settingsProvider = settingsProvider;

    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick(String tag) {

        // The dialog tag picks the action, and any tag other than these two is ignored.
        if (GlobalPageFragment.youTubeTag.equals(tag)) {
            // Reads the inherited resources field, so that field must be populated before a click
            // arrives.
            utils.openPlayStore(resources.getString(R.string.youtube_store_listing));

        } else if (GlobalPageFragment.updateAppTag.equals(tag)) {
            utils.openAppPage();
        }

    }

    @Override
    public void reloadList() {
        // The view may already be detached when this callback arrives, so it is null-checked.
        if (view != null) {
            view.setContentVisible(false);
        }
    }

    @Override
    public void onViewAttached() {
        view.setActionEnabled(collectionsRepository.remoteConfig.getBoolean("ff_contest_global_feed"));
        view.setItemCount(feedRepository.getTextColor());
        view.showMessage(conferenceRepository.getAvatarUrl());

        // For example, a launch from a link with no URI shows quiltShows, and a URI whose path
        // contains curated_videos shows the vertical video page. Every other case shows the news
        // feed and may open the link.
        if (hasLaunchedFromLink && pendingUri == null) {
            showTab(GlobalPageFragment.quiltShowsTabTag);
        } else if (pendingUri != null && pendingUri.getPath().contains("curated_videos")) {
            showTab(GlobalPageFragment.verticalVideoPageTag);
        } else {
            showTab(GlobalPageFragment.newsFeedPageTag);
            // Query parameters go through Integer.parseInt, so a missing or non-numeric value
            // is logged and the link is not opened.
            try {
            if (ShareLinks.isConferenceUri(pendingUri)) {
                // A link with feedItemId=12 and conferenceId=3 opens the post as
                // openSinglePostForResult(view, 12, 3, false, true, 102).
                int feedItemId = Integer.parseInt(pendingUri.getQueryParameter("feedItemId"));
                int conferenceId = Integer.parseInt(pendingUri.getQueryParameter("conferenceId"));
                utils.openSinglePostForResult(view, feedItemId, conferenceId, false, true, 102);
            } else if (ShareLinks.isCollectionUri(pendingUri)) {
                // A collection link needs both ids, which are passed to openSinglePost without any
                // result request.
                int collectionId = Integer.parseInt(pendingUri.getQueryParameter("collectionId"));
                int collectionItemId = Integer.parseInt(pendingUri.getQueryParameter("collectionItemId"));
                utils.openSinglePost(view, collectionId, collectionItemId);
            }
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void onViewDetached() {
        ((Disposable) feedSubscription).dispose();
    }

    @Override
    public void onPause() {

        ((Disposable) feedSubscription).dispose();
        ((Disposable) contestSubscription).dispose();

    }

    @Override
    public void onResume() {

        // Read from resources once and then reused on every later resume.
        if (spaceApiId == null) {
            spaceApiId = resources.getString(R.string.space_api_id);
        }

        // The reference is replaced without disposing the old one, so this relies on onPause
        // having run since the previous resume. Results reach VendorErrorHandler on the main
        // thread, and errors go to ErrorConsumers.DEFAULT.
        feedSubscription = (AtomicReference) conferenceRepository.fetchCurrentUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new VendorErrorHandler(this, 16), ErrorConsumers.DEFAULT);

        // The flag is delivered on the main thread once the listing finishes, without blocking it;
        // a failure is reported and the empty view is left unchanged.
        this.settingsProvider.newVideosAvailable().whenCompleteAsync((empty, e) -> {
            // Whenever e is non-null, the empty flag is ignored.
            if (e != null) {
                Timber.e(e);
            } else if (view != null) {
                view.setEmptyVisible(empty);
            }
        }, AndroidSchedulers.mainThread()::scheduleDirect);

        CollectionsRepository collections = this.serviceClient;
        // Requests collections for spaceApiId with the arguments 1 and 1, maps the response
        // through CollectionItemResponseMapper, and hands the result to InitializeMapper on the
        // main thread.
        contestSubscription = (AtomicReference) new SingleMap<>(collections.getCollections(spaceApiId, 1, 1),
                new CollectionItemResponseMapper(collections, 0))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new InitializeMapper(this, 20), ErrorConsumers.DEFAULT);
    }

    public void showTab(String newsFeedPageTag) {

        // For example, the first showTab(news feed) call clears the list because spaceId starts as
        // null, and a repeated call with the same tag leaves the items alone.
        if (!Objects.equals(spaceId, newsFeedPageTag)) {
            // only reload empty page if it is a different tab
            view.setBusy(true);
            view.clearItems();
            view.showEmptyState();
        }
        // Stored before the null check, so the tab is remembered even when no view is attached.
        spaceId = newsFeedPageTag;

        if (view == null) {
            return;
        }

        view.setTitle(newsFeedPageTag);
        // Back is hidden and share is shown only on the quilt shows tab, while the tab selector is
        // on for both the news feed and quilt shows.
        view.setBackVisible(!GlobalPageFragment.quiltShowsTabTag.equals(newsFeedPageTag));
        view.setShareVisible(GlobalPageFragment.quiltShowsTabTag.equals(newsFeedPageTag));
        view.setTabSelected(GlobalPageFragment.newsFeedPageTag.equals(newsFeedPageTag) || GlobalPageFragment.quiltShowsTabTag.equals(newsFeedPageTag));
        // The News feed / Quilt shows tabs show on those two pages only.
        if (GlobalPageFragment.newsFeedPageTag.equals(newsFeedPageTag) || GlobalPageFragment.quiltShowsTabTag.equals(newsFeedPageTag)) view.showMenu(); else view.hideMenu();

    }

    @Override
    public void onSubmitRequested() {
        if (view != null) {
            // Stops the pull-to-refresh indicator; nothing else is reloaded here.
            view.setRefreshing(false);
        }
    }

    /**
     * A typed query (already debounced and non-empty) puts the toolbar in its searching state: the
     * search progress shows and the search icon hides.
     */
    public void onSearchQueryChanged(String query) {
        // The query can arrive after detach, so the view is null-checked.
        if (view != null) {
            view.showRetry();
            view.setTabSelected(false);
        }
    }

}
