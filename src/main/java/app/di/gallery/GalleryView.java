/*
 * Declares what a gallery screen does for GalleryPresenter: show files, scroll, open an item,
 * switch selection mode, show an empty state.
 */
package app.di.gallery;

import java.io.File;
import java.util.List;

import app.mvp.MvpView2;

public interface GalleryView extends MvpView2<GalleryPresenter, Object> {
    void setItems(List<File> items);

    void scrollToPosition(int position);

    void openItem(File file, int position);

    void setSelectionMode(boolean val);

    void showEmptyState();
}
