package app.conferences2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.mvp.FragmentTabAdapter;

import com.calmetix.ui.chats.ChatsFragment;
import com.calmetix.ui.globalpage.GlobalPageFragment;

import java.util.ArrayList;

public final class GlobalPageAdapter extends FragmentTabAdapter {
  public GlobalPageAdapter(FragmentManager fm, Context context, boolean fromFeed, Uri deepLink) {
    super(fm);
    // Tab 0 (empty title): a GlobalPageFragment whose arguments carry the feed flag and the deep
    // link; tab 1, a swipe away, the chats, whose back arrow returns here (showFirstPage).
    ArrayList<FragmentTabAdapter.TabItem> _items = new ArrayList<>(1);
    String BUNDLE_FROM_FEED = GlobalPageFragment.fromFeedTag;
    Bundle args = new Bundle();
    Fragment fragment = new GlobalPageFragment();
    args.putBoolean(GlobalPageFragment.fromFeedTag, fromFeed);
    args.putParcelable(GlobalPageFragment.deepLinkTag, deepLink);
    // Arguments are attached before the fragment is handed to the adapter.
    fragment.setArguments(args);
    _items.add(new FragmentTabAdapter.TabItem(fragment, ""));
    _items.add(new FragmentTabAdapter.TabItem(newChatsPage(), ""));
    items = _items;
  }

  /** The chats page: from the global feed, so it makes room for the status bar (refreshView). */
  public static Fragment newChatsPage() {
    Bundle args = new Bundle();
    args.putBoolean(ChatsFragment.FROM_GLOBAL_FEED_KEY, true);
    Fragment chats = new ChatsFragment();
    chats.setArguments(args);
    return chats;
  }
}
