package anim;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener for callers that handle only some of the animation events: every event is
 * ignored unless overridden.
 */
public abstract class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
