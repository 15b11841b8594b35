package app.mapping;

import com.calmetix.net.data.ConferenceData;

import com.google.common.base.Function;

/**
 * Maps conference payloads through a ConferenceMapper (kind 0, the only kind used).
 */
public final class EventDispatcher implements Function {
    public final int kind;
    public final Object target;

    public EventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        return ((ConferenceMapper) target).toConference((ConferenceData) object);
    }
}
