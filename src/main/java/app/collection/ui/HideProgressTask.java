/*
 * Kotlin callback that hides a collection row's progress indicator and returns null, because
 * Function0 must return a value.
 */
package app.collection.ui;

import android.view.View;

import com.calmetix.ui.collection.CollectionAdapterItem;

public final class HideProgressTask implements kotlin.jvm.functions.Function0 {

    public final CollectionAdapterItem.ViewHolder viewHolder;

    public HideProgressTask(CollectionAdapterItem.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke() {
        this.viewHolder.mProgress.setVisibility(View.GONE);
        return null;
    }
}
