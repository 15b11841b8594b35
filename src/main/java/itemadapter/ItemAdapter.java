/*
 * Keeps one block of rows inside a shared ItemRegistry. items holds this adapter's rows in local
 * order. addAllAt, setItem and the remove methods take registry-wide positions and subtract the
 * block's offset to get indices into items, and notifications go back to the registry in registry
 * positions. Adding or replacing items also registers their types. ItemFilter narrows the rows by
 * user name and returns its result through setAll.
 */
package itemadapter;

import android.widget.Filter;

import app.events2.ResultCallback;

import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinFragment;

import identifiers.ItemIdentifiers;

import recycler.ItemList;
import recycler.ItemRegistry;
import recycler.ItemsRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public class ItemAdapter<Item extends recycler.Item> extends ItemsRecyclerAdapter<Item> implements ItemList<Item> {
    public ArrayList items = new ArrayList();
    public ItemList.Listener<Item> listener;

    /**
     * When true, add and set paths pass new items through ItemIdentifiers first. In setItem, an
     * item whose identifier is -1 gets the next counter value.
     */
    public boolean validateItems = true;

    public ItemAdapter() {
        // The filter instance is created but not kept.
        new ItemFilter();
    }

    @Override
    public int getOrder() {
        return 500;
    }

    public final class ItemFilter extends Filter {
        /**
         * A copy of items taken when a filtering pass finds no snapshot. Matches are drawn from
         * this copy, so a second query does not filter an already narrowed list.
         */
        public ArrayList originalItems;

        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            // Selections and expansions are reset before filtering, because the filtered list will
            // move rows.
            if (ItemAdapter.this.registry.positionBasedState) {
                ItemAdapter.this.registry.deselectAll();
            }
            ItemRegistry<Item> itemRegistry = ItemAdapter.this.registry;
            int[] positions = itemRegistry.getExpandedPositions();
            int index = positions.length;
            while (--index >= 0) {
                itemRegistry.collapse(positions[index]);
            }
            if (this.originalItems == null) {
                this.originalItems = new ArrayList(items);
            }
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns the full snapshot and drops it, so the next query
            // takes a fresh copy.
            if (charSequence == null || charSequence.length() == 0) {
                ArrayList arrayList = this.originalItems;
                filterResults.values = arrayList;
                filterResults.count = arrayList.size();
                this.originalItems = null;
            } else {
                ArrayList arrayList = new ArrayList();
                if (listener != null) {
                    // Keeps elements whose user name contains the query, with both lower-cased in
                    // the default locale, so "AB" and "ab" match the same names.
                    for (Object element : this.originalItems) {
                        Objects.requireNonNull((ResultCallback) listener);
                        KonnectionItem item = (KonnectionItem) element;
                        String tag = DorlalinFragment.TAG;
                        if (item.konnection.getUser().getName().toLowerCase(Locale.getDefault()).contains(charSequence.toString().toLowerCase(Locale.getDefault()))) {
                            arrayList.add(element);
                        }
                    }
                } else {
                    // Without a listener, the live items list is returned unfiltered. setAll
                    // recognises it as the same list and leaves its contents alone.
                    arrayList = items;
                }
                filterResults.values = arrayList;
                filterResults.count = arrayList.size();
            }
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            if (filterResults.values != null) {
                ItemAdapter.this.setAll((List) filterResults.values);
            }
        }
    }

    @SafeVarargs
    public final ItemAdapter<Item> addItems(Item... itemArr) {
        addAll(Arrays.asList(itemArr));
        return this;
    }

    public final ItemAdapter<Item> addAll(List<Item> list) {
        if (this.validateItems) {
            ItemIdentifiers.assign(list);
        }
        // The old size is read before appending, so the new rows start at the offset plus that
        // size. With offset 2, three existing rows and four added, inserts are reported at 5 for 4
        // rows.
        int size = this.items.size();
        this.items.addAll(list);
        registerTypes(list);
        ItemRegistry<Item> itemRegistry = this.registry;
        itemRegistry.notifyItemsInserted(itemRegistry.getOffsetForOrder(getOrder()) + size, list.size());
        return this;
    }

    @Override
    public int size() {
        return items.size();
    }

    public final ItemAdapter<Item> setAll(List<Item> itemList) {
        boolean flag = this.validateItems;
        if (flag) {
            ItemIdentifiers.assign(itemList);
        }
        ItemRegistry<Item> itemRegistry = this.registry;
        int[] positions = itemRegistry.getExpandedPositions();
        int index = positions.length;
        while (true) {
            index--;
            if (index < 0) {
                break;
            }
            itemRegistry.collapse(positions[index]);
        }
        int newSize = itemList.size();
        int size = this.items.size();
        int offset = this.registry.getOffsetForOrder(getOrder());
        // Skipped when the caller passes items itself: clearing first would also empty the list
        // being copied from.
        if (itemList != items) {
            if (!items.isEmpty()) {
                items.clear();
            }
            items.addAll(itemList);
        }
        registerTypes(itemList);

        // Picks notifications by size. Going from 3 to 5 rows reports 3 changed at the offset and
        // 2 inserted at offset+3. Going from 3 to 2 reports 2 changed and 1 removed at offset+2. A
        // new size of 0 removes every old row. Equal non-zero sizes fall through to
        // notifyDataChanged.
        if (newSize > size) {
            if (size > 0) {
                registry.notifyItemsChanged(offset, size, null);
            }
            registry.notifyItemsInserted(offset + size, newSize - size);
        } else if (newSize > 0 && newSize < size) {
            registry.notifyItemsChanged(offset, newSize, null);
            registry.notifyItemsRemoved(offset + newSize, size - newSize);
        } else if (newSize == 0) {
            registry.notifyItemsRemoved(offset, size);
        } else {
            registry.notifyDataChanged();
        }
        return this;
    }

    public final ItemAdapter<Item> clear() {
        int size = items.size();
        items.clear();
        registry.notifyItemsRemoved(registry.getOffsetForOrder(getOrder()), size);
        return this;
    }

    public final ItemAdapter<Item> addAllAt(int position, List<Item> itemList) {
        if (validateItems) {
            ItemIdentifiers.assign(itemList);
        }
        if (itemList != null && itemList.size() > 0) {
            // position is registry-wide, so the block offset is subtracted to index items, while
            // the notification uses the registry position unchanged.
            items.addAll(position - registry.getOffsetForOrder(getOrder()), itemList);
            registerTypes(itemList);
            registry.notifyItemsInserted(position, itemList.size());
        }
        return this;
    }

    public final ItemAdapter<Item> setItem(int position, Item item) {
        boolean flag2 = this.validateItems;
        if (flag2) {
            long identifier = item.getIdentifier();
            AtomicLong atomicLong = ItemIdentifiers.counter;
            if (identifier == -1) {
                item.setIdentifier(ItemIdentifiers.counter.incrementAndGet());
            }
        }
        items.set(position - registry.getOffset(position), item);
        registerType(item);
        registry.notifyItemChanged(position);
        return this;
    }

    @Override
    public final ItemList<Item> remove(int position, int count) {
        int size = items.size();
        int offset = registry.getOffset(position);
        // Caps count at the rows left from the local index to the end. With size 5, offset 2 and
        // position 4, the local index is 2, so at most 3 rows are removed.
        int min = Math.min(count, (size - position) + offset);
        for (int i = 0; i < min; i++) {
            // Removing at the same local index each time takes out consecutive rows, because later
            // rows shift down after every removal.
            items.remove(position - offset);
        }
        this.registry.notifyItemsRemoved(position, min);
        return this;
    }

    @Override
    public final Item getItem(int position) {
        // The position indexes items directly, with no offset subtracted.
        return (Item) items.get(position);
    }

    @Override
    public final ItemList<Item> addAll(int position, List<Item> itemList) {
        addAllAt(position, itemList);
        return this;
    }

    @Override
    public final int findPosition(long identifier) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (((Item) items.get(i)).getIdentifier() == identifier) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ItemList remove(int position) {
        items.remove(position - registry.getOffset(position));
        registry.notifyItemsRemoved(position, 1);
        return this;
    }
}
