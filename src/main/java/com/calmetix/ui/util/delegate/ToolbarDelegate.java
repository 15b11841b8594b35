package com.calmetix.ui.util.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

/**
 * Shared helper for the app toolbar: BaseActivity binds it to the screen's toolbar view once the
 * layout is set, and screens then set their title and the back arrow through it. Title and icon
 * are optional in a layout; the toolbar itself is required.
 */
public class ToolbarDelegate {
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @Nullable @BindView(R.id.toolbar_title) public TextView mTitle;
    @Nullable @BindView(R.id.toolbar_icon) public IconTextView mIcon;

    /**
     * Shows the title in the layout's title view, or as the toolbar's own title when the layout
     * has none.
     */
    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        } else {
            mToolbar.setTitle(title);
        }
    }

    /**
     * Shows the left icon as a back arrow and runs the listener when it is tapped. Without an icon
     * view the toolbar's own navigation button is used.
     */
    public void setNavigationListener(View.OnClickListener listener) {
        if (mIcon != null) {
            mIcon.setText(R.string.fa_arrow_left);
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setOnClickListener(listener);
        } else {
            mToolbar.setNavigationOnClickListener(listener);
        }
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        setNavigationListener(listener);
    }

    public void setNavigationAction(View.OnClickListener listener) {
        setNavigationListener(listener);
    }

    public void setupToolbar(View.OnClickListener listener) {
        setNavigationListener(listener);
    }
}
