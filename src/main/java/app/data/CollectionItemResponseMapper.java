/*
 * Adapts response values for several repositories; the variant chosen at construction decides both
 * how target is cast and what apply returns. Variant 0 compares a fetched collections page with a
 * stored preference and yields a Boolean. Variants 1 to 5 pass a JSON object to a collection item,
 * event, hashtag, post or comment mapper, and any other variant parses a vendor page. A target
 * whose type does not match its variant fails with a ClassCastException when apply runs.
 */
package app.data;

import app.mapping.CollectionItemMapper;
import app.mapping.CommentMapper;
import app.mapping.EventMapper;
import app.mapping.HashTagMapper;
import app.mapping.ContentMapper;
import app.mapping.PostMapper;
import app.mapping.VendorMapper;
import app.model.MediaSource;
import com.google.gson.JsonObject;
import com.calmetix.net.data.UserEventData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CollectionItemResponseMapper implements io.reactivex.functions.Function {
    public final Object target;
    public final int variant;

    public CollectionItemResponseMapper(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = false;
        switch (this.variant) {
            case 0:
                CollectionsRepository collectionsRepository = (CollectionsRepository) this.target;
                androidx.core.util.Pair paginationState = (androidx.core.util.Pair) obj;
                Objects.requireNonNull(collectionsRepository);
                // A null pair or an empty first list yields false without reading the preference
                // at all.
                if (paginationState != null && !((List) paginationState.first).isEmpty()) {
                    int firstId = ((MediaSource) ((List) paginationState.first).get(0)).getId();
                    UserPreferences userPreferences = collectionsRepository.preferenceStore;
                    // -1 is kept when no value is stored or the stored one has the wrong type; a
                    // first id of 7 against a stored 7 returns false, while 7 against the fallback
                    // -1 returns true.
                    Integer gotValue = -1;
                    try {
                        gotValue = userPreferences.preferences.get("last_collection_fetched_id", Integer.class, gotValue);
                    } catch (ClassCastException e) {
                        timber.log.Timber.w(e, "Unable to get data for key \"%s\"... falling back to default",
                                "last_collection_fetched_id");
                    }
                    if (firstId == gotValue) {
                        z = true;
                    }
                    // True when the first collection's id differs from the stored value, that is,
                    // when newer data has arrived.
                    return Boolean.valueOf(!z);
                }
                return Boolean.FALSE;
            case 1:
                return ((CollectionItemMapper) this.target).parseCollectionItem((JsonObject) obj);
            case 2:
                {
                    EventMapper eventMapper = (EventMapper) this.target;
                    JsonObject object = (JsonObject) obj;
                    // An empty response gives a mutable empty ArrayList; otherwise each parsed
                    // user event is mapped in order into an immutable list.
                    return eventMapper.isEmptyResponse(object) ? new ArrayList<>()
                            : com.google.common.collect.FluentIterable.from((List) new app.parsing.JsonDeserializer(eventMapper.gson).parse(object, UserEventData.class)).transform(new ContentMapper(eventMapper, 1)).toList();
                }
            case 3:
                return ((HashTagMapper) this.target).toHashTags((JsonObject) obj);
            case 4:
                return ((PostMapper) this.target).parsePost((JsonObject) obj);
            case 5:
                return ((CommentMapper) this.target).parseComment((JsonObject) obj);
            default:
                return ((VendorMapper) this.target).parseVendorPage((JsonObject) obj);
        }
    }
}
