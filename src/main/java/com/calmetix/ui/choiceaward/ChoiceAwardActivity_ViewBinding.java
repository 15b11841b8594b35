/*
 * Binds ChoiceAwardActivity's views, its click and editor-action handlers and its debounce integer
 * against a root view, then undoes all of it in unbind. The views that carry listeners are kept in
 * fields so unbind can detach those listeners. Unbind may run only once.
 */
package com.calmetix.ui.choiceaward;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;

public class ChoiceAwardActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ChoiceAwardActivity target;

  public View view2131296946;

  public View view2131296822;

  public View view2131296948;

  public ChoiceAwardActivity_ViewBinding(final ChoiceAwardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout change fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.toolbar_icon_cross, "field 'mToolbarIconCross' and method 'onToolbarIconCross'");
    target.mToolbarIconCross = Utils.castView(view, R.id.toolbar_icon_cross, "field 'mToolbarIconCross'", IconTextView.class);
    view2131296946 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarIconCross();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_input, "field 'mSearchInput' and method 'onSearch'");
    target.mSearchInput = Utils.castView(view, R.id.search_input, "field 'mSearchInput'", EditText.class);
    view2131296822 = view;
    ((TextView) view).setOnEditorActionListener(new SearchEditorActionListener(target));
    target.mSearchLoading = Utils.findRequiredViewAsType(source, R.id.search_loading, "field 'mSearchLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu_icon, "method 'onSearchClick'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The integer is read through the source view's context, not the activity's.
    target.mDebounceDuration = res.getInteger(R.integer.autocomplete_debounce_duration);
  }

  @Override
  public void unbind() {
    ChoiceAwardActivity target = this.target;
    // A null target means unbind already ran, and a second call throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbarIconCross = null;
    target.mSearchInput = null;
    target.mSearchLoading = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    ((TextView) view2131296822).setOnEditorActionListener(null);
    view2131296822 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;

    super.unbind();
  }

  /**
   * Forwards only the action id, and its boolean return tells the TextView whether the action was
   * handled.
   */
  static final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final ChoiceAwardActivity activity;

    SearchEditorActionListener(ChoiceAwardActivity activity) {
      this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
      return activity.onSearch(p1);
    }
  }
}
