package transitions;

import android.transition.Transition;

/**
 * A transition listener for callers that only act when the transition ends (the profile screens
 * expand the photo sheet once the FAB has moved); the other callbacks are not needed by them and
 * are ignored.
 */
public abstract class TransitionEndListener implements Transition.TransitionListener {
    @Override
    public abstract void onTransitionEnd(Transition transition);

    @Override
    public void onTransitionStart(Transition transition) {
        // only the end matters
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        // only the end matters
    }

    @Override
    public void onTransitionPause(Transition transition) {
        // only the end matters
    }

    @Override
    public void onTransitionResume(Transition transition) {
        // only the end matters
    }
}
