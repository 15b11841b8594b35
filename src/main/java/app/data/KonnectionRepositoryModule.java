package app.data;

import android.content.Context;

import app.mapping.KonnectionMapper;
import app.model.Konnection;
import app.request.KonnectionCache;

import com.calmetix.net.service.KonnectionService;

import java.util.List;
import java.util.Objects;

/**
 * Builds konnection requests and maps their JSON to Konnection models.
 */
public final class KonnectionRepositoryModule extends BaseService {
    public final KonnectionService konnectionService;
    /**
     * The same service under the name the feature code calls it by.
     */
    public final KonnectionService service;
    public final KonnectionMapper parser;
    public final KonnectionCache cache;

    public KonnectionRepositoryModule(Context context, KonnectionService konnectionService, KonnectionMapper konnectionMapper, KonnectionCache konnectionCache) {
        super(context);
        this.konnectionService = konnectionService;
        this.service = konnectionService;
        this.parser = konnectionMapper;
        this.cache = konnectionCache;
    }

    public final io.reactivex.Single<List<Konnection>> loadDorlalinWithStatus(String str) {
        // The request is scheduled by the shared subscribeOn transformer before mapping is
        // attached.
        io.reactivex.Single response = this.konnectionService.dorlalinWithStatus(str).compose(subscribeOnTransformer);
        KonnectionMapper konnectionMapper = this.parser;
        Objects.requireNonNull(konnectionMapper);
        // Kind 4 selects the branch of KonnectionListMapper that gives a list of dorlalin,
        // matching the declared return type.
        KonnectionListMapper mapper = new KonnectionListMapper(konnectionMapper, 4);

        return new io.reactivex.internal.operators.single.SingleMap<>(response, mapper);
    }
}
