/*
 * Creates a NewsFeedRepository from the ContextModule's context, a NewsFeedService, a PostBody and
 * three mappers for posts, comments and conferences. Every get() call obtains one object from each
 * of the five providers and returns a new repository; whether those objects are shared depends on
 * the providers.
 */
package app.di.factory;

import com.calmetix.net.service.NewsFeedService;
import app.data.NewsFeedRepository;
import javax.inject.Provider;
import app.mapping.CommentMapper;
import app.mapping.ConferenceMapper;
import app.mapping.PostMapper;
import app.request.PostBody;

public final class NewsFeedRepositoryFactory implements Provider {
    public final ContextModule module;
    public final Provider<NewsFeedService> serviceProvider;
    public final Provider<PostMapper> repositoryProvider;
    public final Provider<CommentMapper> cacheProvider;
    public final Provider<PostBody> sessionProvider;
    public final Provider<ConferenceMapper> observerProvider;

    public NewsFeedRepositoryFactory(ContextModule module, Provider<NewsFeedService> serviceProvider, Provider<PostMapper> repositoryProvider, Provider<CommentMapper> cacheProvider, Provider<PostBody> sessionProvider, Provider<ConferenceMapper> observerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.observerProvider = observerProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        NewsFeedService service = this.serviceProvider.get();
        PostMapper postMapper = this.repositoryProvider.get();
        CommentMapper commentMapper = this.cacheProvider.get();
        // The sessionProvider field supplies the PostBody and observerProvider the
        // ConferenceMapper.
        PostBody postBody = this.sessionProvider.get();
        ConferenceMapper conferenceMapper = this.observerProvider.get();
        // Constructor order differs from fetch order: postBody goes before the three mappers. A
        // null module throws NullPointerException here, after all providers have run.
        return new NewsFeedRepository(module.context, service, postBody, postMapper, commentMapper, conferenceMapper);
    }
}
