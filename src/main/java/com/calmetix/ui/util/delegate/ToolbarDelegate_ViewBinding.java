package com.calmetix.ui.util.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

/**
 * Binds ToolbarDelegate to a toolbar view. The source is the toolbar itself, which findViewById
 * also matches; the title and icon are optional children.
 */
public class ToolbarDelegate_ViewBinding implements Unbinder {
  public ToolbarDelegate target;

  public ToolbarDelegate_ViewBinding(ToolbarDelegate target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findOptionalViewAsType(source, R.id.toolbar_icon, "field 'mIcon'", IconTextView.class);
  }

  @Override
  public void unbind() {
    ToolbarDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mIcon = null;
  }
}
