/*
 * Accepts a konnection with the given user: the id is sent as a string, and the response is mapped
 * by CompositeMapper into a Konnection.
 */
package app.features;

import app.data.KonnectionRepositoryModule;
import app.model.Konnection;

public final class KonnectionRepository {

    public final KonnectionRepositoryModule api;

    public KonnectionRepository(final KonnectionRepositoryModule api) {
        this.api = api;
    }

    public final io.reactivex.Single<Konnection> acceptKonnection(final int userId) {
        return new io.reactivex.internal.operators.single.SingleMap<>(
                api.service.acceptKonnection(String.valueOf(userId)).compose(api.singleTransformer),
                new app.data.CompositeMapper(api.parser, 4));
    }
}
