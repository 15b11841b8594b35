/*
 * Drives a media picker. onClick decides whether a tapped item may join the selection, with a
 * limit of five items and a video never selected alongside other media. loadItems collects
 * readable files under the repository's root paths, either through subfolders or flat. It sorts
 * them, puts two marker File entries in front, sends the list to the view and scrolls to each file
 * in selectedFiles. showVideos, includeSubfolders and selectedFiles are set from outside before
 * these run. view and resources come from the Presenter base.
 */
package app.di.gallery;

import com.calmetix.R;
import com.calmetix.ui.gallery.GalleryItem;
import com.calmetix.ui.gallery.GalleryAdapter;
import com.calmetix.ui.util.ActivityNavigator;

import data.MediaRepository;
import app.mvp.Presenter;

import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;

import app.analytics.AnalyticsEvents;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class GalleryPresenter extends Presenter<GalleryView> implements FastAdapter.OnClickListener<GalleryItem> {

    public final MediaRepository mediaRepository;

    public final ActivityNavigator helper;

    /**
     * Passed to setSelectionMode each time the view attaches.
     */
    public boolean showVideos;

    public boolean includeSubfolders;

    public File cacheFolder;

    /**
     * Matched against the loaded items with File.equals to find scroll positions. When it is null
     * or empty, no scrolling is done.
     */
    public ArrayList selectedFiles;

    public File mediaFolder;

    public GalleryPresenter(MediaRepository mediaRepository, ActivityNavigator helper) {
        this.mediaRepository = mediaRepository;
        this.helper = helper;
    }

    @Override
    public boolean onClick(View v, IAdapter<GalleryItem> adapter, GalleryItem clicked, int position) {
        GalleryItem item = (GalleryItem) clicked;
        GalleryAdapter galleryAdapter = (GalleryAdapter) adapter.getFastAdapter();
        Set<GalleryItem> selected = galleryAdapter.getSelectedItems();

        // a video can't be selected together with other media
        boolean hasVideo = item.isVideoFile();
        if (!hasVideo) {
            for (GalleryItem selectedItem : selected) {
                if (selectedItem.isVideoFile()) {
                    hasVideo = true;
                    break;
                }
            }
        }

        boolean handled = true;
        // Example: one photo is selected and the user taps an unselected video. hasVideo is true,
        // the selection is not empty and the item is not selected, so only a toast appears.
        // Tapping an already-selected item skips both limits and reaches toggleSelection, so it
        // can always be deselected.
        if (hasVideo && !galleryAdapter.getSelectedItems().isEmpty() && !item.selected) {
            this.view.showLongToast(this.resources.getString(R.string.video_sharing_max));
        } else if (galleryAdapter.getSelectedItems().size() >= 5 && !item.selected) {
            this.view.showLongToast(this.resources.getString(R.string.hit_max_selected_medias, 5));
            galleryAdapter.notifyItemChanged(position, null);
        } else {
            // Only this branch can return false. Both toast branches return true.
            handled = galleryAdapter.toggleSelection(item, position, false);
        }

        return handled;
    }

    @Override
    public void onViewAttached() {
        this.view.setSelectionMode(this.showVideos);
    }

    public void loadItems() {
        ArrayList items = new ArrayList();
        File file;
        if (this.includeSubfolders) {
            items.add(rootFolderFile);
            String[] folders = this.mediaRepository.getRootPaths(true);
            ArrayList files = new ArrayList();

            for (String folder : folders) {
                file = new File(folder);
                // Unreadable roots are skipped, so a root with no access adds nothing instead of
                // failing.
                if (file.canRead()) {
                    files.addAll(MediaRepository.listSubfolderFiles(file));
                }
            }

            // The files are sorted on their own before being appended, so the marker entries stay
            // at the front.
            Collections.sort(files, MediaRepository.fileComparator);
            items.addAll(files);
        } else {
            String[] folders = this.mediaRepository.getRootPaths(false);
            ArrayList files = new ArrayList();

            for (String folder : folders) {
                File file1 = new File(folder);
                if (file1.canRead()) {
                    files.addAll(MediaRepository.listFiles(file1));
                }
            }

            Collections.sort(files, MediaRepository.fileComparator);
            items.addAll(files);
        }

        // Index 0 is always allFolderFile, so file positions are shifted by one, or by two in
        // subfolder mode.
        items.add(0, allFolderFile);
        this.view.setItems(items);
        if (this.selectedFiles != null && !this.selectedFiles.isEmpty()) {
            Iterator iterator = this.selectedFiles.iterator();

            while (iterator.hasNext()) {
                File file2 = (File) iterator.next();
                // A null entry in selectedFiles throws here.
                Objects.requireNonNull(file2);
                Iterator iterator2 = items.iterator();
                int index = 0;

                while (true) {
                    if (iterator2.hasNext()) {
                        // index counts the items before the first equal one. Example: a match at
                        // the third entry gives index 2.
                        if (!file2.equals(iterator2.next())) {
                            ++index;
                            continue;
                        }
                    } else {
                        // No match sets index to -1, and that file is skipped. For several
                        // selected files, each match scrolls in turn, so the last match decides
                        // the final position.
                        index = -1;
                    }

                    if (index >= 0) {
                        this.view.scrollToPosition(index);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public AnalyticsEvents getRequest() {
        // Identifies this screen as GALLERY for analytics.
        return AnalyticsEvents.GALLERY;
    }

    /**
     * Marker entries that loadItems puts at the head of the item list.
     */
    public static final File rootFolderFile = new File("");

    public static final File allFolderFile = new File("");
}
