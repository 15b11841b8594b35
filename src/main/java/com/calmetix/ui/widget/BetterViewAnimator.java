/*
 * ViewAnimator that lets callers switch children by view ID instead of by index.
 */
package com.calmetix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

public class BetterViewAnimator extends ViewAnimator {

    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing if the wanted child is already shown. Otherwise it scans children in order and
     * shows the first one whose ID matches; if none matches, it throws and uses the resource entry
     * name in the message.
     */
    public void setDisplayedChildId(int id) {
        if (getDisplayedChildId() == id) {
            return;
        }

        for (int i = 0, count = getChildCount(); i < count; i++) {
            if (getChildAt(i).getId() == id) {
                setDisplayedChild(i);
                return;
            }
        }

        final String idName = getResources().getResourceEntryName(id);
        throw new IllegalArgumentException("No view with ID " + idName);
    }

    public int getDisplayedChildId() {
        // Needs at least one child, because it reads the ID of the child at the current index.
        return getChildAt(getDisplayedChild()).getId();
    }
}
