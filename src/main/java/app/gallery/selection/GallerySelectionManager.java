/*
 * Ties a FastAdapter selection to an AppCompat action mode. startSelection opens the mode on a
 * selectable item, updateActionMode titles it with the selected count and closes it at zero, and
 * ActionModeCallback relays each mode event to an optional external callback. While the mode is
 * open select-on-long-click is off; closing it clears the selection and turns that back on. The
 * actionMode field is shared by all these paths and is null whenever no mode is open.
 */
package app.gallery.selection;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import app.dispatch.EventDispatcher;

import com.calmetix.R;
import com.calmetix.ui.gallery.GalleryAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import java.util.Objects;

public final class GallerySelectionManager {
    /**
     * Left null by the constructor; when set it must be a GalleryAdapter, since updateActionMode
     * casts it to read its context for the plural title.
     */
    public GalleryHost host;
    public FastAdapter selection;
    public ActionMode actionMode;
    public ActionMode.Callback externalCallback;
    public ActionModeCallback actionModeCallback;

    public GallerySelectionManager(FastAdapter adapter, ActionMode.Callback callback) {
        this.selection = adapter;
        this.externalCallback = callback;
        this.actionModeCallback = new ActionModeCallback();
    }

    /**
     * Returns the open mode or null. Zero closes any open mode; a positive count opens one only
     * when none is open and activity is non-null. Example: count 3 with no host gives the title
     * "3", and with a host the n_items_selected plural for 3.
     */
    public final ActionMode updateActionMode(AppCompatActivity activity, int count) {
        if (count == 0) {
            ActionMode currentMode = this.actionMode;
            if (currentMode != null) {
                currentMode.finish();
                // Nulled here so that a zero count always ends with a null return.
                this.actionMode = null;
            }
        } else if (this.actionMode == null && activity != null) {
            this.actionMode = activity.startSupportActionMode(this.actionModeCallback);
        }
        ActionMode mode = this.actionMode;
        if (mode != null) {
            if (this.host != null) {
                mode.setTitle(((GalleryAdapter) this.host).context.getResources().getQuantityString(R.plurals.n_items_selected, count, new Object[]{Integer.valueOf(count)}));
            } else {
                mode.setTitle(String.valueOf(count));
            }
        }
        return this.actionMode;
    }

    /**
     * An open mode is returned unchanged and position is not selected. An unselectable item yields
     * null and starts no mode. Otherwise the mode starts, the item is selected and the title is
     * set for one item; activity must be non-null on this path.
     */
    public final ActionMode startSelection(AppCompatActivity activity, int position) {
        ActionMode mode = this.actionMode;
        if (mode == null) {
            // This runs before the mode starts because starting the mode calls onCreateActionMode,
            // which turns off select-on-long-click.
            if (!this.selection.getItem(position).isSelectable()) {
                return null;
            }
            this.actionMode = activity.startSupportActionMode(this.actionModeCallback);
            this.selection.select(position);
            updateActionMode(activity, 1);
            return this.actionMode;
        }
        return mode;
    }

    public final class ActionModeCallback implements ActionMode.Callback {
        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
            ActionMode.Callback callback = GallerySelectionManager.this.externalCallback;
            // Any menu item the external callback leaves unhandled deletes the selection and
            // closes the mode. With no external callback, every item does.
            boolean handled = callback != null ? callback.onActionItemClicked(mode, menuItem) : false;
            if (!handled) {
                Objects.requireNonNull(GallerySelectionManager.this);
                FastAdapter adapter = GallerySelectionManager.this.selection;
                // Remove the selected items from the data sources that support removal
                adapter.deleteAllSelectedItems();
                // Closing the mode runs onDestroyActionMode, which clears the selection and turns select-on-long-click back on.
                mode.finish();
            }
            return handled;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.gallery_action_mode_menu, menu);
            GallerySelectionManager.this.selection.withSelectOnLongClick(false);
            ActionMode.Callback callback = GallerySelectionManager.this.externalCallback;
            // Returning false aborts the mode, so the external callback can veto it; with no
            // external callback the mode always opens.
            if (callback == null || callback.onCreateActionMode(mode, menu)) {
                return true;
            }
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
            GallerySelectionManager manager = GallerySelectionManager.this;
            // Cleared first so a later updateActionMode or startSelection opens a fresh mode; the
            // external callback is told last, after the selection is gone.
            manager.actionMode = null;
            manager.selection.withSelectOnLongClick(true);
            Objects.requireNonNull(manager);
            GallerySelectionManager.this.selection.deselect();
            ActionMode.Callback callback = GallerySelectionManager.this.externalCallback;
            if (callback != null) {
                callback.onDestroyActionMode(mode);
            }
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            ActionMode.Callback callback = GallerySelectionManager.this.externalCallback;
            // Reports a menu update only when the external callback reports one.
            if (callback != null && callback.onPrepareActionMode(mode, menu)) {
                return true;
            }
            return false;
        }
    }

    public interface GalleryHost {
    }
}
