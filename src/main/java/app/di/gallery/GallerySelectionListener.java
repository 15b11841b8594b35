/*
 * Caps a gallery adapter's selection at five items, with no video rule. If the cap is reached and
 * an unselected item is tapped, it shows a short toast with the adapter's message, rebinds the row
 * and returns true. Otherwise toggleSelection decides the result.
 */
package app.di.gallery;

import android.view.View;
import android.widget.Toast;

import com.calmetix.ui.gallery.GalleryItem;
import com.calmetix.ui.gallery.GalleryAdapter;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

public final class GallerySelectionListener implements FastAdapter.OnClickListener {

    public final GalleryAdapter gallery;

    public GallerySelectionListener(GalleryAdapter gallery) {
        this.gallery = gallery;
    }

    @Override
    public final boolean onClick(View v, IAdapter adapter, IItem clicked, int position) {
        GalleryAdapter gallery = this.gallery;
        GalleryItem item = (GalleryItem) clicked;

        // Example: with items 0 to 4 selected, a tap on an unselected item is blocked. A tap on a
        // selected item still toggles it off.
        if (gallery.getSelectedItems().size() >= 5 && !item.selected) {
            Toast.makeText(gallery.context, gallery.maxSelectedMessage, Toast.LENGTH_SHORT).show();
            gallery.notifyItemChanged(position, null);
            return true;
        } else {
            return gallery.toggleSelection(item, position, false);
        }
    }
}
