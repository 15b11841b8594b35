/*
 * Feeds a fragment pager one page per tab item, returning each item's fragment.
 */
package app.mvp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

  /**
   * Must be assigned before the pager queries it; getCount and getItem read it without a null
   * check.
   */
  public List<TabItem> items;

  public FragmentTabAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Fragment getItem(int position) {
    return items.get(position).fragment;
  }

  public static final class TabItem {

    public Fragment fragment;


    public TabItem(Fragment fragment, String title) {
      this.fragment = fragment;
    }

    public TabItem(Fragment fragment) {
      this.fragment = fragment;
    }
  }
}
