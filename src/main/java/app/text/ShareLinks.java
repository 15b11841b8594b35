package app.text;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.config.ConfigBuilder;
import app.links.DynamicLink;
import app.links.DynamicLinks;
import app.links.PendingDynamicLinkData;
import app.links.api.LinkClient;
import app.model.Conversation;
import app.net.UrlBuilder;
import app.share.ShareCompletionListener;
import app.support.EnumUtils;
import app.tasks.ExecutorListener;
import app.tasks.LifecycleListeners;
import app.tasks.Task;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;
import app.util.StringUtils;

import com.calmetix.R;

public final class ShareLinks {
   /**
    * The collection id is taken from the conversation's count and the item id from its priority.
    */
   public static String buildCollectionLink(Conversation conversation) {
      UrlBuilder.Builder builder = new UrlBuilder.Builder();
      builder.setScheme("https");
      builder.setHost("www.links.example");
      builder.addParameter("collectionId", String.valueOf(conversation.getCount()));
      builder.addParameter("collectionItemId", String.valueOf(conversation.getPriority()));
      return builder.build().url;
   }

   public static String buildConferenceLink(int feedItemId, int conferenceId) {
      UrlBuilder.Builder builder = new UrlBuilder.Builder();
      builder.setScheme("https");
      builder.setHost("www.links.example");
      builder.addParameter("conferenceId", String.valueOf(conferenceId));
      builder.addParameter("feedItemId", String.valueOf(feedItemId));
      return builder.build().url;
   }

   /**
    * Both query parameters must be present and non-empty; either one alone does not match.
    */
   public static boolean isCollectionUri(Uri uri) {
      return uri != null && !StringUtils.isEmpty(uri.getQueryParameter("collectionId")) && !StringUtils.isEmpty(uri.getQueryParameter("collectionItemId"));
   }

   public static boolean isConferenceUri(Uri uri) {
      return uri != null && !StringUtils.isEmpty(uri.getQueryParameter("feedItemId")) && !StringUtils.isEmpty(uri.getQueryParameter("conferenceId"));
   }

   // Builds a long dynamic link, wraps it once more and requests a short link for it.
   public static void shareLink(Activity activity, String link, String description, String imageUrl, ShareCallback callback) {
      Uri linkUri = Uri.parse(link);
      String title = activity.getString(R.string.share_link_copy_no_link);
      Bundle socialParams = new Bundle();
      socialParams.putString("st", title);
      socialParams.putString("sd", description);
      if(!StringUtils.isEmpty(imageUrl)) {
         socialParams.putParcelable("si", Uri.parse(imageUrl));
      }

      DynamicLink.Builder longLinkBuilder = DynamicLinks.getInstance().newBuilder();
      longLinkBuilder.parameters.putParcelable("link", linkUri);
      // The domain parameter is set only when the prefix matches the app.goo.gl or page.link host
      // pattern; domainUriPrefix below is set in either case.
      if("https://yourprefix.app.goo.gl".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
            || "https://yourprefix.app.goo.gl".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
         String domain = "https://yourprefix.app.goo.gl".replace("https://", "");
         longLinkBuilder.dynamicLinkParams.putString("domain", domain);
      }

      String domainUriPrefix = "https://yourprefix.app.goo.gl";
      longLinkBuilder.dynamicLinkParams.putString("domainUriPrefix", domainUriPrefix);

      ConfigBuilder.getInstance();
      Bundle androidParams = new Bundle();
      ConfigBuilder config = ConfigBuilder.getInstance();
      // The config must be valid before its context is read for the package name.
      config.ensureValid();
      String packageName = config.context.getPackageName();
      androidParams.putString("apn", packageName);

      longLinkBuilder.parameters.putAll(androidParams);
      Bundle iosParams = new Bundle();
      iosParams.putString("ibi", "com.example.app");
      iosParams.putString("isi", "YOUR_APP_STORE_ID");
      longLinkBuilder.parameters.putAll(iosParams);
      longLinkBuilder.parameters.putAll(socialParams);
      Bundle navigationParams = new Bundle();
      // efr=1 is passed as an integer parameter of the long link.
      navigationParams.putInt("efr", 1);
      longLinkBuilder.parameters.putAll(navigationParams);
      LinkClient.validate(longLinkBuilder.dynamicLinkParams);
      // The fallback parameter is joined onto the built URI as text, after validation, so it is
      // not checked with the other parameters.
      String longLink = EnumUtils.concatStrings(String.valueOf((new DynamicLink(longLinkBuilder.dynamicLinkParams)).getUri()), "&ofl=https://www.company.example/splash/landing");
      DynamicLink.Builder wrapperBuilder = DynamicLinks.getInstance().newBuilder();
      Uri longLinkUri = Uri.parse(longLink);
      wrapperBuilder.dynamicLinkParams.putParcelable("dynamicLink", longLinkUri);
      LinkClient.validate(wrapperBuilder.dynamicLinkParams);
      DynamicLink wrapperLink = new DynamicLink(wrapperBuilder.dynamicLinkParams);
      DynamicLink.Builder shortLinkBuilder = DynamicLinks.getInstance().newBuilder();
      Uri wrapperUri = wrapperLink.getUri();
      shortLinkBuilder.dynamicLinkParams.putParcelable("dynamicLink", wrapperUri);
      // The short-link builder is new, so this throws unless the builder fills in an API key
      // itself.
      if(shortLinkBuilder.dynamicLinkParams.getString("apiKey") == null) {
         throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
      }
      LinkClient client = shortLinkBuilder.client;
      Bundle shortLinkParams = shortLinkBuilder.dynamicLinkParams;
      LinkClient.validate(shortLinkParams);
      Task task = client.api.execute(1, new LinkClient.ShortLinkCall(shortLinkParams));
      ShareCompletionListener completionListener = new ShareCompletionListener(callback, activity);
      TaskImpl taskImpl = (TaskImpl) task;
      // Completion is delivered on the main thread.
      ExecutorListener listener = new ExecutorListener(TaskExecutors.MAIN_THREAD, completionListener);
      taskImpl.listeners.add(listener);
      // The listener is also tied to the activity lifecycle.
      LifecycleListeners.forActivity(activity).register(listener);
      // Fires the listener at once if the task has already finished before the listener was added.
      taskImpl.notifyIfComplete();
   }

   public interface ShareCallback {
      void onLinkCreated(Task<PendingDynamicLinkData> task);
   }
}
