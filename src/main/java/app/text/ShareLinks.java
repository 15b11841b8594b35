/*
 * Builds and recognises share links. Collection and conference links are https URLs on a fixed
 * host carrying two id query parameters. isCollectionUri and isConferenceUri accept a URI only
 * when both matching parameters are present and non-empty, which pairs them with the two builders.
 * shareLink turns a link into a Firebase Dynamic Link with social preview data and requests a
 * short form of it asynchronously. The resulting task is handed to a ShareCompletionListener that
 * wraps the caller's ShareCallback.
 */
package app.text;

import android.app.Activity;
import android.net.Uri;

import app.model.Conversation;
import app.net.UrlBuilder;
import app.share.ShareCompletionListener;
import app.support.EnumUtils;

import com.google.android.gms.tasks.Task;
import com.google.common.base.Strings;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import com.calmetix.R;

public final class ShareLinks {
   public static String buildCollectionLink(Conversation conversation) {
      UrlBuilder.Builder builder = new UrlBuilder.Builder();
      builder.setScheme("https");
      builder.setHost("www.links.example");
      // collectionId is filled from the conversation's getCount and collectionItemId from
      // getPriority. The collection URI check expects both of these names.
      builder.addParameter("collectionId", String.valueOf(conversation.getCount()));
      builder.addParameter("collectionItemId", String.valueOf(conversation.getPriority()));
      return builder.build().url;
   }

   /**
    * The share link of a collection item (see buildCollectionLink).
    */
   public static String build(Conversation conversation) {
      return buildCollectionLink(conversation);
   }

   /**
    * The arguments come feed item first, but the URL carries conferenceId before feedItemId. Match
    * parameters by name, not position.
    */
   public static String buildConferenceLink(int feedItemId, int conferenceId) {
      UrlBuilder.Builder builder = new UrlBuilder.Builder();
      builder.setScheme("https");
      builder.setHost("www.links.example");
      builder.addParameter("conferenceId", String.valueOf(conferenceId));
      builder.addParameter("feedItemId", String.valueOf(feedItemId));
      return builder.build().url;
   }

   public static boolean isCollectionUri(Uri uri) {
      // A null URI, or one that lacks either parameter or has it empty, gives false. For example,
      // collectionId=4 with an empty collectionItemId fails the check.
      return uri != null && !Strings.isNullOrEmpty(uri.getQueryParameter("collectionId")) && !Strings.isNullOrEmpty(uri.getQueryParameter("collectionItemId"));
   }

   public static boolean isConferenceUri(Uri uri) {
      return uri != null && !Strings.isNullOrEmpty(uri.getQueryParameter("feedItemId")) && !Strings.isNullOrEmpty(uri.getQueryParameter("conferenceId"));
   }

   // Builds a long dynamic link, wraps it once more and requests a short link for it.
   public static void shareLink(Activity activity, String link, String description, String imageUrl, ShareCallback callback) {
      Uri linkUri = Uri.parse(link);
      // The preview title is a fixed string resource and is the same for every shared link. Only
      // the description and image vary.
      String title = activity.getString(R.string.share_link_copy_no_link);
      DynamicLink.SocialMetaTagParameters.Builder socialParams = new DynamicLink.SocialMetaTagParameters.Builder();
      socialParams.setTitle(title);
      socialParams.setDescription(description);
      // A null or empty imageUrl leaves the preview without an image instead of parsing an empty
      // URI.
      if(!Strings.isNullOrEmpty(imageUrl)) {
         socialParams.setImageUrl(Uri.parse(imageUrl));
      }

      DynamicLink.Builder longLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
      longLinkBuilder.setLink(linkUri);
      longLinkBuilder.setDomainUriPrefix("https://yourprefix.app.goo.gl");
      longLinkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
      longLinkBuilder.setIosParameters(new DynamicLink.IosParameters.Builder("com.example.app").setAppStoreId("YOUR_APP_STORE_ID").build());
      longLinkBuilder.setSocialMetaTagParameters(socialParams.build());
      // Forced redirect is enabled, so opening the link shows an intermediate page before
      // redirecting.
      longLinkBuilder.setNavigationInfoParameters(new DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build());
      // The fallback is appended as plain text starting with "&", which relies on the built long
      // link already having a query string.
      String longLink = EnumUtils.concatStrings(String.valueOf(longLinkBuilder.buildDynamicLink().getUri()), "&ofl=https://www.company.example/splash/landing");
      DynamicLink wrapperLink = FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(longLink)).buildDynamicLink();
      // buildShortDynamicLink returns at once with a pending Task, so shareLink itself yields no
      // link.
      Task<ShortDynamicLink> task = FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(wrapperLink.getUri()).buildShortDynamicLink();
      // Completion is delivered on the main thread, tied to the activity lifecycle.
      task.addOnCompleteListener(activity, new ShareCompletionListener(callback, activity));
   }

   public interface ShareCallback {
      /**
       * The finished task is delivered whether or not it succeeded, so the outcome must be read
       * from the task itself.
       */
      void onLinkCreated(Task<ShortDynamicLink> task);
   }
}
