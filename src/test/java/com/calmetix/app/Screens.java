package com.calmetix.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Test helpers: follow the app from screen to screen as a user does, and read what it shows. */
public final class Screens {
  private Screens() {
  }

  /** The activities that next() opened, oldest first: the task as Android would keep it. */
  private static final List<org.robolectric.android.controller.ActivityController<?>> task = new ArrayList<>();

  /** Runs the main thread's pending work until the condition holds (network answers come from other threads). */
  public static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 800; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      try {
        Thread.sleep(25);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    fail("timed out");
  }

  /** The activity that the given one started last, created and shown as Android would. */
  @SuppressWarnings("unchecked")
  public static <A extends Activity> A next(Activity from) {
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull("no activity started", intent);
    for (Intent later = intent; later != null; later = shadowOf(from).getNextStartedActivity()) {
      intent = later;
    }
    try {
      Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
      if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
        // Android ends the activities of the task that the new one clears
        for (org.robolectric.android.controller.ActivityController<?> old : task) {
          if (old.get().getApplication() == org.robolectric.RuntimeEnvironment.getApplication() && !old.get().isDestroyed()) {
            old.pause().stop().destroy();
          }
        }
        task.clear();
      }
      org.robolectric.android.controller.ActivityController<A> controller = Robolectric.buildActivity(type, intent);
      task.add(controller);
      A activity = controller.setup().visible().get();
      shadowOf(Looper.getMainLooper()).idle();
      return activity;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Logs in as a user does on a fresh start: the launcher, the hub's "Log in", email and password
   * (every seeded user's password is secret123). Returns the screen that the app opens next.
   */
  public static Activity logIn(String email) {
    Activity hub = next(Robolectric.buildActivity(com.calmetix.ui.main.MainActivity.class).setup().get());
    hub.findViewById(com.calmetix.R.id.log_in_footer).performClick();
    Activity signIn = next(hub);
    ((android.widget.EditText) signIn.findViewById(com.calmetix.R.id.email_edit_text)).setText(email);
    ((android.widget.EditText) signIn.findViewById(com.calmetix.R.id.password_edit_text)).setText("secret123");
    signIn.findViewById(com.calmetix.R.id.login_button).performClick();
    waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);
    return next(signIn);
  }

  /**
   * From the global home (as logIn returns it for a user with no conference chosen): the "Quilt
   * shows" tab, a tap on the named show, its splash. Returns the MainActivity showing the
   * conference's main page.
   */
  public static Activity enterConference(Activity globalHome, String conferenceName) {
    tapQuiltShow(globalHome, conferenceName);
    waitFor(() -> shadowOf(globalHome).peekNextStartedActivity() != null);
    Activity splash = next(globalHome);
    waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
    return next(splash);
  }

  /** On the global home, opens the "Quilt shows" tab and taps the named show once the list shows it. */
  public static void tapQuiltShow(Activity globalHome, String conferenceName) {
    View tab = globalHome.findViewById(com.calmetix.R.id.quilt_shows_tab);
    assertNotNull("no Quilt shows tab", tab);
    if (!tab.isShown()) {
      fail("the Quilt shows tab isn't shown");
    }
    tab.performClick();
    View[] row = new View[1];
    waitFor(() -> {
      // the page comes in with the tab's fragment transaction
      androidx.recyclerview.widget.RecyclerView shows = globalHome.findViewById(com.calmetix.R.id.conferences);
      for (int i = 0; shows != null && i < shows.getChildCount(); i++) {
        TextView name = shows.getChildAt(i).findViewById(com.calmetix.R.id.conference_name);
        if (name != null && name.isShown() && conferenceName.contentEquals(name.getText())) {
          row[0] = shows.getChildAt(i);
          return true;
        }
      }
      return false;
    });
    row[0].performClick();
  }

  /** The texts that the activity's window shows, in layout order. */
  public static List<String> texts(Activity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        texts.add(text.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  /** Draws the activity's window into target/screenshots/NAME.png. */
  public static File shot(Activity activity, String name) throws IOException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File("target/screenshots");
    dir.mkdirs();
    File file = new File(dir, name + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
