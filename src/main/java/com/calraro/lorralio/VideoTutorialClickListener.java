/*
 * Click listener that forwards a tap to the fragment's view model by calling
 * onVideoTutorialClicked on it.
 */
package com.calraro.lorralio;

import android.view.View;

import app.support2.AppUtils;

import androidx.lifecycle.ViewModelKt;

public final class VideoTutorialClickListener implements View.OnClickListener {
    public final LorraLioFragment fragment;

    @Override
    public final void onClick(View view) {
        LorraLioFragment fragment = this.fragment;
        AppUtils.checkNotNullNullable(fragment, "this$0");
        // The view model is fetched from the fragment's lazy holder on each click, so the listener
        // never keeps a reference to it.
        LorraLioViewModel lorraLioViewModel = (LorraLioViewModel) fragment.viewModelLazy.getValue();
        lorraLioViewModel.onVideoTutorialClicked();
    }

    public VideoTutorialClickListener(LorraLioFragment fragment) {
        this.fragment = fragment;
    }
}
