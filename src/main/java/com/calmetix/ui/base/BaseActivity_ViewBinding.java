/*
 * The ButterKnife binding for BaseActivity: the constructor looks up each of its five toolbar and
 * error views in the source view and stores them on the target, and unbind clears them again.
 * Every lookup is optional, so a layout that lacks an id leaves that field null; this is why
 * BaseActivity null-checks each of these views before styling it.
 */
package com.calmetix.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

public class BaseActivity_ViewBinding implements Unbinder {
	public BaseActivity target;

	/**
	 * A view found under one of these ids but of a different type makes the lookup throw rather
	 * than return null.
	 */
	public BaseActivity_ViewBinding(BaseActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
		target.mToolbarIcon = Utils.findOptionalViewAsType(source, R.id.toolbar_icon, "field 'mToolbarIcon'", IconTextView.class);
		target.mToolbarMenuIcon = Utils.findOptionalViewAsType(source, R.id.toolbar_menu_icon, "field 'mToolbarMenuIcon'", IconTextView.class);
		target.mErrorMessage = Utils.findOptionalViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
	}

	@Override
	public void unbind() {
		BaseActivity target = this.target;
		// A second unbind throws, because the first call has already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mToolbarTitle = null;
		target.mToolbarIcon = null;
		target.mToolbarMenuIcon = null;
		target.mErrorMessage = null;
	}
}
