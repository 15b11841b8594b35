package com.calmetix.ui.velnorix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.R;

import helpers.ItemClickListener;

import holders.ViewHolderCreator;

import items.BaseListItem;

import java.util.List;
import java.util.UUID;

import app.ui.listeners.MenuClickListener;

import app.model.MediaSource;

/**
 * A list row with two variants: a submit row when no quiltCollection is set, otherwise a
 * collection row.
 */
public final class QuiltCollectionItem extends BaseListItem {
  public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory();
  public final Context context;
  public final int placeholderId;
  public final ItemCallback listener;
  public MediaSource quiltCollection;

  public String title;
  public String subTitle;

  /**
   * Builds a submit row; quiltCollection stays null, so getItemViewType reports the submit type.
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
   * Builds a collection row; title and subTitle stay null and the text comes from quiltCollection
   * instead.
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
    // The layout follows the view type, so both must keep the same null test on quiltCollection.
    return getItemViewType() == R.id.quilt_collection_type ? R.layout.item_quilt_collection
        : R.layout.item_quilt_collection_submit;
  }

  @Override
  public final int getItemViewType() {
    // A null quiltCollection is what marks the submit variant everywhere in this class.
    return quiltCollection == null ? R.id.quilt_collection_submit_type : R.id.quilt_collection_type;
  }

  @Override
  public final ViewHolderCreator<? extends ViewHolder> getViewHolderFactory() {
    return VIEW_HOLDER_FACTORY;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final List payloads) {
    super.onBindViewHolder(holder, payloads);

    ViewHolder quiltCollectionHolder = (ViewHolder) holder;

    // The submit branch wires the submit button; the collection branch wires the whole row
    // instead.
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

    // With no context, no placeholder is loaded and the row keeps whatever background it already
    // had.
    if (context != null) {
      // Load the placeholder drawable, keyed by app version and UI night mode.
      com.bumptech.glide.g_2 requests = com.bumptech.glide.b_2.c(context).c(context);
      Integer model = placeholderId;
      com.bumptech.glide.f_2 request = requests.m();
      request.T = model;
      request.V = true;
      Context requestContext = request.O;
      String packageName = requestContext.getPackageName();
      // The version key is cached per package name, so package info is looked up once per package.
      a2.e_2 versionKey = (a2.e_2) v2.b_2.a.get(packageName);
      if (versionKey == null) {
        PackageInfo packageInfo;
        try {
          packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
          packageInfo = null;
        }
        // When package info cannot be read, a random UUID is used, which gives a key that matches
        // no earlier one.
        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
        versionKey = new v2.d_2(version);
        // putIfAbsent lets a key stored first by another thread win, so all callers share one key
        // per package.
        a2.e_2 existingKey = (a2.e_2) v2.b_2.a.putIfAbsent(packageName, versionKey);
        if (existingKey != null) {
          versionKey = existingKey;
        }
      }
      // Masking with 0x30 keeps only the night-mode bits, so switching day and night yields a
      // different signature.
      int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
      v2.a_2 signature = new v2.a_2(nightMode, versionKey);
      request.a((s2.e_2) new s2.e_2().l(signature))
          .s(new QuiltCollectionTarget(quiltCollectionHolder.mQuiltCollection, quiltCollectionHolder));
    }
  }

  public static final class ViewHolderFactory
      implements ViewHolderCreator<ViewHolder> {

    @Override
    public final ViewHolder createViewHolder(final View view) {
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
