/*
 * Each get() call fetches an AmazonS3 client from its provider and returns a new manager, so there
 * is one manager per call unless the caller keeps it.
 */
package app.di.factory;

import com.amazonaws.services.s3.AmazonS3;
import javax.inject.Provider;
import java.util.Objects;
import globalpage.CuratedVideosAvailabilityManager;

/**
 * Builds the CuratedVideosAvailabilityManager from the S3 client and the holder's context.
 */
public final class StorageClientFactory implements Provider {
    public final AppContextHolder context;
    public final Provider<AmazonS3> clientProvider;

    public StorageClientFactory(AppContextHolder context, Provider<AmazonS3> clientProvider) {
        this.context = context;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        AppContextHolder context = this.context;
        AmazonS3 client = this.clientProvider.get();
        // The S3 provider is consulted before this check, so a null AppContextHolder fails only
        // after the client is obtained.
        Objects.requireNonNull(context);
        return new CuratedVideosAvailabilityManager(client, context.context);
    }
}
