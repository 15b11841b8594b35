/*
 * Creates an AmazonS3Client whose credentials come from a Cognito caching credentials provider
 * built on the ContextModule2 context. When ApiConstants.AWS_ENDPOINT is set, both Cognito and S3
 * calls go to that endpoint.
 */
package app.di.factory;

import javax.inject.Provider;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3Client;

public final class S3ClientFactory implements Provider {
    public final ContextModule2 module;

    public S3ClientFactory(ContextModule2 module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ContextModule2 module = this.module;
        // A null endpoint keeps the regional path below; any non-null value switches to
        // endpointClient.
        if (app.api.ApiConstants.AWS_ENDPOINT != null) {
            return endpointClient(module);
        }
        // The identity pool id and region come from ApiConstants, and the provider caches the
        // identity and credentials on the device.
        CognitoCachingCredentialsProvider provider = new CognitoCachingCredentialsProvider(module.context, app.api.ApiConstants.COGNITO_IDENTITY_POOL_ID, app.api.ApiConstants.COGNITO_REGION);
        return new AmazonS3Client(provider);
    }

    /**
     * The same client with Cognito and S3 both asked at ApiConstants.AWS_ENDPOINT.
     */
    private static AmazonS3Client endpointClient(ContextModule2 module) {
        // Anonymous credentials leave the identity client's requests unsigned, since they are made
        // before any credentials exist.
        com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient identity =
                new com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient(new com.amazonaws.auth.AnonymousAWSCredentials());
        identity.setEndpoint(app.api.ApiConstants.AWS_ENDPOINT);
        // No region is passed on this path; the identity client pointed at the endpoint is handed
        // in instead, with the other optional arguments null.
        CognitoCachingCredentialsProvider provider = new CognitoCachingCredentialsProvider(module.context, null,
                app.api.ApiConstants.COGNITO_IDENTITY_POOL_ID, null, null, identity, null);
        AmazonS3Client s3 = new AmazonS3Client(provider);
        s3.setEndpoint(app.api.ApiConstants.AWS_ENDPOINT);
        return s3;
    }
}
