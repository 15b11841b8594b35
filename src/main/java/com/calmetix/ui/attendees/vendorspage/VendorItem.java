/*
 * Renders one vendor as a list row for the FastAdapter list. Each row shows the name, an optional
 * booth line and the email. Clicks are reported to a VendorItemListener. The constructor resolves
 * the booth icon and the three transition names once per item. bindView then fills a recycled
 * ViewHolder from the model and sets fresh click handlers. A click on the row or the name passes
 * shared-element options built by makeTransitionPairs, a booth click passes null options, and an
 * email click goes to onVendorEmailClick.
 */
package com.calmetix.ui.attendees.vendorspage;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.calmetix.R;


import com.mikepenz.fastadapter.items.AbstractItem;

import app.model.Vendor;

import androidx.core.util.Pair;

import com.google.common.base.Strings;

import androidx.core.app.ActivityOptionsCompat;

import java.util.List;

public final class VendorItem extends AbstractItem {
  /**
   * Holds no state, so one factory instance serves every VendorItem.
   */
  public static final ViewHolderFactory FACTORY = new ViewHolderFactory();
  public final Activity activity;
  public final IconDrawable boothIcon;
  public final Vendor model;
  public final String vendorNameTransition;
  public final String boothTransition;
  public final String emailTransition;
  public final VendorItemListener listener;

  public VendorItem(Activity activity, Vendor model, VendorItemListener listener) {
    this.activity = activity;
    this.model = model;
    this.listener = listener;
    // Built once per item rather than on every bind; the same drawable is attached to the booth
    // view each time the row is bound.
    this.boothIcon = new IconDrawable(activity, FontAwesomeIcons.fa_map_marker)
        .colorRes(R.color.font_gray)
        .sizeRes(R.dimen.icon_small);
    this.vendorNameTransition = activity.getString(R.string.transition_vendor_name);
    this.boothTransition = activity.getString(R.string.transition_vendor_booth);
    this.emailTransition = activity.getString(R.string.transition_vendor_email);

  }

  @Override
  public void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
    ViewHolder holder = (ViewHolder) viewHolder;
    super.bindView(holder, payloads);

    holder.mVendorName.setText(model.getName());
    // A null or empty location hides the booth line entirely.
    if (Strings.isNullOrEmpty(model.getLocation())) {
      holder.mBooth.setVisibility(View.GONE);
    } else {
      // VISIBLE is set explicitly because holders are recycled, and a holder last used for a
      // vendor without a location would otherwise stay GONE.
      holder.mBooth.setVisibility(View.VISIBLE);
      holder.mBooth.setText(activity.getString(R.string.booth_location, model.getLocation()));
      // ORing in the underline flag keeps the view's other paint flags intact.
      holder.mBooth.setPaintFlags(holder.mBooth.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
    holder.mBooth.setCompoundDrawables(boothIcon, null, null, null);

    holder.mEmail.setText(model.getEmail());

    // Handlers are reassigned on every bind so a recycled holder reports the vendor it currently
    // shows, not the one it showed before.
    holder.itemView.setOnClickListener(view -> {
      listener.onVendorTransition(model, makeTransitionPairs(holder));
    });
    holder.mVendorName.setOnClickListener(view -> {
      listener.onVendorTransition(model, makeTransitionPairs(holder));
    });

    // A booth click reports the vendor with null options, so no shared-element transition is
    // requested for it.
    holder.mBooth.setOnClickListener(view -> {
      listener.onVendorTransition(model, null);
    });

    holder.mEmail.setOnClickListener(view -> {
      listener.onVendorEmailClick(model);
    });
  }

  /**
   * Pairs each row view with its transition name from resources; the destination screen must give
   * its views the same names for the shared elements to animate.
   */
  public ActivityOptionsCompat makeTransitionPairs(ViewHolder holder) {
    return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
        new Pair<>(holder.mVendorName, vendorNameTransition),
        new Pair<>(holder.mBooth, boothTransition),
        new Pair<>(holder.mEmail, emailTransition));
  }

  @Override public int getLayoutRes() {
    return R.layout.item_vendor;
  }

  @Override public int getType() {
    // An id resource serves as the view type, keeping this row type distinct from other item types
    // in the same adapter.
    return R.id.vendor_item_type;
  }

  @Override public com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
    return FACTORY;
  }

  public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {
    @Override public ViewHolder create(View v) {
      return new ViewHolder(v);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vendor_name) public TextView mVendorName;
    @BindView(R.id.booth) public TextView mBooth;
    @BindView(R.id.email) public TextView mEmail;

    public ViewHolder(View view) {
      super(view);
      // Fills the three @BindView fields from the item view.
      ButterKnife.bind(this, view);
    }
  }

  public interface VendorItemListener {
    void onVendorTransition(Vendor vendor, ActivityOptionsCompat pairs);

    void onVendorClick(Vendor vendor);

    void onVendorEmailClick(Vendor vendor);
  }
}
