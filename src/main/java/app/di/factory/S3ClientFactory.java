package app.di.factory;

import javax.inject.Provider;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3Client;

/**
 * Creates an AmazonS3Client whose credentials come from a Cognito caching provider built on the
 * module's context.
 */
public final class S3ClientFactory implements Provider {
    public final ContextModule2 module;

    public S3ClientFactory(ContextModule2 module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        // A new credentials provider is made on each get(), so no provider is shared between
        // clients.
        CognitoCachingCredentialsProvider provider = new CognitoCachingCredentialsProvider(module.context, app.api.ApiConstants.COGNITO_IDENTITY_POOL_ID, app.api.ApiConstants.COGNITO_REGION);
        return app.api.S3Clients.create(provider);
    }
}
