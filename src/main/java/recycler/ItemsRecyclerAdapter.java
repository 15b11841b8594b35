/*
 * A RecyclerView adapter that forwards every adapter callback, the view-type lookup and the item
 * count to a shared ItemRegistry. attachRegistry must run before the adapter is used, because most
 * overrides dereference registry without a null check. It also enrols this adapter in
 * registry.adapters under getOrder() and refreshes the registry's item count. addItem records one
 * representative item per type key in registry.itemTypes, and observer registration goes to both
 * the base adapter and the registry.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemsRecyclerAdapter<T extends Item> extends RecyclerView.Adapter
    implements ItemAdapter<T> {

  /**
   * Null until attachRegistry sets it.
   */
  public ItemRegistry<T> registry;

  public ItemsRecyclerAdapter() {

  }

  @Override public final ItemRegistry<T> getRegistry() {
    return registry;
  }

  // Registers the item's type with the registry unless it is already known
  public final void addItem(T item) {
    // The first item seen for a type key wins: adding A and then B, both with getType() 3, keeps
    // A.
    if (!registry.itemTypes.containsKey(item.getType())) {
      registry.itemTypes.put(item.getType(), item);
    }
  }

  public final void addItems(Iterable<T> items) {
    // A null iterable is a no-op.
    if (items != null) {
      for (T item : items) {
        addItem(item);
      }
    }
  }

  @Override public final int getItemViewType(int position) {
    return registry.getItemViewType(position);
  }

  @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return registry.onCreateViewHolder(parent, viewType);
  }

  @Override public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    registry.onAttachedToRecyclerView(recyclerView);
  }

  @Override public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    registry.onDetachedFromRecyclerView(recyclerView);
  }

  @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    registry.onBindViewHolder(holder, position);
  }

  @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    registry.onBindViewHolder(holder, position, payloads);
  }

  @Override public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    registry.onViewDetachedFromWindow(holder);
  }

  @Override public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    registry.onViewRecycled(holder);
  }

  @Override public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
    return registry.onFailedToRecycleView(holder);
  }

  @Override public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    registry.onViewAttachedToWindow(holder);
  }

  @Override public final long getItemId(int position) {
    return registry.getItemId(position);
  }

  /**
   * Only the registry records the flag; super is not called, so the base adapter's own flag is
   * unchanged.
   */
  @Override public final void setHasStableIds(boolean hasStableIds) {
    registry.setHasStableIds(hasStableIds);
  }

  @Override public final int getItemCount() {
    // Reads a cached field that attachRegistry refreshes through updateItemCount; nothing is
    // counted here.
    return registry.itemCount;
  }

  @Override public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    super.registerAdapterDataObserver(observer);
    // An observer registered before attachRegistry reaches only the base adapter, and
    // attachRegistry does not hand it to the registry later.
    if (registry != null) {
      registry.registerAdapterDataObserver(observer);
    }
  }

  @Override public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    super.unregisterAdapterDataObserver(observer);
    if (registry != null) {
      registry.unregisterAdapterDataObserver(observer);
    }
  }

  public final ItemsRecyclerAdapter attachRegistry(ItemRegistry registry) {
    this.registry = registry;
    // Keyed by getOrder(): if an adapter is already stored under that order, it stays, and the
    // count is not updated. this.registry is still set either way.
    if (!registry.adapters.containsKey(getOrder())) {
      registry.adapters.put(getOrder(), this);
      registry.updateItemCount();
    }
    return this;
  }
}
