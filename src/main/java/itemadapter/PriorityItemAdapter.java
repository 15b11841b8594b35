/*
 * ItemAdapter whose order value is 1000 instead of 500.
 */
package itemadapter;

import recycler.Item;

public final class PriorityItemAdapter<T extends Item> extends ItemAdapter<T> {
    @Override
    public final int getOrder() {
        return 1000;
    }
}
