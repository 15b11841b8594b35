// Stands in for Firebase Dynamic Links' short-link service, which the library
// (com.google.firebase:firebase-dynamic-links) reaches through Google Play services and Google's
// server: neither is there under Robolectric. As a Robolectric shadow of the library's
// FirebaseDynamicLinks implementation (obfuscated as internal.zze, whose zza(Bundle) hands the
// built parameters to Play services), it shortens the long link as the server does: the same
// domain, a 17-character suffix made from the long link, and its preview link (?d=1). A test
// turns it on with @Config(shadows = DynamicLinksService.class, instrumentedPackages =
// "com.google.firebase.dynamiclinks").
package com.calmetix.stubs.server;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.firebase.dynamiclinks.internal.zze", isInAndroidSdk = false)
public class DynamicLinksService {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** The links made so far: each short link and the long link it opens. */
    private static final Map<Uri, Uri> links = new ConcurrentHashMap<>();

    /** The long link that the short link opens, as the server resolves it; null for a link it never made. */
    public static Uri resolve(Uri shortLink) {
        return links.get(shortLink);
    }

    /** The short link request: "dynamicLink" is the long link (DynamicLink.Builder.setLongLink). */
    @Implementation
    public Task<ShortDynamicLink> zza(Bundle parameters) {
        Uri longLink = parameters.getParcelable("dynamicLink");
        // the server answers 400 to a long link that doesn't name the deep link
        if (longLink == null || longLink.getScheme() == null || longLink.getAuthority() == null
                || longLink.getQueryParameter("link") == null) {
            return Tasks.forException(new IllegalArgumentException("Bad Request: long link " + longLink));
        }
        Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                .appendPath(suffix(longLink.toString())).build();
        links.put(shortLink, longLink);
        Uri previewLink = shortLink.buildUpon().appendQueryParameter("d", "1").build();
        return Tasks.forResult(new ShortDynamicLink() {
            @Override public Uri getShortLink() {
                return shortLink;
            }

            @Override public Uri getPreviewLink() {
                return previewLink;
            }

            @Override public List<? extends Warning> getWarnings() {
                return Collections.emptyList();
            }
        });
    }

    /** The unguessable suffix: 17 characters from the long link's SHA-256, so a link always gets the same one. */
    static String suffix(String longLink) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
            StringBuilder suffix = new StringBuilder();
            for (int i = 0; i < 17; i++) {
                suffix.append(ALPHABET.charAt((hash[i] & 0xff) % ALPHABET.length()));
            }
            return suffix.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
