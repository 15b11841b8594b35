package com.calmetix.ui.auth;

import static org.junit.Assert.assertEquals;

import com.calmetix.app.Screens;
import com.calmetix.ui.conferences.ConferencesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up hub, log in, sign up with email, forgot password: from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /** A user with a profile and no conference chosen lands on the global home. */
    @Test public void logInWithEmail() {
        assertEquals(ConferencesActivity.class, Screens.logIn("ada@example.com").getClass());
    }
}
