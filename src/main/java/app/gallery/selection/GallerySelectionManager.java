package app.gallery.selection;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.c_2;

import mapping.EventDispatcher;

import com.calmetix.R;
import com.calmetix.ui.gallery.GalleryAdapter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;

/**
 * Links the gallery adapter's selection to a support action mode, starting it on the first pick
 * and ending it when the count reaches zero.
 */
public final class GallerySelectionManager {
    public GalleryHost host;
    public dd.b_2 selection;
    public j.a_2 actionMode;
    public j.a_2.a_3 externalCallback;
    public ActionModeCallback actionModeCallback;

    public GallerySelectionManager(dd.b_2 adapter, j.a_2.a_3 callback) {
        this.selection = adapter;
        this.externalCallback = callback;
        this.actionModeCallback = new ActionModeCallback();
    }

    /**
     * A count of zero ends and clears the mode; a positive count starts one only if none exists
     * and an activity is given.
     */
    public final j.a_2 updateActionMode(c_2 activity, int count) {
        if (count == 0) {
            j.a_2 currentMode = this.actionMode;
            if (currentMode != null) {
                currentMode.c();
                this.actionMode = null;
            }
        } else if (this.actionMode == null && activity != null) {
            this.actionMode = activity.startSupportActionMode(this.actionModeCallback);
        }
        j.a_2 mode = this.actionMode;
        if (mode != null) {
            if (this.host != null) {
                // With a host, the title is a plural resource, for example 3 gives the "3 items"
                // form; without one it is just the number.
                mode.o(((GalleryAdapter) ((EventDispatcher) this.host).target).context.getResources().getQuantityString(R.plurals.n_items_selected, count, new Object[]{Integer.valueOf(count)}));
            } else {
                mode.o(String.valueOf(count));
            }
        }
        return this.actionMode;
    }

    public final j.a_2 startSelection(c_2 activity, int position) {
        j.a_2 mode = this.actionMode;
        if (mode == null) {
            // This runs before the mode starts because starting the mode calls b, which changes
            // the adapter flag f.
            this.selection.o(position).h();
            this.actionMode = activity.startSupportActionMode(this.actionModeCallback);
            this.selection.D(position);
            // Always passes 1, since only the first item is selected at this point.
            updateActionMode(activity, 1);
            return this.actionMode;
        }
        return mode;
    }

    public final class ActionModeCallback implements j.a_2.a_3 {
        @Override
        public final boolean a(j.a_2 mode, MenuItem menuItem) {
            j.a_2.a_3 callback = GallerySelectionManager.this.externalCallback;
            // The external callback gets the click first; deletion runs only if it returns false.
            boolean handled = callback != null ? callback.a(mode, menuItem) : false;
            if (!handled) {
                Objects.requireNonNull(GallerySelectionManager.this);
                dd.b_2 adapter = GallerySelectionManager.this.selection;
                Objects.requireNonNull(adapter);
                LinkedList linkedList = new LinkedList();
                // Remove the selected items from the data sources that support removal
                if (adapter.i) {
                    // The selection set is read again on each pass because remove changes it; a
                    // position whose source cannot remove is dropped from the set so the loop
                    // still ends.
                    for (Set selected = adapter.v(); selected.size() > 0; selected = adapter.v()) {
                        Iterator iterator = selected.iterator();
                        int position = ((Integer) iterator.next()).intValue();
                        dd.c_2 source = adapter.m(position);
                        if (source != null && (source instanceof dd.h_2)) {
                            linkedList.add(adapter.o(position));
                            ((dd.h_2) source).remove(position);
                        } else {
                            iterator.remove();
                        }
                    }
                } else {
                    // Goes from the last index down so that removing an item does not shift the
                    // indices still to be visited.
                    for (int i = adapter.d - 1; i >= 0; i--) {
                        dd.b_2.g_2 entry = adapter.t(i);
                        if (entry.b.k()) {
                            dd.c_2 source = entry.a;
                            if (source != null && (source instanceof dd.h_2)) {
                                ((dd.h_2) source).remove(i);
                            }
                        }
                    }
                }
                // Closing the mode runs c, which clears the selection and resets the adapter flag.
                mode.c();
            }
            return handled;
        }

        @Override
        public final boolean b(j.a_2 mode, Menu menu) {
            mode.f().inflate(R.menu.gallery_action_mode_menu, menu);
            GallerySelectionManager.this.selection.f = false;
            j.a_2.a_3 callback = GallerySelectionManager.this.externalCallback;
            // With no external callback the mode is created; otherwise that callback's answer
            // decides.
            if (callback == null || callback.b(mode, menu)) {
                return true;
            }
            return false;
        }

        @Override
        public final void c(j.a_2 mode) {
            GallerySelectionManager manager = GallerySelectionManager.this;
            // The mode is cleared first so a later updateActionMode or startSelection opens a new
            // one.
            manager.actionMode = null;
            manager.selection.f = true;
            Objects.requireNonNull(manager);
            GallerySelectionManager.this.selection.j();
            j.a_2.a_3 callback = GallerySelectionManager.this.externalCallback;
            if (callback != null) {
                callback.c(mode);
            }
        }

        @Override
        public final boolean d(j.a_2 mode, Menu menu) {
            j.a_2.a_3 callback = GallerySelectionManager.this.externalCallback;
            if (callback != null && callback.d(mode, menu)) {
                return true;
            }
            return false;
        }
    }

    public interface GalleryHost {
    }
}
