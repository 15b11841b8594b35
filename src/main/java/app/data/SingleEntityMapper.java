/*
 * An RxJava Function whose kind picks how a reply becomes one entity through the object in target:
 * an event, hashtags, a comment or a vendor. Any other kind ignores its Integer input and returns
 * a Completable built from the presenter session's fetchConference request.
 */
package app.data;

import app.mapping.CommentMapper;
import app.mapping.EventMapper;
import app.mapping.HashTagMapper;
import app.mapping.VendorMapper;

import com.google.gson.JsonObject;
import com.calmetix.net.data.EventData;
import com.calmetix.net.data.VendorData;

import app.profile.edit.EditProfilePresenter;

public final class SingleEntityMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                EventMapper eventMapper = (EventMapper) this.target;
                JsonObject jsonObject = (JsonObject) value;
                // Returns null for an empty reply; otherwise it deserializes one EventData and
                // converts it with toEvent.
                return eventMapper.isEmpty(jsonObject) ? null : eventMapper.toEvent((EventData) new app.parsing.JsonDeserializer(eventMapper.gson).parse(jsonObject, EventData.class));
            case 1:
                return ((HashTagMapper) this.target).toHashTags((JsonObject) value);
            case 2:
                return ((CommentMapper) this.target).parseComment((JsonObject) value);
            case 3:
                VendorMapper vendorMapper = (VendorMapper) this.target;
                JsonObject jsonObject2 = (JsonObject) value;
                // Unlike kind 0, no empty check is made before deserializing the VendorData.
                return vendorMapper.toVendor((VendorData) new app.parsing.JsonDeserializer(vendorMapper.gson).parse(jsonObject2, VendorData.class));
            default:
                EditProfilePresenter presenter = (EditProfilePresenter) this.target;
                Integer num = (Integer) value;
                io.reactivex.Single request = presenter.session.fetchConference();
                // The Completable starts the request only when subscribed. It completes once the
                // request succeeds, without passing on the conference value.
                return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(request);
        }
    }

    public SingleEntityMapper(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
}
