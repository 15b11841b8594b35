package com.calmetix.app;

import android.content.Context;
import android.content.ContextWrapper;
import com.calmetix.stubs.server.StubServer;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The app as Android starts it: Android runs the manifest's FirebaseInitProvider before
 * Application.onCreate, which Robolectric doesn't (robolectric#8461), so this does that step,
 * for Firebase's and Facebook's.
 * Before the app starts, the REST server stand-in runs (seeded afresh for each application) and
 * ApiConstants.BASE_URL (and AWS_ENDPOINT, for the uploads) points at it.
 */
public class HostApp extends App {
  public static StubServer server;

  @Override protected void attachBaseContext(Context base) {
    try {
      if (server == null) {
        server = StubServer.start(0);
        System.setProperty("calmetix.api.url", server.baseUrl());
        System.setProperty("calmetix.aws.url", server.awsUrl());
      } else {
        server.reset();
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    super.attachBaseContext(base);
    // ButterKnife turns clicks back on from a main-looper post; a test that ends right after a
    // click leaves them off for the next test, whose looper starts empty
    try {
      java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
      clicks.setAccessible(true);
      clicks.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // the application context isn't set yet while the base context is attached
    Context context = new ContextWrapper(base) {
      @Override public Context getApplicationContext() {
        return HostApp.this;
      }
    };
    FirebaseApp.initializeApp(context);
    // nor is the manifest's meta-data readable, so Facebook's app id is set as well
    FacebookSdk.setApplicationId(base.getString(com.calmetix.R.string.facebook_app_id));
    FacebookSdk.sdkInitialize(context);
  }

  /** Android's content providers run once the application is attached; the libraries that start there (Crashlytics' sessions) ask for it. */
  @Override public Context getApplicationContext() {
    Context context = super.getApplicationContext();
    return context != null ? context : this;
  }
}
