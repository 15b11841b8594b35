package events;

/**
 * Module for the Facebook permissions, social helper and attendees-page bindings. App and the
 * attendees page fragment hand a new one to their component builders; the factories that take it
 * only null-check it before building their object, so it carries no state.
 */
public final class EventsModule {
}
