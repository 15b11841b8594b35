package remote;

import com.google.gson.JsonObject;

import app.mapping.VendorMapper;
import app.model.Vendor;
import com.calmetix.net.data.VendorData;

/**
 * Maps the JSON:API document a vendor like or unlike request answers with to the Vendor it
 * holds, whose like status is the server's new one. The kind names the request it maps (3: like,
 * 9: unlike); both answers have the same shape.
 */
public final class RemoteMapper implements io.reactivex.functions.Function<JsonObject, Vendor> {

    public final VendorMapper mapper;
    public final int kind;

    public RemoteMapper(VendorMapper mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Vendor apply(JsonObject json) {
        VendorMapper mapper = this.mapper;
        return mapper.toVendor((VendorData) new app.parsing.JsonDeserializer(mapper.gson).parse(json, VendorData.class));
    }
}
