package helpers;

import android.content.Intent;
import android.view.View;

import app.model.MediaSource;

import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.velnorix.QuiltCollectionItem;
import com.calmetix.ui.velnorix.VelnoRixPresenter;

/**
 * A tap on a quilt collection row opens that collection (its id and title go along; getWidth holds
 * the collection id and getMimeType its title).
 */
public final class ItemClickListener implements View.OnClickListener {

    public final QuiltCollectionItem item;
    public final int kind;

    public ItemClickListener(QuiltCollectionItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VelnoRixPresenter presenter = (VelnoRixPresenter) item.listener;
        MediaSource collection = item.quiltCollection;
        presenter.view.startActivity(new Intent(presenter.settings.context, CollectionActivity.class)
                .putExtra(CollectionActivity.COLLECTION_ID_EXTRA, collection.getWidth())
                .putExtra(CollectionActivity.COLLECTION_TITLE_EXTRA, collection.getMimeType()));
    }
}
