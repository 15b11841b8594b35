/*
 * A Guava Function that converts server data into models by kind. Kind 0 builds an
 * AutoValueCollection from the id, title and description of a CollectionData. Kind 1 builds a
 * HashtagValue from a HashTagData after checking that all four of its fields are present. Any
 * other kind passes UserData to the held mapper, which must then be a UserMapper; the first two
 * kinds never touch mapper.
 */
package app.mapping;

import base.MapperSource;

import com.calmetix.net.data.CollectionData;
import com.calmetix.net.data.HashTagData;
import com.calmetix.net.data.UserData;

import com.google.common.base.Function;

import app.model.AutoValueCollection;
import app.model.HashtagValue;

import app.support.EnumUtils;

public final class ModelMapper implements Function {
    public final int kind;

    public final MapperSource mapper;

    @Override
    public final Object apply(final Object object) {
        switch (kind) {
            case 0:
                final CollectionData collectionData = (CollectionData) object;
                final AutoValueCollection.CollectionBuilder b = new AutoValueCollection.CollectionBuilder();
                b.id = collectionData.id;
                b.title = collectionData.title;
                b.description = collectionData.description;
                return b.build();
            case 1:
                final HashTagData hash = (HashTagData) object;
                final Integer id = hash.id;
                final String name = hash.name;
                final Integer postsCount = hash.postsCount;
                final Integer postsCountForCurrentConference = hash.conferencePostsCount;

                // Gathers the name of each null field, each with a leading space, so a single
                // exception can report all of them at once.
                String missing;
                if (id == null) {
                    // id is checked first, so it starts the list; the later checks append to it.
                    missing = " id";
                } else {
                    missing = "";
                }
                if (name == null) {
                    missing = EnumUtils.concatStrings(missing, " name");
                }
                if (postsCount == null) {
                    missing = EnumUtils.concatStrings(missing, " postsCount");
                }
                if (postsCountForCurrentConference == null) {
                    missing = EnumUtils.concatStrings(missing, " postsCountForCurrentConference");
                }
                // Any null field stops the mapping. For example, with id and postsCount null,
                // missing lists id and then postsCount, and the exception is thrown before any
                // HashtagValue exists.
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", missing));
                }
                // Reached only when id, name and both counts are all non-null.
                return new HashtagValue(id, name, postsCount, postsCountForCurrentConference);
            default:
                return ((UserMapper) mapper).toUser((UserData) object);
        }
    }

    public ModelMapper(final MapperSource mapper, final int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
