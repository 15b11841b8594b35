package widgets;

import android.content.Context;
import android.preference.Preference;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Placeholder row of a preference screen while its preferences are still loading: a centred
 * spinner that cannot be tapped.
 */
public final class LoadingPreference extends Preference {

    public LoadingPreference(Context context) {
        super(context);
        setSelectable(false);
        setPersistent(false);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(16 * getContext().getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        ProgressBar progress = new ProgressBar(getContext());
        progress.setIndeterminate(true);
        frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }
}
