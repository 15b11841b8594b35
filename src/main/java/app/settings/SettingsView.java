/*
 * Screen operations SettingsPresenter calls: titles, the root and notifications pages, loading,
 * the user, the confirm dialog and messages. Its one default method turns a saved-settings result
 * into a long toast of updated_successfully.
 */
package app.settings;

import app.model.User;
import app.mvp.MvpView2;

public interface SettingsView extends MvpView2<SettingsPresenter, Object> {
    void setTitle(String title);

    void showConference(User user);

    void showConfirmDialog(String message, String confirmLabel);

    void showCurrentPage();

    void showHelp();

    void showLoading();

    void showMessage(String message);

    void showNotificationsPage();

    void showRootSettings();

    /**
     * The notification choices were saved (app.mapping.CallbackDispatcher kind 20).
     */
    default void onSettingsSaved() {
        showLongToast(getActivity2().getString(com.calmetix.R.string.updated_successfully));
    }
}
