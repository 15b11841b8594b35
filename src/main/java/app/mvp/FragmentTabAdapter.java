package app.mvp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.y_2;

import java.util.List;

public class FragmentTabAdapter extends d0_2 {

  public List<TabItem> items;

  public FragmentTabAdapter(y_2 fm) {
    super(fm);
  }

  @Override
  public final int c() {
    return items.size();
  }

  @Override
  public final Fragment j(int position) {
    // Each position returns the same stored fragment instance rather than creating one.
    return items.get(position).fragment;
  }

  public static final class TabItem {

    public Fragment fragment;


    /**
     * The title is not stored.
     */
    public TabItem(Fragment fragment, String title) {
      this.fragment = fragment;
    }

    public TabItem(Fragment fragment) {
      this.fragment = fragment;
    }
  }
}
