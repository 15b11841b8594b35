package app.attachment.ui;

import android.text.SpannableStringBuilder;

import java.io.File;
import java.util.List;

import app.mvp.Component;
import app.mvp.MvpView2;

/**
 * View driven by AttachmentPresenter for loading, content, errors and selection results.
 */
public interface AttachmentView<P extends AttachmentPresenter, C> extends MvpView2<P, C> {
    void setCallback(MvpView2.ViewState viewState);

    void setDescription(String str);

    void setEnabled(boolean z);

    void setHeader(String str);

    void setLoading(boolean z);

    void setRefreshing(boolean z);

    void setTitle(String str);

    void setVisible(boolean z);

    void showContent();

    void showError(String str);

    void showFile(File file);

    void showItems(List<String> list);

    void showMessage(String str);

    void showRetry();

    void showSubtitle(String str);

    void showError(SpannableStringBuilder spannableStringBuilder);

    /**
     * Keeps the photo button's laid-out margins so it can be moved back after the photo sheet.
     */
    void saveFabMargins(android.os.Bundle savedInstanceState);

    void setOrganization(String organization);

    /**
     * True shows the name-too-long error on the first name and focuses it; false clears it.
     */
    void showFirstNameError(boolean error);

    void showText(String text);
}
