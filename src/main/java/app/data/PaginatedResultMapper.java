/*
 * An RxJava Function whose kind picks the mapper held in source and how a JSON reply is parsed: a
 * user, a note, hashtags, the users behind a post's likes with their response window, or, for any
 * other kind, a vendor page. Only kind 3 does its own parsing; the other branches each make one
 * mapper call.
 */
package app.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.LikeData;
import com.calmetix.net.data.PaginationData;

import app.mapping.HashTagMapper;
import app.mapping.ModelMapper;
import app.mapping.NoteMapper;
import app.mapping.PostMapper;
import app.mapping.UserMapper;
import app.mapping.ValueExtractor;
import app.mapping.VendorMapper;
import app.model.ResponseWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class PaginatedResultMapper implements io.reactivex.functions.Function {
    public final int kind;
    /**
     * Typed as base.MapperSource; each branch casts it to the mapper its kind needs, so a
     * mismatched pair throws ClassCastException on apply.
     */
    public final base.MapperSource source;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return ((UserMapper) this.source).parseUser((JsonObject) value);
            case 1:
                return ((NoteMapper) this.source).parseNote((JsonObject) value);
            case 2:
                return ((HashTagMapper) this.source).toHashTags((JsonObject) value);
            case 3:
                {
                    PostMapper postMapper = (PostMapper) this.source;
                    JsonObject jsonObject = (JsonObject) value;
                    androidx.core.util.Pair result;
                    // An empty reply gives an empty list with ResponseWindow.empty().
                    if (postMapper.isEmpty(jsonObject)) {
                        ArrayList list = new ArrayList<>();
                        ResponseWindow window = ResponseWindow.empty();
                        result = new androidx.core.util.Pair<>(list, window);
                    } else {
                        List list = (List) new app.parsing.JsonDeserializer(postMapper.gson).parse(jsonObject, LikeData.class);
                        Gson gson = postMapper.gson;
                        new LinkedHashMap<>();
                        // Pagination links are only parsed when present and non-empty
                        JsonObject links = jsonObject.getAsJsonObject("links");
                        PaginationData data = (PaginationData) (links != null && links.size() != 0
                                ? gson.fromJson(links, PaginationData.class) : null);
                        // Each LikeData is reduced to its voter by ValueExtractor.voterExtractor,
                        // then turned into a user by ModelMapper kind 2 over the post mapper's
                        // user mapper.
                        com.google.common.collect.FluentIterable likes = com.google.common.collect.FluentIterable.from(list).transform(ValueExtractor.voterExtractor);
                        UserMapper userMapper = postMapper.userMapper;
                        // Fails fast if the post mapper has no user mapper.
                        Objects.requireNonNull(userMapper);
                        com.google.common.collect.ImmutableList users = likes.transform(new ModelMapper(userMapper, 2)).toList();
                        // Without pagination links the window is null, unlike the empty-reply
                        // branch, which gives ResponseWindow.empty().
                        ResponseWindow window = data != null ? postMapper.paginationMapper.parsePagination(data, jsonObject) : null;
                        result = new androidx.core.util.Pair<>(users, window);
                    }
                    return result;
                }
            default:
                return ((VendorMapper) this.source).parseVendorPage((JsonObject) value);
        }
    }

    public PaginatedResultMapper(base.MapperSource mapper, int i) {
        this.kind = i;
        this.source = mapper;
    }
}
