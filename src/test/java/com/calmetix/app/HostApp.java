package com.calmetix.app;

import android.content.Context;
import android.content.ContextWrapper;
import com.google.firebase.FirebaseApp;

/**
 * The app as Android starts it: Android runs the manifest's FirebaseInitProvider before
 * Application.onCreate, which Robolectric doesn't (robolectric#8461), so this does that step.
 */
public class HostApp extends App {
  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // the application context isn't set yet while the base context is attached
    FirebaseApp.initializeApp(new ContextWrapper(base) {
      @Override public Context getApplicationContext() {
        return HostApp.this;
      }
    });
  }
}
