/*
 * Sets six fields of an UploadService, each from its own Provider with one get() per injection.
 * Provider names do not match the fields they fill: conferenceProvider fills notifications,
 * apiServiceProvider fills uploader, preferencesProvider fills uSession, analyticsProvider fills
 * pollCreator, and executorProvider fills analytics. Only transferUtilityProvider matches its
 * field, mTransferUtility.
 */
package app.injection;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.calmetix.service.UploadService;

import java.util.Objects;

import app.features.AnalyticsTracker;
import app.features.FeedRepository;
import app.features.NotificationHelper;
import app.features.PollRepository;
import app.features.UserSession;
import javax.inject.Provider;

public final class UploadServiceMembersInjector {
   public final Provider<FeedRepository> apiServiceProvider;
   public final Provider<NotificationHelper> conferenceProvider;
   public final Provider<PollRepository> analyticsProvider;
   public final Provider<AnalyticsTracker> executorProvider;
   public final Provider<UserSession> preferencesProvider;
   public final Provider<TransferUtility> transferUtilityProvider;

   /**
    * Parameters come in a different order from the fields: notification, transfer, feed, session,
    * poll, then tracker providers. Each has a distinct type, so arguments are matched by type.
    */
   public UploadServiceMembersInjector(Provider<NotificationHelper> conferenceProvider, Provider<TransferUtility> transferUtilityProvider, Provider<FeedRepository> apiServiceProvider, Provider<UserSession> preferencesProvider, Provider<PollRepository> analyticsProvider, Provider<AnalyticsTracker> executorProvider) {
      this.conferenceProvider = conferenceProvider;
      this.transferUtilityProvider = transferUtilityProvider;
      this.apiServiceProvider = apiServiceProvider;
      this.preferencesProvider = preferencesProvider;
      this.analyticsProvider = analyticsProvider;
      this.executorProvider = executorProvider;
   }

   public final void injectMembers(Object instance) {
      UploadService service = (UploadService)instance;
      // A null target passes the cast and fails here before any field is written. A target of
      // another type fails on the cast.
      Objects.requireNonNull(service, "Cannot inject members into a null reference");
      service.notifications = this.conferenceProvider.get();
      service.mTransferUtility = this.transferUtilityProvider.get();
      service.uploader = this.apiServiceProvider.get();
      service.uSession = this.preferencesProvider.get();
      service.pollCreator = this.analyticsProvider.get();
      service.analytics = this.executorProvider.get();
   }
}
