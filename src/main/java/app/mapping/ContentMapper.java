/*
 * Adapts one of three mapper methods to a Guava Function for list transforms. Kind 0 maps UserData
 * through a UserMapper, kind 1 maps UserEventData through an EventMapper, and any other kind maps
 * the inner attachment of a MediaAttachmentData through a PostMapper.
 */
package app.mapping;

import base.MapperSource;

import com.calmetix.net.data.MediaAttachmentData;
import com.calmetix.net.data.UserData;
import com.calmetix.net.data.UserEventData;

import com.google.common.base.Function;

public final class ContentMapper implements Function {
    public final int kind;

    public final MapperSource mapper;

    @Override
    public final Object apply(final Object object) {
        switch (kind) {
            case 0:
                return ((UserMapper) mapper).toUser((UserData) object);
            case 1:
                return ((EventMapper) mapper).toUserEvent((UserEventData)object);
            default:
                final PostMapper parser = (PostMapper) this.mapper;
                final MediaAttachmentData attachment = (MediaAttachmentData) object;
                return parser.toAttachment(attachment.attachment);
        }
    }

    /**
     * The mapper must be of the type that its kind casts to; a mismatch only fails when apply
     * runs.
     */
    public ContentMapper(final MapperSource mapper, final int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
