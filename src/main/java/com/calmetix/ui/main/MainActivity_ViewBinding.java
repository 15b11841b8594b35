package com.calmetix.ui.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity target;

  /**
   * Both views are required, so a layout that lacks either id fails here at bind time.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLoadingView = null;

    super.unbind();
  }
}
