/*
 * Holds the event service, event mapper, event cache, and the rating and note mappers and body
 * builders, with no methods of its own. Several fields alias the same injected object under
 * different names so that each caller can reach it by its own name.
 */
package app.data;

import android.content.Context;

import app.mapping.EventMapper;
import app.mapping.NoteMapper;
import app.mapping.RatingMapper;
import app.request.EventCache;
import app.request.NoteBody;
import app.request.RatingBody;

import com.calmetix.net.service.EventService;

public final class EventRepositoryModule extends BaseService {
    public final EventService eventService;
    /**
     * The same service under the name the feature code calls it by.
     */
    public final EventService service;
    public final EventMapper parser;
    public final EventCache cache;
    public final RatingMapper userParser;
    public final RatingBody vendorParser;
    public final NoteMapper feedParser;
    public final NoteBody spacesParser;
    /**
     * The service, transformer, body builders and mappers again under the names the rating and
     * notes screens use.
     */
    public final EventService api;
    public final SubscribeOnTransformer scheduler;
    public final RatingBody ratingRequestMapper;
    public final RatingMapper ratingMapper;
    public final NoteBody noteJsonFactory;
    public final NoteMapper noteMapper;

    public EventRepositoryModule(
            Context context,
            EventService eventService,
            EventMapper eventMapper,
            EventCache eventCache,
            RatingMapper ratingMapper,
            RatingBody ratingBody,
            NoteMapper noteMapper,
            NoteBody noteBody
    ) {
        super(context);
        this.eventService = eventService;
        this.service = eventService;
        this.parser = eventMapper;
        this.cache = eventCache;
        // Despite their names, userParser holds the rating mapper, vendorParser the rating body,
        // feedParser the note mapper and spacesParser the note body.
        this.userParser = ratingMapper;
        this.vendorParser = ratingBody;
        this.feedParser = noteMapper;
        this.spacesParser = noteBody;
        this.api = eventService;
        // Copies the inherited singleTransformer after super(context) has run, so it holds
        // whatever the base class has stored by then.
        this.scheduler = this.singleTransformer;
        this.ratingRequestMapper = ratingBody;
        this.ratingMapper = ratingMapper;
        this.noteJsonFactory = noteBody;
        this.noteMapper = noteMapper;
    }
}
