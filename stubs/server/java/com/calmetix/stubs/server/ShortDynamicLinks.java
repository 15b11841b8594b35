// Stand-in for the link shortener behind Firebase Dynamic Links. The SDK (firebase-dynamic-links)
// hands a link to Google Play services to shorten, which a Robolectric device doesn't have (the task
// fails with "DynamicLinks.API is not available on this device"). This shadow of
// DynamicLink.Builder does the shortening here: the long link is built by the SDK itself (with its
// checks), and the short link is the long link's domain with a path code made from the long link,
// 17 characters for an UNGUESSABLE suffix and 4 for a SHORT one, as the service makes them. The
// links made are kept, so a short link can be followed back to its long link (resolve).
// robolectric.properties turns it on for every run (shadows, instrumentedPackages).
package com.calmetix.stubs.server;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = DynamicLink.Builder.class, isInAndroidSdk = false)
public class ShortDynamicLinks {
  private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
  private static final Map<String, Uri> made = new HashMap<>();

  @RealObject private DynamicLink.Builder builder;

  @Implementation
  public Task<ShortDynamicLink> buildShortDynamicLink() {
    return buildShortDynamicLink(ShortDynamicLink.Suffix.UNGUESSABLE);
  }

  @Implementation
  public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
    Uri longLink;
    try {
      longLink = builder.buildDynamicLink().getUri();
    } catch (IllegalArgumentException e) {
      // a link without a domain: the service's answer is a failed task
      return Tasks.forException(e);
    }
    String code = code(longLink.toString(), suffix == ShortDynamicLink.Suffix.SHORT ? 4 : 17);
    Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority()).path(code).build();
    synchronized (made) {
      made.put(shortLink.toString(), longLink);
    }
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

  /** The long link that the short one was made from, or null when this shortener didn't make it. */
  public static Uri resolve(String shortLink) {
    synchronized (made) {
      return made.get(shortLink);
    }
  }

  /** The first characters of the long link's SHA-256 digest, in base 62. */
  private static String code(String longLink, int length) {
    try {
      BigInteger digest = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8)));
      StringBuilder code = new StringBuilder();
      BigInteger base = BigInteger.valueOf(DIGITS.length());
      while (code.length() < length) {
        BigInteger[] qr = digest.divideAndRemainder(base);
        code.append(DIGITS.charAt(qr[1].intValue()));
        digest = qr[0];
      }
      return code.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
