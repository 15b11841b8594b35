package com.calmetix.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.calmetix.app.Screens;
import java.util.ArrayList;
import java.util.List;

/** Test helpers for the feed screens: find the shown fragments and rows, tap spans. */
final class FeedScreens {
  private FeedScreens() {
  }

  /** The first shown fragment of the type, searched through the activity's fragments and their children. */
  static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
    FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
    Screens.waitFor(() -> find(manager, type) != null);
    F found = find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    assertNotNull("no " + type.getSimpleName() + " shown", found);
    return found;
  }

  static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
        return type.cast(f);
      }
      if (f.isAdded()) {
        F inner = find(f.getChildFragmentManager(), type);
        if (inner != null) {
          return inner;
        }
      }
    }
    return null;
  }

  /** Scrolls the list until a row shows the text, and returns that row. */
  static View row(RecyclerView list, String text) {
    // the rows may still be on their way from the server
    View[] found = new View[1];
    Screens.waitFor(() -> (found[0] = rowIfShown(list, text)) != null);
    return found[0];
  }

  private static View rowIfShown(RecyclerView list, String text) {
    int count = list.getAdapter().getItemCount();
    for (int i = 0; i < count; i++) {
      list.scrollToPosition(i);
      layout(list);
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      if (holder != null && texts(holder.itemView).stream().anyMatch(t -> t.contains(text))) {
        return holder.itemView;
      }
    }
    return null;
  }

  static void layout(View view) {
    Screens.waitFor(() -> true);
    view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
    view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    Screens.waitFor(() -> true);
  }

  /** The texts shown under the view. */
  static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    collect(view, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
      texts.add(((TextView) view).getText().toString().trim());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /** Taps the clickable span of the text view that covers the given word, as a finger on it does. */
  static void tapSpan(TextView view, String word) {
    Spanned text = (Spanned) view.getText();
    int at = text.toString().indexOf(word);
    ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
    for (ClickableSpan span : spans) {
      if (text.getSpanEnd(span) > at + 1) {
        span.onClick(view);
        return;
      }
    }
    fail("no link on " + word + " in " + text);
  }

  /**
   * Serves remote config values as the Firebase console would once fetched and activated (the SDK
   * stand-in keeps them in its activated map, which nothing here fills otherwise).
   */
  static void remoteConfig(Object... keysAndValues) throws Exception {
    for (int i = 0; i < keysAndValues.length; i += 2) {
      activated().put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
    }
  }

  /** No remote config values served: the SDK instance outlives the test's application. */
  static void clearRemoteConfig() throws Exception {
    activated().clear();
  }

  @SuppressWarnings("unchecked")
  private static java.util.Map<String, String> activated() throws Exception {
    java.lang.reflect.Field field = com.google.firebase.remoteconfig.FirebaseRemoteConfig.class.getDeclaredField("activated");
    field.setAccessible(true);
    return (java.util.Map<String, String>) field.get(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance());
  }
}
