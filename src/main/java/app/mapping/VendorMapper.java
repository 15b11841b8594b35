/*
 * Maps vendor JSON into Vendor models, either one vendor through toVendor or a page with a
 * pagination window through parseVendorPage. The page path deserializes a list with a
 * JsonDeserializer on the shared Gson and maps each entry through a CallbackDispatcher of kind 2.
 * It then hands the links object and the full JSON to the pagination mapper. Avatars are converted
 * by the image mapper.
 */
package app.mapping;

import base.MapperSource;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmetix.net.data.PaginationData;
import com.calmetix.net.data.VendorData;
import com.calmetix.net.data.VendorMetaData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.ExtendedAttachment;
import app.model.ResponseWindow;
import app.model.Vendor;

import androidx.core.util.Pair;

public final class VendorMapper extends MapperSource {

    public final ImageMapper avatarMapper;
    public final Gson gson;
    public final PaginationMapper pageInfoMapper;

    public VendorMapper(
            final ImageMapper avatarMapper,
            final Gson gson,
            final PaginationMapper pageInfoMapper
    ) {
        this.avatarMapper = avatarMapper;
        this.gson = gson;
        this.pageInfoMapper = pageInfoMapper;
    }

    public final Vendor toVendor(final VendorData raw) {
        // Vendors are assembled with an ExtendedAttachment builder and returned as a Vendor.
        final ExtendedAttachment.Builder builder = new ExtendedAttachment.Builder();
        builder.id = raw.id;
        builder.name = raw.name;
        builder.email = raw.email;
        builder.website = raw.website;
        builder.phoneNumber = raw.phoneNumber;
        builder.avatar = avatarMapper.toImage(raw.avatar);
        builder.booth = raw.booth;
        final VendorMetaData meta = raw.meta;
        // likeStatus is false when meta is missing, so a vendor without meta counts as not liked.
        builder.likeStatus = meta != null && meta.likeStatus;
        builder.conferenceMapId = raw.conferenceMapId;
        return builder.build();
    }

    public final Pair<List<Vendor>, ResponseWindow> parseVendorPage(final JsonObject json) {
        final boolean empty = isEmpty(json);

        // An empty response gives an empty list with ResponseWindow.empty(), while a non-empty one
        // without links gives a null window; callers must handle both.
        if (empty) {
            final ArrayList items = new ArrayList();
            final ResponseWindow window = ResponseWindow.empty();
            return new Pair(items, window);
        }
        else {
            final List<VendorData> dataList = (List<VendorData>) new app.parsing.JsonDeserializer(gson).parse(json, VendorData.class);
            final Gson gson = this.gson;
            new LinkedHashMap();
            final JsonObject links = json.getAsJsonObject("links");
            // If the links object is null or has no members, there is no pagination data, and the
            // window stays null.
            final PaginationData window = (links != null && links.size() != 0 ? gson.fromJson(links, PaginationData.class) : null);
            // FluentIterable.toList produces an immutable list, so the returned page cannot be
            // added to.
            final com.google.common.collect.ImmutableList items = com.google.common.collect.FluentIterable.from(dataList).transform(new CallbackDispatcher(this, 2)).toList();
            final ResponseWindow window1;
            if (window != null) {
                window1 = pageInfoMapper.parsePagination(window, json);
            }
            else {
                window1 = null;
            }
            return new Pair(items, window1);
        }
    }

}
