package com.calmetix.app;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: taps what a user sees by its text. */
public final class Taps {
  private Taps() {
  }

  /** Taps the first shown text view whose text is the given one, as a user's tap on it does. */
  public static void text(Activity activity, String text) {
    View view = find(activity.getWindow().getDecorView(), text);
    if (view == null) {
      fail("no \"" + text + "\" shown in " + Screens.texts(activity));
    }
    // as a touch does, the tap goes to the innermost clickable view under it
    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
  }

  /** Clicks the view with the given id in the list row that shows the given text (a row's button). */
  public static void inRow(Activity activity, String text, int id) {
    View view = find(activity.getWindow().getDecorView(), text);
    if (view == null) {
      fail("no \"" + text + "\" shown in " + Screens.texts(activity));
    }
    while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
      view = (View) view.getParent();
    }
    view.findViewById(id).performClick();
  }

  /**
   * The screen of the given type that the activity started, created and shown as Android would;
   * other screens it started meanwhile (a conference's main screen reloading itself) are passed over.
   */
  public static <A extends Activity> A opened(Activity from, Class<A> type) {
    android.content.Intent[] found = new android.content.Intent[1];
    Screens.waitFor(() -> {
      for (android.content.Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity(); intent != null;
          intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) {
        if (type.getName().equals(intent.getComponent().getClassName())) {
          found[0] = intent;
        }
      }
      return found[0] != null;
    });
    A activity = org.robolectric.Robolectric.buildActivity(type, found[0]).setup().visible().get();
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    return activity;
  }

  private static View find(View view, String text) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
