/*
 * Adapts the code field's editor-action callback to AccessCodeActivity, passing only the action id
 * to onAccessCodeInputClick. The boolean it returns decides whether the action is consumed.
 */
package com.calmetix.ui.accesscode;

import android.view.KeyEvent;
import android.widget.TextView;

public final class AccessCodeActivity_ViewBinding$EditorActionListener implements TextView.OnEditorActionListener {
    public final AccessCodeActivity activity;

    public AccessCodeActivity_ViewBinding$EditorActionListener(AccessCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return activity.onAccessCodeInputClick(p1);
    }
}
