package com.calmetix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.calmetix.R;
import com.calmetix.app.Screens;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.updateapp.UpdateAppActivity;
import com.google.common.collect.ImmutableMap;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import android.net.Uri;
import com.calmetix.ui.auth.socialauth.SocialAuthActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The program's start: the launcher from the manifest, and where it routes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /** The README's start: a fresh install opens the launcher, which routes to the sign-up hub. */
    @Test public void launchFromTheAppIcon() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible().get();

        Activity hub = Screens.next(main);
        assertEquals(SocialAuthActivity.class, hub.getClass());
        List<String> texts = Screens.texts(hub);
        File shot = Screens.shot(hub, "start");
        System.out.println("Start: " + main.getClass().getSimpleName() + " -> " + hub.getClass().getSimpleName());
        System.out.println("Screen shows: " + texts);
        System.out.println("Screenshot: " + shot);
        assertTrue(shot.length() > 1000);
        assertTrue(texts.size() > 0);
    }

    /** Remote Config's update version above this build (284) comes before any other route. */
    @Test public void forcedUpdateOpensTheUpdateScreenAndItsButtonTheStore() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(ImmutableMap.of("android_production_update_screen_version", 285));
        Activity update = Screens.next(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(UpdateAppActivity.class, update.getClass());
        update.findViewById(R.id.update).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        System.out.println("Update screen: " + Screens.texts(update) + " -> " + store.getData());
    }

    /** A signed-in user who left no conference chosen gets the global home on the next start. */
    @Test public void signedInWithoutConferenceStartsOnTheGlobalHome() {
        Screens.logIn("ada@example.com");
        Activity next = Screens.next(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(ConferencesActivity.class, next.getClass());
    }

    /** An app opened by a dynamic link, as Play services hands it over once resolved. */
    static Intent linkIntent(String deepLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://yourprefix.app.goo.gl/abc"));
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, deepLink, 0, 0L, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return intent;
    }

    /** An invite link with a conference id switches the signed-in user into that conference. */
    @Test public void inviteLinkOpensItsConference() {
        Screens.logIn("ada@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, linkIntent("https://www.links.example/?id=1")).setup().visible().get();
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
        Screens.waitFor(() -> "DevCon 2026".equals(prefs.getString("conference_name", null)));
        Screens.waitFor(() -> Screens.texts(main).contains("Maps"));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    /** A registration link's token signs in a new install and brings its conference along. */
    @Test public void registrationLinkSignsIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, linkIntent("https://www.links.example/?token=WELCOME-ADA")).setup().visible().get();
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
        Screens.waitFor(() -> "ada@example.com".equals(prefs.getString("user_email", null)));
        Screens.waitFor(() -> prefs.getInt("conference_id", -1) == 1);
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    /** A shared post's link opens the global home, which opens that post. */
    @Test public void sharedPostLinkOpensThePost() {
        Screens.logIn("ada@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                linkIntent("https://www.links.example/?conferenceId=1&feedItemId=1")).setup().visible().get();
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity home = Screens.next(main);
        assertEquals(ConferencesActivity.class, home.getClass());
        Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity post = Screens.next(home);
        assertEquals(com.calmetix.ui.home.singlepost.SinglePostActivity.class, post.getClass());
        Screens.waitFor(() -> Screens.texts(post).stream().anyMatch(t -> t.startsWith("Welcome to")));
    }
}
