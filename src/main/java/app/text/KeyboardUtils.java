/*
 * Static helpers for the soft keyboard, the status bar height and swipe-refresh colours. The
 * keyboard methods look up the InputMethodManager service from the given Context each time and do
 * nothing if it is missing.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmetix.R;

public final class KeyboardUtils {

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The framework dimension is looked up by name; getIdentifier returns 0 when it is not
        // found, so the method then returns 0 rather than failing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a fresh View stands in, so hideSoftInput always gets a
            // non-null view to take a window token from.
            view = new View(activity);
        }
        hideSoftInput(activity, view);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Forced show when hidden; when shown, only an implicitly shown keyboard is hidden by
            // this flag.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void setRefreshColors(SwipeRefreshLayout mRefreshLayout) {
        // The refresh spinner cycles through these two colour resources.
        mRefreshLayout.setColorSchemeResources(R.color.primary,
                R.color.primary_dark);
    }

    /**
     * The refresh colours again, under the name the vendors page uses.
     */
    public static void setUpRefreshLayout(SwipeRefreshLayout refreshLayout) {
        setRefreshColors(refreshLayout);
    }

}
