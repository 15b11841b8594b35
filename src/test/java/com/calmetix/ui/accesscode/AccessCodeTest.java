package com.calmetix.ui.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Joining a show by its access code, from the Quilt shows tab. */
@RunWith(RobolectricTestRunner.class)
public class AccessCodeTest {
    /** Ada's shows are listed; a wrong code shows its error, DEVCON26 enters DevCon 2026 through its splash. */
    @Test public void joinByAccessCode() {
        Activity home = Screens.logIn("ada@example.com");
        home.findViewById(R.id.quilt_shows_tab).performClick();
        Screens.waitFor(() -> home.findViewById(R.id.enter_access_code) != null && home.findViewById(R.id.enter_access_code).isShown());
        home.findViewById(R.id.enter_access_code).performClick();
        Activity accessCode = Screens.next(home);
        assertEquals(AccessCodeActivity.class, accessCode.getClass());
        Screens.waitFor(() -> Screens.texts(accessCode).contains("DevCon 2026"));
        EditText code = accessCode.findViewById(R.id.access_code);
        code.setText("NOPE");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.waitFor(() -> Screens.texts(accessCode).contains("This access code is not valid. Please check it and try again."));
        code.setText("DEVCON26");
        accessCode.findViewById(R.id.enter_event).performClick();
        Screens.waitFor(() -> shadowOf(accessCode).peekNextStartedActivity() != null);
        Activity splash = Screens.next(accessCode);
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = Screens.next(splash);
        assertEquals(MainActivity.class, main.getClass());
        Screens.waitFor(() -> Screens.texts(main).contains("Welcome to #DevCon2026! Say hi below."));
    }
}
