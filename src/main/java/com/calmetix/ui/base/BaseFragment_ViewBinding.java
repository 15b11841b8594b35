/*
 * The ButterKnife binding for BaseFragment: it optionally looks up the error message view in the
 * source and nulls it on unbind. A second unbind throws.
 */
package com.calmetix.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class BaseFragment_ViewBinding implements Unbinder {
	public BaseFragment target;

	public BaseFragment_ViewBinding(BaseFragment target, View source) {
		this.target = target;

		target.mErrorMessage = Utils.findOptionalViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
	}

	@Override
	public void unbind() {
		BaseFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mErrorMessage = null;
	}
}
