package app.sheet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offset changes into state changes: EXPANDED at offset 0, COLLAPSED once
 * the whole scroll range is used, IDLE in between. onStateChanged is called only when the state
 * changes, not on every offset.
 */
public abstract class SheetCallback implements AppBarLayout.OnOffsetChangedListener {
    public enum SheetState {
        EXPANDED, COLLAPSED, IDLE
    }

    public SheetState currentState = SheetState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        SheetState state;
        if (verticalOffset == 0) {
            state = SheetState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = SheetState.COLLAPSED;
        } else {
            state = SheetState.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(state);
        }
    }

    public abstract void onStateChanged(SheetState state);
}
