package app.data;

import app.mapping.EventMapper;
import app.mapping.ItemMapper;
import app.mapping.KonnectionMapper;
import app.mapping.ThreadMapper;
import app.mapping.VendorMapper;
import app.model.ResponseWindow;
import base.MapperSource;

import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.EventData;
import com.calmetix.net.data.KonnectionData;
import com.calmetix.net.data.NotificationData;
import com.calmetix.net.data.PaginationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Variant 0 parses a single event, 3 a konnection list, 6 a vendor page and any other value a
 * notification page. The mapper has to be the type that its variant casts to.
 */
public final class MapperFunction implements io.reactivex.functions.Function {
    // selects which conversion apply() performs
    public final int variant;
    public final MapperSource mapper;

    public MapperFunction(MapperSource mapper, int variant) {
        this.variant = variant;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.variant) {
            case 0:
                EventMapper eventMapper = (EventMapper) this.mapper;
                JsonObject eventJson = (JsonObject) value;
                // An empty object maps to null, not to an empty event.
                return eventMapper.isEmpty(eventJson) ? null : eventMapper.toEvent((EventData) new app.parsing.JsonDeserializer(eventMapper.gson).parse(eventJson, EventData.class));
            case 3:
                KonnectionMapper konnectionMapper = (KonnectionMapper) this.mapper;
                JsonObject konnectionJson = (JsonObject) value;
                // An empty response gives a fresh mutable empty list; otherwise each konnection
                // goes through ItemMapper kind 1.
                return konnectionMapper.isEmptyResponse(konnectionJson) ? new ArrayList<>()
                        : FluentIterable.from((List) new app.parsing.JsonDeserializer(konnectionMapper.gson).parse(konnectionJson, KonnectionData.class)).transform(new ItemMapper(konnectionMapper, 1)).toList();
            case 6:
                return ((VendorMapper) this.mapper).parseVendorPage((JsonObject) value);
            default:
                ThreadMapper threadMapper = (ThreadMapper) this.mapper;
                JsonObject notificationJson = (JsonObject) value;
                // An empty response gives an empty list with ResponseWindow.empty() instead of
                // null.
                if (threadMapper.isEmpty(notificationJson)) {
                    return new androidx.core.util.Pair<>(new ArrayList<>(), ResponseWindow.empty());
                }
                List notifications = (List) new app.parsing.JsonDeserializer(threadMapper.gson).parse(notificationJson, NotificationData.class);
                Gson gson = threadMapper.gson;
                JsonObject links = notificationJson.getAsJsonObject("links");
                // Pagination is parsed only when "links" is present and has entries; without it
                // the window is null.
                PaginationData data = links != null && links.size() != 0
                        ? gson.fromJson(links, PaginationData.class) : null;
                // Each notification is mapped by ItemMapper kind 2.
                com.google.common.collect.ImmutableList items = FluentIterable.from(notifications).transform(new ItemMapper(threadMapper, 2)).toList();
                ResponseWindow window = data != null ? threadMapper.paginationMapper.parsePagination(data, notificationJson) : null;
                return new androidx.core.util.Pair<>(items, window);
        }
    }
}
