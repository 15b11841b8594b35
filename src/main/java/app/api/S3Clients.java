package app.api;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

/**
 * The app's S3 clients: Amazon's S3, signed with the given (Cognito guest) credentials; or, when the
 * system property "calmetix.s3.url" names another S3 endpoint (as "calmetix.api.url" does for
 * BASE_URL), that endpoint, unsigned and addressed path-style (http://host/bucket/key).
 */
public final class S3Clients {
    private S3Clients() {
    }

    public static AmazonS3Client create(AWSCredentialsProvider credentials) {
        String endpoint = System.getProperty("calmetix.s3.url");
        if (endpoint == null) {
            return new AmazonS3Client(credentials);
        }
        AmazonS3Client client = new AmazonS3Client(new AnonymousAWSCredentials());
        client.setEndpoint(endpoint);
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return client;
    }
}
