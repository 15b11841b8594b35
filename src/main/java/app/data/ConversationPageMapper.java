/*
 * Converts one value in an RxJava chain into the shape the next step needs, choosing the
 * conversion by the variant fixed at construction. Variants 0 and 2 deserialize a JSON API
 * response into a list of DTOs, map each DTO to a UI item, and pair the list with a ResponseWindow
 * parsed from the response's "links" object. Variant 1 hands the response to the rating parser.
 * The remaining variants ignore the incoming Integer's value and start a load whose result is
 * dropped. An instance keeps no state beyond its two final fields, so one instance can serve every
 * emission.
 */
package app.data;

import app.features.AuthSession;
import app.mapping.ConversationMapper;
import app.mapping.ItemConverter;
import app.mapping.KonnectionMapper;
import app.mapping.RatingMapper;
import app.mapping.UiItemMapper;
import app.model.ResponseWindow;
import androidx.core.util.Pair;
import signin.SignInPresenter;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.ConversationData;
import com.calmetix.net.data.KonnectionData;
import com.calmetix.net.data.PaginationData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Variant 0 gives paged conversations, 1 a rating, 2 paged dorlalin, 3 a deferred AuthSession
 * load, and any other value a deferred SignInSession load. The source object must be of the type
 * its variant casts to.
 */
public final class ConversationPageMapper implements io.reactivex.functions.Function {
    // selects which conversion apply() performs
    public final int variant;
    public final Object source;

    @Override
    public final Object apply(Object jsonElement) {
        int selected = this.variant;
        // Stays null when the response has no usable links object, so callers must accept a null
        // second element in the pair.
        ResponseWindow pagination = null;
        Object source = this.source;
        switch (selected) {
            case 0: {
                JsonObject apiResponse = (JsonObject)jsonElement;
                ConversationMapper conversationMapper = (ConversationMapper) source;
                // An empty response short-circuits to an empty list with ResponseWindow.empty(),
                // not a null window, so an empty page and a page without links give different
                // windows.
                if (conversationMapper.isEmptyResponse(apiResponse)) {
                    return new Pair<>(new ArrayList<>(), ResponseWindow.empty());
                }
                List payload = (List) new app.parsing.JsonDeserializer(conversationMapper.gson).parse(apiResponse, ConversationData.class);
                Gson gson = conversationMapper.gson;
                new LinkedHashMap();
                JsonObject node = apiResponse.getAsJsonObject("links");
                // A missing or empty "links" object yields null pagination; for example,
                // {"links":{}} has size 0 and is treated like no links at all.
                PaginationData details = (node == null || node.size() == 0) ? null : (PaginationData)gson.fromJson(node, PaginationData.class);
                // toList() copies eagerly, so each DTO is converted here, in input order, by
                // UiItemMapper variant 0.
                ImmutableList conversations = FluentIterable.from(payload).transform(new UiItemMapper(conversationMapper, 0)).toList();
                if (details != null) {
                    pagination = conversationMapper.paginator.parsePagination(details, apiResponse);
                }
                return new Pair<>(conversations, pagination);
            }
            case 1: {
                JsonObject apiResponse2 = (JsonObject)jsonElement;
                return ((RatingMapper)source).parseRating(apiResponse2);
            }
            case 2: {
                JsonObject apiResponse3 = (JsonObject)jsonElement;
                KonnectionMapper konnectionMapper = (KonnectionMapper)source;
                // Follows the same empty-response, links and pagination steps as variant 0, but
                // with KonnectionData DTOs, ItemConverter variant 1 and the konnection mapper's
                // helper.
                if (konnectionMapper.isEmptyResponse(apiResponse3)) {
                    return new Pair<>(new ArrayList<>(), ResponseWindow.empty());
                }
                List dorlalin = (List) new app.parsing.JsonDeserializer(konnectionMapper.gson).parse(apiResponse3, KonnectionData.class);
                Gson gson1 = konnectionMapper.gson;
                new LinkedHashMap();
                JsonObject links = apiResponse3.getAsJsonObject("links");
                PaginationData paginationData = (links == null || links.size() == 0) ? null : (PaginationData)gson1.fromJson(links, PaginationData.class);
                ImmutableList convertedDorlalin = FluentIterable.from(dorlalin).transform(new ItemConverter(konnectionMapper, 1)).toList();
                if (paginationData != null) {
                    pagination = konnectionMapper.helper.parsePagination(paginationData, apiResponse3);
                }
                return new Pair<>(convertedDorlalin, pagination);
            }
            case 3: {
                AuthSession authSession = (AuthSession)source;
                // The incoming value must be an Integer or this cast throws ClassCastException;
                // its value is never used.
                Integer selectItemIndex = (Integer)jsonElement;
                io.reactivex.Single request = authSession.authRepo.load();
                // Wraps the load observable in io.reactivex.internal.operators.completable.CompletableFromSingle for use as the result of a flat-map style
                // step.
                return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(request);
            }
            default: {
                // Any variant other than 0 to 3 lands here, so a source of another type fails with
                // ClassCastException on this cast.
                SignInPresenter signInSession = (SignInPresenter)source;
                Integer selectItemIndex = (Integer)jsonElement;
                io.reactivex.Single request = signInSession.signInProvider.fetchConference();
                return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(request);
            }
        }
    }

    /**
     * Keeps the source as Object; its type is checked only when apply() casts it, so a mismatch
     * fails on the first emission rather than here.
     */
    public ConversationPageMapper(Object obj, int variant) {
        this.variant = variant;
        this.source = obj;
    }
}
