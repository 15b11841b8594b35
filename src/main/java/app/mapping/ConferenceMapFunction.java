package app.mapping;

import com.calmetix.net.data.ConferenceMapData;
import com.calmetix.net.data.MessageData;

import com.google.common.base.Function;

import app.model.SimpleItem;

/**
 * Maps by kind: 0 a venue map into a SimpleItem of its id, name and image url (the target is the
 * ConferenceMapper, which is not read); any other value a message through a MessageMapper.
 */
public final class ConferenceMapFunction implements Function {
    public final int kind;
    public final Object target;

    public ConferenceMapFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                ConferenceMapData map = (ConferenceMapData) object;
                // The image url is the label and the name the subtitle, which the maps spinner shows
                // (Labeled.toString); a map without an image keeps a null url.
                return new SimpleItem(map.id, map.image == null ? null : map.image.url, map.name);
            default:
                return ((MessageMapper) target).toMessage((MessageData) object);
        }
    }
}
