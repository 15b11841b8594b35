package com.calmetix.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmetix.R;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import java.io.File;
import java.util.List;

import data.MediaRepository;

/**
 * One photo or video of the gallery grid: its thumbnail, with a check mark while selected.
 */
public final class GalleryItem extends AbstractItem<GalleryItem, GalleryItem.ViewHolder> {
    public static final ViewHolderCreator FACTORY = new ViewHolderCreator();

    public final Context context;
    public final File file;
    /**
     * The screen showing the grid; thumbnails load for its lifetime.
     */
    public final Activity host;
    /**
     * Mirrors the adapter's selection of this item, read by the selection rules.
     */
    public boolean selected;

    public GalleryItem(Context context, File file, Activity host) {
        this.context = context;
        this.file = file;
        this.host = host;
    }

    public final boolean isVideoFile() {
        return MediaRepository.isVideoFile(file);
    }

    @Override
    public final GalleryItem withSetSelected(boolean selected) {
        this.selected = selected;
        return super.withSetSelected(selected);
    }

    @Override
    public final int getType() {
        return R.id.gallery_photo;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_gallery_photo;
    }

    @Override
    public final ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public final void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        Glide.with(host).load(file).centerCrop().into(holder.image);
        holder.check.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        Glide.with(host).clear(holder.image);
    }

    public static final class ViewHolderCreator implements ViewHolderFactory<ViewHolder> {
        @Override
        public final ViewHolder create(View view) {
            return new ViewHolder(view);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View check;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gallery_photo);
            check = itemView.findViewById(R.id.gallery_photo_check);
        }
    }
}
