/*
 * Kotlin callback that switches a collection row into its failed-image look: progress hidden,
 * error icon shown and image background set to white. It returns null to meet Function0's
 * contract.
 */
package app.collection.ui;

import android.view.View;

import com.calmetix.ui.collection.CollectionAdapterItem;

import java.util.Objects;

public final class ShowImageErrorTask implements kotlin.jvm.functions.Function0 {

    public final CollectionAdapterItem item;
    public final CollectionAdapterItem.ViewHolder viewHolder;

    public ShowImageErrorTask(CollectionAdapterItem item, CollectionAdapterItem.ViewHolder viewHolder) {
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke() {
        CollectionAdapterItem collectionAdapterItem = this.item;
        CollectionAdapterItem.ViewHolder viewHolder = this.viewHolder;
        // Fails early with NullPointerException if the item is null, before any view in the holder
        // is changed.
        Objects.requireNonNull(collectionAdapterItem);
        viewHolder.mProgress.setVisibility(View.GONE);
        viewHolder.mFileErrorIcon.setVisibility(View.VISIBLE);
        // The colour is resolved through the item's context, so that context must be non-null when
        // the callback runs.
        viewHolder.mImage.setBackgroundColor(androidx.core.content.ContextCompat.getColor(collectionAdapterItem.context, android.R.color.white));
        return null;
    }
}
