package app.model;

/**
 * A session on the user's own schedule: the schedule entry id and the session it points to.
 */
public abstract class UserEvent {

    public abstract int getId();

    public abstract Event2 getEvent();

}
