/*
 * Toggles the owning page's toolbar each time a child fragment attaches to the fragment manager
 * this listener is registered on. Attaching one of the five listed fragment types shows the
 * toolbar, and attaching any other fragment hides it. The fragment attached most recently decides
 * the state.
 */
package globalpage;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import app.mvp.MvpSupportFragment;

import com.calmetix.ui.conferencespage.ConferencesPageFragment;
import com.calmetix.ui.globalpage.GlobalPageFragment;
import com.calmetix.ui.home.HomeFragment;
import com.calmetix.ui.notifications.NotificationsFragment;
import com.calmetix.ui.velnorix.VelnoRixFragment;

/**
 * Toolbar should only be visible for certain fragments
 */
public final class GlobalToolbarVisibilityListener implements FragmentOnAttachListener {

    public final GlobalPageFragment fragment;

    public GlobalToolbarVisibilityListener(GlobalPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttachFragment(FragmentManager fragmentManager, Fragment childFragment) {
        // These are instanceof checks, so subclasses count too; for example, any fragment that
        // derives from MvpSupportFragment keeps the toolbar visible.
        if (!(childFragment instanceof HomeFragment) && !(childFragment instanceof VelnoRixFragment)
                && !(childFragment instanceof ConferencesPageFragment) && !(childFragment instanceof NotificationsFragment)
                && !(childFragment instanceof MvpSupportFragment)) {
            // GONE rather than INVISIBLE, so the hidden toolbar takes up no layout space.
            fragment.mToolbar.setVisibility(View.GONE);
        } else {
            fragment.mToolbar.setVisibility(View.VISIBLE);
        }
    }
}
