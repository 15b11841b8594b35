package uc;

/**
 * A photo in an editable photo list, named by the shared click listeners
 * (app.collection.ui.ActionClickListener: any kind above 5 opens the photo;
 * app.collection.ui.CollectionActionClickListener: any kind above 11 removes it). The position is
 * the one captured when the item was built.
 */
public final class PhotoItem {

    public final Listener listener;
    public final int position;

    public PhotoItem(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * Receives the clicks on a photo row by its position.
     */
    public interface Listener {

        void onPhotoClicked(int position);

        void onPhotoRemoveClicked(int position);
    }
}
