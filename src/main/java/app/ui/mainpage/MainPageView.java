package app.ui.mainpage;

import app.mvp.MvpView2;

import com.calmetix.ui.base.BaseFragment;

/**
 * The presenter drives page switching, header and banner visibility, and theming through these
 * methods.
 */
public interface MainPageView extends MvpView2<MainPagePresenter, Object> {
  void setTitle(String title);

  void setSubtitle(String subtitle);

  void showGlobalFeedInstruction();

  void showGlobalFeedConfirmation();

  void setHeaderTitle(int header);

  void setAvatarCount(int avatarCount);

  void setPadding(int padding);

  void setToolbarColor(int primaryTextColor);

  void reload();

  void setHeaderVisible(boolean visible);

  void setImageUrl(String imageUrl);

  void setImageVisible(boolean visible);

  void setBannerVisible(boolean visible);

  /**
   * The class is passed together with the fragment instance so that each page can be told apart.
   */
  void showFragment(BaseFragment fragment, Class<? extends BaseFragment> clazz);

  void showLoading();

  void hideContent();

  void setIconRes(int color);

  void setIconColor(int iconColor);

  void setTextColor(int textColor);

  void resetScroll();

  void showRetry();

  /**
   * Takes a dimension already resolved from resources.
   */
  void setTextSize(float textSize);

  void setRefreshing(boolean refreshing);

  /** The unread badge on the bottom bar's notifications button. */
  void showNotificationBadge(boolean visible);

  /** The number in the unread notifications badge. */
  void setNotificationCount(Integer count);

  /** The toolbar avatar; an empty or failing url shows the no-avatar icon. */
  void setAvatarUrl(String avatarUrl);

  /** The colour of the no-avatar icon. */
  void setNoAvatarColor(int color);

  void setTitleColor(int color);

  void setUnreadBadgeVisible(boolean visible);

  void setUnreadCount(int count);

  /** The bottom bar's who's here title: "Who's here" or "Vendors". */
  void setWhosHereTitle(int titleRes);

  /** The context the page's checks (network state) run with. */
  default android.content.Context getViewContext() {
    return getActivity2();
  }

  /** A short message, such as the no-network error of "+". */
  default void showMessage(String message) {
    showToast(message);
  }
}
