/*
 * Loads one page of vendors for the conference currently set in ConferenceSettings. It chains the
 * data-layer service call, the service's subscribeOn transformer, a mapping step and a success
 * side effect into one Single.
 */
package app.features;

import app.data.MapperFunction;
import app.mapping.VendorMapper;

import app.metrics.db.ItemConsumer;

import java.util.List;

import app.model.ResponseWindow;
import app.model.Vendor;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleMap;
import androidx.core.util.Pair;
import io.reactivex.Single;

public final class VendorRepository {
    public final app.data.VendorRepository service;
    public final ConferenceSettings mapper;

    public VendorRepository(app.data.VendorRepository service, ConferenceSettings mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    public final Single<Pair<List<Vendor>, ResponseWindow>> loadVendors(int page) {
        app.data.VendorRepository service = this.service;
        // The conference id is read when loadVendors is called, not when the Single is subscribed,
        // so a later change of conference needs a fresh call.
        int conferenceId = mapper.getConferenceId();
        Single vendors = service.vendorService.vendors(conferenceId, page).compose(service.subscribeOnTransformer);
        VendorMapper vendorMapper = service.vendorMapper;
        MapperFunction mapperFunction = new MapperFunction(vendorMapper, 6);
        SingleMap mapped = new SingleMap<>(vendors, mapperFunction);
        // The success handler receives this repository and runs on each successful page before
        // downstream subscribers see the result.
        ItemConsumer handler = new ItemConsumer(this, 4);
        return new SingleDoOnSuccess<>(mapped, handler);
    }

    /**
     * One page of the current conference's vendors (loadVendors).
     */
    public final Single<Pair<List<Vendor>, ResponseWindow>> load(int page) {
        return loadVendors(page);
    }
}
