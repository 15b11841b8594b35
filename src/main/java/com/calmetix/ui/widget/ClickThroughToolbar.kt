package com.calmetix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.Toolbar

/**
 * A Toolbar that never consumes touch-events and lets all events be handled by children/siblings.
 */
class ClickThroughToolbar : Toolbar {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    /**
     * Returning false means the toolbar never claims a touch, so the touch goes on to the views
     * beneath it.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean = false

}
