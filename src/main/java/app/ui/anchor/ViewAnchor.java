/*
 * Anchor point in integer coordinates, with a weak reference to its view so the view can still be
 * collected.
 */
package app.ui.anchor;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnchor {
    public int anchorX;
    public int anchorY;

    public WeakReference<View> anchorView;

}
