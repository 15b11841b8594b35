/*
 * Forwards toolbar icon clicks to MapsFragment.onToolbarIconClick; ButterKnife's debouncing base
 * drops further clicks until the main thread has handled the first.
 */
package com.calmetix.ui.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToolbarIconClickListener extends DebouncingOnClickListener {
    public final MapsFragment fragment;

    public ToolbarIconClickListener(MapsFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.onToolbarIconClick();
    }
}
