package app.features;

import android.content.SharedPreferences;

import w3.b0_2;

import y2.f0_2;
import y2.i0_2;

/**
 * Clears the shared login state when a logout response comes back and turns off express login.
 */
public final class LogoutListener implements y2.z.b_2 {

    public static final LogoutListener instance = new LogoutListener();

    @Override
    public final void a(final f0_2 response) {
        b0_2 loginManager = b0_2.a();
        y2.a_2.z.d(null);
        y2.h_2.t.a(null);
        i0_2.v.b(null);
        SharedPreferences.Editor editor = loginManager.a.edit();
        editor.putBoolean("express_login_allowed", false);
        // apply() writes to disk asynchronously, so a read straight after may still see the old
        // value in storage.
        editor.apply();
    }
}
