/*
 * Hosts a two-tab screen, attendees and vendors, that swaps one child fragment into a single
 * container. A tab click logs an analytics screen and passes that tab's page key to the presenter.
 * setTitle takes a page key and shows the matching child fragment, reusing the one already
 * registered under that tag. The tab-selection setters only toggle the selected state of the tab
 * views. On unbind, the page key stored in the arguments is copied back into the presenter.
 */
package com.calmetix.ui.attendees;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmetix.R;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment;
import com.calmetix.ui.attendees.vendorspage.VendorsPageFragment;
import com.calmetix.ui.base.BaseFragment;


import modules.AttendeesModule;

import attendees.AttendeesPresenter;
import attendees.AttendeesView;

import app.di.factory.AppComponent;
import app.mvp.Component;

import app.analytics.AnalyticsEvents;

import java.util.Objects;

public class AttendeesFragment extends BaseFragment<AttendeesPresenter, Object> implements
    AttendeesView {
  // Page keys double as the child fragment tags.
  public static final String
      attendeesPage =
      AttendeesFragment.class.getName() + ".attendeesPage";
  public static final String
      vendorsPage =
      AttendeesFragment.class.getName() + ".vendorsPage";

  /**
   * Arguments key whose string value onUnbindViews copies into presenter.tab.
   */
  public static final String pageExtra =
      AttendeesFragment.class.getName() + ".pageExtra";

  @BindView(R.id.attendees_tab) public TextView mAttendeesTab;
  @BindView(R.id.vendors_tab) public TextView mVendorsTab;

  @Override public final Component createComponent(AppComponent appComponent) {
    AttendeesComponent.Builder builder = new AttendeesComponent.Builder();
    // A null app component fails here, not later inside the providers' get calls.
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    // Each call builds a new module and component, so a new presenter provider.
    builder.attendeesModule = new AttendeesModule();
    return new AttendeesComponent(builder);
  }

  @Override public final int getLayoutId() {
    return R.layout.fragment_attendees;
  }

  @OnClick(R.id.attendees_tab) public void onAttendeesTabClick() {
    presenter.requestScheduler.trackScreen(AnalyticsEvents.WHOS_HERE_ATTENDEES);
    presenter.showTab(attendeesPage);
  }

  @OnClick(R.id.vendors_tab) public void onVendorsTabClick() {
    presenter.requestScheduler.trackScreen(AnalyticsEvents.WHOS_HERE_VENDORS);
    presenter.showTab(vendorsPage);
  }

  @Override public final void onUnbindViews() {
    // Needs the fragment to have arguments; tab becomes null when pageExtra was never put in them.
    presenter.tab= getArguments().getString(pageExtra);
  }

  @Override public final void setSecondTabSelected(boolean selected) {
    mVendorsTab.setSelected(selected);
  }

  @Override public final void setFirstTabSelected(boolean selected) {
    mAttendeesTab.setSelected(selected);
  }

  @Override public final void setTitle(String pageTitle) {

    // Any key other than the two page keys leaves the container unchanged.
    if (attendeesPage.equals(pageTitle)) {
      Fragment targetFragment = getChildFragmentManager().findFragmentByTag(attendeesPage);
      // Nothing is tagged with this key yet, so a new page is added under the key as its tag,
      // letting later calls find it.
      if (targetFragment == null) {
        AttendeesPageFragment fragment = AttendeesPageFragment.newInstance();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.whoshere_page_fragment, fragment, pageTitle);
        transaction.commit();
      } else {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.whoshere_page_fragment, targetFragment, pageTitle);
        transaction.commit();
      }
    } else if (vendorsPage.equals(pageTitle)) {
      Fragment targetFragment = getChildFragmentManager().findFragmentByTag(vendorsPage);
      if (targetFragment == null) {
        VendorsPageFragment fragment = new VendorsPageFragment();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.whoshere_page_fragment, fragment, pageTitle);
        transaction.commit();
      } else {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.whoshere_page_fragment, targetFragment, pageTitle);
        transaction.commit();
      }
    }
  }
}
