/*
 * Models one row of the quilt collection list for a FastAdapter: a row with a MediaSource shows
 * that media, and a row without one is a submit card. getType picks the row kind from whether
 * quiltCollection is null, and getLayoutRes maps that kind to a layout. bindView fills the texts
 * and wires the click listener for the kind, and with a Context it loads placeholderId through
 * Glide into a QuiltCollectionTarget that sets the card background.
 */
package com.calmetix.ui.velnorix;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import helpers.ItemClickListener;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import app.ui.listeners.MenuClickListener;

import app.model.MediaSource;

public final class QuiltCollectionItem extends AbstractItem {
  /**
   * One stateless factory is shared by every item, since making a holder needs nothing but the
   * view.
   */
  public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory();
  public final Context context;
  public final int placeholderId;
  public final ItemCallback listener;
  /**
   * Decides the row kind through getType; its mime type and URL become the shown title and
   * subtitle.
   */
  public MediaSource quiltCollection;

  public String title;
  public String subTitle;
  /**
   * A card (no quiltCollection) whose button opens the Top 50 instead of the quilt submission.
   */
  public boolean topFeedItems;

  /**
   * Builds a submit row; quiltCollection stays null, so getType reports the submit type.
   */
  public QuiltCollectionItem(final Context context,
      final String title,
      final String subTitle,
      final int placeholderId,
      final ItemCallback listener) {
    this.context = context;
    this.placeholderId = placeholderId;
    this.title = title;
    this.subTitle = subTitle;
    this.listener = listener;
  }

  /**
   * Builds a media row; title and subTitle stay null because bindView reads the texts from
   * quiltCollection instead.
   */
  public QuiltCollectionItem(
      final Context context,
      final int placeholderId,
      final MediaSource quiltCollection,
      final ItemCallback listener) {
    this.context = context;
    this.placeholderId = placeholderId;
    this.quiltCollection = quiltCollection;
    this.listener = listener;
  }

  @Override
  public final int getLayoutRes() {
    // Example: a row holding a MediaSource has type quilt_collection_type and gets
    // item_quilt_collection; a row without one gets the submit layout.
    return getType() == R.id.quilt_collection_type ? R.layout.item_quilt_collection
        : R.layout.item_quilt_collection_submit;
  }

  @Override
  public final int getType() {
    return quiltCollection == null ? R.id.quilt_collection_submit_type : R.id.quilt_collection_type;
  }

  @Override
  public final com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
    return VIEW_HOLDER_FACTORY;
  }

  @Override
  public final void bindView(final RecyclerView.ViewHolder holder, final List payloads) {
    super.bindView(holder, payloads);

    ViewHolder quiltCollectionHolder = (ViewHolder) holder;

    // Submit rows put the click handler on mSubmitButton and media rows on the whole itemView;
    // mSubmitButton is bound as optional, so it is used in the submit branch alone.
    if (quiltCollection == null) {
      quiltCollectionHolder.mTitle.setText(title);
      quiltCollectionHolder.mSubTitle.setText(subTitle);
      quiltCollectionHolder.mSubmitButton
          .setOnClickListener(new MenuClickListener(this, 6));
    } else {
      quiltCollectionHolder.mTitle.setText(quiltCollection.getMimeType());
      quiltCollectionHolder.mSubTitle.setText(quiltCollection.getUrl());

      quiltCollectionHolder.itemView.setOnClickListener(
          new ItemClickListener(this, 9));
    }

    // A null context skips the background load, leaving the background the recycled view already
    // had.
    if (context != null) {
      // Load the placeholder drawable, keyed by app version and UI night mode.
      com.bumptech.glide.Glide.with(context).load(placeholderId)
          .into(new QuiltCollectionTarget(quiltCollectionHolder.mQuiltCollection, quiltCollectionHolder));
    }
  }

  public static final class ViewHolderFactory
      implements com.mikepenz.fastadapter.utils.ViewHolderFactory<ViewHolder> {

    @Override
    public final ViewHolder create(final View view) {
      return new ViewHolder(view);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.quilt_collection)
    public RelativeLayout mQuiltCollection;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.subtitle)
    public TextView mSubTitle;
    @BindView(R.id.submit_button)
    public TextView mSubmitButton;

    public ViewHolder(final View view) {
      super(view);

      ButterKnife.bind(this, view);
    }
  }

  public interface ItemCallback {
  }
}
