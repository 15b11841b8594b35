/*
 * Binds SearchPreviewActivity's view fields and its two event handlers to the inflated layout,
 * after the base binding has handled the inherited views. Every lookup is required, so a layout
 * missing any of these ids fails at bind time with an exception naming the field or method. The
 * search box and clear icon views are kept so that unbind can detach their listeners. unbind nulls
 * the target first, then the fields and listeners, and only then unbinds the base binding, so a
 * second call throws.
 */
package com.calmetix.ui.searchpreview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class SearchPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SearchPreviewActivity target;

    public View searchInputView;
    public View clearIconView;

    public SearchPreviewActivity_ViewBinding(final SearchPreviewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mItems = Utils.findRequiredViewAsType(source, R.id.items, "field 'mItems'", RecyclerView.class);
        View view;
        // The search box is looked up once as a plain View and then cast, because the same view
        // receives both the field and the editor-action listener.
        view = Utils.findRequiredView(source, R.id.search_input, "field 'mSearchInput' and method 'onSearchInputClick'");
        target.mSearchInput = Utils.castView(view, R.id.search_input, "field 'mSearchInput'", EditText.class);
        searchInputView = view;
        ((TextView) view).setOnEditorActionListener(new SearchPreviewActivity_ViewBinding$EditorActionListener(target));
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator_search, "field 'mViewAnimator'", BetterViewAnimator.class);
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
        target.mEmptyStateText = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateText'", TextView.class);
        target.mEmptyStateButton = Utils.findRequiredViewAsType(source, R.id.empty_state_button, "field 'mEmptyStateButton'", Button.class);
        target.mEmptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImage'", ImageView.class);
        // The clear icon is looked up only for its click handler; no field of the activity holds
        // it.
        view = Utils.findRequiredView(source, R.id.clear_icon, "method 'onClearIconClick'");
        clearIconView = view;
        view.setOnClickListener(new SearchPreviewActivity_ViewBinding$ClearIconClickListener(target));
    }

    @Override
    public final void unbind() {
        SearchPreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mItems = null;
        target.mSearchInput = null;
        target.mViewAnimator = null;
        target.mErrorMessage = null;
        target.mEmptyStateText = null;
        target.mEmptyStateButton = null;
        target.mEmptyStateImage = null;

        ((TextView) searchInputView).setOnEditorActionListener(null);
        searchInputView = null;
        clearIconView.setOnClickListener(null);
        clearIconView = null;

        super.unbind();
    }
}
