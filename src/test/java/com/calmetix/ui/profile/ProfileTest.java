package com.calmetix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.calmetix.R;
import com.calmetix.app.HostApp;
import com.calmetix.app.Screens;
import com.calmetix.ui.auth.socialauth.SocialAuthActivity;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.gallery.GalleryActivity;
import com.calmetix.ui.main.MainActivity;
import com.calmetix.ui.profile.editprofile.EditProfileActivity;
import com.calmetix.ui.profile.profilesignup.ProfileSignUpActivity;
import com.google.gson.JsonObject;
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Create a profile after signing up, and edit it from the own profile: from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Signed up with Apple without sharing a name, the next start routes to Create profile: a blank
     * name is refused; name, organisation, city and a photo from the gallery are saved on the
     * server, and the app goes on to the home.
     */
    @Test public void createProfileWhenTheNameIsBlank() throws Exception {
        SocialAuthActivity hub = Screens.next(Robolectric.buildActivity(MainActivity.class).setup().get());
        // what Apple's sign-in page hands back when the user shares no name
        hub.presenter.onSignInWithAppleSuccess(new SignInWithAppleResult.Success("apple-code", "apple-id-token-1", null));
        Screens.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Screens.next(hub);

        ProfileSignUpActivity profile = Screens.next(Robolectric.buildActivity(MainActivity.class).setup().get());
        click(profile.findViewById(R.id.done_footer));
        assertNotNull(profile.mFirstNameInput.getError());
        assertNull(shadowOf(profile).peekNextStartedActivity());

        // the photo: the gallery lists the device's photos, one tap picks one and returns it
        click(profile.findViewById(R.id.add_photo_icon));
        Screens.waitFor(() -> shadowOf(profile).peekNextStartedActivityForResult() != null);
        IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        com.calmetix.app.DevicePhotos.hold("mary.jpg");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, picker.intent).setup().visible().get();
        click(gallery.mPhotoList.getChildAt(0));
        assertTrue(gallery.isFinishing());
        shadowOf(profile).clearNextStartedActivities();
        shadowOf(profile).receiveResult(picker.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        profile.mFirstNameInput.setText("Mary");
        profile.mLastNameInput.setText("Quilter");
        profile.mOrganizationInput.setText("Paducah Quilt Guild");
        profile.mCityInput.setText("Paducah");
        click(profile.findViewById(R.id.done_footer));
        Screens.waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Activity home = Screens.next(profile);
        assertEquals(MainActivity.class, home.getClass());
        assertEquals(ConferencesActivity.class, Screens.next(home).getClass());
        Screens.waitFor(() -> apple().has("avatar"));
        JsonObject user = apple();
        assertEquals("Mary", user.get("first-name").getAsString());
        assertEquals("Quilter", user.get("last-name").getAsString());
        assertEquals("Paducah Quilt Guild", user.get("organization").getAsString());
        assertEquals("Paducah", user.get("city").getAsString());
        assertTrue(user.getAsJsonObject("avatar").get("url").getAsString().endsWith("mary.jpg"));
    }

    /** From the global home's own profile, Edit opens the editor; the saved changes reach the server and come back to the profile. */
    @Test public void editProfileFromTheOwnProfile() {
        Activity home = Screens.logIn("grace@example.com");
        click(home.findViewById(R.id.toolbar_avatar));
        Screens.waitFor(() -> home.findViewById(R.id.edit_profile_button) != null && home.findViewById(R.id.edit_profile_button).isShown());
        click(home.findViewById(R.id.edit_profile_button));
        EditProfileActivity edit = Screens.next(home);
        assertEquals("Grace", edit.mFirstNameInput.getText().toString());
        edit.mOrganizationInput.setText("Harvard Computation Lab");
        edit.mWebsiteInput.setText("https://grace.example.com");
        edit.mUserNameInput.setText("grace_h");
        click(edit.findViewById(R.id.done_footer));
        Screens.waitFor(edit::isFinishing);
        assertEquals(100, shadowOf(edit).getResultCode());
        JsonObject grace = HostApp.server.rows("users").get(1);
        assertEquals("Harvard Computation Lab", grace.get("organization").getAsString());
        assertEquals("https://grace.example.com", grace.get("website").getAsString());
        assertEquals("grace_h", grace.get("user-name").getAsString());
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, 100, shadowOf(edit).getResultIntent());
        Screens.waitFor(() -> Screens.texts(home).contains("Harvard Computation Lab"));
    }


    private static JsonObject apple() {
        return HostApp.server.rows("users").stream().filter(u -> u.has("_provider")
                && u.get("_provider").getAsString().equals("apple:apple-id-token-1")).findFirst().get();
    }

    /** A tap once the screen has settled, as a user makes it (ButterKnife drops a tap within a frame of the last). */
    private static void click(android.view.View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }
}
