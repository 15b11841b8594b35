/*
 * Assembles an EventRepositoryModule from the ContextModule context and seven provided
 * collaborators: the event service, event mapper, event cache, rating mapper and body, and note
 * mapper and body. Each get() reads the providers in the order the constructor takes its
 * arguments. Every new repository receives whatever instances those providers' scopes hand back.
 */
package app.di.factory;

import app.data.EventRepositoryModule;
import javax.inject.Provider;
import app.mapping.EventMapper;
import app.mapping.NoteMapper;
import app.mapping.RatingMapper;
import app.request.EventCache;
import app.request.NoteBody;
import app.request.RatingBody;

import com.calmetix.net.service.EventService;

public final class EventRepositoryFactory implements Provider {
    public final ContextModule module;

    public final Provider<EventService> serviceProvider;

    public final Provider<EventMapper> modelProvider;

    public final Provider<EventCache> adapterProvider;

    public final Provider<RatingMapper> sessionProvider;

    public final Provider<RatingBody> cacheProvider;

    public final Provider<NoteMapper> tokenProvider;

    public final Provider<NoteBody> stateProvider;

    /**
     * Provider names do not follow their types: modelProvider is the EventMapper, adapterProvider
     * the EventCache, sessionProvider the RatingMapper, cacheProvider the RatingBody,
     * tokenProvider the NoteMapper and stateProvider the NoteBody.
     */
    public EventRepositoryFactory(ContextModule module, Provider<EventService> serviceProvider, Provider<EventMapper> modelProvider, Provider<EventCache> adapterProvider, Provider<RatingMapper> sessionProvider, Provider<RatingBody> cacheProvider, Provider<NoteMapper> tokenProvider, Provider<NoteBody> stateProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.modelProvider = modelProvider;
        this.adapterProvider = adapterProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.tokenProvider = tokenProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        EventService service = serviceProvider.get();
        EventMapper eventMapper = modelProvider.get();
        EventCache eventCache = adapterProvider.get();
        RatingMapper ratingMapper = sessionProvider.get();
        RatingBody ratingBody = cacheProvider.get();
        NoteMapper noteMapper = tokenProvider.get();
        NoteBody noteBody = stateProvider.get();
        // Ratings and notes each travel as a mapper followed by its body.
        return new EventRepositoryModule(module.context, service, eventMapper, eventCache, ratingMapper, ratingBody, noteMapper, noteBody);
    }
}
