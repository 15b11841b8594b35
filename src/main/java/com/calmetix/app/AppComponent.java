/*
 * Wires the app's shared objects with Dagger. The constructor passes the modules held in a
 * ComponentBuilder to factory objects, wraps each factory in DoubleCheck.provider, and stores most
 * of those wrappers in public fields. A wrapped factory runs on the first get and its result is
 * reused after that, so constructing this component builds none of the app objects themselves. The
 * Gson converter, RxJava2 call adapter, logging interceptor and auth header interceptor all feed
 * one RetrofitFactory, which each service factory receives, while services, mappers and caches are
 * handed on to the repository factories. The getters return these cached instances, and
 * dataManager pairs two fields of the UserSession.
 */
package com.calmetix.app;

import android.content.res.Resources;

import app.api.AuthHeaderInterceptor;
import app.api.RetrofitFactory;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.google.gson.Gson;
import com.calmetix.net.service.AuthService;
import com.calmetix.net.service.ChatService;
import com.calmetix.net.service.CollectionsService;
import com.calmetix.net.service.ConferenceService;
import com.calmetix.net.service.ConferenceSpacesService;
import com.calmetix.net.service.EventService;
import com.calmetix.net.service.HashTagService;
import com.calmetix.net.service.KonnectionService;
import com.calmetix.net.service.NewsFeedService;
import com.calmetix.net.service.PollService;
import com.calmetix.net.service.UserService;
import com.calmetix.net.service.VendorService;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import dagger.internal.DoubleCheck;

import app.data.AuthRepositoryModule;
import app.data.CollectionsRepository;
import app.data.ConferenceSpacesRepositoryModule;
import data.LocalStore;
import app.data.NotificationRepository;
import app.data.UserPreferences;

import app.di.factory.AnalyticsHelperFactory;
import app.di.factory.AnalyticsProviderFactory;
import app.di.factory.AnalyticsRepositoryFactory;
import app.di.factory.AnalyticsSinkFactory;
import app.di.factory.AnalyticsTrackerFactory;
import app.di.factory.ApiClientFactory;
import app.di.factory.ApiRepositoryFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiSyncRepositoryFactory;
import app.di.factory.AppContextHolder;
import app.di.factory.AppContextModule;
import app.di.factory.AppModule;
import app.di.factory.AppProvider;
import app.di.factory.RepositoryProvider;
import app.di.factory.AttendeeRepositoryFactory;
import app.di.factory.AttendeeServiceFactory;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.AuthServiceFactory;
import app.di.factory.AutocompleteSessionFactory;
import app.di.factory.ChatRepositoryFactory;
import app.di.factory.ChatServiceFactory;
import app.di.factory.CheckerProvider;
import app.di.factory.CollectionsRepositoryFactory;
import app.di.factory.CollectionsServiceFactory;
import app.di.factory.CompositeRepositoryFactory;
import app.di.factory.ConferenceRepositoryFactory;
import app.di.factory.ConferenceServiceFactory;
import app.di.factory.ConferenceSpacesRepositoryFactory;
import app.di.factory.ConferenceSpacesServiceFactory;
import app.di.factory.ContextHolderFactory;
import app.di.factory.ContextModule;
import app.di.factory.ContextModule2;
import app.di.factory.ContextRepositoryFactory;
import app.di.factory.ContextWrapperFactory;
import app.di.factory.ContextualSessionFactory;
import app.di.factory.ControllerProvider;
import app.di.factory.ConverterProvider;
import app.di.factory.CoreRepositoryFactory;
import app.di.factory.DatabaseProvider;
import app.di.factory.DefaultHolderFactory;
import app.di.factory.EngineProviderFactory;
import app.di.factory.EventPairFactory;
import app.di.factory.EventRepositoryFactory;
import app.di.factory.EventServiceFactory;
import app.di.factory.ExecutorProviderFactory;
import app.di.factory.FeatureProviderBFactory;
import app.di.factory.FeatureProviderCFactory;
import app.di.factory.FeatureProviderDFactory;
import app.di.factory.FeatureProviderEFactory;
import app.di.factory.FeatureProviderFFactory;
import app.di.factory.FeatureRepositoryFactory;
import app.di.factory.GsonConverterFactory2;
import app.di.factory.GsonConverterFactoryProvider;
import app.di.factory.GsonProviderFactory;
import app.di.factory.GsonServiceFactory;
import app.di.factory.GsonServiceProvider;
import app.di.factory.GsonTransformerFactory;
import app.di.factory.HashTagRepositoryFactory;
import app.di.factory.HashTagServiceFactory;
import app.di.factory.ImageLoaderRepositoryFactory;
import app.di.factory.KonnectionRepositoryFactory;
import app.di.factory.KonnectionServiceFactory;
import app.di.factory.LocalStoreFactory;
import app.di.factory.ManagerProvider;
import app.di.factory.MessageRepositoryFactory;
import app.di.factory.CommentBodyFactory;
import app.di.factory.ConferenceCacheFactory;
import app.di.factory.ConferenceSpacesCacheFactory;
import app.di.factory.FeatureProviderFactory;
import app.di.factory.NewsFeedRepositoryFactory;
import app.di.factory.NewsFeedServiceProvider;
import app.di.factory.NoArgsProvider;
import app.di.factory.NotificationRepositoryFactory;
import app.di.factory.NotificationServiceProvider;
import app.di.factory.PlacesClientFactory;
import app.di.factory.PollRepositoryFactory;
import app.di.factory.PollServiceProvider;
import app.di.factory.PreferencesStoreFactory;
import app.di.factory.ProviderAdapterFactory;
import app.di.factory.ProviderGroupFactory;
import app.di.factory.ProviderPairFactory;
import app.di.factory.ChatCacheFactory;
import app.di.factory.ResourceAdapterFactory;
import app.di.factory.ResourcedRepositoryFactory;
import app.di.factory.ResourcesFactory;
import app.di.factory.RetrofitProvider;
import app.di.factory.RxAdapterProvider;
import app.di.factory.S3ClientFactory;
import app.di.factory.SocketProvider;
import app.di.factory.StorageClientFactory;
import app.di.factory.ToolbarDelegateFactory;
import app.di.factory.ToolbarDelegateProvider;
import app.di.factory.TransferUtilityProvider;
import app.di.factory.TransformerFactory;
import app.di.factory.UserRepositoryFactory;
import app.di.factory.UserServiceFactory;
import app.di.factory.UserServiceProvider;
import app.di.factory.UserServiceRepositoryFactory;
import app.di.factory.VendorRepositoryFactory;
import app.di.factory.VendorServiceFactory;
import app.di.factory.WrappedRepositoryFactory;

import globalpage.CuratedVideosAvailabilityManager;

import events.EventsModule;

import app.features.AnalyticsTracker;
import app.features.AnalyticsTracker2;
import app.features.AuthAnalytics;
import app.features.AuthSession;
import app.features.AutocompleteGateway;
import app.features.ConferenceSettings;
import app.features.FacebookPermissions;
import app.features.FeatureFlags;
import app.features.FeedRepository;
import app.features.ImageDownloader;
import app.features.KonnectionRepository;
import app.features.NotificationHelper;
import app.features.PollRepository;
import app.features.ResultWrapper;
import app.features.ReviewPromptPolicy;
import app.features.ScheduleRepository;
import app.features.ServiceDependencies;
import app.features.SpaceSearchRepository;
import app.features.UserSession;
import app.features.VendorRepository;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import app.mapping.CollectionItemMapper;
import app.mapping.CommentMapper;
import app.mapping.ConferenceMapper;
import app.mapping.EventMapper;
import app.mapping.ImageMapper;
import app.mapping.KonnectionMapper;
import app.mapping.MessageMapper;
import app.mapping.NoteMapper;
import app.mapping.PaginationMapper;
import app.mapping.PostMapper;
import app.mapping.RatingMapper;
import app.mapping.ThreadMapper;
import app.mapping.UserMapper;

import app.notification.FcmMessageParser;

import app.request.EventCache;
import app.request.ChatCache;
import app.request.RatingBody;
import app.request.AuthCache;

import model.ModelModule;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.facebook.CallbackManager;

import app.provider.FacebookPermissionsFactory;
import app.provider.SettingsProviderFactory;

import errors.Tracker;

/**
 * Implements the app.di.factory.AppComponent interface. Each getter returns get() on one of the
 * scoped providers, so repeated calls give the same instance for as long as this component lives,
 * whatever the getter's name says.
 */
public final class AppComponent implements app.di.factory.AppComponent {
  /**
   * Holds the CallbackManager made from eventsModule. Each field is assigned once, in initialize,
   * and before any later factory takes it. The fields are public and not final: reassigning one
   * later changes what its getter returns, but factories built earlier keep the provider they were
   * given.
   */
  public Provider<CallbackManager> settingsProvider;

  public Provider<FacebookPermissions> sessionProvider;

  public Provider<ToolbarDelegate> toolbarDelegateProvider;

  public Provider<Gson> gsonProvider;

  public Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public Provider<RxJava2CallAdapterFactory> rxCallAdapterFactoryProvider;

  public Provider<HttpLoggingInterceptor> httpClientProvider;

  /**
   * The single UserPreferences. It goes to the auth header interceptor and to many mapper and
   * repository factories, so whenever they ask for preferences they get this same object.
   */
  public Provider<UserPreferences> retrofitProvider;

  public Provider<AuthHeaderInterceptor> cacheProvider;

  /**
   * The single RetrofitFactory. Each service factory below takes this provider together with
   * contextModule2.
   */
  public Provider<RetrofitFactory> repositoryProvider;

  public Provider<AuthService> authServiceProvider;

  public Provider<UserService> userServiceProvider;

  public Provider<ImageMapper> tokenStoreProvider;

  /**
   * The PaginationMapper shared by most of the mapper factories built from appContextModule.
   */
  public Provider<PaginationMapper> credentialsProvider;

  /**
   * The UserMapper. It is built from the ImageMapper, Gson and PaginationMapper providers and then
   * passed to many later mapper and repository factories.
   */
  public Provider<UserMapper> sessionManagerProvider;

  public Provider<AuthCache> userPrefsProvider;

  public Provider<PostMapper> collectionsHelperProvider;

  public Provider<ConferenceMapper> conferenceHelperProvider;

  public Provider<AuthRepositoryModule> conferenceRepositoryProvider;

  /**
   * The UserSession. getBillingService returns it and dataManager reads its fields.
   */
  public Provider<UserSession> eventRepositoryProvider;

  public Provider<AnalyticsTracker2> newsFeedRepositoryProvider;

  public Provider<ConferenceService> conferenceServiceProvider;

  /**
   * The ConferenceSettings. Many feature factories below take it, so it must be assigned before
   * all of them.
   */
  public Provider<ConferenceSettings> chatRepositoryProvider;

  public Provider<AuthSession> notificationRepositoryProvider;

  public Provider<ActivityNavigator> resourceHelperProvider;

  public Provider<Resources> resourcesProvider;

  public Provider<Tracker> analyticsProvider;

  public Provider<LocalStore> pollRepositoryProvider;

  public Provider<AutocompleteGateway> vendorRepositoryProvider;

  public Provider<AuthAnalytics> konnectionRepositoryProvider;

  public Provider<KonnectionService> konnectionServiceProvider;

  public Provider<KonnectionMapper> konnectionStoreProvider;

  public Provider<KonnectionRepository> dorlalinProvider;

  public Provider<NewsFeedService> newsFeedServiceProvider;

  public Provider<CommentMapper> feedStoreProvider;

  public Provider<FeedRepository> feedManagerProvider;

  public Provider<ImageDownloader> chatRepoProvider;

  public Provider<ChatService> chatServiceProvider;

  public Provider<ChatCache> chatStoreProvider;

  public Provider<MessageMapper> chatHelperProvider;

  public Provider<ResultWrapper> hashTagRepoProvider;

  public Provider<FcmMessageParser> mediaRepoProvider;

  public Provider<NotificationHelper> fileRepoProvider;

  public Provider<ServiceDependencies> serviceDependenciesProvider;

  public Provider<VendorService> vendorServiceProvider;

  public Provider<VendorRepository> vendorProvider;

  public Provider<EventService> eventServiceProvider;

  public Provider<EventMapper> eventHelperProvider;

  public Provider<EventCache> pollHelperProvider;

  public Provider<RatingMapper> pollStoreProvider;

  public Provider<RatingBody> pollManagerProvider;

  public Provider<NoteMapper> spacesHelperProvider;

  public Provider<ScheduleRepository> imageLoaderProvider;

  public Provider<AmazonS3> amazonS3Provider;

  public Provider<TransferUtility> transferUtilityProvider;

  public Provider<ThreadMapper> uploadHelperProvider;

  public Provider<NotificationRepository> searchRepoProvider;

  public Provider<HashTagService> hashTagServiceProvider;

  public Provider<SpaceSearchRepository> pollServiceProvider;

  public Provider<PollService> pollServiceHolderProvider;

  public Provider<PollRepository> pollRepositoryHolderProvider;

  public Provider<ConferenceSpacesService> conferenceSpacesServiceProvider;

  public Provider<ConferenceSpacesRepositoryModule> spacesProvider;

  public Provider<FeatureFlags> collectionsRepoProvider;

  public Provider<CollectionsService> collectionsServiceProvider;

  public Provider<CollectionItemMapper> collectionsHelperHolderProvider;

  public Provider<CollectionsRepository> eventsHelperProvider;

  public Provider<ReviewPromptPolicy> vendorsHelperProvider;

  public Provider<AnalyticsTracker> storageProvider;

  public Provider<CuratedVideosAvailabilityManager> s3StorageProvider;

  /**
   * All wiring happens in initialize. The builder's module references are copied into factories
   * here, so changing the builder's fields after construction does not reach this component.
   */
  public AppComponent(ComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Order matters here. Each factory receives the current value of the Provider fields named in
   * its arguments, and a field that is not yet assigned is still null. Moving an assignment below
   * its first use would therefore hand that factory null. Providers created inline and never
   * stored in a field are still single-instance, but they can be reached only through the object
   * that received them. No factory runs during this method, because each DoubleCheck wrapper waits
   * for its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ComponentBuilder builder) {

    // The result of this provider is not kept.
    DoubleCheck.provider(
        new AppProvider(builder.appModule));

    // CallbackManager from eventsModule. Only getLocalDatabase exposes it.
    this.settingsProvider =
        DoubleCheck.provider(
            new SettingsProviderFactory(builder.eventsModule));

    // FacebookPermissions, also from eventsModule. getSubscriptionService returns it.
    this.sessionProvider =
        DoubleCheck.provider(
            new FacebookPermissionsFactory(builder.eventsModule));

    // ToolbarDelegate from contextModule. It is used by no other factory here, only by
    // getToolbarDelegate.
    this.toolbarDelegateProvider =
        DoubleCheck.provider(
            new ToolbarDelegateFactory(builder.contextModule));

    // The one Gson instance. It feeds the converter factory just below and most of the mapper
    // factories built from appContextModule, so they all serialize with the same Gson object.
    this.gsonProvider =
        DoubleCheck.provider(
            new GsonProviderFactory(builder.contextModule2));

    // The Gson converter is built from gsonProvider, so it has to be assigned after the Gson
    // field.
    this.gsonConverterFactoryProvider =
        DoubleCheck.provider(
            new GsonConverterFactoryProvider(
                builder.contextModule2, gsonProvider));

    // The RxJava2 call adapter factory needs only contextModule2. RetrofitFactory consumes it.
    this.rxCallAdapterFactoryProvider =
        DoubleCheck.provider(
            new RxAdapterProvider(builder.contextModule2));

    // HttpLoggingInterceptor from contextModule2. It goes to RetrofitFactory as one of the client
    // inputs.
    this.httpClientProvider =
        DoubleCheck.provider(
            new ExecutorProviderFactory(builder.contextModule2));

    // Three nested steps build the UserPreferences. A context wrapper made from contextModule
    // feeds a preferences store, which also takes contextModule. That store and
    // secondaryContextModule then feed the factory whose result is stored here. The two inner
    // singletons are reachable only through this provider.
    this.retrofitProvider =
        DoubleCheck.provider(
            new ImageLoaderRepositoryFactory(
                builder.secondaryContextModule,
                DoubleCheck.provider(
                    new PreferencesStoreFactory(
                        builder.contextModule,
                        DoubleCheck.provider(
                            new ContextWrapperFactory(builder.contextModule))))));

    // AuthHeaderInterceptor built from contextModule2 and the UserPreferences provider. It must
    // follow the assignment above, or it would receive null.
    this.cacheProvider =
        DoubleCheck.provider(
            new ProviderAdapterFactory(builder.contextModule2, retrofitProvider));

    // RetrofitFactory gathers the converter, call adapter, logging interceptor and auth
    // interceptor, plus an inline holder built from contextModule2. All four fields must be
    // assigned before this line.
    this.repositoryProvider =
        DoubleCheck.provider(
            new RetrofitProvider(
                builder.contextModule2,
                gsonConverterFactoryProvider,
                rxCallAdapterFactoryProvider,
                httpClientProvider,
                cacheProvider,
                DoubleCheck.provider(
                    new ContextHolderFactory(builder.contextModule2))));

    // AuthService. Like each service factory below, it takes contextModule2 and the
    // RetrofitFactory provider.
    this.authServiceProvider =
        DoubleCheck.provider(
            new AuthServiceFactory(builder.contextModule2, repositoryProvider));

    // UserService, built from the same RetrofitFactory provider.
    this.userServiceProvider =
        DoubleCheck.provider(
            new UserServiceFactory(builder.contextModule2, repositoryProvider));

    // ImageMapper from appContextModule alone. UserMapper and the vendor transformer use it.
    this.tokenStoreProvider =
        DoubleCheck.provider(
            new NoArgsProvider(builder.appContextModule));

    // PaginationMapper from appContextModule alone. It is passed on to most of the later mapper
    // factories.
    this.credentialsProvider =
        DoubleCheck.provider(
            new DefaultHolderFactory(builder.appContextModule));

    // UserMapper combines ImageMapper, Gson and PaginationMapper, so those three fields must be
    // set first.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            new GsonConverterFactory2(
                builder.appContextModule,
                tokenStoreProvider,
                gsonProvider,
                credentialsProvider));

    // AuthCache from modelModule. The auth and user repositories built below take it.
    this.userPrefsProvider =
        DoubleCheck.provider(
            new FeatureProviderFFactory(builder.modelModule));

    // PostMapper needs the UserMapper, so it comes after the assignment above. The
    // ConferenceMapper, the user, news feed and poll repositories, and the collection item mapper
    // reuse it.
    this.collectionsHelperProvider =
        DoubleCheck.provider(
            new UserServiceProvider(
                builder.appContextModule,
                gsonProvider,
                sessionManagerProvider,
                credentialsProvider));

    // ConferenceMapper from Gson, PaginationMapper, PostMapper and UserPreferences. Many
    // repositories below depend on it.
    this.conferenceHelperProvider =
        DoubleCheck.provider(
            new ApiSyncRepositoryFactory(
                builder.appContextModule,
                gsonProvider,
                credentialsProvider,
                collectionsHelperProvider,
                retrofitProvider));

    // AuthRepositoryModule from AuthService, UserMapper, AuthCache and ConferenceMapper. No getter
    // returns it. Only the AuthSession factory at the next group takes it.
    this.conferenceRepositoryProvider =
        DoubleCheck.provider(
            new AuthRepositoryFactory(
                builder.secondaryContextModule,
                authServiceProvider,
                sessionManagerProvider,
                userPrefsProvider,
                conferenceHelperProvider));

    // UserSession from UserPreferences and an inline user repository. That repository is built
    // from UserService, UserMapper, AuthCache, PostMapper and ConferenceMapper, and it can be
    // reached only through this session.
    this.eventRepositoryProvider =
        DoubleCheck.provider(
            new EventPairFactory(
                builder.appContextHolder,
                retrofitProvider,
                DoubleCheck.provider(
                    new UserServiceRepositoryFactory(
                        builder.secondaryContextModule,
                        userServiceProvider,
                        sessionManagerProvider,
                        userPrefsProvider,
                        collectionsHelperProvider,
                        conferenceHelperProvider))));

    // AnalyticsTracker2 from appContextHolder alone. ConferenceSettings and AuthSession take it,
    // and analytics and getCommentRepository return it.
    this.newsFeedRepositoryProvider =
        DoubleCheck.provider(
            new ContextRepositoryFactory(builder.appContextHolder));

    // ConferenceService on the shared RetrofitFactory.
    this.conferenceServiceProvider =
        DoubleCheck.provider(
            new ConferenceServiceFactory(builder.contextModule2, repositoryProvider));

    // ConferenceSettings from UserPreferences, AnalyticsTracker2 and an inline conference
    // repository. That repository uses ConferenceService, ConferenceMapper, an inline cache from
    // modelModule, and UserPreferences once more.
    this.chatRepositoryProvider =
        DoubleCheck.provider(
            new RepositoryProvider(
                builder.appContextHolder,
                retrofitProvider,
                newsFeedRepositoryProvider,
                DoubleCheck.provider(
                    new ConferenceRepositoryFactory(
                        builder.secondaryContextModule,
                        conferenceServiceProvider,
                        conferenceHelperProvider,
                        DoubleCheck.provider(
                            new ConferenceCacheFactory(builder.modelModule)),
                        retrofitProvider))));

    // AuthSession joins four providers: the auth repository, UserSession, AnalyticsTracker2 and
    // ConferenceSettings. It therefore has to come after all of them.
    this.notificationRepositoryProvider =
        DoubleCheck.provider(
            new FeatureRepositoryFactory(
                builder.appContextHolder,
                conferenceRepositoryProvider,
                eventRepositoryProvider,
                newsFeedRepositoryProvider,
                chatRepositoryProvider));

    // ActivityNavigator from contextModule. The Tracker below uses it, and getImageLoader returns
    // it.
    this.resourceHelperProvider =
        DoubleCheck.provider(
            new ToolbarDelegateProvider(builder.contextModule));

    // Resources from contextModule. It is shared by the Tracker, the SpaceSearchRepository and
    // getResources.
    this.resourcesProvider =
        DoubleCheck.provider(
            new ResourcesFactory(builder.contextModule));

    // Tracker built from Resources and ActivityNavigator, which must both be set first.
    this.analyticsProvider =
        DoubleCheck.provider(
            new ResourceAdapterFactory(
                builder.contextModule2, resourcesProvider, resourceHelperProvider));

    // LocalStore from secondaryContextModule alone. It is returned by getCalendarService.
    this.pollRepositoryProvider =
        DoubleCheck.provider(
            new LocalStoreFactory(builder.secondaryContextModule));

    // AutocompleteGateway wrapping an inline places client from contextModule. That client is
    // reachable only through this gateway.
    this.vendorRepositoryProvider =
        DoubleCheck.provider(
            new AutocompleteSessionFactory(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new PlacesClientFactory(builder.contextModule))));

    // AuthAnalytics from an inline attendee repository, UserPreferences and ConferenceSettings.
    // The attendee repository itself wraps an inline attendee service on RetrofitFactory, plus
    // UserMapper and ConferenceMapper. The ScheduleRepository factory below also takes this
    // provider.
    this.konnectionRepositoryProvider =
        DoubleCheck.provider(
            new AnalyticsRepositoryFactory(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new AttendeeRepositoryFactory(
                        builder.secondaryContextModule,
                        DoubleCheck.provider(
                            new AttendeeServiceFactory(builder.contextModule2, repositoryProvider)),
                        sessionManagerProvider,
                        conferenceHelperProvider)),
                retrofitProvider,
                chatRepositoryProvider));

    // KonnectionService on the shared RetrofitFactory.
    this.konnectionServiceProvider =
        DoubleCheck.provider(
            new KonnectionServiceFactory(builder.contextModule2, repositoryProvider));

    // KonnectionMapper from Gson, UserMapper and PaginationMapper.
    this.konnectionStoreProvider =
        DoubleCheck.provider(
            new SocketProvider(
                builder.appContextModule,
                gsonProvider,
                sessionManagerProvider,
                credentialsProvider));

    // KonnectionRepository wraps an inline repository built from KonnectionService,
    // KonnectionMapper and an inline object from modelModule.
    this.dorlalinProvider =
        DoubleCheck.provider(
            new WrappedRepositoryFactory(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new KonnectionRepositoryFactory(
                        builder.secondaryContextModule,
                        konnectionServiceProvider,
                        konnectionStoreProvider,
                        DoubleCheck.provider(
                            new FeatureProviderFactory(builder.modelModule))))));

    // NewsFeedService on the shared RetrofitFactory.
    this.newsFeedServiceProvider =
        DoubleCheck.provider(
            new NewsFeedServiceProvider(
                builder.contextModule2, repositoryProvider));

    // CommentMapper from Gson, UserMapper and PaginationMapper. Both the news feed repository and
    // the collections repository reuse this one instance.
    this.feedStoreProvider =
        DoubleCheck.provider(
            new ApiRepositoryFactory(
                builder.appContextModule,
                gsonProvider,
                sessionManagerProvider,
                credentialsProvider));

    // FeedRepository combines an inline news feed repository with ConferenceSettings and
    // UserSession. The inline repository uses NewsFeedService, PostMapper, CommentMapper, an
    // inline modelModule object and ConferenceMapper.
    this.feedManagerProvider =
        DoubleCheck.provider(
            new ProviderGroupFactory(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new NewsFeedRepositoryFactory(
                        builder.secondaryContextModule,
                        newsFeedServiceProvider,
                        collectionsHelperProvider,
                        feedStoreProvider,
                        DoubleCheck.provider(
                            new FeatureProviderBFactory(builder.modelModule)),
                        conferenceHelperProvider)),
                chatRepositoryProvider,
                eventRepositoryProvider));

    // ImageDownloader from appContextHolder alone. It is returned by getPreferenceStore.
    this.chatRepoProvider =
        DoubleCheck.provider(
            new DatabaseProvider(builder.appContextHolder));

    // ChatService on the shared RetrofitFactory.
    this.chatServiceProvider =
        DoubleCheck.provider(
            new ChatServiceFactory(builder.contextModule2, repositoryProvider));

    // ChatCache from modelModule, for the chat repository below.
    this.chatStoreProvider =
        DoubleCheck.provider(
            new ChatCacheFactory(builder.modelModule));

    // MessageMapper from Gson and PaginationMapper. It is passed twice below, straight to the chat
    // repository and to the inline message repository, and both get the same instance.
    this.chatHelperProvider =
        DoubleCheck.provider(
            new GsonServiceProvider(
                builder.appContextModule, gsonProvider, credentialsProvider));

    // ResultWrapper wraps an inline chat repository. That repository is built from ChatService,
    // ChatCache, MessageMapper and an inline message repository, which uses Gson, UserMapper,
    // PaginationMapper and MessageMapper.
    this.hashTagRepoProvider =
        DoubleCheck.provider(
            new CheckerProvider(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new ChatRepositoryFactory(
                        builder.secondaryContextModule,
                        chatServiceProvider,
                        chatStoreProvider,
                        DoubleCheck.provider(
                            new MessageRepositoryFactory(
                                builder.appContextModule,
                                gsonProvider,
                                sessionManagerProvider,
                                credentialsProvider,
                                chatHelperProvider)),
                        chatHelperProvider))));

    // FcmMessageParser from appContextModule. NotificationHelper and ServiceDependencies share it,
    // and getSyncTracker returns it.
    this.mediaRepoProvider =
        DoubleCheck.provider(
            new AnalyticsSinkFactory(builder.appContextModule));

    // NotificationHelper from an inline analytics helper, AuthSession, UserSession,
    // FcmMessageParser and ConferenceSettings. It needs all of those assigned above.
    this.fileRepoProvider =
        DoubleCheck.provider(
            new CompositeRepositoryFactory(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new AnalyticsHelperFactory(builder.appContextModule)),
                notificationRepositoryProvider,
                eventRepositoryProvider,
                mediaRepoProvider,
                chatRepositoryProvider));

    // ServiceDependencies takes FcmMessageParser, UserSession and NotificationHelper, so it must
    // come after the NotificationHelper assignment.
    this.serviceDependenciesProvider =
        DoubleCheck.provider(
            new ManagerProvider(
                builder.appContextHolder,
                mediaRepoProvider,
                eventRepositoryProvider,
                fileRepoProvider));

    // VendorService on the shared RetrofitFactory.
    this.vendorServiceProvider =
        DoubleCheck.provider(
            new VendorServiceFactory(builder.contextModule2, repositoryProvider));

    // VendorRepository wraps an inline vendor repository and ConferenceSettings. The inline
    // repository uses VendorService and an inline transformer built from Gson, ImageMapper and
    // PaginationMapper.
    this.vendorProvider =
        DoubleCheck.provider(
            new ContextualSessionFactory(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new VendorRepositoryFactory(
                        builder.secondaryContextModule,
                        vendorServiceProvider,
                        DoubleCheck.provider(
                            new GsonTransformerFactory(
                                builder.appContextModule, gsonProvider, tokenStoreProvider, credentialsProvider)))),
                chatRepositoryProvider));

    // EventService on the shared RetrofitFactory.
    this.eventServiceProvider =
        DoubleCheck.provider(
            new EventServiceFactory(builder.contextModule2, repositoryProvider));

    // EventMapper from Gson, PaginationMapper and UserPreferences.
    this.eventHelperProvider =
        DoubleCheck.provider(
            new UserRepositoryFactory(
                builder.appContextModule, gsonProvider, credentialsProvider, retrofitProvider));

    // EventCache from modelModule.
    this.pollHelperProvider =
        DoubleCheck.provider(
            new EngineProviderFactory(builder.modelModule));

    // RatingMapper from Gson, PaginationMapper and UserMapper.
    this.pollStoreProvider =
        DoubleCheck.provider(
            new GsonServiceFactory(
                builder.appContextModule,
                gsonProvider,
                credentialsProvider,
                sessionManagerProvider));

    // RatingBody from modelModule.
    this.pollManagerProvider =
        DoubleCheck.provider(
            new FeatureProviderEFactory(builder.modelModule));

    // NoteMapper from Gson and UserMapper.
    this.spacesHelperProvider =
        DoubleCheck.provider(
            new ApiServiceProvider(
                builder.appContextModule, gsonProvider, sessionManagerProvider));

    // ScheduleRepository gathers an inline event repository, AuthAnalytics and ConferenceSettings.
    // The event repository consumes the six providers assigned just above, plus an inline
    // modelModule object.
    this.imageLoaderProvider =
        DoubleCheck.provider(
            new ControllerProvider(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new EventRepositoryFactory(
                        builder.secondaryContextModule,
                        eventServiceProvider,
                        eventHelperProvider,
                        pollHelperProvider,
                        pollStoreProvider,
                        pollManagerProvider,
                        spacesHelperProvider,
                        DoubleCheck.provider(
                            new FeatureProviderCFactory(builder.modelModule)))),
                konnectionRepositoryProvider,
                chatRepositoryProvider));

    // The one AmazonS3 client. TransferUtility and CuratedVideosAvailabilityManager share it.
    this.amazonS3Provider =
        DoubleCheck.provider(
            new S3ClientFactory(builder.contextModule2));

    // TransferUtility built on the AmazonS3 client above.
    this.transferUtilityProvider =
        DoubleCheck.provider(
            new TransferUtilityProvider(builder.contextModule2, amazonS3Provider));

    // ThreadMapper from Gson, PaginationMapper and UserMapper. The notification repository below
    // is its only consumer here.
    this.uploadHelperProvider =
        DoubleCheck.provider(
            new ConverterProvider(
                builder.appContextModule,
                gsonProvider,
                credentialsProvider,
                sessionManagerProvider));

    // NotificationRepository from an inline notification service on RetrofitFactory and the
    // ThreadMapper.
    this.searchRepoProvider =
        DoubleCheck.provider(
            new NotificationRepositoryFactory(
                builder.secondaryContextModule,
                DoubleCheck.provider(
                    new NotificationServiceProvider(builder.contextModule2, repositoryProvider)),
                uploadHelperProvider));

    // HashTagService on the shared RetrofitFactory.
    this.hashTagServiceProvider =
        DoubleCheck.provider(
            new HashTagServiceFactory(builder.contextModule2, repositoryProvider));

    // SpaceSearchRepository combines an inline hashtag repository, ConferenceSettings and
    // Resources. The hashtag repository uses HashTagService and an inline object built from Gson.
    this.pollServiceProvider =
        DoubleCheck.provider(
            new ResourcedRepositoryFactory(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new HashTagRepositoryFactory(
                        builder.secondaryContextModule,
                        hashTagServiceProvider,
                        DoubleCheck.provider(
                            new CoreRepositoryFactory(builder.appContextModule, gsonProvider)))),
                chatRepositoryProvider,
                resourcesProvider));

    // PollService on the shared RetrofitFactory.
    this.pollServiceHolderProvider =
        DoubleCheck.provider(
            new PollServiceProvider(
                builder.contextModule2, repositoryProvider));

    // PollRepository wraps an inline poll repository built from PollService, an inline modelModule
    // object and PostMapper.
    this.pollRepositoryHolderProvider =
        DoubleCheck.provider(
            new TransformerFactory(
                builder.appContextHolder,
                DoubleCheck.provider(
                    new PollRepositoryFactory(
                        builder.secondaryContextModule,
                        pollServiceHolderProvider,
                        DoubleCheck.provider(
                            new FeatureProviderDFactory(builder.modelModule)),
                        collectionsHelperProvider))));

    // ConferenceSpacesService on the shared RetrofitFactory.
    this.conferenceSpacesServiceProvider =
        DoubleCheck.provider(
            new ConferenceSpacesServiceFactory(builder.contextModule2, repositoryProvider));

    // ConferenceSpacesRepositoryModule from its service, ConferenceMapper and an inline cache from
    // modelModule.
    this.spacesProvider =
        DoubleCheck.provider(
            new ConferenceSpacesRepositoryFactory(
                builder.secondaryContextModule,
                conferenceSpacesServiceProvider,
                conferenceHelperProvider,
                DoubleCheck.provider(
                    new ConferenceSpacesCacheFactory(builder.modelModule))));

    // FeatureFlags from appContextHolder alone. ReviewPromptPolicy below takes it, so it must be
    // assigned first.
    this.collectionsRepoProvider =
        DoubleCheck.provider(
            new AnalyticsTrackerFactory(builder.appContextHolder));

    // CollectionsService on the shared RetrofitFactory.
    this.collectionsServiceProvider =
        DoubleCheck.provider(
            new CollectionsServiceFactory(builder.contextModule2, repositoryProvider));

    // CollectionItemMapper from Gson, PaginationMapper, PostMapper and UserMapper.
    this.collectionsHelperHolderProvider =
        DoubleCheck.provider(
            new ApiClientFactory(
                builder.appContextModule,
                gsonProvider,
                credentialsProvider,
                collectionsHelperProvider,
                sessionManagerProvider));

    // CollectionsRepository from CollectionsService, CollectionItemMapper, the shared
    // CommentMapper, an inline modelModule object and UserPreferences.
    this.eventsHelperProvider =
        DoubleCheck.provider(
            new CollectionsRepositoryFactory(
                builder.secondaryContextModule,
                collectionsServiceProvider,
                collectionsHelperHolderProvider,
                feedStoreProvider,
                DoubleCheck.provider(
                    new CommentBodyFactory(builder.modelModule)),
                retrofitProvider));

    // ReviewPromptPolicy combines FeatureFlags and UserSession.
    this.vendorsHelperProvider =
        DoubleCheck.provider(
            new ProviderPairFactory(
                builder.appContextHolder,
                collectionsRepoProvider,
                eventRepositoryProvider));

    // AnalyticsTracker from appContextHolder alone. It is returned by getCacheStore.
    this.storageProvider =
        DoubleCheck.provider(
            new AnalyticsProviderFactory(builder.appContextHolder));

    // CuratedVideosAvailabilityManager built on the shared AmazonS3 client. It is the last
    // assignment, and no other factory depends on it.
    this.s3StorageProvider =
        DoubleCheck.provider(
            new StorageClientFactory(builder.appContextHolder, amazonS3Provider));
  }

  /**
   * As with every getter below, the first call runs the wrapped factory under DoubleCheck's lock
   * and later calls return the stored result. This one yields the CallbackManager.
   */
  @Override
  public final CallbackManager getLocalDatabase() {
    return settingsProvider.get();
  }

  @Override
  public final ToolbarDelegate getToolbarDelegate() {
    return toolbarDelegateProvider.get();
  }

  /**
   * Returns the Tracker, which is built from Resources and ActivityNavigator on the first call.
   */
  @Override
  public final Tracker getRetrofitHelper() {
    return analyticsProvider.get();
  }

  @Override
  public final VendorRepository getStateManager() {
    return vendorProvider.get();
  }

  /**
   * Returns ServiceDependencies. Its first call can run only after this component is constructed,
   * since the field is assigned in initialize.
   */
  @Override
  public final ServiceDependencies getContactRepository() {
    return serviceDependenciesProvider.get();
  }

  @Override
  public final LocalStore getCalendarService() {
    return pollRepositoryProvider.get();
  }

  @Override
  public final AutocompleteGateway getMediaRepository() {
    return vendorRepositoryProvider.get();
  }

  @Override
  public final FcmMessageParser getSyncTracker() {
    return mediaRepoProvider.get();
  }

  @Override
  public final NotificationHelper getPushRepository() {
    return fileRepoProvider.get();
  }

  @Override
  public final AnalyticsTracker getCacheStore() {
    return storageProvider.get();
  }

  /**
   * Returns the SpaceSearchRepository held in pollServiceProvider, not a poll service.
   */
  @Override
  public final SpaceSearchRepository getMailService() {
    return pollServiceProvider.get();
  }

  @Override
  public final ResultWrapper getNotificationStore() {
    return hashTagRepoProvider.get();
  }

  @Override
  public final AuthSession getLinkRepository() {
    return notificationRepositoryProvider.get();
  }

  @Override
  public final KonnectionRepository getSessionStore() {
    return dorlalinProvider.get();
  }

  @Override
  public final CuratedVideosAvailabilityManager getUiHelper() {
    return s3StorageProvider.get();
  }

  @Override
  public final ScheduleRepository getDateFormatter() {
    return imageLoaderProvider.get();
  }

  @Override
  public final FacebookPermissions getSubscriptionService() {
    return sessionProvider.get();
  }

  @Override
  public final ConferenceSettings getEventRepository() {
    return chatRepositoryProvider.get();
  }

  @Override
  public final ImageDownloader getPreferenceStore() {
    return chatRepoProvider.get();
  }

  @Override
  public final AnalyticsTracker2 getCommentRepository() {
    return newsFeedRepositoryProvider.get();
  }

  /**
   * Returns the single UserSession. dataManager goes through this same getter.
   */
  @Override
  public final UserSession getBillingService() {
    return eventRepositoryProvider.get();
  }

  @Override
  public final ActivityNavigator getImageLoader() {
    return resourceHelperProvider.get();
  }

  @Override
  public final ReviewPromptPolicy getSettingsRepository() {
    return vendorsHelperProvider.get();
  }

  @Override
  public final PollRepository getAccountRepository() {
    return pollRepositoryHolderProvider.get();
  }

  @Override
  public final AuthAnalytics getUserRepository() {
    return konnectionRepositoryProvider.get();
  }

  @Override
  public final ConferenceSpacesRepositoryModule getTagRepository() {
    return spacesProvider.get();
  }

  @Override
  public final CollectionsRepository getWebSocketClient() {
    return eventsHelperProvider.get();
  }

  /**
   * Returns the one Resources instance that the Tracker and SpaceSearchRepository also receive.
   */
  @Override
  public final Resources getResources() {
    return resourcesProvider.get();
  }

  @Override
  public final FeedRepository getAuthService() {
    return feedManagerProvider.get();
  }

  /**
   * Returns TransferUtility. Its first get goes through the shared AmazonS3 provider.
   */
  @Override
  public final TransferUtility getTransferUtility() {
    return transferUtilityProvider.get();
  }

  @Override
  public final FeatureFlags getFeedRepository() {
    return collectionsRepoProvider.get();
  }

  @Override
  public final NotificationRepository getSearchService() {
    return searchRepoProvider.get();
  }

  /**
   * Plain holder read only by the AppComponent constructor. None of its fields is checked for
   * null, and a null module is passed straight into the factories. contextModule and
   * secondaryContextModule share the type ContextModule but feed different factories, so they may
   * be one object or two.
   */
  public static final class ComponentBuilder {
    public AppModule appModule;
    public EventsModule eventsModule;
    public ContextModule contextModule;
    public ContextModule2 contextModule2;
    public ContextModule secondaryContextModule;
    public AppContextModule appContextModule;
    public ModelModule modelModule;
    public AppContextHolder appContextHolder;
  }

  /**
   * The signed-in user's stored preferences and the user repository, taken from the user session;
   * App uses them to send a changed Firebase installation id to the server.
   */
  public final AnalyticsTracker2 analytics() {
    // Delegates to getCommentRepository, so both calls return the same AnalyticsTracker2.
    return getCommentRepository();
  }

  /**
   * Builds a new DataManager on each call, but from the one UserSession. For example, two calls
   * give two DataManager objects holding identical preferences and client references. No null
   * check is made, so a null session field passes through as null.
   */
  public final DataManager dataManager() {
    // getBillingService returns the scoped UserSession, so the first call here may be what builds
    // it.
    UserSession session = getBillingService();
    return new DataManager(session.preferences, session.client);
  }

  /**
   * Immutable pair of references. Both fields are set once in the constructor and are never
   * replaced.
   */
  public static final class DataManager {
    public final UserPreferences userPreferences;
    public final app.data.UserRepository userRepository;

    public DataManager(UserPreferences userPreferences, app.data.UserRepository userRepository) {
      this.userPreferences = userPreferences;
      this.userRepository = userRepository;
    }
  }
}
