/*
 * Butter Knife binding for the action sheet. save_media and delete are bound to fields and click
 * handlers, and flag is bound to a handler only. unbind clears all three and can run only once.
 */
package com.calmetix.ui.home.postnonowneractionsbottomsheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

public class GarsaVelActionsBottomSheetDialogFragment_ViewBinding
        implements Unbinder {

    public GarsaVelActionsBottomSheetDialogFragment target;

    public View saveMediaView;
    public View deleteView;
    public View flagView;

    public GarsaVelActionsBottomSheetDialogFragment_ViewBinding(
            final GarsaVelActionsBottomSheetDialogFragment
                    target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if save_media is missing from the layout, and the description
        // names what needed it.
        view = Utils.findRequiredView(source, R.id.save_media,
                "field 'mSaveMedia' and method 'onSaveImageClick'");
        target.mSaveMedia = Utils.castView(view, R.id.save_media,
                "field 'mSaveMedia'", IconTextView.class);
        saveMediaView = view;
        // Debouncing filters rapid repeated taps, so one burst does not start several downloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onSaveImageClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.delete,
                "field 'mDeletePost' and method 'onDeleteClick'");
        // castView throws unless delete is an IconTextView.
        target.mDeletePost = Utils.castView(view, R.id.delete,
                "field 'mDeletePost'", IconTextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onDeleteClick();
            }
        });

        // flag has no field on the fragment, so only this view is kept, to clear its listener in
        // unbind.
        view = Utils.findRequiredView(source, R.id.flag,
                "method 'onFlagPostClick'");
        flagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onFlagPostClick();
            }
        });
    }

    @Override
    public final void unbind() {
        GarsaVelActionsBottomSheetDialogFragment target =
                this.target;
        // The first unbind nulls target, so a second one fails this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSaveMedia = null;
        // The fields are nulled before the listeners are removed; no click can run between these
        // steps on the same thread.
        target.mDeletePost = null;

        // Removing each listener stops clicks from reaching a fragment whose bound fields are now
        // null.
        saveMediaView.setOnClickListener(null);
        saveMediaView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        flagView.setOnClickListener(null);
        flagView = null;
    }
}
