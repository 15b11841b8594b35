package app.di.gallery;

import android.widget.Toast;

import com.calmetix.ui.gallery.GalleryItem;
import com.calmetix.ui.gallery.GalleryAdapter;

import listadapter.Item;
import listadapter.ItemListAdapter;
import listadapter.SubAdapter;

/**
 * Caps the selection at five items; deselecting is always allowed.
 */
public final class GallerySelectionListener implements ItemListAdapter.OnItemClickListener {

    public final GalleryAdapter gallery;

    public GallerySelectionListener(GalleryAdapter gallery) {
        this.gallery = gallery;
    }

    @Override
    public final boolean onItemClick(SubAdapter adapter, Item clicked, int position) {
        GalleryAdapter gallery = this.gallery;
        GalleryItem item = (GalleryItem) clicked;

        // Picking a sixth unselected item shows a toast and refreshes that row instead of toggling
        // it.
        if (gallery.getSelectedItems().size() >= 5 && !item.selected) {
            Toast.makeText(gallery.context, gallery.maxSelectedMessage, Toast.LENGTH_SHORT).show();
            gallery.notifyItemChanged(position, null);
            return true;
        } else {
            return gallery.toggleSelection(item, position, false);
        }
    }
}
